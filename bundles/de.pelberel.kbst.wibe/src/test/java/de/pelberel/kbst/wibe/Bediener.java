package de.pelberel.kbst.wibe;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Bedient die modalen Fenster des Programms wie ein Benutzer: füllt die Textfelder des obersten Fensters
 * mit den nächsten Eingaben und drückt dessen Standardknopf; Meldungsfenster werden mit ihrem Text
 * mitgeschrieben und bestätigt.
 */
public class Bediener implements Runnable
{
	private final Display m_Display;
	private final LinkedList<String[]> m_Eingaben = new LinkedList<String[]>();
	public final List<String> m_Meldungen = new ArrayList<String>();
	private boolean m_Beendet = false;

	public Bediener(Display display, String[]... eingaben)
	{
		m_Display = display;
		for (String[] e : eingaben) m_Eingaben.add(e);
		m_Display.timerExec(200, this);
	}

	public void run()
	{
		// After beenden nothing is rescheduled, so the timer chain stops.
		if (m_Beendet) return;
		// vor dem Drücken neu einplanen: ein Knopf kann ein weiteres modales Fenster öffnen
		if (!m_Display.isDisposed()) m_Display.timerExec(200, this);
		Shell[] shells = m_Display.getShells();
		Shell oben = null;
		// The last visible shell in getShells order is treated as the topmost window.
		for (Shell s : shells) if (s.isVisible()) oben = s;
		if (oben != null)
		{
			List<Text> felder = new ArrayList<Text>();
			List<Label> texte = new ArrayList<Label>();
			sammeln(oben, felder, texte);
			// A window without an editable field counts as a message: its label texts are recorded
			// joined without a separator, and its default button is pressed. A window with fields
			// but no inputs left is closed instead.
			if (felder.isEmpty())
			{
				StringBuilder t = new StringBuilder();
				for (Label l : texte) t.append(l.getText());
				m_Meldungen.add(t.toString());
				druecken(oben.getDefaultButton());
			}
			else if (!m_Eingaben.isEmpty())
			{
				String[] werte = m_Eingaben.removeFirst();
				// Values go to the fields in widget-tree order; surplus values or fields are
				// ignored.
				for (int i = 0; i < werte.length && i < felder.size(); i++) felder.get(i).setText(werte[i]);
				druecken(oben.getDefaultButton());
			}
			else oben.close();
		}
	}

	/** Hört auf, Fenster zu bedienen (sonst schlösse er auch die Fenster späterer Schritte). */
	public void beenden()
	{
		m_Beendet = true;
	}

	private static void druecken(Button knopf)
	{
		// Without a default button nothing happens, and the same window is handled again on the
		// next tick.
		if (knopf != null) knopf.notifyListeners(SWT.Selection, new Event());
	}

	private static void sammeln(Composite c, List<Text> felder, List<Label> texte)
	{
		for (Control k : c.getChildren())
		{
			// Labels with an image are left out so that only text ends up in the message; nested
			// composites are searched too.
			if (k instanceof Text && ((Text) k).getEditable()) felder.add((Text) k);
			else if (k instanceof Label && ((Label) k).getImage() == null) texte.add((Label) k);
			if (k instanceof Composite) sammeln((Composite) k, felder, texte);
		}
	}
}
