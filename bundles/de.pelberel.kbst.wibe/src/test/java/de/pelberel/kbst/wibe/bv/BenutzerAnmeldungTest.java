/*
 * Drives the login dialog end to end against an in-memory database. A Bediener enters a wrong
 * password first and accepts the resulting message, then enters the right one. The test checks the
 * result code, the single recorded message and the logged-in user with its WiBe-Beauftragter role.
 */
package de.pelberel.kbst.wibe.bv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.pelberel.kbst.wibe.Bediener;
import de.pelberel.kbst.wibe.Testdatenbank;
import de.pelberel.kbst.wibe.bv.steuerung.BenutzerverwaltungSteuerungFabrik;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Die Anmeldung über den Anmeldedialog der BenutzerverwaltungSteuerung (Sicherheitssystem ein).
 */
public class BenutzerAnmeldungTest
{
	private static Display display;

	@BeforeClass
	public static void einrichten() throws Exception
	{
		Testdatenbank.einrichten("anmeldung");
		display = Display.getDefault();
	}

	@AfterClass
	public static void aufraeumen()
	{
		display.dispose();
	}

	@Test
	public void falschesKennwortWirdAbgewiesenRichtigesMeldetAn() throws Exception
	{
		// Each array is one attempt whose values fill the dialog's editable fields in order; the
		// error message shell between the attempts is recorded, not filled.
		Bediener bediener = new Bediener(display, new String[] {"wibe", "falsch"}, new String[] {"wibe", "wibe"});
		int ergebnis = BenutzerverwaltungSteuerungFabrik.holenBenutzerAnmeldung().initiierenAnmeldung(new Shell(display));
		assertEquals(1, ergebnis);
		assertEquals(1, bediener.m_Meldungen.size());
		assertEquals(TexteBV.holenText("AnmeldefehlerText"), bediener.m_Meldungen.get(0));
		IBenutzerInformation info = BenutzerverwaltungSteuerungFabrik.holenBenutzerInformation();
		assertEquals("wibe", info.holenAngemeldeterBenutzer().holenAnmeldename());
		assertTrue(info.istAngemeldeterBenutzerWiBeBeauftragter());
	}
}
