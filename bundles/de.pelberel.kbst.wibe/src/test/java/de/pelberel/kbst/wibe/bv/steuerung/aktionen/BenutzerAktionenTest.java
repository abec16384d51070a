/*
 * Logs in a newly created user with the projektleiter and controller roles, then checks which user
 * actions that user may run and changes the user's own password through the dialog. One Bediener,
 * created in einrichten, serves both the login and the later password dialog, so its queued inputs
 * form a single sequence: the first array answers the login, and the rest are tried in turn in the
 * password dialog.
 */
package de.pelberel.kbst.wibe.bv.steuerung.aktionen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.pelberel.kbst.wibe.Bediener;
import de.pelberel.kbst.wibe.Testdatenbank;
import de.pelberel.kbst.wibe.bv.IBenutzerInformation;
import de.pelberel.kbst.wibe.bv.TexteBV;
import de.pelberel.kbst.wibe.bv.modell.BenutzerWO;
import de.pelberel.kbst.wibe.bv.modell.BenutzerverwaltungModellFabrik;
import de.pelberel.kbst.wibe.bv.modell.IBenutzerErzeuger;
import de.pelberel.kbst.wibe.bv.modell.IBenutzerverwaltungModell;
import de.pelberel.kbst.wibe.bv.steuerung.BenutzerverwaltungSteuerungFabrik;

import java.util.Arrays;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Ein neuer Benutzer mit einigen Rollen meldet sich an: Berechtigungen der Benutzeraktionen und
 * Aendern des eigenen Kennworts ueber den Kennwortdialog.
 */
public class BenutzerAktionenTest
{
	private static Display display;
	private static IBenutzerverwaltungModell modell;
	/** Bedient erst den Anmeldedialog, dann die Versuche im Kennwortdialog. */
	private static Bediener bediener;

	@BeforeClass
	public static void einrichten() throws Exception
	{
		Testdatenbank.einrichten("benutzeraktionen");
		display = Display.getDefault();
		modell = BenutzerverwaltungModellFabrik.erzeugenBenutzerverwaltungModell("", "sa", "");
		IBenutzerErzeuger erzeuger = BenutzerverwaltungModellFabrik.holenBenutzerErzeuger();
		erzeuger.setzenAnmeldename("pleiter");
		erzeuger.setzenVorname("Paula");
		erzeuger.setzenNachname("Leiter");
		erzeuger.setzenKennwort("geheim1");
		erzeuger.setzenProjektleiter(Boolean.TRUE);
		erzeuger.setzenController(Boolean.TRUE);
		erzeuger.setzenKatalogautor(Boolean.FALSE);
		modell.anlegenBenutzer(erzeuger.erzeugenBenutzer());
		modell.gueltigsetzen();

		// After the login come four password attempts: a wrong old password, a mismatched
		// repetition, a new password of five characters, and finally a valid change to neues12.
		// The first three each produce one recorded message.
		bediener = new Bediener(display, new String[] {"pleiter", "geheim1"},
				new String[] {"falsch1", "neues12", "neues12"},
				new String[] {"geheim1", "neues12", "neues13"},
				new String[] {"geheim1", "abc12", "abc12"},
				new String[] {"geheim1", "neues12", "neues12"});
		// initiierenAnmeldung returns 1 after the login succeeds, as in BenutzerAnmeldungTest.
		assertEquals(1, BenutzerverwaltungSteuerungFabrik.holenBenutzerAnmeldung().initiierenAnmeldung(new Shell(display)));
	}

	@AfterClass
	public static void aufraeumen()
	{
		display.dispose();
	}

	@Test
	public void neuerBenutzerErhaeltNurDieAktionenSeinerRollen() throws Exception
	{
		IBenutzerInformation info = BenutzerverwaltungSteuerungFabrik.holenBenutzerInformation();
		assertEquals("pleiter", info.holenAngemeldeterBenutzer().holenAnmeldename());
		assertFalse(info.istAngemeldeterBenutzerWiBeBeauftragter());
		assertTrue(info.istAngemeldeterBenutzerProjektleiter());
		assertTrue(info.istAngemeldeterBenutzerContoller());
		assertFalse(info.istAngemeldeterBenutzerKatalogautor());

		// None of the three user-management actions is allowed for this user, while changing the
		// user's own password is; the actions are built with null.
		assertFalse(new BenutzerAnlegenAktion(null).istBerechtigt());
		assertFalse(new BenutzerBearbeitenAktion(null).istBerechtigt());
		assertFalse(new BenutzerLoeschenAktion(null).istBerechtigt());
		assertTrue(new KennwortAendernAktion(null).istBerechtigt());
	}

	@Test
	public void eigenesKennwortAendernNachFehleingaben() throws Exception
	{
		KennwortAendernAktion aktion = new KennwortAendernAktion(null);
		// run opens the password dialog, which the Bediener answers from its remaining queue.
		aktion.run();

		assertFalse(aktion.istAbgebrochen());
		// The messages follow the order of the failed attempts; the login adds none because it
		// succeeded on the first try.
		assertEquals(Arrays.asList(TexteBV.holenText("KennwortUngueltig"), TexteBV.holenText("KennworteUngleich"),
				TexteBV.holenText("KennwortZuKurz")), bediener.m_Meldungen);
		assertTrue(modell.istBenutzerKennwortGueltig("pleiter", "neues12"));
		BenutzerWO angemeldet = BenutzerverwaltungSteuerungFabrik.holenBenutzerInformation().holenAngemeldeterBenutzer();
		// The logged-in user object is updated too: it holds the encrypted form of the new
		// password and keeps its controller role.
		assertEquals(BenutzerWO.verschluesselnKennwort("neues12"), angemeldet.holenKennwort());
		assertTrue(angemeldet.istController());
	}
}
