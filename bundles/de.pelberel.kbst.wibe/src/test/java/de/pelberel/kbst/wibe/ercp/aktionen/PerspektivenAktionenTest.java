/*
 * Runs the toolbar and menu actions from WiBeAktionenFabrik against one Testfenster shared by all
 * tests. Each run first sets the window's active perspective id, then creates the action and runs
 * it. Results are checked through the dialog texts the window records and through the save flags
 * of catalog, project and analysis. The tests share the window and the session, so each one clears
 * m_Dialoge first and sets every flag it relies on itself.
 */
package de.pelberel.kbst.wibe.ercp.aktionen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.pelberel.kbst.wibe.Testdatenbank;
import de.pelberel.kbst.wibe.Testfenster;
import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.ercp.BasisAktion;
import de.pelberel.kbst.wibe.bv.steuerung.BenutzerverwaltungSteuerungFabrik;
import de.pelberel.kbst.wibe.cr.IControllingVerwaltung;
import de.pelberel.kbst.wibe.cr.TexteCR;
import de.pelberel.kbst.wibe.cr.sicht.ControllingPerspektive;
import de.pelberel.kbst.wibe.kv.IKatalogVerwaltung;
import de.pelberel.kbst.wibe.kv.sicht.KatalogPerspektive;
import de.pelberel.kbst.wibe.pv.IProjektVerwaltung;
import de.pelberel.kbst.wibe.pv.TextePV;
import de.pelberel.kbst.wibe.pv.sicht.ProjektPerspektive;

import java.util.Arrays;
import java.util.Properties;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Neu, Öffnen, Speichern und Rückgängig aus Werkzeugleiste und Menü wirken auf das Objekt der aktiven
 * Perspektive: Katalog, Projekt oder Analyse.
 */
public class PerspektivenAktionenTest
{
	/**
	 * Created once per class after the test database is set up and the user is logged in; both
	 * tests read and change its state.
	 */
	private static Testfenster fenster;

	@BeforeClass
	public static void einrichten() throws Exception
	{
		Properties p = Testdatenbank.einstellungen("perspektivenaktionen");
		p.setProperty("Sicherheitssystem", "aus");
		Testdatenbank.einrichten(p);
		fenster = new Testfenster(new Shell(Display.getDefault()));
		BenutzerverwaltungSteuerungFabrik.holenBenutzerAnmeldung().initiierenAnmeldung(new Shell(Display.getDefault()));
	}

	/**
	 * The perspective id must be set before erzeugen, because the action is created for the window
	 * returned by holenFenster and acts on the object of whichever perspective is active.
	 */
	private static void ausfuehren(WiBeAktionenFabrik fabrik, String perspektive) throws Exception
	{
		fenster.m_Perspektive = perspektive;
		BasisAktion aktion = fabrik.erzeugen(fenster.holenFenster());
		aktion.run();
	}

	@Test
	public void neuUndOeffnenZeigenDenAssistentenDerPerspektive() throws Exception
	{
		// Earlier tests may have left entries in the shared window.
		fenster.m_Dialoge.clear();
		ausfuehren(WiBeAktionenFabrik.ERSTELLEN, KatalogPerspektive.holenId());
		ausfuehren(WiBeAktionenFabrik.OEFFNEN, KatalogPerspektive.holenId());
		ausfuehren(WiBeAktionenFabrik.ERSTELLEN, ProjektPerspektive.holenId());
		ausfuehren(WiBeAktionenFabrik.OEFFNEN, ProjektPerspektive.holenId());
		ausfuehren(WiBeAktionenFabrik.ERSTELLEN, ControllingPerspektive.holenId());
		ausfuehren(WiBeAktionenFabrik.OEFFNEN, ControllingPerspektive.holenId());
		ausfuehren(WiBeAktionenFabrik.ERSTELLEN, "andere");
		// Seven runs give six entries: the unknown perspective "andere" records nothing. In the
		// project perspective, "Neu" records the KeinKatalogVorhanden message instead of an
		// assistant name.
		assertEquals(Arrays.asList("KatalogAnlegenAssistent", "KatalogOeffnenAssistent",
				TextePV.holenText("KeinKatalogVorhanden"), "ProjektOeffnenAssistent",
				"AnalyseErstellenAssistent", "AnalyseOeffnenAssistent"), fenster.m_Dialoge);
	}

	@Test
	public void speichernUndRueckgaengigWirkenNurAufDasObjektDerPerspektive() throws Exception
	{
		fenster.m_Dialoge.clear();
		IKatalogVerwaltung katalog = WiBeFabrik.holenKatalogVerwaltung();
		IProjektVerwaltung projekt = WiBeFabrik.holenProjektVerwaltung();
		IControllingVerwaltung analyse = WiBeFabrik.holenControllingVerwaltung();
		// All three objects are marked as changed, so each save can be shown to leave the other
		// objects untouched.
		katalog.setzenKatalogGeaendert();
		projekt.setzenProjektGeaendert();
		analyse.setzenDatenGeaendert();

		ausfuehren(WiBeAktionenFabrik.SPEICHERN, KatalogPerspektive.holenId());
		assertFalse(katalog.istSpeichernNotwendig());
		assertTrue(projekt.istSpeichernNotwendig());
		ausfuehren(WiBeAktionenFabrik.SPEICHERN, ProjektPerspektive.holenId());
		assertFalse(projekt.istSpeichernNotwendig());
		assertTrue(analyse.istSpeichernNotwendig());
		ausfuehren(WiBeAktionenFabrik.SPEICHERN, ControllingPerspektive.holenId());
		assertFalse(analyse.istSpeichernNotwendig());
		// Only the analysis save records a confirmation text; the catalog and project saves record
		// nothing.
		assertEquals(Arrays.asList(TexteCR.holenText("AnalysenGespeichert")), fenster.m_Dialoge);

		katalog.setzenKatalogGeaendert();
		projekt.setzenProjektGeaendert();
		// Both are marked as changed again, so undo in the project perspective can be shown to
		// reset only the project.
		ausfuehren(WiBeAktionenFabrik.RUECKGAENGIG, ProjektPerspektive.holenId());
		assertFalse(projekt.istSpeichernNotwendig());
		assertTrue(katalog.istSpeichernNotwendig());
		ausfuehren(WiBeAktionenFabrik.RUECKGAENGIG, KatalogPerspektive.holenId());
		assertFalse(katalog.istSpeichernNotwendig());
		// The list held one entry after the saves, so the two undo runs added one entry each,
		// giving 3.
		assertEquals(3, fenster.m_Dialoge.size());
	}
}
