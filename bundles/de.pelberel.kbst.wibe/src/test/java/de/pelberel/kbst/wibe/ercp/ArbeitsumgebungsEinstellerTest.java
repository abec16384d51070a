/*
 * Checks the shutdown question of ArbeitsumgebungsEinsteller against a Testfenster that records
 * every dialog text in m_Dialoge and answers from the queue m_Antworten. With nothing changed,
 * preShutdown returns true without asking. With a changed project and Cancel queued, it returns
 * false and keeps the change. With project and catalog both changed, it returns true and leaves
 * neither needing a save.
 */
package de.pelberel.kbst.wibe.ercp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.pelberel.kbst.wibe.Testdatenbank;
import de.pelberel.kbst.wibe.Testfenster;
import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.bv.steuerung.BenutzerverwaltungSteuerungFabrik;
import de.pelberel.kbst.wibe.kv.IKatalogVerwaltung;
import de.pelberel.kbst.wibe.pv.IProjektVerwaltung;
import de.pelberel.kbst.wibe.unterstuetzung.TexteUnterstuetzung;

import java.util.Arrays;
import java.util.Properties;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

/**
 * Beenden: die Arbeitsumgebung fragt vor dem Herunterfahren (preShutdown) über die AnwendungBeendenAktion,
 * ob ungespeicherte Änderungen gespeichert werden sollen.
 */
public class ArbeitsumgebungsEinstellerTest
{
	@Test
	public void beendenFragtNurBeiAenderungenAbbrechenHaeltDasProgrammJaSpeichert() throws Exception
	{
		Properties p = Testdatenbank.einstellungen("beenden");
		p.setProperty("Sicherheitssystem", "aus");
		Testdatenbank.einrichten(p);
		Testfenster fenster = new Testfenster(new Shell(Display.getDefault()));
		// Login runs before the einsteller is initialized with the window's configurator, so the
		// checks below work on a logged-in session.
		BenutzerverwaltungSteuerungFabrik.holenBenutzerAnmeldung().initiierenAnmeldung(new Shell(Display.getDefault()));
		ArbeitsumgebungsEinsteller einsteller = new ArbeitsumgebungsEinsteller();
		einsteller.internalBasicInitialize(fenster.holenKonfigurator());
		IKatalogVerwaltung katalog = WiBeFabrik.holenKatalogVerwaltung();
		IProjektVerwaltung projekt = WiBeFabrik.holenProjektVerwaltung();

		// Nothing has been changed yet, so shutdown is allowed and no question may be recorded.
		assertTrue(einsteller.preShutdown());
		assertTrue(fenster.m_Dialoge.isEmpty());

		projekt.setzenProjektGeaendert();
		// The answer is queued before the call, because the question is answered from m_Antworten
		// while preShutdown runs.
		fenster.m_Antworten.add(IDialogConstants.CANCEL_LABEL);
		assertFalse(einsteller.preShutdown());
		assertTrue(projekt.istSpeichernNotwendig());

		// The project is still marked as changed from the cancelled call, so both project and
		// catalog now need saving.
		katalog.setzenKatalogGeaendert();
		assertTrue(einsteller.preShutdown());
		assertFalse(projekt.istSpeichernNotwendig());
		assertFalse(katalog.istSpeichernNotwendig());
		String frage = TexteUnterstuetzung.holenText("SpeichernnotwendigInformation");
		// Two entries in total: one from the cancelled call and one from this call, which asks
		// once for both changed objects.
		assertEquals(Arrays.asList(frage, frage), fenster.m_Dialoge);
	}
}
