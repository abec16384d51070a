/*
 * Holds the table name, column names and SQL statements for the BENUTZER table. For each statement
 * it also holds the list of property keys whose values fill its ? placeholders in order. The
 * column names double as keys of the property maps of BenutzerPO and BenutzerAbfrager, so renaming
 * a column means changing both the statement and the key list. Updates and deletes compare
 * AENDERUNGSZEIT with the old change time, so they only hit a row still as it was read.
 */
package de.pelberel.kbst.wibe.bv.modell.zugriff;

public interface SqlKonstanten
{
	public final static String BENUTZER                           = "BENUTZER";

	public final static String BENUTZERID                         = "BENUTZERID";
	
	public final static String KENNWORT                           = "KENNWORT";
	
	public final static String ANMELDENAME                        = "ANMELDENAME";
    
	public final static String NACHNAME                           = "NACHNAME";
    
	public final static String VORNAME                            = "VORNAME";
    
	public final static String ISTWIBEBEAUFTRAGTER                = "ISTWIBEBEAUFTRAGTER";
    
	public final static String ISTPROJEKTLEITER                   = "ISTPROJEKTLEITER";
    
	public final static String ISTCONTROLLER                      = "ISTCONTROLLER";
    
	public final static String ISTKATALOGAUTOR                    = "ISTKATALOGAUTOR";
    	
	/**
	 * The eight columns shared by SELECT and INSERT; INSERT_BENUTZER_SPALTEN repeats them in this
	 * same order, so reordering here means reordering there.
	 */
	public final static String SPALTEN_LISTE                      = ANMELDENAME + ","
                                                                        + KENNWORT + ","
                                                                        + NACHNAME + ","
                                                                        + VORNAME + ","
                                                                        + ISTWIBEBEAUFTRAGTER + ","
                                                                        + ISTPROJEKTLEITER + ","
                                                                        + ISTCONTROLLER + ","
                                                                        + ISTKATALOGAUTOR;
    
	/**
	 * AENDERUNGSZEIT is aliased to AENDERUNGSZEIT_ALT, so the read time arrives under the key that
	 * erzeugenBenutzerWO reads and that UPDATE and DELETE later compare against.
	 */
	public final static String SELECT_BENUTZER                    = "SELECT "
                                                                        + BENUTZERID + ","
                                                                        + SPALTEN_LISTE + ","
                                                                        + "AENDERUNGSZEIT AENDERUNGSZEIT_ALT"
                                                                        + " FROM " + BENUTZER;

	/**
	 * Selects only users with ISTWIBEBEAUFTRAGTER = 0, sorted by surname and then first name; it
	 * has no placeholder, so BenutzerAbfrager passes no key list.
	 */
	public final static String SELECT_BENUTZER_OHNE_WIBE          = SELECT_BENUTZER
                                                                        + " WHERE "
                                                                        + ISTWIBEBEAUFTRAGTER
                                                                        + " = "
                                                                        + "0"
                                                                        + " ORDER BY "
                                                                        + NACHNAME
                                                                        + ","
                                                                        + VORNAME;

	/**
	 * Lookup by primary key; its single placeholder is filled from BENUTZERID, as
	 * SELECT_BENUTZER_SPALTEN_PK lists.
	 */
	public final static String SELECT_BENUTZER_PK                 = SELECT_BENUTZER
                                                                        + " WHERE "
                                                                        + BENUTZERID
                                                                        + " = ?";
    
	public final static String[] SELECT_BENUTZER_SPALTEN_PK       = { BENUTZERID };

	/**
	 * Lookup by login name, the alternative key; the single placeholder takes ANMELDENAME.
	 */
	public final static String SELECT_BENUTZER_AK                 = SELECT_BENUTZER
                                                                        + " WHERE "
                                                                        + ANMELDENAME
                                                                        + " = ?";
    
	public final static String[] SELECT_BENUTZER_SPALTEN_AK       = { ANMELDENAME };

	/**
	 * Ten placeholders: BENUTZERID, the eight list columns and AENDERUNGSZEIT; adding a column
	 * needs one more ? here and one more key below.
	 */
	public final static String INSERT_BENUTZER                    = "INSERT INTO "
                                                                        + BENUTZER + "("
                                                                        + BENUTZERID + ","
                                                                        + SPALTEN_LISTE + ","
                                                                        + "AENDERUNGSZEIT"
                                                                        + ")"
                                                                        + " VALUES("
                                                                        + "?,?,?,?,?,?,?,?,?,?"
                                                                        + ")";
	
	/**
	 * The last key is AENDERUNGSZEIT_NEU, so a new row gets the new change time, not the one read
	 * earlier.
	 */
	public final static String[] INSERT_BENUTZER_SPALTEN = { BENUTZERID, 
														     ANMELDENAME, 
														     KENNWORT, 
														     NACHNAME,
														     VORNAME, 
														     ISTWIBEBEAUFTRAGTER, 
														     ISTPROJEKTLEITER,
														     ISTCONTROLLER, 
														     ISTKATALOGAUTOR,
														     "AENDERUNGSZEIT_NEU"};

	/**
	 * Eleven placeholders: eight SET columns, the new AENDERUNGSZEIT, then BENUTZERID and the old
	 * AENDERUNGSZEIT in the WHERE clause; if another writer changed the row, its stored time
	 * differs and no row is updated.
	 */
	public final static String UPDATE_BENUTZER                    = "UPDATE "
                                                                        + BENUTZER
                                                                        + " SET "
                                                                        + ANMELDENAME + " = ?, "
                                                                        + KENNWORT + " = ?, "
                                                                        + NACHNAME + " = ?, "
                                                                        + VORNAME + " = ?, "
                                                                        + ISTWIBEBEAUFTRAGTER + " = ?, "
                                                                        + ISTPROJEKTLEITER + " = ?, "
                                                                        + ISTCONTROLLER + " = ?, "
                                                                        + ISTKATALOGAUTOR + " = ?, "
                                                                        + "AENDERUNGSZEIT = ?"
                                                                        + " WHERE "
                                                                        + BENUTZERID + " = ?"
                                                                        + " AND "
                                                                        + "AENDERUNGSZEIT = ?";

	
	/**
	 * Order must mirror the placeholders: for example position 9 is AENDERUNGSZEIT_NEU for SET and
	 * position 11 is AENDERUNGSZEIT_ALT for WHERE.
	 */
	public final static String[] UPDATE_BENUTZER_SPALTEN = { ANMELDENAME, 
														     KENNWORT, 
														     NACHNAME,
														     VORNAME, 
														     ISTWIBEBEAUFTRAGTER, 
														     ISTPROJEKTLEITER,
														     ISTCONTROLLER,
														     ISTKATALOGAUTOR,
														     "AENDERUNGSZEIT_NEU",
														     BENUTZERID,
														     "AENDERUNGSZEIT_ALT" };

	/**
	 * Deletes by id only while the stored change time still equals the old one; a row changed
	 * meanwhile stays.
	 */
	public final static String DELETE_BENUTZER                    = "DELETE FROM "
                                                                        + BENUTZER
                                                                        + " WHERE "
                                                                        + BENUTZERID + " = ?"
                                                                        + " AND "
                                                                        + "AENDERUNGSZEIT = ?";

	/**
	 * Two keys for the two placeholders, id first and old change time second.
	 */
	public final static String[] DELETE_BENUTZER_SPALTEN = { BENUTZERID,
														     "AENDERUNGSZEIT_ALT" };
}
