/*
 * Exercises the controlling analyses end to end on an in-memory database. einrichten builds three
 * projects through the project model and rates their alternatives; the tests then create, read,
 * format, delete and validate analyses through IAnalyseModell, IAnalyseInformation and the
 * controlling steuerung. All tests share the static setup and the database, so each creates
 * analyses under its own name, and projekt C is used only by the analysis that
 * loeschenUndTeilEinerAnalyse removes again. summenDerBerichtkriterien needs no database and
 * checks the sums of a hand-built criteria list.
 */
package de.pelberel.kbst.wibe.cr.modell;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import de.pelberel.kbst.wibe.pv.modell.Testprojekt;
import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatensatzGeloeschtAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FeldNichtGefuelltAusnahme;
import de.pelberel.kbst.wibe.cr.IControllingVerwaltung;
import de.pelberel.kbst.wibe.cr.ausnahmen.AnalyseNameVorhandenAusnahme;
import de.pelberel.kbst.wibe.cr.ausnahmen.AnalyseNichtGefundenAusnahme;
import de.pelberel.kbst.wibe.cr.ausnahmen.KatalogNichtGesetztAusnahme;
import de.pelberel.kbst.wibe.cr.ausnahmen.KriterienNichtGesetztAusnahme;
import de.pelberel.kbst.wibe.cr.steuerung.ControllingReportingSteuerungFabrik;
import de.pelberel.kbst.wibe.hibernate.persistenz.AnalyseElementPO;
import de.pelberel.kbst.wibe.hibernate.zugriff.HibernateZugriff;
import de.pelberel.kbst.wibe.kv.modell.KatalogIO;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.kv.modell.KriteriumWO;
import de.pelberel.kbst.wibe.pv.modell.AlternativeIOListe;
import de.pelberel.kbst.wibe.pv.modell.AlternativeWO;
import de.pelberel.kbst.wibe.pv.modell.IAlternativeErzeuger;
import de.pelberel.kbst.wibe.pv.modell.IMonetaereKriterienBewerter;
import de.pelberel.kbst.wibe.pv.modell.IProjektErzeuger;
import de.pelberel.kbst.wibe.pv.modell.IProjektModell;
import de.pelberel.kbst.wibe.pv.modell.IVersionErzeuger;
import de.pelberel.kbst.wibe.pv.modell.MonetaereBewertungWO;
import de.pelberel.kbst.wibe.pv.modell.MonetaereBewertungWOListe;
import de.pelberel.kbst.wibe.pv.modell.MonetaeresProjektkriteriumWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektkriteriumWOListe;
import de.pelberel.kbst.wibe.pv.modell.ProjektverwaltungModellFabrik;
import de.pelberel.kbst.wibe.pv.modell.QualitativeBewertungWO;
import de.pelberel.kbst.wibe.pv.modell.QualitativesProjektkriteriumWO;
import de.pelberel.kbst.wibe.pv.modell.VersionWO;

import java.math.BigDecimal;

import org.jfree.chart.JFreeChart;
import org.jfree.data.xy.XYZDataset;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Controlling-Analysen über IAnalyseModell, IAnalyseInformation und die ControllingReportingSteuerung auf H2:
 * ein Katalog (Hauptgruppe Entwicklung monetär mit Kosten und Nutzen, Dringlichkeit qualitativ mit den Gewichten
 * 40 und 60), Projekt A mit zwei Alternativen, Projekt B mit einer; Zinssatz 10 %, Beträge nur im Basisjahr.
 */
public class AnalyseTest
{
	private static IAnalyseModell modell;
	private static IAnalyseInformation info;
	private static IControllingVerwaltung steuerung;
	private static KatalogWO katalog;
	/**
	 * Criteria of the shared Testprojekt catalog; bewerten treats kosten and nutzen as monetary
	 * and dringlich and vorgaben as qualitative.
	 */
	private static KriteriumWO kosten, nutzen, dringlich, vorgaben;
	private static ProjektWO projektA, projektB, projektC;
	/**
	 * Alternative 1 of each project, plus a2, the second alternative of projekt A.
	 */
	private static AlternativeWO a1, a2, b1, c1;

	@BeforeClass
	public static void einrichten() throws Exception
	{
		// Sets up the database and catalog; the lines below read Testprojekt's static fields, so
		// this call must come first.
		Testprojekt.einrichten("analysen");
		katalog = Testprojekt.m_Katalog;
		kosten = Testprojekt.m_Kosten;
		nutzen = Testprojekt.m_Nutzen;
		dringlich = Testprojekt.m_Dringlich;
		vorgaben = Testprojekt.m_Vorgaben;
		IProjektModell pm = ProjektverwaltungModellFabrik.holenProjektModell();
		projektA = anlegenProjekt("Projekt A");
		// Each new project comes with version 1 and alternative 1 as its current entries, as built
		// by anlegenProjekt.
		a1 = projektA.holenAktuelleVersion().holenAktuelleAlternative();
		IAlternativeErzeuger ae = ProjektverwaltungModellFabrik.holenAlternativeErzeuger();
		ae.setzenName("Alternative 2");
		ae.setzenSperre(Boolean.FALSE);
		ae.setzenVersion(projektA.holenAktuelleVersion());
		// a2 joins the current version of projekt A, giving that version the two alternatives that
		// kennwertachsenUndAlternativenbaum expects.
		a2 = pm.anlegenAlternative(projektA.holenAktuelleVersion(), ae.erzeugenAlternative());
		projektB = anlegenProjekt("Projekt B");
		b1 = projektB.holenAktuelleVersion().holenAktuelleAlternative();
		projektC = anlegenProjekt("Projekt C");
		c1 = projektC.holenAktuelleVersion().holenAktuelleAlternative();
		// A1: Nutzen 1000 HW; D = (10*40 + 5*60)/10 = 70
		bewerten(projektA, a1, nutzen, 1000, 0, 0, 10, 5);
		// A2: Nutzen 3000 HW mit 10 % Risiko, 500 NH; KN/R = 3000 - 300 + 500 = 3200; D = 5*40/10 = 20
		bewerten(projektA, a2, nutzen, 3000, 500, 10, 5, 0);
		// B1: Kosten -2000 HW mit 10 % Risiko; KN/R = -2000 - 200 = -2200; D = 10*60/10 = 60
		bewerten(projektB, b1, kosten, -2000, 0, 10, 0, 10);
		// Commits all projects and ratings in one step, before the analysis model reads them.
		pm.gueltigsetzen();
		modell = AnalyseModellFabrik.holenAnalyseModell();
		info = AnalyseModellFabrik.holenAnalyseInformation();
		steuerung = ControllingReportingSteuerungFabrik.holenControllingVerwaltung();
	}

	/** Neue Analyse wie der AnalyseErstellenAssistent: Erzeuger füllen, anlegen, als geändert melden, speichern. */
	private static AnalyseWO anlegenAnalyse(String name, AlternativeWO... alternativen) throws Exception
	{
		IAnalyseErzeuger erzeuger = new AnalyseErzeuger();
		erzeuger.setzenName(name);
		erzeuger.setzenBezeichnung("Vergleich");
		erzeuger.setzenKatalogInfo(katalogInfo());
		AlternativeIOListe liste = new AlternativeIOListe();
		for (AlternativeWO a : alternativen)
			liste.hinzufuegen(WiBeFabrik.holenProjektInformation().holenAlternativeInfo(a.holenID()));
		erzeuger.setzenAlternativen(liste);
		KennwertAchseIOListe achsen = achsen();
		// X is entry 0 (KN, monetary) and Y is entry 4 (D, the qualitative main group), following
		// the fixed order checked in kennwertachsenUndAlternativenbaum.
		erzeuger.setzenKennwertX(achsen.holenKennwertAchseInfo(0));
		erzeuger.setzenKennwertY(achsen.holenKennwertAchseInfo(4));
		AnalyseWO analyse = modell.anlegenAnalyse(erzeuger.erzeugen());
		// The analysis is marked as changed and then saved, so afterwards istSpeichernNotwendig
		// reads false.
		steuerung.setzenDatenGeaendert();
		steuerung.speichern();
		return analyse;
	}

	@Test
	public void neueAnalyseOeffnenUndAnzeigen() throws Exception
	{
		AnalyseWO neu = anlegenAnalyse("Portfolio", a1, a2, b1);
		assertFalse(steuerung.istSpeichernNotwendig());
		assertEquals(3, neu.holenElemente().holenAnzahl());
		// Elements keep the order in which the alternatives were given (a1, a2, b1), so index 2 is
		// projekt B.
		assertEquals("Projekt B", neu.holenElemente().holenAnalyseelement(2).holenProjektInfo().holenName());

		// Öffnen: aus der Liste der Analysen, mit Elementen, Projekten, Versionen und Kennwerten
		assertTrue(namen().contains("Portfolio"));
		AnalyseWO analyse = info.holenAnalyse(neu.holenID());
		assertEquals("Portfolio", analyse.holenName());
		assertEquals("Vergleich", analyse.holenBezeichnung());
		assertEquals(katalog.holenID(), analyse.holenKatalogInfo().holenID());
		// Both axes survive the round trip: X is monetary KN and Y is D.
		assertTrue(analyse.holenKennwertX().istKennwertMonetaer());
		assertEquals("D", analyse.holenKennwertY().holenName());
		assertEquals(3, analyse.holenElemente().holenAnzahl());
		assertEquals("Alternative 2", analyse.holenElemente().holenAnalyseelement(1).holenAlternativeInfo().holenName());
		assertEquals("Projekt A", analyse.holenElemente().holenAnalyseelement(1).holenProjektInfo().holenName());

		// Anzeige: Zeilen Projekt, Version, Alternative, vier monetäre, ein qualitativer Kennwert
		IAnalyseAnzeigeElementeErzeuger erzeuger = new AnalyseAnzeigeElementeErzeuger();
		erzeuger.setzenAnalyse(analyse);
		AnalyseAnzeigeElementIOListe zeilen = erzeuger.erzeugen();
		// Eight rows: project, version and alternative, then KN, KN/h, KN/nh, KN/R and D, with one
		// value per analysis element.
		assertEquals(8, zeilen.holenAnzahl());
		assertArrayEquals(new String[] {"Projekt A", "Projekt A", "Projekt B"}, zeilen.holenAnzeigeElement(0).holenWerte());
		assertArrayEquals(new String[] {"Alternative 1", "Alternative 2", "Alternative 1"}, zeilen.holenAnzeigeElement(2).holenWerte());
		// KN adds HW and NH, so a2 shows 3000 + 500 = 3500; values use German thousands and
		// decimal separators.
		pruefenZeile(zeilen.holenAnzeigeElement(3), "KN", "1.000,00", "3.500,00", "-2.000,00");
		pruefenZeile(zeilen.holenAnzeigeElement(4), "KN/h", "1.000,00", "3.000,00", "-2.000,00");
		pruefenZeile(zeilen.holenAnzeigeElement(5), "KN/nh", "0,00", "500,00", "0,00");
		pruefenZeile(zeilen.holenAnzeigeElement(6), "KN/R", "1.000,00", "3.200,00", "-2.200,00");
		pruefenZeile(zeilen.holenAnzeigeElement(7), "D", "70,00", "20,00", "60,00");

		// Grafik: X = KN durch 100 (größter Betrag 3500), Y = D ohne Teiler
		JFreeChart grafik = ChartErzeuger.erzeugenPortfolio(analyse, zeilen.holenAnzeigeElement(3), zeilen.holenAnzeigeElement(7));
		XYZDataset daten = (XYZDataset) grafik.getXYPlot().getDataset();
		assertEquals("KN [100]", grafik.getXYPlot().getDomainAxis().getLabel());
		assertEquals("D", grafik.getXYPlot().getRangeAxis().getLabel());
		// One series per analysis element.
		assertEquals(3, daten.getSeriesCount());
		// Series 2 is b1: its KN of -2000 divided by 100 gives -20, and its D of 60 is plotted
		// unscaled.
		assertEquals(-20.0, daten.getXValue(2, 0), 1e-9);
		assertEquals(60.0, daten.getYValue(2, 0), 1e-9);
	}

	@Test
	public void formatierenSpeichernUndVerwerfen() throws Exception
	{
		AnalyseWO analyse = anlegenAnalyse("Formatiert", a1, b1);
		KennwertAchseIOListe achsen = achsen();
		// Switches the axes to KN/h (index 1) and KN/R (index 3) on the object only;
		// formatierenAnalyse hands them to the model.
		analyse.setzenKennwertX(achsen.holenKennwertAchseInfo(1));
		analyse.setzenKennwertY(achsen.holenKennwertAchseInfo(3));
		analyse = modell.formatierenAnalyse(analyse);
		assertEquals(2, analyse.holenElemente().holenAnzahl());
		steuerung.setzenDatenGeaendert();
		// The changed axes are not yet stored; once setzenDatenGeaendert is called, a save stays
		// pending until speichern.
		assertTrue(steuerung.istSpeichernNotwendig());
		steuerung.speichern();
		assertFalse(steuerung.istSpeichernNotwendig());
		AnalyseWO gelesen = info.holenAnalyse(analyse.holenID());
		assertEquals("KN/h", gelesen.holenKennwertX().holenName());
		assertEquals("KN/R", gelesen.holenKennwertY().holenName());
		// Monetary axes carry no ID; only the qualitative axis carries its main group's ID.
		assertNull(gelesen.holenKennwertY().holenID());

		// nicht gespeicherte Formatierung wird verworfen
		gelesen.setzenKennwertY(achsen.holenKennwertAchseInfo(4));
		modell.formatierenAnalyse(gelesen);
		// zuruecksetzen drops the unsaved Y-axis change, so the stored KN/R is read back.
		modell.zuruecksetzen();
		assertEquals("KN/R", info.holenAnalyse(analyse.holenID()).holenKennwertY().holenName());
	}

	@Test
	public void loeschenUndTeilEinerAnalyse() throws Exception
	{
		// Projekt C is in no analysis yet, so the flags checked below change only because of this
		// test.
		assertFalse(info.istProjektTeilEinerAnalyse(projektC.holenID()));
		AnalyseWO analyse = anlegenAnalyse("Zu loeschen", c1);
		// Projekt, Version und Alternative in einer Analyse können nicht gelöscht werden
		assertTrue(info.istProjektTeilEinerAnalyse(projektC.holenID()));
		assertTrue(info.istVersionTeilEinerAnalyse(projektC.holenAktuelleVersion().holenID()));
		assertTrue(info.istAlternativeTeilEinerAnalyse(c1.holenID()));

		// A freshly loaded copy is deleted, and the same object is reused for the second delete
		// below.
		AnalyseWO geladen = info.holenAnalyse(analyse.holenID());
		modell.loeschenAnalyse(geladen);
		// The deletion reaches the database only through the save.
		steuerung.setzenDatenGeaendert();
		steuerung.speichern();
		assertThrows(AnalyseNichtGefundenAusnahme.class, () -> info.holenAnalyse(analyse.holenID()));
		// The elements are removed together with the analysis, checked directly on the ANALYSEID
		// column.
		assertEquals(0, new HibernateZugriff().holeObjekte(AnalyseElementPO.class, "where ANALYSEID=" + analyse.holenID()).size());
		assertFalse(info.istProjektTeilEinerAnalyse(projektC.holenID()));
		assertFalse(info.istVersionTeilEinerAnalyse(projektC.holenAktuelleVersion().holenID()));
		assertFalse(info.istAlternativeTeilEinerAnalyse(c1.holenID()));
		assertFalse(namen().contains("Zu loeschen"));
		// ein zweites Löschen findet den Datensatz nicht mehr
		assertThrows(DatensatzGeloeschtAusnahme.class, () -> modell.loeschenAnalyse(geladen));
		// Resets the model after the failed second delete, so the tests that follow start from
		// stored state.
		modell.zuruecksetzen();
	}

	@Test
	public void pruefungenBeimErzeugen() throws Exception
	{
		// Stored under this name so that the erzeuger below runs into the duplicate check.
		anlegenAnalyse("Vorhanden", a1);
		IAnalyseErzeuger erzeuger = new AnalyseErzeuger();
		erzeuger.setzenName("Neu");
		// ein vorhandener Name wird abgewiesen und nimmt den zuvor gesetzten zurück
		assertThrows(AnalyseNameVorhandenAusnahme.class, () -> erzeuger.setzenName("Vorhanden"));
		assertNull(erzeuger.holenName());
		erzeuger.setzenAlternativen(new AlternativeIOListe());
		// Alternatives are set but the name is null, so erzeugen rejects the unfilled field.
		assertThrows(FeldNichtGefuelltAusnahme.class, () -> erzeuger.erzeugen());
		erzeuger.setzenName("Neu");
		// The name is set, but the catalog and both axes are still missing.
		assertThrows(FeldNichtGefuelltAusnahme.class, () -> erzeuger.erzeugen());
		erzeuger.setzenKatalogInfo(katalogInfo());
		erzeuger.setzenKennwertX(achsen().holenKennwertAchseInfo(0));
		// Only the Y axis is missing now.
		assertThrows(FeldNichtGefuelltAusnahme.class, () -> erzeuger.erzeugen());
		// X and Y may be the same Kennwert; erzeugen accepts that below.
		erzeuger.setzenKennwertY(achsen().holenKennwertAchseInfo(0));
		// ohne gewählte Alternative
		assertThrows(FeldNichtGefuelltAusnahme.class, () -> erzeuger.erzeugen());
		AlternativeIOListe alternativen = new AlternativeIOListe();
		alternativen.hinzufuegen(WiBeFabrik.holenProjektInformation().holenAlternativeInfo(a1.holenID()));
		erzeuger.setzenAlternativen(alternativen);
		// Succeeds once the name, catalog, both axes and one alternative are set.
		assertEquals("Neu", erzeuger.erzeugen().holenName());

		// ohne Katalog oder Projektkriterien
		assertThrows(KatalogNichtGesetztAusnahme.class, () -> new KennwertAchsenInfoListeErzeuger().erzeugenKennwertListe());
		assertThrows(KatalogNichtGesetztAusnahme.class, () -> new AlternativenBaumErzeuger().erzeugen());
		BerichtkriterienErzeuger bk = new BerichtkriterienErzeuger();
		assertThrows(KatalogNichtGesetztAusnahme.class, () -> bk.erzeugen());
		bk.setzenKatalog(katalog);
		// BerichtkriterienErzeuger checks the catalog first and the criteria second; with the
		// catalog set, it reports the missing criteria.
		assertThrows(KriterienNichtGesetztAusnahme.class, () -> bk.erzeugen());
		// -1 matches no stored analysis.
		assertThrows(AnalyseNichtGefundenAusnahme.class, () -> info.holenAnalyse(new Integer(-1)));
	}

	@Test
	public void kennwertachsenUndAlternativenbaum() throws Exception
	{
		// vier monetäre Kennwerte ohne ID in fester Folge, dann je qualitative Hauptgruppe einer mit deren ID
		KennwertAchseIOListe achsen = achsen();
		// Four monetary axes plus one for the single qualitative main group make 4 + 1 = 5.
		assertEquals(5, achsen.holenAnzahl());
		String[] namen = {"KN", "KN/h", "KN/nh", "KN/R", "D"};
		for (int i = 0; i < 5; i++)
		{
			assertEquals(namen[i], achsen.holenKennwertAchseInfo(i).holenName());
			assertEquals(i < 4, achsen.holenKennwertAchseInfo(i).istKennwertMonetaer());
		}
		// The D axis carries the ID of the catalog's second main group, the qualitative one.
		assertEquals(katalog.holenHauptgruppen().holenHauptgruppe(1).holenID(), achsen.holenKennwertAchseInfo(4).holenID());

		IAnalyseBaumErzeuger baum = new AlternativenBaumErzeuger();
		baum.setzenKatalog(katalogInfo());
		AlternativenBaumElementWOListe projekte = baum.erzeugen().holenKinder();
		// All three projects appear, including C, which has no analysis at this point in this
		// test.
		assertEquals(3, projekte.holenAnzahl());
		AlternativenBaumElementWO version = projekte.holenElement(0).holenKinder().holenElement(0);
		assertEquals(2, version.holenKinder().holenAnzahl());
		// The single version of projekt A holds a1 and a2, with a2 in second place.
		assertEquals(a2.holenID(), version.holenKinder().holenElement(1).holenElement().holenID());
	}

	@Test
	public void summenDerBerichtkriterien()
	{
		// Kosten (ID 11) und Nutzen (ID 12) in Hauptgruppe 1, Obergruppen 5 und 6; qualitativ 21 und 22 in Hauptgruppe 2
		BerichtkriteriumIOListe liste = new BerichtkriteriumIOListe();
		liste.hinzufuegen(new MonetaeresBerichtkriteriumIO(11, "Kosten", 1, "HG 1", 5, "OG 5", null,
				bewertungen(new int[] {1000, 200, 10, 5}, new int[] {500, 0, 20, 0}), null));
		liste.hinzufuegen(new QualitativesBerichtkriteriumIO(21, "Dringlich", 2, "HG 2", 2, "HG 2", null, faktor(10), 40, "D"));
		liste.hinzufuegen(new MonetaeresBerichtkriteriumIO(12, "Nutzen", 1, "HG 1", 6, "OG 6", null,
				bewertungen(new int[] {300, 400, 50, 25}), null));
		liste.hinzufuegen(new QualitativesBerichtkriteriumIO(22, "Vorgaben", 2, "HG 2", 2, "HG 2", null, faktor(5), 60, "D"));
		// The list splits its entries by kind and keeps two of each.
		assertEquals(2, liste.holenMonetaereBerichtkriterien().holenAnzahl());
		assertEquals(2, liste.holenQualitativeBerichtkriterien().holenAnzahl());

		// Hauptgruppe: alle monetären Bewertungen; Obergruppe 5 und Kriterium 12: nur die eigenen
		assertEquals(1800, liste.holenSummeHW(1).intValue());
		assertEquals(600, liste.holenSummeNH(1).intValue());
		// Obergruppe 5 holds only Kosten, 1000 + 500 = 1500; Kriterium 12 is Nutzen with NH 400.
		assertEquals(1500, liste.holenSummeHW(5).intValue());
		assertEquals(400, liste.holenSummeNH(12).intValue());
		// An unknown ID gives zero rather than null.
		assertEquals(0, liste.holenSummeHW(99).intValue());
		// Risiko: Betrag/100 * Risikosatz: 1000/100*10 + 500/100*20 = 200, dazu 300/100*50 = 150
		assertEquals(0, new BigDecimal(200).compareTo(liste.holenSummeRisikoHW(5)));
		assertEquals(0, new BigDecimal(350).compareTo(liste.holenSummeRisikoHW(1)));
		// NH: 200/100*5 + 400/100*25 = 110
		assertEquals(0, new BigDecimal(110).compareTo(liste.holenSummeRisikoNH(1)));
		// Punktwerte: 10*40 + 5*60 = 700 für die Hauptgruppe, 300 für Kriterium 22
		assertEquals(new Integer(700), liste.holenPunktwertSumme(2));
		assertEquals(new Integer(300), liste.holenPunktwertSumme(22));
	}

	/**
	 * Each array holds {HW, NH, RisikoHW, RisikoNH} for one year, counting up from 2027, so the
	 * second array for Kosten is the year 2028.
	 */
	private static MonetaereBewertungWOListe bewertungen(int[]... werte)
	{
		MonetaereBewertungWOListe liste = new MonetaereBewertungWOListe();
		for (int i = 0; i < werte.length; i++)
		{
			MonetaereBewertungWO b = new MonetaereBewertungWO(2027 + i);
			b.setzenBetragHW(new BigDecimal(werte[i][0]));
			b.setzenBetragNH(new BigDecimal(werte[i][1]));
			b.setzenRisikoHW(new BigDecimal(werte[i][2]));
			b.setzenRisikoNH(new BigDecimal(werte[i][3]));
			liste.hinzufuegen(b);
		}
		return liste;
	}

	/**
	 * Builds a qualitative rating that holds only the given factor.
	 */
	private static QualitativeBewertungWO faktor(int faktor)
	{
		QualitativeBewertungWO b = new QualitativeBewertungWO();
		b.setzenFaktor(faktor);
		return b;
	}

	/**
	 * Compares the row label and its formatted values, one value per analysis element.
	 */
	private static void pruefenZeile(AnalyseAnzeigeElementIO zeile, String name, String... werte)
	{
		assertEquals(name, zeile.holenText());
		assertArrayEquals(werte, zeile.holenWerte());
	}

	/**
	 * Collects the display texts of all stored analyses; callers test membership with
	 * List.contains, which compares each whole holenText with the analysis name.
	 */
	private static java.util.List<String> namen()
	{
		java.util.List<String> namen = new java.util.ArrayList<String>();
		AnalysenIOListe liste = info.holenAnalysenInfoListe();
		for (int i = 0; i < liste.holenAnzahl(); i++) namen.add(liste.holenAnalyseInfo(i).holenText());
		return namen;
	}

	/**
	 * Builds the axis list afresh from the catalog on each call; indices follow the fixed order
	 * KN, KN/h, KN/nh, KN/R, D.
	 */
	private static KennwertAchseIOListe achsen() throws Exception
	{
		IKennwertAchsenInfoListeErzeuger erzeuger = new KennwertAchsenInfoListeErzeuger();
		erzeuger.setzenKatalog(katalog);
		return erzeuger.erzeugenKennwertListe();
	}

	/**
	 * Reads the catalog's info object by ID, which is the form the analysis erzeuger and the tree
	 * builder take.
	 */
	private static KatalogIO katalogInfo() throws Exception
	{
		return WiBeFabrik.holenKatalogInformation().holenKatalogInfo(katalog.holenID());
	}

	/** Projekt wie der Projektassistent: 2027 bis 2029, Basisjahr 2027, 3 Jahre, 10 %, ohne Abzinsung. */
	private static ProjektWO anlegenProjekt(String name) throws Exception
	{
		IAlternativeErzeuger alternative = ProjektverwaltungModellFabrik.holenAlternativeErzeuger();
		alternative.setzenName("Alternative 1");
		alternative.setzenSperre(Boolean.FALSE);
		IVersionErzeuger version = ProjektverwaltungModellFabrik.holenVersionsErzeuger();
		version.setzenName("Version 1");
		version.setzenSperre(Boolean.FALSE);
		// The alternative and version are built first and nested inside the project erzeuger, so
		// one anlegenProjekt call stores all three.
		version.setzenAktuelleAlternative(alternative.erzeugenAlternative());
		IProjektErzeuger erzeuger =
				Testprojekt.erzeuger(name, Testprojekt.datum(2027, 1, 1), Testprojekt.datum(2029, 12, 31), 2027);
		erzeuger.setzenAktuelleVersion(version.erzeugenVersion());
		return ProjektverwaltungModellFabrik.holenProjektModell().anlegenProjekt(erzeuger.erzeugenProjekt());
	}

	/** Wählt alle vier Kriterien aus und bewertet sie wie die Bewertungsdialoge (Beträge im Jahr 2027). */
	private static void bewerten(ProjektWO projekt, AlternativeWO alternative, KriteriumWO monetaer, int hw, int nh,
			int risikoHW, int faktorDringlich, int faktorVorgaben) throws Exception
	{
		ProjektkriteriumWOListe liste = new ProjektkriteriumWOListe();
		// All four criteria are selected for every rated alternative; the two monetary entries are
		// built with flags true for kosten and false for nutzen.
		liste.hinzufuegen(new MonetaeresProjektkriteriumWO(kriteriumInfo(kosten), true));
		liste.hinzufuegen(new MonetaeresProjektkriteriumWO(kriteriumInfo(nutzen), false));
		liste.hinzufuegen(new QualitativesProjektkriteriumWO(kriteriumInfo(dringlich)));
		liste.hinzufuegen(new QualitativesProjektkriteriumWO(kriteriumInfo(vorgaben)));
		IProjektModell pm = ProjektverwaltungModellFabrik.holenProjektModell();
		// The returned list replaces the one built above, and the ratings are set on its entries.
		liste = pm.aktualisierenKriterienauswahl(alternative, liste);
		for (int i = 0; i < liste.holenAnzahl(); i++)
		{
			Integer id = liste.holenProjektkriterium(i).holenKatalogkriterium().holenID();
			// Only the criterion passed as monetaer gets amounts; the other monetary criterion
			// stays without amounts.
			if (id.equals(monetaer.holenID()))
			{
				IMonetaereKriterienBewerter bewerter = ProjektverwaltungModellFabrik.holenMonetaereKriterienBewerter(projekt,
						(MonetaeresProjektkriteriumWO) liste.holenProjektkriterium(i));
				// All amounts go into 2027, the Basisjahr of every test project.
				bewerter.setzenBetragHWFuerJahr(new BigDecimal(hw), new Integer(2027));
				bewerter.setzenBetragNHFuerJahr(new BigDecimal(nh), new Integer(2027));
				bewerter.setzenRisikoHWFuerJahr(new BigDecimal(risikoHW), new Integer(2027));
			}
			// Dringlich takes faktorDringlich and Vorgaben takes faktorVorgaben; for A1 that means
			// 10 and 5.
			if (id.equals(dringlich.holenID()) || id.equals(vorgaben.holenID()))
				((QualitativesProjektkriteriumWO) liste.holenProjektkriterium(i))
						.setzenBewertung(faktor(id.equals(dringlich.holenID()) ? faktorDringlich : faktorVorgaben));
		}
		// Writes the rated list back to the alternative; einrichten commits it later through
		// gueltigsetzen.
		pm.aktualisierenProjektkriterien(alternative, liste);
	}

	/**
	 * Reads the catalog's info object for a criterion, from which the project criteria are built.
	 */
	private static de.pelberel.kbst.wibe.kv.modell.KriteriumIO kriteriumInfo(KriteriumWO k) throws Exception
	{
		return WiBeFabrik.holenKatalogInformation().holenKriterienInfo(k.holenID());
	}
}
