/*
 * Runs catalogue administration against the test database: creating, reading and editing
 * catalogues and their head data; adding, editing, moving and deleting groups and criteria;
 * reference value tables; copying, deleting and resetting catalogues; catalogue use by a project;
 * and the page count of the criterion wizard. Changes go through the model, then
 * steuerung.speichernKatalog() is called before reading back through the info object, which the
 * tests reread by name or ID. All tests share one database, so each one uses its own catalogue
 * name. Row counts are compared as before/after differences rather than as absolute values.
 */
package de.pelberel.kbst.wibe.kv.modell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import de.pelberel.kbst.wibe.Testdatenbank;
import de.pelberel.kbst.wibe.hibernate.persistenz.InformationsteilPO;
import de.pelberel.kbst.wibe.hibernate.persistenz.OptionstextPO;
import de.pelberel.kbst.wibe.hibernate.zugriff.HibernateZugriff;
import de.pelberel.kbst.wibe.kv.IKatalogInformation;
import de.pelberel.kbst.wibe.kv.IKatalogVerwaltung;
import de.pelberel.kbst.wibe.kv.ausnahmen.AnfangsjahrVorEndjahrAusnahme;
import de.pelberel.kbst.wibe.kv.ausnahmen.KatalogNameVorhandenAusnahme;
import de.pelberel.kbst.wibe.kv.ausnahmen.KatalogNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.kv.ausnahmen.KriteriumNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.kv.ausnahmen.RichtwertnameNichtEindeutigAusnahme;
import de.pelberel.kbst.wibe.kv.ausnahmen.RichtwerttabelleNameVorhandenAusnahme;
import de.pelberel.kbst.wibe.kv.ausnahmen.RichtwerttabelleNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.kv.steuerung.KatalogverwaltungSteuerungFabrik;
import de.pelberel.kbst.wibe.kv.steuerung.assistenten.KriteriumAnlegenAssistent;
import de.pelberel.kbst.wibe.pv.modell.IAlternativeErzeuger;
import de.pelberel.kbst.wibe.pv.modell.IProjektErzeuger;
import de.pelberel.kbst.wibe.pv.modell.IVersionErzeuger;
import de.pelberel.kbst.wibe.pv.modell.ProjektverwaltungModellFabrik;

import java.math.BigDecimal;
import java.util.Date;

import org.eclipse.swt.widgets.Display;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Die Aufträge der Katalogverwaltung über IKatalogModell, IKatalogInformation und die
 * KatalogverwaltungSteuerung auf H2, samt der Fehlerwege, die der Code prüft.
 */
public class KatalogverwaltungTest
{
	/**
	 * Model, info and control handles are fetched once in class setup and shared by every test.
	 */
	private static IKatalogModell modell;
	private static IKatalogInformation info;
	private static IKatalogVerwaltung steuerung;

	@BeforeClass
	public static void einrichten() throws Exception
	{
		// Prepares the database under the name "katalog" before the factories are asked for their
		// objects.
		Testdatenbank.einrichten("katalog");
		modell = KatalogverwaltungModellFabrik.holenKatalogModell();
		info = KatalogverwaltungModellFabrik.holenKatalogInformation();
		steuerung = KatalogverwaltungSteuerungFabrik.holenKatalogVerwaltung();
	}

	/** Legt einen Katalog mit Standardstruktur an, wie der KatalogAnlegenAssistent, und speichert. */
	private static KatalogWO anlegenKatalog(String name) throws Exception
	{
		IKatalogErzeuger erzeuger = KatalogverwaltungModellFabrik.holenKatalogErzeuger();
		// Applies the standard structure first; the tests rely on the five main groups it creates,
		// the one at index 2 being qualitative with key name "WiBe D".
		erzeuger.setzenStandardKatalog();
		erzeuger.setzenKatalogname(name);
		erzeuger.setzenKatalogTitel("Titel " + name);
		KatalogWO katalog = modell.anlegenKatalog(erzeuger.erzeugenKatalog());
		// Saves right away so that info lookups by name or ID in the calling test find the
		// catalogue.
		steuerung.speichernKatalog();
		return katalog;
	}

	/** Hängt ein Element hinter das letzte der Gruppe, wie die Anlege-Assistenten. */
	private static ElementWO anhaengen(KatalogWO katalog, GruppeWO gruppe, ElementErzeuger erzeuger, String bezeichnung,
			String information)
	{
		// Passing true places the element behind the last element of the given group.
		erzeuger.setzenPosition(gruppe, true);
		erzeuger.setzenBezeichnung(bezeichnung);
		// With null the information setter is skipped, leaving whatever default the erzeuger
		// holds.
		if (information != null) erzeuger.setzenInformation(information);
		// Called before holenElement, the same order the wizards use.
		erzeuger.holenAenderungenAmKatalog();
		return modell.anlegenElement(katalog, erzeuger.holenElement());
	}

	private static int anzahl(Class klasse)
	{
		// Counts the objects HibernateZugriff returns for the class with an empty condition;
		// callers use only differences between two counts.
		return new HibernateZugriff().holeObjekte(klasse, "").size();
	}

	private static String text(char zeichen, int laenge)
	{
		StringBuilder s = new StringBuilder();
		// Cycles through 20 consecutive characters from zeichen; for example, text('A', 600) is
		// "A" to "T" repeated 30 times.
		for (int i = 0; i < laenge; i++) s.append((char) (zeichen + i % 20));
		return s.toString();
	}

	@Test
	public void katalogAnlegenOeffnenKopfdatenAendernUndFehlerwege() throws Exception
	{
		KatalogWO katalog = anlegenKatalog("Kopf");
		KatalogWO gelesen = info.holenKatalog("Kopf");
		assertEquals(5, gelesen.holenHauptgruppen().holenAnzahl());
		// Index 2 is cast to the qualitative type because the standard catalogue puts a
		// qualitative main group there.
		assertEquals("WiBe D", ((QualitativeHauptgruppeWO) gelesen.holenHauptgruppen().holenHauptgruppe(2)).holenKennwertname());

		gelesen.setzenAutor("Referat Z4");
		// Head data has its own update call; the new author is checked after a reload by ID, not
		// on the object that was changed.
		modell.aktualisierenKatalogkopfdaten(gelesen);
		steuerung.speichernKatalog();
		assertEquals("Referat Z4", info.holenKatalog(katalog.holenID()).holenAutor());

		IKatalogErzeuger doppelt = KatalogverwaltungModellFabrik.holenKatalogErzeuger();
		doppelt.setzenKatalogname("Kopf");
		// A duplicate name is rejected in erzeugenKatalog, before anything reaches the model.
		try { doppelt.erzeugenKatalog(); fail(); } catch (KatalogNameVorhandenAusnahme erwartet) {}
		try { info.holenKatalog("Fehlt"); fail(); } catch (KatalogNichtVorhandenAusnahme erwartet) {}
		// -1 serves as an ID that does not exist, for both lookup paths.
		try { info.holenKriterium(new Integer(-1)); fail(); } catch (KriteriumNichtVorhandenAusnahme erwartet) {}
		try { info.holenKriterienInfo(new Integer(-1)); fail(); } catch (KriteriumNichtVorhandenAusnahme erwartet) {}
	}

	@Test
	public void strukturAnlegenBearbeitenUmstrukturierenUndLoeschen() throws Exception
	{
		KatalogWO katalog = anlegenKatalog("Struktur");
		// Long information text of 600 characters, checked below for a full round trip through
		// storage.
		String lang = text('A', 600);
		QualitativeHauptGruppeErzeuger hge = new QualitativeHauptGruppeErzeuger(katalog);
		hge.setzenKennwertname("WiBe S");
		// Placed behind the fifth main group (index 4), so after reloading the new group is found
		// at index 5.
		hge.setzenPosition(katalog.holenHauptgruppen().holenHauptgruppe(4), true);
		hge.setzenBezeichnung("Sicherheit");
		hge.setzenInformation(lang);
		hge.holenAenderungenAmKatalog();
		HauptgruppeWO hg = (HauptgruppeWO) modell.anlegenElement(katalog, hge.holenElement());
		GruppeWO gruppe = (GruppeWO) anhaengen(katalog, hg, new QualitativeGruppeErzeuger(katalog), "Datenschutz", "kurz");
		anhaengen(katalog, gruppe, new QualitativesKriteriumErzeuger(katalog), "Verschluesselung", lang);
		anhaengen(katalog, gruppe, new QualitativesKriteriumErzeuger(katalog), "Zugriff", "Rollen");
		steuerung.speichernKatalog();

		// Reloaded by ID so the assertions see stored state, not the objects built above.
		katalog = info.holenKatalog(katalog.holenID());
		hg = katalog.holenHauptgruppen().holenHauptgruppe(5);
		assertEquals("Sicherheit", hg.holenBezeichnung());
		assertEquals(lang, hg.holenInformation().holenText());
		gruppe = (GruppeWO) hg.holenElemente().holenElement(0);
		QualitativesKriteriumWO verschl = (QualitativesKriteriumWO) gruppe.suchenElement("Verschluesselung");
		assertEquals(lang, verschl.holenInformation().holenText());
		// A newly added qualitative criterion carries 11 option texts; the deletion step below
		// relies on that count.
		assertEquals(11, verschl.holenOptionstexte().holenAnzahl());

		// Bearbeiten: ein langer Informationstext wird kürzer, Gewicht und Optionstext ändern sich
		hg.holenInformation().setzenText("kurz genug");
		GruppeWOListe hgl = new GruppeWOListe();
		hgl.hinzufuegen(hg);
		// Group and criterion changes go through separate update calls, each with a list holding
		// one element.
		modell.aktualisierenGruppen(katalog, hgl);
		verschl.holenInformation().setzenText("neu");
		verschl.setzenGewicht(new Integer(60));
		verschl.holenOptionstexte().holenOptionstext(0).setzenBezeichnung("unverschluesselt");
		KriteriumWOListe kl = new KriteriumWOListe();
		kl.hinzufuegen(verschl);
		modell.aktualisierenKriterien(katalog, kl);
		steuerung.speichernKatalog();
		katalog = info.holenKatalog(katalog.holenID());
		hg = katalog.holenHauptgruppen().holenHauptgruppe(5);
		assertEquals("kurz genug", hg.holenInformation().holenText());
		verschl = (QualitativesKriteriumWO) katalog.suchenElement("Verschluesselung");
		assertEquals("neu", verschl.holenInformation().holenText());
		assertEquals(new Integer(60), verschl.holenGewicht());
		assertEquals("unverschluesselt", verschl.holenOptionstexte().holenOptionstext(0).holenBezeichnung());

		// Umstrukturieren: das Kriterium "Zugriff" wandert aus der Gruppe in die Hauptgruppe
		KriteriumWO zugriff = (KriteriumWO) katalog.suchenElement("Zugriff");
		// Moving is done by detaching the criterion, giving it position 2 inside the main group
		// and sending it through aktualisierenElemente.
		KatalogverwaltungModellFabrik.holenElementEntferner().loeschenElement(zugriff, katalog);
		zugriff.setzenPosition(new Integer(2));
		hg.holenElemente().hinzufuegen(zugriff);
		ElementWOListe el = new ElementWOListe();
		el.hinzufuegen(zugriff);
		modell.aktualisierenElemente(katalog, el);
		steuerung.speichernKatalog();
		katalog = info.holenKatalog(katalog.holenID());
		// Worked stage: the main group at index 5 is numbered 6 and the criterion sits at position
		// 2, which gives "6.2".
		assertEquals("6.2", katalog.holenStufe(katalog.suchenElement("Zugriff")));

		// Löschen der Gruppe samt Kriterium: Informationsteile und Optionstexte verschwinden mit
		int teile = anzahl(InformationsteilPO.class);
		int optionen = anzahl(OptionstextPO.class);
		gruppe = (GruppeWO) katalog.suchenElement("Datenschutz");
		KatalogverwaltungModellFabrik.holenElementEntferner().loeschenElement(gruppe, katalog);
		modell.loeschenElement(katalog, gruppe);
		steuerung.speichernKatalog();
		assertEquals(teile - 2, anzahl(InformationsteilPO.class));
		// The drops of 2 and 11 match the group's and the criterion's information texts and the
		// criterion's 11 option texts seen above.
		assertEquals(optionen - 11, anzahl(OptionstextPO.class));
		// The criterion lived inside the deleted group, so it is gone along with it.
		assertNull(info.holenKatalog(katalog.holenID()).suchenElement("Verschluesselung"));
	}

	@Test
	public void richtwerttabelleAnlegenBearbeitenKopierenUndLoeschen() throws Exception
	{
		IRichtwerttabelleErzeuger erzeuger = KatalogverwaltungModellFabrik.holenRichtwerttabelleErzeuger();
		erzeuger.setzenRichtwerttabelleName("Arbeitsplatz");
		erzeuger.setzenAnzahlZeilen(new Integer(2));
		erzeuger.setzenStartjahr(new Integer(2028));
		erzeuger.setzenEndjahr(new Integer(2026));
		// A start year after the end year is rejected in erzeugenRichtwerttabelle; the years are
		// then corrected on the same erzeuger.
		try { erzeuger.erzeugenRichtwerttabelle(); fail(); } catch (AnfangsjahrVorEndjahrAusnahme erwartet) {}
		erzeuger.setzenStartjahr(new Integer(2026));
		erzeuger.setzenEndjahr(new Integer(2028));
		// Default values are set only after valid years are in place.
		erzeuger.setzenStandardRichtwerte();
		RichtwerttabelleWO tabelle = modell.anlegenRichtwerttabelle(erzeuger.erzeugenRichtwerttabelle());
		steuerung.speichernKatalog();
		// Reusing the erzeuger after saving fails because a table named "Arbeitsplatz" now exists.
		try { erzeuger.erzeugenRichtwerttabelle(); fail(); } catch (RichtwerttabelleNameVorhandenAusnahme erwartet) {}

		// Werte bearbeiten; doppelte Namen weist der Erzeuger ab
		tabelle = info.holenRichtwerttabelle("Arbeitsplatz");
		// The years 2026 to 2028 inclusive give three amounts per value.
		assertEquals(3, tabelle.holenRichtwerte().holenRichtwert(0).holenRichtwertbetraege().holenAnzahl());
		tabelle.holenRichtwerte().holenRichtwert(1).setzenBezeichnung("Richtwert 0");
		IRichtwerttabelleErzeuger bearbeiter = KatalogverwaltungModellFabrik.holenRichtwerttabelleErzeuger();
		bearbeiter.setzenRichtwerttabelle(tabelle);
		// Row 1 now has the same name as row 0, as the exception shows, so pruefenRichtwertNamen
		// rejects the table.
		try { bearbeiter.pruefenRichtwertNamen(); fail(); } catch (RichtwertnameNichtEindeutigAusnahme erwartet) {}
		tabelle.holenRichtwerte().holenRichtwert(1).setzenBezeichnung("Server");
		// Index 1 is the second year, 2027; the HW amount is set on it.
		tabelle.holenRichtwerte().holenRichtwert(1).holenRichtwertbetraege().holenBetrag(1).setzenBetragHW(new BigDecimal("8000.50"));
		modell.aktualisierenRichtwerttabelle(tabelle);
		steuerung.speichernKatalog();
		tabelle = info.holenRichtwerttabelle(tabelle.holenID());
		RichtwertWO server = tabelle.holenRichtwerte().holenRichtwert(1);
		assertEquals("Server", server.holenBezeichnung());
		// compareTo compares numeric value only, whereas BigDecimal.equals would also compare
		// scale.
		assertEquals(0, new BigDecimal("8000.50").compareTo(server.holenRichtwertbetraege().holenBetrag(1).holenBetragHW()));

		// Ein monetäres Kriterium mit dieser Tabelle; die Kopie des Katalogs trägt die Tabelle mit
		KatalogWO katalog = anlegenKatalog("Monetaer");
		MonetaeresKriteriumWO hw = (MonetaeresKriteriumWO) anhaengen(katalog, katalog.holenHauptgruppen().holenHauptgruppe(0),
				new MonetaeresKriteriumErzeuger(katalog), "Hardware", null);
		// The criterion is linked through an IO object built from the table's ID, change time and
		// name.
		hw.setzenRichtwertTabelle(new RichtwerttabelleIO(tabelle.holenID(), tabelle.holenAenderungszeit(), tabelle.holenName()));
		modell.aktualisierenKriterium(hw);
		steuerung.speichernKatalog();
		KatalogWO kopie = modell.kopierenKatalog(info.holenKatalogInfo(katalog.holenID()), "Monetaer Kopie");
		steuerung.speichernKatalog();
		// The copied criterion points to the same table ID, so copying the catalogue does not
		// duplicate the table.
		assertEquals(tabelle.holenID(), ((MonetaeresKriteriumWO) kopie.suchenElement("Hardware")).holenRichtwertTabelle().holenID());

		// Löschen entknüpft die Kriterien beider Kataloge
		modell.loeschenRichtwerttabelle(tabelle);
		steuerung.speichernKatalog();
		assertNull(((MonetaeresKriteriumWO) info.holenKatalog("Monetaer").suchenElement("Hardware")).holenRichtwertTabelle());
		assertNull(((MonetaeresKriteriumWO) info.holenKatalog("Monetaer Kopie").suchenElement("Hardware")).holenRichtwertTabelle());
		// The table itself is gone afterwards; looking up its old ID throws.
		try { info.holenRichtwerttabelle(tabelle.holenID()); fail(); } catch (RichtwerttabelleNichtVorhandenAusnahme erwartet) {}
	}

	@Test
	public void katalogKopierenUndLoeschenLaesstKeineZeilenZurueck() throws Exception
	{
		KatalogWO katalog = anlegenKatalog("Vorlage");
		HauptgruppeWO hg = katalog.holenHauptgruppen().holenHauptgruppe(2);
		// A 300-character information text, checked below for a full round trip through the copy.
		anhaengen(katalog, hg, new QualitativesKriteriumErzeuger(katalog), "Dringlich", text('a', 300));
		steuerung.speichernKatalog();
		int teile = anzahl(InformationsteilPO.class);
		int optionen = anzahl(OptionstextPO.class);

		KatalogWO kopie = modell.kopierenKatalog(info.holenKatalogInfo(katalog.holenID()), "Vorlage Kopie");
		steuerung.speichernKatalog();
		assertEquals(text('a', 300), info.holenKatalog("Vorlage Kopie").suchenElement("Dringlich").holenInformation().holenText());
		// The copy adds two information parts, and deleting it must remove exactly those rows
		// again.
		assertEquals(teile + 2, anzahl(InformationsteilPO.class));

		modell.loeschenKatalog(info.holenKatalog(kopie.holenID()));
		steuerung.speichernKatalog();
		try { info.holenKatalog("Vorlage Kopie"); fail(); } catch (KatalogNichtVorhandenAusnahme erwartet) {}
		assertEquals(teile, anzahl(InformationsteilPO.class));
		assertEquals(optionen, anzahl(OptionstextPO.class));
		// The original keeps its criterion after its copy is deleted.
		assertEquals("Dringlich", info.holenKatalog("Vorlage").suchenElement("Dringlich").holenBezeichnung());
	}

	@Test
	public void zuruecksetzenVerwirftUngespeicherteAenderungen() throws Exception
	{
		// Marks the catalogue as changed so that the reset has something to discard.
		steuerung.setzenKatalogGeaendert();
		assertTrue(steuerung.istSpeichernNotwendig());
		IKatalogErzeuger erzeuger = KatalogverwaltungModellFabrik.holenKatalogErzeuger();
		erzeuger.setzenStandardKatalog();
		erzeuger.setzenKatalogname("Verworfen");
		modell.anlegenKatalog(erzeuger.erzeugenKatalog());
		// Drops the unsaved new catalogue; afterwards nothing is waiting to be saved and the name
		// cannot be found.
		steuerung.zuruecksetzenKatalog();
		assertFalse(steuerung.istSpeichernNotwendig());
		try { info.holenKatalog("Verworfen"); fail(); } catch (KatalogNichtVorhandenAusnahme erwartet) {}
	}

	@Test
	public void katalogEinesProjektsGiltAlsVerwendet() throws Exception
	{
		KatalogWO katalog = anlegenKatalog("Verwendet");
		assertFalse(ProjektverwaltungModellFabrik.holenProjektInformation().istKatalogVerwendet(katalog.holenID()));
		// Builds the chain alternative, version, project, since the project needs a current
		// version and the version needs a current alternative.
		IAlternativeErzeuger alternative = ProjektverwaltungModellFabrik.holenAlternativeErzeuger();
		alternative.setzenName("Alternative 1");
		alternative.setzenSperre(Boolean.FALSE);
		IVersionErzeuger version = ProjektverwaltungModellFabrik.holenVersionsErzeuger();
		version.setzenName("Version 1");
		version.setzenSperre(Boolean.FALSE);
		version.setzenAktuelleAlternative(alternative.erzeugenAlternative());
		IProjektErzeuger projekt = ProjektverwaltungModellFabrik.holenProjektErzeuger();
		projekt.setzenName("Projekt");
		projekt.setzenKriterienkatalog(info.holenKatalogInfo(katalog.holenID()));
		projekt.setzenAnlagedatum(new Date());
		projekt.setzenProjektstart(new Date());
		projekt.setzenProjektende(new Date());
		// Basis year is the current calendar year, consistent with the start and end dates of
		// today.
		projekt.setzenBasisjahr(new Integer(new java.util.GregorianCalendar().get(java.util.Calendar.YEAR)));
		projekt.setzenAktuelleVersion(version.erzeugenVersion());
		ProjektverwaltungModellFabrik.holenProjektModell().anlegenProjekt(projekt.erzeugenProjekt());
		// gueltigsetzen is called before the check; the test expects the catalogue to count as in
		// use after it.
		ProjektverwaltungModellFabrik.holenProjektModell().gueltigsetzen();
		assertTrue(ProjektverwaltungModellFabrik.holenProjektInformation().istKatalogVerwendet(katalog.holenID()));
	}

	@Test
	public void kriteriumAnlegenAssistentHatFuenfSeiten() throws Exception
	{
		// Makes sure an SWT Display exists on this thread before the wizard and its pages are
		// built.
		Display.getDefault();
		KriteriumAnlegenAssistent assistent = new KriteriumAnlegenAssistent(anlegenKatalog("Assistent"));
		// addPages is called directly, since no wizard dialog is opened here that would call it.
		assistent.addPages();
		assertEquals(5, assistent.getPageCount());
	}
}
