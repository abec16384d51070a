/*
 * Holds the table names, column names and SQL statements for analyses and analysis elements,
 * concatenated from the name constants. Every statement with placeholders has a companion _SPALTEN
 * array that lists one property name per placeholder, in the same order. The keys
 * AENDERUNGSZEIT_ALT and AENDERUNGSZEIT_NEU separate the change time read earlier from the newly
 * stamped one. Selects alias AENDERUNGSZEIT as AENDERUNGSZEIT_ALT so that rows read back already
 * carry that key.
 */
package de.pelberel.kbst.wibe.cr.modell.zugriff;

/**
 * Diese Klasse enthält Konstanten für Strings, die für
 * die Datenbank benötigt werden.
 */
public interface SqlKonstanten
{

	// Tabelle ANALYSEN
	public final static String ANALYSEN = "ANALYSEN";

	// Tabelle ANALYSEELEMENTE
	public final static String ANALYSEELEMENTE = "ANALYSEELEMENTE";

	// Spalten in mehreren Tabellen
	public final static String ANALYSEID = "ANALYSEID";
	/**
	 * Key of the ANALYSEELEMENTE table; appears in its select, insert and single-element delete.
	 */
	public final static String ANALYSEELEMENTID =  "ANALYSEELEMENTID";
	public final static String NAME = "NAME";
	public final static String BEZEICHNUNG = "BEZEICHNUNG";
	/**
	 * The axis and key-figure columns belong only to ANALYSEN and are written by the insert; the
	 * key-figure update changes only the four KENNWERT columns.
	 */
	public final static String STARTACHSEX =  "STARTACHSEX";
	public final static String STARTACHSEY = "STARTACHSEY";
	public final static String KENNWERTNAMEX =  "KENNWERTNAMEX";
	public final static String KENNWERTNAMEY =  "KENNWERTNAMEY";
	public final static String KENNWERTGRUPPEIDX = "KENNWERTGRUPPEIDX";
	public final static String KENNWERTGRUPPEIDY = "KENNWERTGRUPPEIDY";
	/**
	 * Stored with each analysis; the insert writes it.
	 */
	public final static String KATALOGID = "KATALOGID";
	/**
	 * Column of ANALYSEELEMENTE, used to count how many element rows reference one alternative.
	 */
	public final static String ALTERNATIVEID = "ALTERNATIVEID";
	/**
	 * ROT, GRUEN and BLAU are written and read only with analysis elements.
	 */
	public final static String ROT = "ROT";
	public final static String GRUEN = "GRUEN";
	public final static String BLAU = "BLAU";

	// spezielle Spaltennamen
	public final static String ANZAHL = "ANZAHL";
	
	// Anweisungen und Spalten
	// Analyse
	// SELECT ANALYSEID,NAME,KATALOGID,AENDERUNGSZEIT AS AENDERUNGSZEIT_ALT FROM ANALYSEN ORDER BY NAME
	public final static String SELECT_ANALYSENINFO = "SELECT " +
													ANALYSEID + "," +
													NAME + "," +
													KATALOGID  + "," +
													"AENDERUNGSZEIT AS AENDERUNGSZEIT_ALT" +
													" FROM " +
													ANALYSEN +
													" ORDER BY " +
													NAME;
													
	// SELECT ANALYSEID,NAME,BEZEICHNUNG,KATALOGID,STARTACHSEX,STARTACHSEY,KENNWERTNAMEX,KENNWERTNAMEY,KENNWERTGRUPPEIDX,
	// 		KENNWERTGRUPPEIDY,AENDERUNGSZEIT AS AENDERUNGSZEIT_ALT FROM ANALYSEN WHERE ANALYSEID=?
	public final static String SELECT_ANALYSE = "SELECT " +
											 ANALYSEID + "," +
											 NAME + "," +
											 BEZEICHNUNG + "," +
											 KATALOGID  + "," +
											 STARTACHSEX +  "," +
											 STARTACHSEY + "," +
											 KENNWERTNAMEX +  "," +
											 KENNWERTNAMEY + "," +
											 KENNWERTGRUPPEIDX + "," +
											 KENNWERTGRUPPEIDY + "," +
											 "AENDERUNGSZEIT AS AENDERUNGSZEIT_ALT" +
											 " FROM " +
											 ANALYSEN +
											 " WHERE " + ANALYSEID + "=?"; 
	/**
	 * The single placeholder, the analysis ID, is bound from this one entry.
	 */
	public final static String[] SELECT_ANALYSE_SPALTEN = {ANALYSEID};

	// SELECT COUNT(*) AS ANZAHL FROM ANALYSEELEMENTE WHERE ALTERNATIVEID = ?	
	public final static String SELECT_ALTERNATIVE_ANALYSEN = "SELECT COUNT(*) AS " + ANZAHL +
											" FROM " +
											 ANALYSEELEMENTE +
											" WHERE " + ALTERNATIVEID + " = ?";
	/**
	 * The single placeholder compares ALTERNATIVEID; COUNT(*) returns the count under the ANZAHL
	 * alias.
	 */
	public final static String[] SELECT_ALTERNATIVE_ANALYSEN_SPALTEN = {ALTERNATIVEID};
	
	// INSERT INTO ANALYSEN(ANALYSEID,KATALOGID,NAME,BEZEICHNUNG,STARTACHSEX,STARTACHSEY,KENNWERTNAMEX,KENNWERTNAMEY,
	//		KENNWERTGRUPPEIDX,KENNWERTGRUPPEIDY,AENDERUNGSZEIT) VALUES (?,?,?,?,?,?,?,?,?,?,?)
	public final static String INSERT_ANALYSE = "INSERT INTO " +
											 ANALYSEN + "(" +
											 ANALYSEID + "," +  
											 KATALOGID + "," +  
											 NAME + "," +  
											 BEZEICHNUNG  + "," +  
											 STARTACHSEX +  "," +  
											 STARTACHSEY + "," +
											 KENNWERTNAMEX +  "," +  
											 KENNWERTNAMEY  + "," +  
											 KENNWERTGRUPPEIDX + "," +
											 KENNWERTGRUPPEIDY + "," +
											 "AENDERUNGSZEIT" +
											 ") VALUES (?,?,?,?,?,?,?,?,?,?,?)";

	/**
	 * Eleven entries for the eleven placeholders, in column order. The last is AENDERUNGSZEIT_NEU,
	 * so the freshly stamped time is bound to the AENDERUNGSZEIT column.
	 */
	public final static String[] INSERT_ANALYSE_SPALTEN = {ANALYSEID, KATALOGID, NAME, BEZEICHNUNG,
											STARTACHSEX, STARTACHSEY,
											KENNWERTNAMEX, KENNWERTNAMEY,
											KENNWERTGRUPPEIDX, KENNWERTGRUPPEIDY,
											"AENDERUNGSZEIT_NEU"};

	// UPDATE  ANALYSEN SET KENNWERTNAMEX=?,KENNWERTNAMEY=?,KENNWERTGRUPPEIDX=?,KENNWERTGRUPPEIDY=?,AENDERUNGSZEIT=?
	//	WHERE ANALYSEID=? AND AENDERUNGSZEIT=?
	public final static String UPDATE_ANALYSEKENNWERTE = "UPDATE " +
											 " " + ANALYSEN +
											" SET " +
											KENNWERTNAMEX +  "=?," +
											KENNWERTNAMEY + "=?," +
											KENNWERTGRUPPEIDX + "=?," +
											KENNWERTGRUPPEIDY + "=?," +
											"AENDERUNGSZEIT" + "=?" +
											"WHERE " + ANALYSEID + "=?" + " AND " + "AENDERUNGSZEIT" + "=?";

	/**
	 * Order follows the statement: the four key-figure values and the new time for SET, then the
	 * ID and the old time for WHERE. Seven entries for seven placeholders.
	 */
	public final static String[] UPDATE_ANALYSEKENNWERTE_SPALTEN = {KENNWERTNAMEX, KENNWERTNAMEY,
										KENNWERTGRUPPEIDX, KENNWERTGRUPPEIDY,
										"AENDERUNGSZEIT_NEU", ANALYSEID, "AENDERUNGSZEIT_ALT"};

	// DELETE FROM ANALYSEN WHERE ANALYSEID=? AND AENDERUNGSZEIT=?
	public final static String DELETE_ANALYSE = "DELETE FROM " + ANALYSEN +
									" WHERE " + ANALYSEID + "=?" +
									" AND " + "AENDERUNGSZEIT" + "=?";

	/**
	 * Binds the ID and the change time read earlier; a mismatch in either deletes nothing.
	 */
	public final static String[] DELETE_ANALYSE_SPALTEN = {ANALYSEID, "AENDERUNGSZEIT_ALT"};	

														
	// AnalyseElemente:
	// SELECT ANALYSEELEMENTID,ALTERNATIVEID,ROT,GRUEN,BLAU,AENDERUNGSZEIT AS AENDERUNGSZEIT_ALT
	//		FROM ANALYSEELEMENTE WHERE ANALYSEID=?
	public final static String SELECT_ANALYSEELEMENTE = "SELECT " +
											 ANALYSEELEMENTID + "," +
											 ALTERNATIVEID + "," +
											 ROT +  "," +
											 GRUEN + "," +
											 BLAU + "," +
											 "AENDERUNGSZEIT AS AENDERUNGSZEIT_ALT" +
											 " FROM " +
											 ANALYSEELEMENTE +
											 " WHERE " + ANALYSEID + "=?";
	

	/**
	 * Elements are selected by the analysis they belong to, so the ID of the parent analysis is
	 * bound here.
	 */
	public final static String[] SELECT_ANALYSEELEMENTE_SPALTEN = {ANALYSEID};

	// INSERT INTO ANALYSEELEMENTE(ANALYSEELEMENTID,ANALYSEID,ALTERNATIVEID,ROT,GRUEN,BLAU,AENDERUNGSZEIT)
	//		 VALUES (?,?,?,?,?,?,?)
	public final static String INSERT_ANALYSEELEMENT = "INSERT INTO " + ANALYSEELEMENTE +
										"(" +
										ANALYSEELEMENTID + "," +
										ANALYSEID + "," +
										ALTERNATIVEID + "," +
										 ROT +  "," +
										GRUEN + "," +
										BLAU + "," +
										"AENDERUNGSZEIT" +
										") VALUES (?,?,?,?,?,?,?)";

	/**
	 * Seven entries for seven placeholders; ANALYSEID in second place links the element to its
	 * analysis.
	 */
	public final static String[] INSERT_ANALYSEELEMENT_SPALTEN = {ANALYSEELEMENTID, ANALYSEID, ALTERNATIVEID,
																	ROT, GRUEN, BLAU, "AENDERUNGSZEIT_NEU"};	

	// DELETE FROM ANALYSEELEMENTE WHERE ANALYSEID=?
	public final static String DELETE_ANALYSE_ANALYSEELEMENTE = "DELETE FROM " + ANALYSEELEMENTE +
														" WHERE " + ANALYSEID + "=?";

	/**
	 * Removes every element of one analysis by its ID alone, with no change-time condition.
	 */
	public final static String[] DELETE_ANALYSE_ANALYSEELEMENTE_SPALTEN = {ANALYSEID};
	
	// DELETE FROM ANALYSEELEMENTE WHERE ANALYSEELEMENTID=? AND AENDERUNGSZEIT=?
	public final static String DELETE_ANALYSEELEMENT = "DELETE FROM " + ANALYSEELEMENTE +
									" WHERE " + ANALYSEELEMENTID + "=?" +
									" AND " + "AENDERUNGSZEIT" + "=?";

	/**
	 * Deletes a single element only if its ID and previously read change time both still match.
	 */
	public final static String[] DELETE_ANALYSEELEMENT_SPALTEN = {ANALYSEELEMENTID, "AENDERUNGSZEIT_ALT"};

}
