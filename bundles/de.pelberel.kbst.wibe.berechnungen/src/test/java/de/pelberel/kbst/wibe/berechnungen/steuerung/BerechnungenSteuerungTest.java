/*
 * Tests BerechnungenSteuerung against an in-memory H2 database, covering formulas, spreadsheets
 * (Rechenblätter) and periodic yearly values. Each object is created either through a dialog or
 * directly, committed with gueltigsetzen, then read back, evaluated, copied or deleted. Before
 * each dialog call a Bediener is built on the shared Display, and beenden is called after the
 * dialog returns. The texts it recorded in m_Meldungen are compared with the expected validation
 * messages. Several tests use istSpeichernNotwendig to check whether a step left changes pending.
 */
package de.pelberel.kbst.wibe.berechnungen.steuerung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import de.pelberel.kbst.wibe.Bediener;
import de.pelberel.kbst.wibe.FormelWO;
import de.pelberel.kbst.wibe.JahresWertWOListe;
import de.pelberel.kbst.wibe.PeriodischerJahresWertWO;
import de.pelberel.kbst.wibe.PeriodischerJahresWertWOListe;
import de.pelberel.kbst.wibe.RechenblattWO;
import de.pelberel.kbst.wibe.RechenblattzeileWO;
import de.pelberel.kbst.wibe.RechenblattzeileWOListe;
import de.pelberel.kbst.wibe.RechenblattzelleWO;
import de.pelberel.kbst.wibe.RechenblattzelleWOListe;
import de.pelberel.kbst.wibe.Testdatenbank;
import de.pelberel.kbst.wibe.berechnungen.modell.BerechnungenModellFabrik;
import de.pelberel.kbst.wibe.berechnungen.modell.IBerechnungenModell;
import de.pelberel.kbst.wibe.berechnungen.modell.zugriff.ZugriffBerechnungen;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Formeln, Rechenblätter und periodische Werte über die BerechnungenSteuerung (IBerechnungen), wie die monetäre
 * Bewertung eines Projektkriteriums sie nutzt, auf H2 im Speicher; die Dialoge bedient der Bediener.
 */
public class BerechnungenSteuerungTest
{
	/**
	 * Created once per class and disposed in aufraeumen, which also disposes the Shell created on
	 * it.
	 */
	private static Display display;
	private static Shell shell;

	@BeforeClass
	public static void einrichten() throws Exception
	{
		// Runs once per class, so all tests in the class share this database.
		Testdatenbank.einrichten("berechnungen");
		display = Display.getDefault();
		shell = new Shell(display);
	}

	@AfterClass
	public static void aufraeumen()
	{
		display.dispose();
	}

	private static BigDecimal zahl(String text)
	{
		return new BigDecimal(text);
	}

	/**
	 * BigDecimal.equals also compares scale, so the value is rounded half up to two places and the
	 * expected text must carry two decimals, e.g. "5002.50" rather than "5002.5".
	 */
	private static void gleich(String erwartet, BigDecimal wert)
	{
		assertEquals(zahl(erwartet), wert.setScale(2, RoundingMode.HALF_UP));
	}

	/**
	 * Collects the given cells into a cell list in argument order and wraps them in a row with its
	 * number and label.
	 */
	private static RechenblattzeileWO zeile(int nummer, String bezeichnung, RechenblattzelleWO... zellen)
	{
		RechenblattzelleWOListe liste = new RechenblattzelleWOListe();
		for (RechenblattzelleWO z : zellen) liste.hinzufuegen(z);
		return new RechenblattzeileWO(nummer, bezeichnung, liste);
	}

	/**
	 * Numbers arrive as text so they stay exact decimals; a null formula text leaves the cell
	 * without a HW formula instead of creating an empty FormelWO.
	 */
	private static RechenblattzelleWO zelle(int jahr, String anzahl, String hw, String nh, String formelHW)
	{
		return new RechenblattzelleWO(jahr, zahl(anzahl), zahl(hw), zahl(nh), formelHW == null ? null : new FormelWO(formelHW), null);
	}

	@Test
	public void formelWirdBerechnetGespeichertUndWiederAngezeigt() throws Exception
	{
		BerechnungenSteuerung steuerung = new BerechnungenSteuerung();
		// The first input fails on its unbalanced parentheses and the message is recorded; the
		// second, "(2+3)*1.000,5", is accepted, stored as "(2+3)*1000,5" and evaluates to 5 ×
		// 1000.5 = 5002.5.
		Bediener bediener = new Bediener(display, new String[] {"(2+3"}, new String[] {"(2+3)*1.000,5"});
		Integer id = steuerung.bearbeitenFormel(shell, "1.1.1 Lizenzen", 2025, Boolean.TRUE, null, null);
		bediener.beenden();
		assertEquals(Arrays.asList("Die Klammern der Formel sind nicht korrekt gesetzt."), bediener.m_Meldungen);
		assertTrue(steuerung.istSpeichernNotwendig());
		steuerung.gueltigsetzen();
		assertEquals("(2+3)*1000,5", steuerung.holenFormel(id).holenFormel());
		gleich("5002.50", steuerung.berechnenFormel(id));

		// wieder geöffnet steht die gespeicherte Formel im Feld, nicht der Vorgabewert; unverändert übernommen
		bediener = new Bediener(display, new String[0]);
		// With an id, the stored formula is shown and the "-12,5" default is ignored; confirming
		// without new input keeps both the id and the text.
		assertEquals(id, steuerung.bearbeitenFormel(shell, "1.1.1 Lizenzen", 2025, Boolean.TRUE, id, "-12,5"));
		bediener.beenden();
		steuerung.gueltigsetzen();
		assertEquals("(2+3)*1000,5", steuerung.holenFormel(id).holenFormel());

		// Abbrechen liefert null und ändert nichts
		bediener = new Bediener(display);
		// Cancelling returns null and, as the next check shows, leaves nothing pending.
		assertNull(steuerung.bearbeitenFormel(shell, "1.1.1 Lizenzen", 2025, Boolean.TRUE, id, null));
		bediener.beenden();
		assertFalse(steuerung.istSpeichernNotwendig());

		// ohne Formel wird der Vorgabewert aus dem Betrag angeboten; die Kopie ist eine eigene Formel
		bediener = new Bediener(display, new String[0]);
		// Without an id, the amount "-12,5" is offered as the formula, so both the new formula and
		// its copy evaluate to -12.50.
		Integer neu = steuerung.bearbeitenFormel(shell, "1.1.2 Schulung", 2026, Boolean.FALSE, null, "-12,5");
		bediener.beenden();
		// The copy gets its own id and is committed together with the new formula by the next
		// gueltigsetzen.
		Integer kopie = steuerung.kopierenFormel(neu);
		steuerung.gueltigsetzen();
		assertNotEquals(id, neu);
		assertNotEquals(neu, kopie);
		gleich("-12.50", steuerung.berechnenFormel(kopie));
	}

	@Test
	public void rechenblattWirdGespeichertSummiertKopiertUndGeloescht() throws Exception
	{
		BerechnungenSteuerung steuerung = new BerechnungenSteuerung();
		IBerechnungenModell modell = BerechnungenModellFabrik.holenBerechnungenModell();
		RechenblattzeileWOListe zeilen = new RechenblattzeileWOListe();
		// Year 2025: Server 2 × 150 = 300 plus Client 10 × 100 = 1000 gives HW 1300, and NH is 2 ×
		// 10 + 10 × 0 = 20; year 2026: 1 × 1100 + 1.5 × 110 = 1265.
		zeilen.hinzufuegen(zeile(0, "Server", zelle(2025, "2", "150", "10", "2*75"), zelle(2026, "1", "1100", "0", null)));
		zeilen.hinzufuegen(zeile(1, "Client", zelle(2025, "10", "100", "0", null), zelle(2026, "1.5", "110", "0", null)));
		RechenblattWO blatt = new RechenblattWO();
		blatt.setzenZeilen(zeilen);
		Integer id = steuerung.anlegenRechenblatt(blatt);
		steuerung.gueltigsetzen();

		// je Jahr die Summe von Anzahl mal Betrag über alle Zeilen
		JahresWertWOListe summen = steuerung.berechnenRechenblatt(id);
		// One sum per year found in the cells, starting with 2025.
		assertEquals(2, summen.holenAnzahl());
		assertEquals(Integer.valueOf(2025), summen.holenJahresWert(0).holenJahr());
		gleich("1300.00", summen.holenJahresWert(0).holenBetragHW());
		gleich("20.00", summen.holenJahresWert(0).holenBetragNH());
		gleich("1265.00", summen.holenJahresWert(1).holenBetragHW());

		RechenblattWO gelesen = steuerung.holenRechenblatt(id);
		assertEquals("Client", gelesen.holenZeilen().holenRechenblattzeile(1).holenBezeichnung());
		FormelWO formel = gelesen.holenZeilen().holenRechenblattzeile(0).holenZellen().holenZelle(0).holenFormelHW();
		assertEquals("2*75", formel.holenFormel());

		// die Kopie hat eigene Zeilen, Zellen und Formeln: ihre Änderung lässt das Original stehen
		Integer kopie = steuerung.kopierenRechenblatt(id);
		steuerung.gueltigsetzen();
		assertNotEquals(id, kopie);
		RechenblattWO kopiert = modell.holenRechenblatt(kopie);
		RechenblattzelleWO zelle = kopiert.holenZeilen().holenRechenblattzeile(0).holenZellen().holenZelle(0);
		// Different formula ids show the copy has its own FormelWO, so editing it below cannot
		// reach the original.
		assertNotEquals(formel.holenID(), zelle.holenFormelHW().holenID());
		zelle.holenFormelHW().setzenFormel("2*80");
		// The copy's 2025 HW becomes 2 × 160 = 320 + 1000 = 1320, while the original stays at
		// 1300.
		zelle.setzenBetragHW(zahl("160"));
		modell.aktualisierenRechenblatt(kopiert);
		steuerung.gueltigsetzen();
		assertEquals("2*75", steuerung.holenRechenblatt(id).holenZeilen().holenRechenblattzeile(0).holenZellen().holenZelle(0).holenFormelHW().holenFormel());
		gleich("1300.00", steuerung.berechnenRechenblatt(id).holenJahresWert(0).holenBetragHW());
		gleich("1320.00", steuerung.berechnenRechenblatt(kopie).holenJahresWert(0).holenBetragHW());

		// gelöscht mit Zeilen und Zellen, das Original bleibt
		modell.loeschenRechenblatt(kopie);
		steuerung.gueltigsetzen();
		// Reads rows and cells straight from the data access layer, so the counts reflect what is
		// stored; row 1 of the original still has its two cells.
		ZugriffBerechnungen zugriff = new ZugriffBerechnungen();
		assertEquals(0, zugriff.holenRechenblattzeilen(kopie).holenAnzahl());
		assertEquals(0, zugriff.holenRechenblattzellen(kopie, 0).holenAnzahl());
		assertEquals(2, zugriff.holenRechenblattzellen(id, 1).holenAnzahl());
	}

	@Test
	public void rechenblattImDialogFolgtDemJahresbereich() throws Exception
	{
		BerechnungenSteuerung steuerung = new BerechnungenSteuerung();
		// The only input is the row label; the dialog creates one row with a cell for each year
		// from 2025 to 2027.
		Bediener bediener = new Bediener(display, new String[] {"Handbücher"});
		Integer id = steuerung.anlegenRechenblatt(shell, "1.1.1 Lizenzen", 2025, 2027, null);
		bediener.beenden();
		steuerung.gueltigsetzen();
		RechenblattWO blatt = steuerung.holenRechenblatt(id);
		assertEquals(1, blatt.holenZeilen().holenAnzahl());
		RechenblattzeileWO zeile = blatt.holenZeilen().holenRechenblattzeile(0);
		assertEquals("Handbücher", zeile.holenBezeichnung());
		assertEquals(3, zeile.holenZellen().holenAnzahl());
		assertEquals(Integer.valueOf(2027), zeile.holenZellen().holenZelle(2).holenJahr());

		// 2026 bekommt einen Betrag, dann 2026 bis 2028: 2025 fällt weg, 2026 bleibt, 2028 kommt hinzu
		zeile.holenZellen().holenZelle(1).setzenBetragHW(zahl("50"));
		BerechnungenModellFabrik.holenBerechnungenModell().aktualisierenRechenblatt(blatt);
		bediener = new Bediener(display, new String[0]);
		// For 2026 to 2028 the 2025 cell is dropped, 2026 keeps its amount (sum 50.00) and 2028 is
		// added, giving three years.
		assertEquals(id, steuerung.bearbeitenRechenblatt(shell, "1.1.1 Lizenzen", 2026, 2028, id, null));
		bediener.beenden();
		steuerung.gueltigsetzen();
		JahresWertWOListe summen = steuerung.berechnenRechenblatt(id);
		assertEquals(3, summen.holenAnzahl());
		assertEquals(Integer.valueOf(2026), summen.holenJahresWert(0).holenJahr());
		gleich("50.00", summen.holenJahresWert(0).holenBetragHW());
		assertEquals(Integer.valueOf(2028), summen.holenJahresWert(2).holenJahr());

		// Abbrechen liefert null
		bediener = new Bediener(display);
		assertNull(steuerung.bearbeitenRechenblatt(shell, "1.1.1 Lizenzen", 2026, 2028, id, null));
		bediener.beenden();
	}

	@Test
	public void periodischeWerteFuellenDieJahre() throws Exception
	{
		BerechnungenSteuerung steuerung = new BerechnungenSteuerung();
		// Two rounds of input. Read as HW amount, HW index, NH amount, NH index, start year and
		// number of years, which the expected results bear out, the first round lacks the HW
		// amount for index 10 and yields the one message. The second round supplies 100 and 500
		// with indices 10 and -10, starting in 2025, for three years.
		Bediener bediener = new Bediener(display, new String[] {"", "10", "500", "", "2025", "3"},
				new String[] {"100", "10", "500", "-10", "2025", "3"});
		PeriodischerJahresWertWOListe werte = steuerung.erstellenPeriodischeWerte(shell, "1.1.2 Schulung");
		bediener.beenden();
		assertEquals(Arrays.asList("Zum Index ist kein Betrag angegeben (haushaltswirksam)."), bediener.m_Meldungen);
		assertTrue(steuerung.istSpeichernNotwendig());
		assertEquals(3, werte.holenAnzahl());
		// Each year applies its index to the previous amount: HW 100 → 110 → 121 (+10 %), NH 500 →
		// 450 → 405 (-10 %).
		String[][] erwartet = {{"2025", "100.00", "500.00"}, {"2026", "110.00", "450.00"}, {"2027", "121.00", "405.00"}};
		for (int i = 0; i < 3; i++)
		{
			PeriodischerJahresWertWO wert = werte.holenJahresWert(i);
			assertEquals(Integer.valueOf(erwartet[i][0]), wert.holenJahr());
			gleich(erwartet[i][1], wert.holenBetragHW());
			gleich(erwartet[i][2], wert.holenBetragNH());
		}

		// Abbrechen liefert eine leere Liste
		steuerung.gueltigsetzen();
		// The gueltigsetzen just before clears pending changes, so the final check sees only what
		// the cancelled dialog left behind.
		bediener = new Bediener(display);
		assertEquals(0, steuerung.erstellenPeriodischeWerte(shell, "1.1.2 Schulung").holenAnzahl());
		bediener.beenden();
		assertFalse(steuerung.istSpeichernNotwendig());
	}
}
