/*
 * Checks user creation, editing and deletion through the model and IBenutzerErzeuger on an
 * in-memory H2 database that all tests of the class share. Because data persists between tests,
 * each test uses its own login names. Every change is committed with gueltigsetzen before it is
 * read back through ZugriffBenutzer, which reads the stored state rather than the model's.
 */
package de.pelberel.kbst.wibe.bv.modell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import de.pelberel.kbst.wibe.Testdatenbank;
import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatensatzGeloeschtAusnahme;
import de.pelberel.kbst.wibe.bv.ausnahmen.AnmeldenameVorhandenAusnahme;
import de.pelberel.kbst.wibe.bv.ausnahmen.BenutzerNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.bv.ausnahmen.KennwortZuKurzAusnahme;
import de.pelberel.kbst.wibe.bv.modell.zugriff.ZugriffBenutzer;
import de.pelberel.kbst.wibe.hibernate.persistenz.ProjektmitarbeiterPO;
import de.pelberel.kbst.wibe.hibernate.zugriff.HibernateZugriff;

import java.util.Date;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Benutzer anlegen, bearbeiten und loeschen ueber Erzeuger und Benutzerverwaltungsmodell, in der
 * Reihenfolge, in der die Assistenten und Aktionen sie aufrufen.
 */
public class BenutzerverwaltungModellTest
{
	private static IBenutzerverwaltungModell modell;

	@BeforeClass
	public static void einrichten() throws Exception
	{
		Testdatenbank.einrichten("benutzerverwaltung");
		// One model instance serves all tests, so state left by one test can reach the next.
		modell = BenutzerverwaltungModellFabrik.erzeugenBenutzerverwaltungModell("", "sa", "");
	}

	/** Wie BenutzerAnlegenAssistent und BenutzerAnlegenAktion: Maske in den Erzeuger, anlegen, gueltig setzen. */
	private static BenutzerWO anlegen(String anmeldename, String kennwort) throws Exception
	{
		IBenutzerErzeuger erzeuger = BenutzerverwaltungModellFabrik.holenBenutzerErzeuger();
		erzeuger.setzenAnmeldename(anmeldename);
		erzeuger.setzenVorname("Max");
		erzeuger.setzenNachname("Muster");
		erzeuger.setzenKennwort(kennwort);
		erzeuger.setzenProjektleiter(Boolean.TRUE);
		erzeuger.setzenController(Boolean.FALSE);
		erzeuger.setzenKatalogautor(Boolean.FALSE);
		// The erzeuger builds the user, anlegenBenutzer stores it and gueltigsetzen commits it; a
		// rejected name or password surfaces as an exception from this sequence and nothing is
		// committed.
		BenutzerWO benutzer = modell.anlegenBenutzer(erzeuger.erzeugenBenutzer());
		modell.gueltigsetzen();
		return benutzer;
	}

	@Test
	public void benutzerAnlegenMitRollenUndKennwort() throws Exception
	{
		// geheim1 has seven characters, enough to pass; the short case below uses five.
		BenutzerWO neu = anlegen("mmuster", "geheim1");

		BenutzerWO gelesen = new ZugriffBenutzer().lesenBenutzerNachID(neu.holenID());
		assertEquals("mmuster", gelesen.holenAnmeldename());
		assertTrue(gelesen.istProjektleiter());
		// Only the projektleiter flag is set to TRUE in anlegen, so every other role must read
		// back false.
		assertFalse(gelesen.istController() || gelesen.istKatalogautor() || gelesen.istWiBeBeauftragter());
		assertTrue(modell.istBenutzerKennwortGueltig("mmuster", "geheim1"));
		assertFalse(modell.istBenutzerKennwortGueltig("mmuster", "geheim2"));
		// Die Auswahllisten der Assistenten zeigen den neuen Benutzer, den WiBe-Beauftragten nicht.
		BenutzerIOListe liste = modell.holenBenutzerListe();
		String namen = "";
		for (int i = 0; i < liste.holenAnzahl(); i++) namen += liste.holenBenutzer(i).holenAnmeldename() + " ";
		assertTrue(namen.contains("mmuster "));
		// wibe is the WiBe-Beauftragter that Testdatenbank creates, and the selection list leaves
		// it out.
		assertFalse(namen.contains("wibe "));
	}

	@Test
	public void anlegenMitVorhandenemAnmeldenamenOderZuKurzemKennwortWirdAbgewiesen() throws Exception
	{
		try
		{
			// wibe already exists from the database setup.
			anlegen("wibe", "geheim1");
			fail();
		}
		catch (AnmeldenameVorhandenAusnahme erwartet) {}
		try
		{
			// abc12 has five characters and is rejected as too short.
			anlegen("kurz", "abc12");
			fail();
		}
		catch (KennwortZuKurzAusnahme erwartet) {}
		// A rejected creation leaves no user behind under that login name.
		assertFalse(modell.istAnmeldennameVorhanden("kurz"));
	}

	@Test
	public void benutzerBearbeitenMitNeuemKennwort() throws Exception
	{
		BenutzerWO neu = anlegen("ebert", "geheim1");

		// Wie BenutzerBearbeitenAssistent: Benutzer nach ID lesen, Maske (ohne Kennwort) in den Erzeuger.
		IBenutzerErzeuger erzeuger = BenutzerverwaltungModellFabrik.holenBenutzerErzeuger();
		// Loading the stored user into the erzeuger turns this into an edit: only the fields set
		// afterwards change, and the projektleiter flag is kept, as checked below.
		erzeuger.setzenBenutzer(modell.holenBenutzer(neu.holenID()));
		erzeuger.setzenVorname("Moritz");
		erzeuger.setzenKennwort("anders");
		erzeuger.setzenController(Boolean.TRUE);
		modell.aendernBenutzer(erzeuger.erzeugenBenutzer());
		modell.gueltigsetzen();

		BenutzerWO gelesen = new ZugriffBenutzer().lesenBenutzerNachID(neu.holenID());
		assertEquals("Moritz", gelesen.holenVorname());
		assertTrue(gelesen.istController() && gelesen.istProjektleiter());
		assertTrue(modell.istBenutzerKennwortGueltig("ebert", "anders"));

		// Den eigenen Anmeldenamen behalten ist erlaubt, den eines anderen nehmen nicht.
		erzeuger.setzenAnmeldename("wibe");
		try
		{
			// The duplicate login name is rejected when the user is built, not when the name is
			// set, since only this call sits inside the try.
			erzeuger.erzeugenBenutzer();
			fail();
		}
		catch (AnmeldenameVorhandenAusnahme erwartet) {}
	}

	@Test
	public void benutzerLoeschenNurOhneProjektmitarbeit() throws Exception
	{
		BenutzerWO mitarbeiter = anlegen("mitarbeit", "geheim1");
		BenutzerWO frei = anlegen("frei", "geheim1");
		// Steht fuer die Zuordnung "Mitarbeiter zuordnen" eines Projekts.
		HibernateZugriff zugriff = new HibernateZugriff();
		// Inserts an assignment row directly, taking its id from holeNeueId("MITARBEITER") and
		// linking it to the user's id.
		zugriff.erzeugeObjekt(new ProjektmitarbeiterPO(zugriff.holeNeueId("MITARBEITER"), new Integer(1),
				mitarbeiter.holenID(), new Date()));
		// Committed so that the project information query below can see the row.
		zugriff.gueltigsetzen();

		// Diese Pruefung laesst BenutzerLoeschenAssistent das Loeschen verweigern.
		assertTrue(WiBeFabrik.holenProjektInformation().istBenutzerProjektMitarbeiter(mitarbeiter.holenID()));
		assertFalse(WiBeFabrik.holenProjektInformation().istBenutzerProjektMitarbeiter(frei.holenID()));

		BenutzerWO benutzer = modell.holenBenutzer(frei.holenID());
		modell.loeschenBenutzer(benutzer);
		modell.gueltigsetzen();
		// After the commit, the user is gone from the database by login name and from the model
		// both by id and by name.
		assertEquals(null, new ZugriffBenutzer().lesenBenutzerFachlich("frei"));
		try
		{
			modell.holenBenutzer(frei.holenID());
			fail();
		}
		catch (BenutzerNichtVorhandenAusnahme erwartet) {}
		try
		{
			modell.holenBenutzer("frei");
			fail();
		}
		catch (BenutzerNichtVorhandenAusnahme erwartet) {}
		try
		{
			// Deleting the same object a second time raises DatensatzGeloeschtAusnahme instead of
			// passing silently.
			modell.loeschenBenutzer(benutzer);
			fail();
		}
		catch (DatensatzGeloeschtAusnahme erwartet) {}
	}
}
