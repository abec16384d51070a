/*
 * Collects the table names, column names and SQL text for formulas, sheets, sheet lines and cells.
 * Each statement is paired with an array whose entries line up one to one with its ? placeholders.
 * The operation classes implement this interface so they can use the names unqualified. Formula
 * and sheet statements carry a change time that updates and conditional deletes compare; line and
 * cell statements have none, and lines and cells are deleted per sheet.
 */
package de.pelberel.kbst.wibe.berechnungen.modell.zugriff;

public interface SqlKonstanten {
	public static final String RECHENBLAETTER = "RECHENBLAETTER";
	public static final String RECHENBLATTZEILEN = "RECHENBLATTZEILEN";
	public static final String RECHENBLATTZELLEN = "RECHENBLATTZELLEN";
	public static final String FORMELN = "FORMELN";

	/**
	 * AENDERUNGSZEIT is the real column; the _ALT and _NEU names serve only as keys, for the time
	 * read earlier and the time to write, so one statement can bind both.
	 */
	public static final String AENDERUNGSZEIT = "AENDERUNGSZEIT";
	public static final String AENDERUNGSZEIT_ALT = "AENDERUNGSZEIT_ALT";
	public static final String AENDERUNGSZEIT_NEU = "AENDERUNGSZEIT_NEU";
	public static final String RECHENBLATTID = "RECHENBLATTID";
	public static final String ZEILENNUMMER = "ZEILENNUMMER";
	public static final String BEZEICHNUNG = "BEZEICHNUNG";
	public static final String JAHR = "JAHR";
	public static final String FORMELID = "FORMELID";
	public static final String BETRAGHW = "BETRAGHW";
	public static final String BETRAGNH = "BETRAGNH";
	public static final String ANZAHL = "ANZAHL";
	/**
	 * The constant FORMELTEXT names the column FORMEL.
	 */
	public static final String FORMELTEXT = "FORMEL";

	/**
	 * Aliasing the change time as AENDERUNGSZEIT_ALT makes the read value arrive under the key
	 * that updates and conditional deletes bind as the old time.
	 */
	public static final String SELECT_FORMEL = 
		"SELECT " + FORMELID + ", "
         + FORMELTEXT + ","
         + AENDERUNGSZEIT + " AS " + AENDERUNGSZEIT_ALT +
		 " FROM " + FORMELN +
		 " WHERE " + FORMELID + " =?";
	public static final String SELECT_FORMEL_SPALTEN [] =
		{FORMELID};

	public static final String INSERT_FORMEL =
		"INSERT INTO " + FORMELN  + 
		"(" + FORMELID + "," + FORMELTEXT 
		+ "," + AENDERUNGSZEIT + " ) VALUES (?,?,?)";
	public static final String [] INSERT_FORMEL_SPALTEN =
		{FORMELID,FORMELTEXT,AENDERUNGSZEIT_NEU};

	/**
	 * This expands to UPDATE FORMELN SET FORMEL=?,AENDERUNGSZEIT=? WHERE FORMELID=? AND
	 * AENDERUNGSZEIT=?. With the column list below, the new time is set while the old time must
	 * still match, so a row saved meanwhile by someone else is left with zero rows affected.
	 */
	public static final String UPDATE_FORMEL = 
			"UPDATE " + FORMELN + 
			" SET " + FORMELTEXT + "=?," + AENDERUNGSZEIT + "=?" +
			" WHERE " + FORMELID + "=?" + 
			" AND " + AENDERUNGSZEIT + "=?";
	public static final String [] UPDATE_FORMEL_SPALTEN =
		{FORMELTEXT, AENDERUNGSZEIT_NEU, FORMELID, AENDERUNGSZEIT_ALT};

	/**
	 * Unconditional delete by id, unlike DELETE_FORMEL, which also requires the old change time.
	 */
	public static final String DELETE_FORMEL_ID =
		"DELETE FROM " + FORMELN +
		" WHERE " + FORMELID + "=?";
	public final static String DELETE_FORMEL_ID_SPALTEN [] =
		{FORMELID};

	public static final String DELETE_FORMEL =
		"DELETE FROM " + FORMELN +
		" WHERE " + FORMELID + "=?" +
		" AND " + AENDERUNGSZEIT + "=?";
	public final static String DELETE_FORMEL_SPALTEN [] = 
		{FORMELID, AENDERUNGSZEIT_ALT};
	 
	public static final String SELECT_RECHENBLATT = 
		"SELECT " + RECHENBLATTID + "," 
		+ AENDERUNGSZEIT + " AS " + AENDERUNGSZEIT_ALT 
		+ " FROM " + RECHENBLAETTER 
		+ " WHERE " + RECHENBLATTID + " =?";
	public static final String SELECT_RECHENBLATT_SPALTEN [] =
		{RECHENBLATTID};

	public static final String INSERT_RECHENBLATT =
		"INSERT INTO " + RECHENBLAETTER  + 
		"(" + RECHENBLATTID 
		+ "," + AENDERUNGSZEIT + " ) VALUES (?,?)";
	public static final String [] INSERT_RECHENBLATT_SPALTEN =
		{RECHENBLATTID,AENDERUNGSZEIT_NEU};

	/**
	 * A sheet row stores only its change time, so an update just advances that time under the same
	 * old-time check as formulas.
	 */
	public static final String UPDATE_RECHENBLATT = "UPDATE " + RECHENBLAETTER + " SET "
					+ AENDERUNGSZEIT + "=?" 
					+ " WHERE " + RECHENBLATTID + "=?" + " AND " + AENDERUNGSZEIT + "=?";
	public static final String [] UPDATE_RECHENBLATT_SPALTEN =
				{AENDERUNGSZEIT_NEU, RECHENBLATTID, AENDERUNGSZEIT_ALT};

	public static final String DELETE_RECHENBLATT_ID =
		"DELETE FROM " + RECHENBLAETTER +
		" WHERE " + RECHENBLATTID + "=?";
	public final static String DELETE_RECHENBLATT_ID_SPALTEN [] =
		{RECHENBLATTID};

	public static final String DELETE_RECHENBLATT =
		"DELETE FROM " + RECHENBLAETTER +
		" WHERE " + RECHENBLATTID + "=?" +
		" AND " + AENDERUNGSZEIT + "=?";
	public final static String DELETE_RECHENBLATT_SPALTEN [] = 
		{RECHENBLATTID, AENDERUNGSZEIT_ALT};

	/**
	 * Returns the number and label of each line of one sheet, sorted by number.
	 */
	public static final String SELECT_RECHENBLATTZEILEN =
			"SELECT " + ZEILENNUMMER + "," 
			+ BEZEICHNUNG 
			+ " FROM " + RECHENBLATTZEILEN 
			+ " WHERE " + RECHENBLATTID + " =? ORDER BY " + ZEILENNUMMER;
	public static final String SELECT_RECHENBLATTZEILEN_SPALTEN [] =
			{RECHENBLATTID};
	
	/**
	 * Lines store no change time, so nothing detects concurrent edits to them.
	 */
	public static final String INSERT_RECHENBLATTZEILE = "INSERT INTO " + RECHENBLATTZEILEN  + 
			"(" + RECHENBLATTID 
			+ "," + ZEILENNUMMER
			+ "," + BEZEICHNUNG + " ) VALUES (?,?,?)";
	public static final String [] INSERT_RECHENBLATTZEILE_SPALTEN =
	{RECHENBLATTID,ZEILENNUMMER,BEZEICHNUNG};
		
	public static final String DELETE_RECHENBLATTZEILEN =
			"DELETE FROM " + RECHENBLATTZEILEN +
			" WHERE " + RECHENBLATTID + "=?";
	public static final String DELETE_RECHENBLATTZEILEN_SPALTEN [] = 
			{RECHENBLATTID};

	public static final String SELECT_RECHENBLATTZELLEN =
		"SELECT " + JAHR + "," 
		+ ANZAHL + ","
		+ BETRAGHW + ","
		+ BETRAGNH 		
		+ " FROM " + RECHENBLATTZELLEN 
		+ " WHERE " + RECHENBLATTID + " =? AND " + ZEILENNUMMER + "=? ORDER BY " + JAHR;
	public static final String SELECT_RECHENBLATTZELLEN_SPALTEN [] =
		{RECHENBLATTID, ZEILENNUMMER};

	public static final String INSERT_RECHENBLATTZELLE = "INSERT INTO " + RECHENBLATTZELLEN  + 
		"(" + RECHENBLATTID 
		+ "," + ZEILENNUMMER
		+ "," + JAHR 
		+ "," + ANZAHL 
		+ "," + BETRAGHW 
		+ "," + BETRAGNH + " ) VALUES (?,?,?,?,?,?)";
	public static final String [] INSERT_RECHENBLATTZELLE_SPALTEN =
	{RECHENBLATTID,ZEILENNUMMER,JAHR,ANZAHL, BETRAGHW,BETRAGNH};
	
	/**
	 * Like DELETE_RECHENBLATTZEILEN, this filters by sheet id only, so every cell of every line of
	 * the sheet is removed.
	 */
	public static final String DELETE_RECHENBLATTZELLEN =
		"DELETE FROM " + RECHENBLATTZELLEN +
		" WHERE " + RECHENBLATTID + "=?";
	public static final String DELETE_RECHENBLATTZELLEN_SPALTEN [] = 
		{RECHENBLATTID};
}
