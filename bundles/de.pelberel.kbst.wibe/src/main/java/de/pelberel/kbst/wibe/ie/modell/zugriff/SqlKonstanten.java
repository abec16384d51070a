/*
 * Supplies the table names, the column names and the SELECT statements built from them by string
 * concatenation, each statement paired with an array of the column names it filters on. An
 * Abfrager passes a statement and its array to BasisAbfrager and stores one value per array entry
 * under that same column name. Because a constant feeds both the SQL text and the property key,
 * renaming it changes both together. The placeholder order follows the array: for example,
 * {sProjektID, nVersion} goes with "WHERE sProjektID = ? AND nVersion = ?" in the alternatives
 * query.
 */
package de.pelberel.kbst.wibe.ie.modell.zugriff;

/**
 * Konstanten für SQL.
 */
public interface SqlKonstanten
{

	// ***********************************************************************
	// * Tabellen                                                            *
	// ***********************************************************************

	public static final String KATALOGE = "Katalog";
	/**
	 * Both project statements read this table; the list query has no WHERE clause and an empty
	 * parameter array, so it returns every row.
	 */
	public static final String PROJEKTE = "Projekte";
	/**
	 * Read with the project id as the only placeholder; holenSatz keeps the first matching row.
	 */
	public static final String KOPFDATEN = "Projektkopf";
	/**
	 * Holds name/value rows per project, so one project id can match many rows, which are read as
	 * a list.
	 */
	public static final String EIGENSCHAFTEN = "ProjektEigenschaften";
	/**
	 * Filtered by project id alone, so every version of a project is returned.
	 */
	public static final String VERSIONEN = "ProjektVersion";
	/**
	 * The only table filtered by exactly two placeholders, project id and version.
	 */
	public static final String ALTERNATIVEN = "ProjektAlternative";
	/**
	 * Filtered by project id, version and alternative, in that order.
	 */
	public static final String EINGABEKRITERIEN = "EingabeKriterien";
	/**
	 * Read by two statements: the per-criterion rows sorted by year, and the MAX year aggregate
	 * used for the calculation years.
	 */
	public static final String EINGABEMONETAER = "EingabeMonetar";
	/**
	 * Filtered by four placeholders, the same as the weights table; the two queries differ only in
	 * their table name.
	 */
	public static final String EINGABEQUALITAET = "EingabeQualitat";
	/**
	 * Same columns and filter as the qualitative query, so a change to one of them should be
	 * checked against the other.
	 */
	public static final String GEWICHTE = "ProjektGewichte";

	// ***********************************************************************
	// * Spalten                                                             *
	// ***********************************************************************

	public static final String KATALOGID = "sKatName";
	/**
	 * Selected by the catalog and project queries but never used as a filter; the catalog lookup
	 * strips the path and extension from it.
	 */
	public static final String PHYSICALNAME = "sPhysicalName";
	/**
	 * The first placeholder of every statement except the catalog and project-list ones, and the
	 * key under which the constructors store the project id.
	 */
	public static final String PROJEKTID = "sProjektID";
	/**
	 * Selected only by the two project queries.
	 */
	public static final String STATUS = "nProjektStatus";
	/**
	 * Selected only by the two project queries, after the version.
	 */
	public static final String AENDERUNGSDATUM = "dGespeichertAm";
	/**
	 * The second placeholder where present; the constructors pass its value as a BigDecimal.
	 */
	public static final String VERSION = "nVersion";
	/**
	 * This and the header columns up to the currency are read only by the header query.
	 */
	public static final String PROJEKTNAME = "sProjektName";
	public static final String KURZIDENT = "sKurzIdent";
	public static final String ANLAGEDATUM = "dAnlagedatum";
	public static final String START = "dProjektstart";
	public static final String ENDE = "dProjektende";
	/**
	 * Selected by the header query; no statement here filters on it.
	 */
	public static final String BASISJAHR = "nBasisjahr";
	/**
	 * Not a table column in these statements but the alias given to MAX(nJahr), so the single row
	 * of the calculation-years query carries the maximum under this key.
	 */
	public static final String BERECHNUNGSJAHRE = "nBerechnungsjahre";
	/**
	 * Selected from both the project header and the alternatives table.
	 */
	public static final String ZINSSATZ = "fZinssatz";
	/**
	 * Like the interest rate, selected from both the header and the alternatives table.
	 */
	public static final String AUFZINSUNG = "fAufzinsung";
	public static final String ERSTESJAHR = "bErstesJahr";
	public static final String PROJEKTLEITER = "sProjektleiter";
	public static final String BEARBEITER = "sBearbeiter";
	public static final String DURCHFUEHRENDER = "sDurchfuhrender";
	public static final String WAEHRUNG = "sWahrung";
	public static final String EIGENSCHAFTSNAME = "sPropName";
	public static final String EIGENSCHAFTSWERT = "sWert";
	/**
	 * Selected by both the versions and the alternatives queries.
	 */
	public static final String GESPERRT = "bGesperrt";
	/**
	 * The third placeholder where present; the constructors pass its value as a BigDecimal.
	 */
	public static final String ALTERNATIVE = "nAlternative";
	public static final String BEZEICHNUNG = "sBezeichnung";
	/**
	 * Distinct from BERECHNUNGSJAHRE, which differs by one letter: this is a real column of the
	 * versions table, while that one is an alias.
	 */
	public static final String BERECHNUNGSJAHR = "nBerechnungsjahr";
	/**
	 * This and the following WiBe columns are selected only by the alternatives query, in the
	 * order KN, KNHW, KNNH, KNWC, then Q1 to Q9.
	 */
	public static final String WIBEKN = "WiBeKN";
	public static final String WIBEKNHW = "WiBeKNHW";
	public static final String WIBEKNNH = "WiBeKNNH";
	public static final String WIBEKNWC = "WiBeKNWC";
	/**
	 * Q1 to Q9 follow the four KN columns in the alternatives select list.
	 */
	public static final String WIBEQ1 = "WiBeQ1";
	public static final String WIBEQ2 = "WiBeQ2";
	public static final String WIBEQ3 = "WiBeQ3";
	public static final String WIBEQ4 = "WiBeQ4";
	public static final String WIBEQ5 = "WiBeQ5";
	public static final String WIBEQ6 = "WiBeQ6";
	public static final String WIBEQ7 = "WiBeQ7";
	public static final String WIBEQ8 = "WiBeQ8";
	public static final String WIBEQ9 = "WiBeQ9";
	/**
	 * The fourth placeholder where present; constructors receive its value as a parameter named
	 * kriterium.
	 */
	public static final String KURZNAME = "sKurzName";
	/**
	 * The sort key for the monetary rows and the column that the calculation-years aggregate takes
	 * the maximum of.
	 */
	public static final String JAHR = "nJahr";
	/**
	 * Used in the aggregate filter: a row counts only if this or cNichtHaushalt is non-zero. For
	 * example, years 1 to 5 with non-zero values and year 6 with both at 0 give 5; rows where both
	 * are NULL also fail the test.
	 */
	public static final String CHAUSHALT = "cHaushalt";
	/**
	 * Selected only by the monetary query.
	 */
	public static final String NHAUSHALT = "nHaushalt";
	public static final String SHAUSHALT = "sHaushalt";
	/**
	 * The second half of the OR in the calculation-years filter, next to cHaushalt.
	 */
	public static final String CNICHTHAUSHALT = "cNichtHaushalt";
	public static final String NNICHTHAUSHALT = "nNichtHaushalt";
	public static final String SNICHTHAUSHALT = "sNichtHaushalt";
	/**
	 * The value column shared by the qualitative and weights queries.
	 */
	public static final String WERT = "nWert";

	// ***********************************************************************
	// * Abfragen                                                            *
	// ***********************************************************************

	/**
	 * sKatName, sPhysicalName für 'Katalog'.
	 */
	public static final String SELECT_KATALOG =
		"SELECT " + KATALOGID + "," + PHYSICALNAME +
		" FROM " + KATALOGE +
		" WHERE " + KATALOGID + " = ?"
	;

	/**
	 * Spalten für 'Katalog'.
	 */
	public static final String[] SELECT_KATALOG_SPALTEN =
	{KATALOGID};

	/**
	 * sProjektID, nProjektStatus, nVersion, dGespeichertAm für 'Projekte'.
	 */
	public static final String SELECT_PROJEKTE =
		"SELECT " +
		PROJEKTID + "," + PHYSICALNAME + "," + KATALOGID +	"," + STATUS + "," +
		VERSION + "," + AENDERUNGSDATUM +
		" FROM " + PROJEKTE
	;

	/**
	 * Spalten für 'Projekte'.
	 */
	public static final String[] SELECT_PROJEKTE_SPALTEN =
	{};

	/**
	 * sProjektID, nProjektStatus, nVersion, dGespeichertAm für 'Projekte'.
	 */
	public static final String SELECT_PROJEKT =
		"SELECT " +
		PROJEKTID + "," + PHYSICALNAME + "," + KATALOGID +	"," + STATUS + "," +
		VERSION + "," + AENDERUNGSDATUM +
		" FROM " + PROJEKTE +
		" WHERE " + PROJEKTID + " = ?"
	;

	/**
	 * Spalten für 'Projekte'.
	 */
	public static final String[] SELECT_PROJEKT_SPALTEN =
	{PROJEKTID};

	/**
	 * sProjektName, sKurzIdent, dAnlagedatum, dProjektstart, dProjektende,
	 * nBasisjahr, fZinssatz, fAufzinsung, bErstesJahr, sProjektleiter,
	 * sBearbeiter, sDurchfuhrender, sWahrung für 'Projektkopf'.
	 */
	public static final String SELECT_KOPFDATEN =
		"SELECT " +
		PROJEKTID + "," + PROJEKTNAME + "," + KURZIDENT + "," + ANLAGEDATUM + "," +
		START + "," + ENDE + "," + BASISJAHR + "," + ZINSSATZ + "," + AUFZINSUNG + "," +
		ERSTESJAHR + "," + PROJEKTLEITER + "," + BEARBEITER + "," +
		DURCHFUEHRENDER + "," + WAEHRUNG +
		" FROM " + KOPFDATEN +
		" WHERE " + PROJEKTID + " = ?"
	;

	/**
	 * Spalten für 'Kopfdaten'.
	 */
	public static final String[] SELECT_KOPFDATEN_SPALTEN =
	{PROJEKTID};

	/**
	 * sPropName, sWert für 'Eigenschaften'.
	 */
	public static final String SELECT_EIGENSCHAFTEN =
		"SELECT " +
		PROJEKTID + "," + EIGENSCHAFTSNAME + "," + EIGENSCHAFTSWERT +
		" FROM " + EIGENSCHAFTEN +
		" WHERE " + PROJEKTID + " = ?"
	;

	/**
	 * Spalten für 'Eigenschaften'.
	 */
	public static final String[] SELECT_EIGENSCHAFTEN_SPALTEN =
	{PROJEKTID};

	/**
	 * sProjektID, nVersion, bGesperrt, nAlternative, sBezeichnung, nBerechnungsjahr
	 * für 'ProjektVersion'.
	 */
	public static final String SELECT_VERSIONEN =
		"SELECT " +
		PROJEKTID + "," + VERSION + "," + GESPERRT + "," +
		ALTERNATIVE + "," + BEZEICHNUNG + "," + BERECHNUNGSJAHR +
		" FROM " + VERSIONEN +
		" WHERE " + PROJEKTID + " = ?"
	;

	/**
	 * Spalten für 'Versionen'.
	 */
	public static final String[] SELECT_VERSIONEN_SPALTEN =
	{PROJEKTID};

	/**
	 * Projekt.
	 * 	Version,
	 * 	Alternative,
	 * 	Gesperrt,
	 * 	Zinssatz,
	 * 	Aufzinsung,
	 * 	Bezeichnung,
	 * 	WiBeKN,
	 * 	WiBeKNHW,
	 * 	WiBeKNNH,
	 * 	WiBeKNWC,
	 * 	WiBeQ1,
	 * 	WiBeQ2,
	 * 	WiBeQ3,
	 * 	WiBeQ4,
	 * 	WiBeQ5,
	 * 	WiBeQ6,
	 * 	WiBeQ7,
	 * 	WiBeQ8,
	 * 	WiBeQ9
	 */
	public static final String SELECT_ALTERNATIVEN =
		"SELECT " +
		PROJEKTID + "," + VERSION + "," +
		ALTERNATIVE + "," + GESPERRT + "," + ZINSSATZ + "," + AUFZINSUNG + "," +
		BEZEICHNUNG + "," + WIBEKN + "," + WIBEKNHW + "," + WIBEKNNH + "," +
		WIBEKNWC + "," + WIBEQ1 + "," + WIBEQ2 + "," + WIBEQ3 + "," +
		WIBEQ4 + "," + WIBEQ5 + "," + WIBEQ6 + "," + WIBEQ7 + "," +
		WIBEQ8 + "," + WIBEQ9 +
		" FROM " + ALTERNATIVEN +
		" WHERE " + PROJEKTID + " = ?" + " AND " + VERSION + " = ?"
	;

	/**
	 * Spalten für 'Alternative'.
	 */
	public static final String[] SELECT_ALTERNATIVEN_SPALTEN =
	{PROJEKTID, VERSION};

	/**
	 * sProjektID, nVersion, nAlternative, sKurzName für 'EingabeKriterien'.
	 */
	public static final String SELECT_EINGABEKRITERIEN =
		"SELECT " +
		PROJEKTID + "," + VERSION + "," + ALTERNATIVE + "," + KURZNAME +
		" FROM " + EINGABEKRITERIEN +
		" WHERE " + PROJEKTID + " = ?" + " AND " + VERSION + " = ?" + " AND " + ALTERNATIVE + " = ?"
	;

	/**
	 * Spalten für 'EingabeKriterien'.
	 */
	public static final String[] SELECT_EINGABEKRITERIEN_SPALTEN =
	{PROJEKTID, VERSION, ALTERNATIVE};

	/**
	 * sProjektID, nVersion, nAlternative, sKurzName, nJahr, cHaushalt,
	 * nHaushalt, sHaushalt, cNichtHaushalt, nNichtHaushalt, sNichtHaushalt
	 * für 'EingabeMonetar'.
	 */
	public static final String SELECT_EINGABEMONETARE =
		"SELECT " +
		PROJEKTID + "," + VERSION + "," + ALTERNATIVE + "," + KURZNAME + "," + JAHR + "," +
		CHAUSHALT + "," + NHAUSHALT + "," + SHAUSHALT + "," +
		CNICHTHAUSHALT + "," + NNICHTHAUSHALT + "," + SNICHTHAUSHALT +
		" FROM " + EINGABEMONETAER +
		" WHERE " + PROJEKTID + " = ?" + " AND " + VERSION + " = ?" + " AND " + ALTERNATIVE + " = ?"
			+ " AND " + KURZNAME + " = ?" + " ORDER BY " + JAHR
	;

	/**
	 * Spalten für 'EingabeMonetar'.
	 */
	public static final String[] SELECT_EINGABEMONETARE_SPALTEN =
	{PROJEKTID, VERSION, ALTERNATIVE, KURZNAME};

	/**
	 * MAX(nJahr) für 'EingabeMonetar'.
	 */
	public static final String SELECT_BERECHNUNGSJAHRE =
		"SELECT MAX(" + JAHR + ") AS " + BERECHNUNGSJAHRE +
		" FROM " + EINGABEMONETAER +
		" WHERE " + PROJEKTID + " = ? AND (" + CHAUSHALT + " <> 0 OR " + CNICHTHAUSHALT + " <> 0)"
	;

	/**
	 * Spalten für 'Berechnungsjahre'.
	 */
	public static final String[] SELECT_BERECHNUNGSJAHRE_SPALTEN =
	{PROJEKTID};

	/**
	 * sProjektID, nVersion, nAlternative, sKurzName, nWert für 'EingabeQualitat'
	 */
	public static final String SELECT_EINGABEQUALITAET =
		"SELECT " +
		PROJEKTID + "," + VERSION + "," + ALTERNATIVE + "," + KURZNAME + "," + WERT +
		" FROM " + EINGABEQUALITAET +
		" WHERE " + PROJEKTID + " = ?" + " AND " + VERSION + " = ?" + " AND " + ALTERNATIVE + " = ?"
			+ " AND " + KURZNAME + " = ?"
	;

	/**
	 * Spalten für 'EingabeQualitat'.
	 */
	public static final String[] SELECT_EINGABEQUALITAET_SPALTEN =
	{PROJEKTID, VERSION, ALTERNATIVE, KURZNAME};

	/**
	 * sProjektID, nVersion, nAlternative, sKurzName, nWert für 'ProjektGewichte'.
	 */
	public static final String SELECT_GEWICHTE =
		"SELECT " +
		PROJEKTID + "," + VERSION + "," + ALTERNATIVE + "," + KURZNAME + "," + WERT +
		" FROM " + GEWICHTE +
		" WHERE " + PROJEKTID + " = ?" + " AND " + VERSION + " = ?" + " AND " + ALTERNATIVE + " = ?"
			+ " AND " + KURZNAME + " = ?"
	;

	/**
	 * Spalten für 'Gewichte'.
	 */
	public static final String[] SELECT_GEWICHTE_SPALTEN =
	{PROJEKTID, VERSION, ALTERNATIVE, KURZNAME};

}

// ***************************************************************************
// * THE END                                 modell/zugriff/SqlKonstanten.java *
// ***************************************************************************
