/*
 * Exercises TextnotizverwaltungSteuerung on an in-memory H2 database whose schema DatenbankUpdater
 * sets up once per class. Notes are written through the dialog or directly, then committed with
 * gueltigsetzen or discarded with zuruecksetzen. Each note is checked both as text and as the
 * number of NotizTeilPO rows stored for it. bedienen schedules a timer that answers the next
 * dialog while bearbeitenNotiz waits in it, so it must be called before bearbeitenNotiz. Text
 * lengths from 250 to 700 characters cover one, two and three stored parts.
 */
package de.pelberel.kbst.wibe.notizen.steuerung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import de.pelberel.kbst.wibe.hibernate.persistenz.NotizTeilPO;
import de.pelberel.kbst.wibe.hibernate.zugriff.DatenbankUpdater;
import de.pelberel.kbst.wibe.hibernate.zugriff.HibernateVerbindung;
import de.pelberel.kbst.wibe.hibernate.zugriff.HibernateZugriff;
import de.pelberel.kbst.wibe.notizen.modell.INotizenverwaltungModell;
import de.pelberel.kbst.wibe.notizen.modell.NotizNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.notizen.modell.NotizverwaltungModellFabrik;

import java.util.Properties;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Notizen zu Projekt, Version, Alternative und Kriterium über die TextnotizverwaltungSteuerung (INotizVerwaltung),
 * wie das Programm sie nutzt, auf H2 im Speicher; Texte länger als ein gespeicherter Teil (250 Zeichen).
 */
public class TextnotizverwaltungSteuerungTest
{
	private static Display display;

	/** H2 im Speicher und Schema wie beim ersten Start des Programms (wie Testdatenbank im Hauptbundle). */
	@BeforeClass
	public static void einrichten() throws Exception
	{
		// The properties only collect the values handed to initialisiereHibernate;
		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive between connections.
		Properties p = new Properties();
		p.setProperty("Treiber", "org.h2.Driver");
		p.setProperty("Protokoll", "jdbc:h2:");
		p.setProperty("Datenbank", "mem:notizen;DB_CLOSE_DELAY=-1");
		p.setProperty("Dialekt", "org.hibernate.dialect.H2Dialect");
		p.setProperty("Benutzer", "sa");
		p.setProperty("Kennwort", "");
		HibernateVerbindung.initialisiereHibernate(p.getProperty("Treiber"), p.getProperty("Protokoll"),
				p.getProperty("Datenbank"), p.getProperty("Benutzer"), p.getProperty("Kennwort"), p.getProperty("Dialekt"));
		// Runs after the connection is configured and builds the schema before any test.
		new DatenbankUpdater().updateDurchfuehren();
		display = Display.getDefault();
	}

	@AfterClass
	public static void aufraeumen()
	{
		display.dispose();
	}

	/** Ein Text aus n Zeichen, dessen Teile sich unterscheiden. */
	private static String text(int n)
	{
		// Appends "Wort0 ", "Wort1 ", … until at least n characters exist, then cuts to exactly n;
		// the growing numbers make each 250-character part differ.
		StringBuilder s = new StringBuilder();
		for (int i = 0; s.length() < n; i++) s.append("Wort").append(i).append(' ');
		return s.substring(0, n);
	}

	private static int anzahlTeile(Integer notizId)
	{
		// Counts a note's stored parts by querying NotizTeilPO rows whose NOTIZID equals the id;
		// the count is 0 after a delete or a discard.
		return new HibernateZugriff().holeObjekte(NotizTeilPO.class, "where NOTIZID=" + notizId).size();
	}

	/** Bedient den nächsten Notizdialog wie ein Benutzer: Text eintragen und "Übernehmen", bei null "Abbrechen". */
	private static void bedienen(final String eingabe)
	{
		// Polls every 100 ms on the UI thread until a visible shell exists, which happens once
		// bearbeitenNotiz has opened its dialog; the last visible shell found is taken as the
		// dialog.
		display.timerExec(100, new Runnable()
		{
			public void run()
			{
				Shell dialog = null;
				for (Shell s : display.getShells()) if (s.isVisible()) dialog = s;
				if (dialog == null)
				{
					display.timerExec(100, this);
					return;
				}
				// null closes the dialog as a cancel would; any other text, including "", goes
				// into the first Text found and is confirmed through the default button.
				if (eingabe == null)
				{
					dialog.close();
					return;
				}
				textfeld(dialog).setText(eingabe);
				dialog.getDefaultButton().notifyListeners(SWT.Selection, new Event());
			}
		});
	}

	private static Text textfeld(Composite c)
	{
		// Searches nested composites depth-first and returns null if the tree holds no Text.
		for (Control k : c.getChildren())
		{
			if (k instanceof Text) return (Text) k;
			if (k instanceof Composite && textfeld((Composite) k) != null) return textfeld((Composite) k);
		}
		return null;
	}

	@Test
	public void notizSchreibenAendernUndLeerenUeberDenDialog() throws Exception
	{
		TextnotizverwaltungSteuerung steuerung = new TextnotizverwaltungSteuerung();
		Shell shell = new Shell(display);
		// 600 characters split into 250 + 250 + 100, hence three parts.
		String lang = text(600);

		bedienen(lang);
		Integer id = steuerung.bearbeitenNotiz(shell, "Projekt", null);
		assertTrue(steuerung.istSpeichernNotwendig());
		steuerung.gueltigsetzen();
		assertFalse(steuerung.istSpeichernNotwendig());
		assertEquals(lang, steuerung.holenNotiztext(id));
		assertEquals(3, anzahlTeile(id));

		// kürzer geändert: keine alten Teile bleiben stehen
		String kuerzer = text(260);
		bedienen(kuerzer);
		assertEquals(id, steuerung.bearbeitenNotiz(shell, "Projekt", id));
		steuerung.gueltigsetzen();
		assertEquals(kuerzer, steuerung.holenNotiztext(id));
		assertEquals(2, anzahlTeile(id));

		// Abbrechen lässt Notiz und Kennung unverändert
		bedienen(null);
		// Cancelling returns the existing id rather than null, and nothing is pending afterwards.
		assertEquals(id, steuerung.bearbeitenNotiz(shell, "Projekt", id));
		assertFalse(steuerung.istSpeichernNotwendig());

		// geleert: die Notiz wird gelöscht, die Kennung fällt weg
		bedienen("");
		// An empty text deletes the note: null is returned, no parts remain and holenNotiz throws
		// NotizNichtVorhandenAusnahme.
		assertNull(steuerung.bearbeitenNotiz(shell, "Projekt", id));
		steuerung.gueltigsetzen();
		assertEquals(0, anzahlTeile(id));
		try
		{
			NotizverwaltungModellFabrik.holenNotizenverwaltungModell().holenNotiz(id);
			fail("geleerte Notiz noch vorhanden");
		}
		catch (NotizNichtVorhandenAusnahme erwartet)
		{
		}
		shell.dispose();
	}

	@Test
	public void langeNotizKommtGanzZurueck() throws Exception
	{
		INotizenverwaltungModell modell = NotizverwaltungModellFabrik.holenNotizenverwaltungModell();
		TextnotizverwaltungSteuerung steuerung = new TextnotizverwaltungSteuerung();
		// Exactly 250 characters fit one part; 251 characters plus the extra text need two, and
		// the umlaut, newline and euro sign must come back unchanged.
		String genau = text(250);
		String lang = text(251) + "ä\n€ Ende";
		Integer einTeil = steuerung.anlegenNotiz(genau);
		Integer id = steuerung.anlegenNotiz(lang);
		steuerung.gueltigsetzen();

		assertEquals(1, anzahlTeile(einTeil));
		assertEquals(2, anzahlTeile(id));
		assertEquals(genau, modell.holenNotiz(einTeil).holenText());
		assertEquals(lang, modell.holenNotiz(id).holenText());
		assertEquals(id, modell.holenNotiz(id).holenID());
	}

	@Test
	public void notizWirdMitDemProjektKopiert() throws Exception
	{
		TextnotizverwaltungSteuerung steuerung = new TextnotizverwaltungSteuerung();
		String lang = text(700);
		Integer id = steuerung.anlegenNotiz(lang);
		steuerung.gueltigsetzen();

		// Copying creates a pending note with a new id; its 700 characters give three parts of its
		// own.
		Integer kopie = steuerung.kopierenNotiz(id);
		assertNotEquals(id, kopie);
		assertTrue(steuerung.istSpeichernNotwendig());
		steuerung.gueltigsetzen();
		assertEquals(lang, steuerung.holenNotiztext(kopie));
		assertEquals(3, anzahlTeile(kopie));

		// die Kopie ist eigenständig: Löschen der Kopie lässt das Original stehen
		steuerung.loeschenNotiz(kopie);
		steuerung.gueltigsetzen();
		assertEquals(lang, steuerung.holenNotiztext(id));
	}

	@Test
	public void notizWirdMitDemProjektGeloescht() throws Exception
	{
		TextnotizverwaltungSteuerung steuerung = new TextnotizverwaltungSteuerung();
		Integer id = steuerung.anlegenNotiz(text(300));
		steuerung.gueltigsetzen();

		// The delete stays pending until gueltigsetzen; afterwards no parts remain and reading
		// yields an empty string.
		steuerung.loeschenNotiz(id);
		// ProjektverwaltungSteuerung.speichernProjekt sichert die Notizen nur, wenn das Speichern notwendig ist
		assertTrue(steuerung.istSpeichernNotwendig());
		steuerung.gueltigsetzen();
		assertEquals(0, anzahlTeile(id));
		assertEquals("", steuerung.holenNotiztext(id));
	}

	@Test
	public void verworfeneNotizIstNichtGespeichert() throws Exception
	{
		TextnotizverwaltungSteuerung steuerung = new TextnotizverwaltungSteuerung();
		Integer id = steuerung.anlegenNotiz(text(400));
		// zuruecksetzen drops the note before any commit, so nothing was stored.
		steuerung.zuruecksetzen();
		assertFalse(steuerung.istSpeichernNotwendig());
		assertEquals(0, anzahlTeile(id));
		assertEquals("", steuerung.holenNotiztext(id));
	}

	@Test
	public void nichtVorhandeneNotiz() throws Exception
	{
		TextnotizverwaltungSteuerung steuerung = new TextnotizverwaltungSteuerung();
		// An id taken to be absent from this database; it appears in the exception message.
		Integer fehlt = Integer.valueOf(4711);
		try
		{
			NotizverwaltungModellFabrik.holenNotizenverwaltungModell().holenNotiz(fehlt);
			fail("keine Ausnahme");
		}
		catch (NotizNichtVorhandenAusnahme ausnahme)
		{
			assertEquals("Die Notiz 4711 ist nicht vorhanden.", ausnahme.getMessage());
		}
		try
		{
			steuerung.kopierenNotiz(fehlt);
			fail("keine Ausnahme");
		}
		catch (NotizNichtVorhandenAusnahme erwartet)
		{
		}
		try
		{
			steuerung.bearbeitenNotiz(new Shell(display), "Kriterium", fehlt);
			fail("keine Ausnahme");
		}
		catch (NotizNichtVorhandenAusnahme erwartet)
		{
		}
		// Lesen und Löschen melden nur ins Protokoll
		assertEquals("", steuerung.holenNotiztext(fehlt));
		steuerung.loeschenNotiz(fehlt);
		// The failed delete leaves nothing pending.
		assertFalse(steuerung.istSpeichernNotwendig());
	}
}
