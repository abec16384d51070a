/*
 * Builds an Access 2000 file through UCanAccess that holds one project with two versions and three
 * alternatives. It imports the matching catalogue from XML, then runs the project importer on the
 * file and compares a text description of the stored project with an expected string. A second
 * test points the importer at a file that does not exist and expects a JDBCException that names
 * the path, with no file left behind. Class setup prepares the test database and a temporary
 * directory that both tests share.
 */
package de.pelberel.kbst.wibe.ie.modell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import de.pelberel.kbst.wibe.Testdatenbank;
import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.jdbc.JDBCException;
import de.pelberel.kbst.wibe.pv.modell.ProjektIOListe;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Import eines Projekts aus der Access-Datenbank des Programms der Version 2.1 über den WiBe21ProjektImportierer
 * (jdbc:odbc:&lt;Pfad der Datei&gt;); die Datei legt der Test über UCanAccess an.
 */
public class WiBe21ProjektImportiererTest
{
	/**
	 * Key columns shared by the alternative and input tables; every input row is tied to a
	 * project, version and alternative through them.
	 */
	private static final String SCHLUESSEL = "sProjektID TEXT(50), nVersion DOUBLE, nAlternative DOUBLE";

	/**
	 * Column list for alternative rows that fill only key, lock flag and name, so the rate and
	 * WiBe result columns stay empty.
	 */
	private static final String ALTERNATIVE =
		"INSERT INTO ProjektAlternative (sProjektID, nVersion, nAlternative, bGesperrt, sBezeichnung) VALUES ";

	/** Tabellen und Zeilen, die der Importierer liest; der Katalog ist der aus ImportExportTest.WIBE21. */
	private static final String[] DATENBANK = {
		"CREATE TABLE Katalog (sKatName TEXT(50), sPhysicalName TEXT(255))",
		"CREATE TABLE Projekte (sProjektID TEXT(50), sPhysicalName TEXT(255), sKatName TEXT(50), nProjektStatus DOUBLE, "
			+ "nVersion DOUBLE, dGespeichertAm DATETIME)",
		"CREATE TABLE Projektkopf (sProjektID TEXT(50), sProjektName TEXT(255), sKurzIdent TEXT(50), dAnlagedatum DATETIME, "
			+ "dProjektstart DATETIME, dProjektende DATETIME, nBasisjahr DOUBLE, fZinssatz DOUBLE, fAufzinsung DOUBLE, "
			+ "bErstesJahr YESNO, sProjektleiter TEXT(50), sBearbeiter TEXT(50), sDurchfuhrender TEXT(50), sWahrung TEXT(10))",
		"CREATE TABLE ProjektEigenschaften (sProjektID TEXT(50), sPropName TEXT(50), sWert TEXT(255))",
		"CREATE TABLE ProjektVersion (sProjektID TEXT(50), nVersion DOUBLE, bGesperrt YESNO, nAlternative DOUBLE, "
			+ "sBezeichnung TEXT(50), nBerechnungsjahr DOUBLE)",
		"CREATE TABLE ProjektAlternative (" + SCHLUESSEL + ", bGesperrt YESNO, fZinssatz DOUBLE, fAufzinsung DOUBLE, "
			+ "sBezeichnung TEXT(50), WiBeKN DOUBLE, WiBeKNHW DOUBLE, WiBeKNNH DOUBLE, WiBeKNWC DOUBLE, WiBeQ1 DOUBLE, "
			+ "WiBeQ2 DOUBLE, WiBeQ3 DOUBLE, WiBeQ4 DOUBLE, WiBeQ5 DOUBLE, WiBeQ6 DOUBLE, WiBeQ7 DOUBLE, WiBeQ8 DOUBLE, WiBeQ9 DOUBLE)",
		"CREATE TABLE EingabeKriterien (" + SCHLUESSEL + ", sKurzName TEXT(50))",
		"CREATE TABLE EingabeMonetar (" + SCHLUESSEL + ", sKurzName TEXT(50), nJahr DOUBLE, cHaushalt CURRENCY, "
			+ "nHaushalt DOUBLE, sHaushalt TEXT(50), cNichtHaushalt CURRENCY, nNichtHaushalt DOUBLE, sNichtHaushalt TEXT(50))",
		"CREATE TABLE EingabeQualitat (" + SCHLUESSEL + ", sKurzName TEXT(50), nWert DOUBLE)",
		"CREATE TABLE ProjektGewichte (" + SCHLUESSEL + ", sKurzName TEXT(50), nWert DOUBLE)",
		"INSERT INTO Katalog VALUES ('WiBe41', 'C:\\WiBe\\Kataloge\\Alt21.mdb')",
		"INSERT INTO Projekte VALUES ('Fachverfahren', 'C:\\WiBe\\Projekte\\Fachverfahren.mdb', 'WiBe41', 1, 2, "
			+ "#2005-06-01 10:30:00#)",
		"INSERT INTO Projektkopf VALUES ('Fachverfahren', 'Neues Fachverfahren', 'FV', #2005-01-15#, #2005-03-01#, #2007-12-31#, "
			+ "2005, 3.5, 0, false, 'Meier', 'Schulze', 'Referat Z', 'EUR')",
		"INSERT INTO ProjektEigenschaften VALUES ('Fachverfahren', 'Referat', 'Z 3')",
		"INSERT INTO ProjektVersion VALUES ('Fachverfahren', 1, false, 2, 'Entwurf', 2005)",
		"INSERT INTO ProjektVersion VALUES ('Fachverfahren', 2, true, 1, 'Endfassung', 2006)",
		ALTERNATIVE + "('Fachverfahren', 1, 1, false, 'Eigenbetrieb')",
		ALTERNATIVE + "('Fachverfahren', 1, 2, false, 'Fremdvergabe')",
		ALTERNATIVE + "('Fachverfahren', 2, 1, true, 'Eigenbetrieb')",
		"INSERT INTO EingabeKriterien VALUES ('Fachverfahren', 1, 1, '1.1.1')",
		"INSERT INTO EingabeKriterien VALUES ('Fachverfahren', 1, 1, '2.1')",
		"INSERT INTO EingabeKriterien VALUES ('Fachverfahren', 1, 2, '1.1.2')",
		"INSERT INTO EingabeKriterien VALUES ('Fachverfahren', 1, 2, '2.1')",
		"INSERT INTO EingabeKriterien VALUES ('Fachverfahren', 2, 1, '1.1.1')",
		"INSERT INTO EingabeMonetar VALUES ('Fachverfahren', 1, 1, '1.1.1', 2, 0, 0, '', 50, 0, '')",
		"INSERT INTO EingabeMonetar VALUES ('Fachverfahren', 1, 1, '1.1.1', 1, 1000.25, 0, '', 0, 0, '')",
		"INSERT INTO EingabeMonetar VALUES ('Fachverfahren', 1, 1, '1.1.1', 3, 0, 0, '', 0, 0, '')",
		"INSERT INTO EingabeMonetar VALUES ('Fachverfahren', 1, 2, '1.1.2', 3, -20, 0, '', 0, 0, '')",
		"INSERT INTO EingabeQualitat VALUES ('Fachverfahren', 1, 1, '2.1', 5)",
		"INSERT INTO EingabeQualitat VALUES ('Fachverfahren', 1, 2, '2.1', 10)",
		"INSERT INTO ProjektGewichte VALUES ('Fachverfahren', 1, 1, '2.1', 30)",
	};

	/**
	 * One temporary directory for the whole class; the missing-file test relies on no test writing
	 * "fehlt.mdb" into it.
	 */
	private static File verzeichnis;

	@BeforeClass
	public static void einrichten() throws Exception
	{
		// Must run before any importer or catalogue call so they work against the database
		// prepared under the name "wibe21".
		Testdatenbank.einrichten("wibe21");
		// A fresh directory per run, so the .mdb created below never meets a file from an earlier
		// run.
		verzeichnis = Files.createTempDirectory("wibe21").toFile();
	}

	/** Legt die Access-Datei (Access 2000) über UCanAccess an. */
	public static void anlegenDatenbank(File datei) throws Exception
	{
		// newDatabaseVersion=V2000 makes UCanAccess create a new Access 2000 file when the path
		// does not exist yet.
		String url = "jdbc:ucanaccess://" + datei.getPath() + ";newDatabaseVersion=V2000";
		try (Connection c = DriverManager.getConnection(url); Statement s = c.createStatement())
		{
			// Statements run in array order, so every table exists before its inserts; a failing
			// statement throws, and try-with-resources still closes the statement and connection.
			for (String sql : DATENBANK)
				s.execute(sql);
		}
	}

	@Test
	public void projektAusAccessDatenbankImportieren() throws Exception
	{
		File datei = new File(verzeichnis, "wibe21.mdb");
		anlegenDatenbank(datei);
		File katalog = new File(verzeichnis, "Alt21.xml");
		Files.write(katalog.toPath(), ImportExportTest.WIBE21.getBytes(StandardCharsets.UTF_8));
		// The catalogue is imported as "Alt21" before the project; the expected description below
		// begins with that catalogue name.
		ImportExportModellFabrik.holenWiBe21KatalogImportierer().importieren(katalog.getPath(), "Alt21");

		IWiBe21ProjektImportierer importierer = ImportExportModellFabrik.holenWiBe21ProjektImportierer();
		importierer.setzenDatenbank(datei.getPath());
		// The single Projekte row yields one entry: its name is sKurzIdent from Projektkopf ("FV")
		// and its designation is sProjektID ("Fachverfahren").
		ProjektIOListe infos = importierer.holenProjektInfos();
		assertEquals(1, infos.holenAnzahl());
		assertEquals("FV", infos.holenProjektInfo(0).holenName());
		assertEquals("Fachverfahren", infos.holenProjektInfo(0).holenBezeichnung());
		// The designation selects the source project; "Importiert" is the name under which it is
		// stored and read back below.
		importierer.importieren(infos.holenProjektInfo(0).holenBezeichnung(), "Importiert");

		// Worked mapping from the inserted rows: in V1/A1, nJahr 1, 2 and 3 become 2005, 2006 and
		// 2007; cHaushalt fills the first slot (1000.25) and cNichtHaushalt the second (50). V1/A2
		// has one monetary row, nJahr 3 with -20, so only 2007 appears. The f values are the nWert
		// of EingabeQualitat (5 and 10). Version 2 is listed first because Projekte names it the
		// current version.
		ProjektWO projekt = WiBeFabrik.holenProjektInformation().holenProjekt("Importiert");
		// Basisjahr aus nBerechnungsjahr der aktuellen Version, Jahre ab dem Jahr vor dem Projektstart gezählt,
		// Abzinsung = nicht bErstesJahr; ohne monetäre Zeilen je Berechnungsjahr eine leere Bewertung
		assertEquals("Alt21 Neues Fachverfahren 2005-03-01 2007-12-31 2006 3 0 3.5 true Meier aktuell=Endfassung @Referat=Z 3"
			+ "\nV2 Endfassung gesperrt=true aktuell=Eigenbetrieb"
			+ "\n A1 Eigenbetrieb"
			+ "\n  Hardware(1.1.1) 2005:0/0/0/0 2006:0/0/0/0 2007:0/0/0/0"
			+ "\nV1 Entwurf gesperrt=false aktuell=Fremdvergabe"
			+ "\n A1 Eigenbetrieb"
			+ "\n  Hardware(1.1.1) 2005:1000.25/0/0/0 2006:0/50/0/0 2007:0/0/0/0"
			+ "\n  Ablösung(2.1) f=5"
			+ "\n A2 Fremdvergabe"
			+ "\n  Einsparung(1.1.2) 2007:-20/0/0/0"
			+ "\n  Ablösung(2.1) f=10",
			ImportExportTest.beschreiben(projekt));
	}

	@Test
	public void nichtVorhandeneDatenquelleWirdGemeldet() throws Exception
	{
		File fehlt = new File(verzeichnis, "fehlt.mdb");
		try
		{
			// The failure is expected already here, when the data source is set, before any
			// project is read.
			ImportExportModellFabrik.holenWiBe21ProjektImportierer().setzenDatenbank(fehlt.getPath());
			fail("Verbindung zu einer nicht vorhandenen Datenquelle");
		}
		catch (JDBCException e)
		{
			// The message must contain the path so the user can see which file was missing.
			assertTrue(e.getMessage(), e.getMessage().contains(fehlt.getPath()));
		}
		// Unlike the UCanAccess connection in anlegenDatenbank, the failed connect must not create
		// the file as a side effect.
		assertFalse(fehlt.exists());
	}
}
