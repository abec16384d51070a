/*
 * An abstract SWT composite that wraps one Text widget, relays that widget's events and keeps its
 * own observer list. The constructors that take a style call initialisieren, which creates the
 * widget, sets its size hints and registers handleEvent for Verify, Modify, FocusIn and FocusOut.
 * handleEvent tracks focus and the text before an edit, then calls the matching abstract hook for
 * the subclass. It then fires the same event on this composite and, on focus loss or modification,
 * sends a numbered message to observers if an id was registered.
 */
package de.pelberel.kbst.wibe.basis.swt;

import de.pelberel.kbst.wibe.basis.IBeobachter;
import de.pelberel.kbst.wibe.basis.INachrichtenverteiler;
import de.pelberel.kbst.wibe.basis.Nachrichtenverteiler;

import org.eclipse.jface.util.Assert;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

public abstract class AbstraktEingabeFeld extends Composite implements Listener, INachrichtenverteiler {
    /**
     * Set by the two-argument anmeldenBeobachter; while it is null, handleEvent sends no observer
     * messages and benachrichtigenBeobachter forwards nothing.
     */
    private String m_Id = null;

    private INachrichtenverteiler m_Verteiler = new Nachrichtenverteiler();

    private Color m_Hintergrund = null;

    private Color m_Pflichtfeld = null;

    private boolean m_istPflichtFeld = false;

    private Text m_TextFeld = null;

    /**
     * True between FocusIn and FocusOut; Verify records m_UndoText only while this holds, so
     * changes made while the field has no focus leave the saved text as it was.
     */
    private boolean m_imBlickfeld = false;

    /**
     * Holds the text as it stood before the latest edit made while focused; it is captured on
     * Verify, which fires before the change is applied, and subclasses can read it.
     */
    protected String m_UndoText = null;

    /**
     * Width is 1.5 times the font's average character width per character, with the division done
     * last: an average width of 6 and 10 characters gives 6*10*3/2 = 90 pixels.
     */
    private int berechnenBreite(int anzahlZeichen) {
        GC gc = new GC(m_TextFeld);
        int breite = (gc.getFontMetrics().getAverageCharWidth() * anzahlZeichen * 3) / 2;
        gc.dispose();
        return breite;
    }

    /**
     * Height is the font's line height times the line count, e.g. 15 pixels per line and 4 lines
     * give 60.
     */
    private int berechnenHoehe(int anzahlZeilen) {
        GC gc = new GC(m_TextFeld);
        int hoehe = gc.getFontMetrics().getHeight() * anzahlZeilen;
        gc.dispose();
        return hoehe;
    }

    /**
     * Zero margins let the text widget fill the composite. The mandatory flag is stored here
     * because initialisieren reads it to decide whether to create the color, so this must run
     * first.
     */
    private void layoutErzeugen(boolean istPflichtfeld) {
        m_istPflichtFeld = istPflichtfeld;
        GridLayout layout = new GridLayout();
        layout.marginHeight = 0;
        layout.marginWidth = 0;
        setLayout(layout);
    }

    private void initialisieren(int style, int laenge, int hoehe) {
        m_TextFeld = new Text(this, style);
        GridData gd = new GridData(GridData.FILL_BOTH);
        // -1 (SWT.DEFAULT) passes through unchanged so the widget keeps its preferred size; any
        // other value is a character or line count converted to pixels.
        gd.widthHint = laenge == -1 ? laenge : berechnenBreite(laenge);
        gd.heightHint = hoehe == -1 ? hoehe : berechnenHoehe(hoehe);
        m_TextFeld.setLayoutData(gd);

        m_TextFeld.addListener(SWT.Verify, this);
        m_TextFeld.addListener(SWT.Modify, this);
        m_TextFeld.addListener(SWT.FocusIn, this);
        m_TextFeld.addListener(SWT.FocusOut, this);

        // The widget's first background is kept so that aktivieren can restore it.
        m_Hintergrund = m_TextFeld.getBackground();
        m_Pflichtfeld = m_istPflichtFeld ? new Color(getDisplay(), 255, 255, 163) : null;
        // The mandatory color is created by this field and freed when it is disposed; the
        // reference is cleared so later null checks skip it.
        addListener(SWT.Dispose, new Listener() {
            public void handleEvent(Event e) {
                if (m_Pflichtfeld != null) m_Pflichtfeld.dispose();
                m_Pflichtfeld = null;
            }
        });
    }

    protected AbstraktEingabeFeld(Composite parent, boolean istPflichtfeld) {
        super(parent, SWT.NONE);
        layoutErzeugen(istPflichtfeld);
    }

    protected AbstraktEingabeFeld(Composite parent, int stil, boolean istPflichtfeld) {
        super(parent, SWT.NONE);
        layoutErzeugen(istPflichtfeld);
        initialisieren(stil, -1, -1);
    }

    protected AbstraktEingabeFeld(Composite parent, int stil, boolean istPflichtfeld, int laenge, int hoehe) {
        super(parent, SWT.NONE);
        layoutErzeugen(istPflichtfeld);
        initialisieren(stil, laenge, hoehe);
    }

    protected abstract void verifizierenEreignis();

    protected abstract void modifizierenEreignis();

    protected abstract void betretenEreignis();

    protected abstract void verlassenEreignis();

    /**
     * Declared final, so subclasses react only through the four hooks. Re-firing each event on
     * this composite lets listeners attached to the composite see the inner widget's events.
     */
    public final void handleEvent(Event event) {
        int nachricht = -1;
        switch (event.type) {
            case SWT.FocusIn:

                m_imBlickfeld = true;
                m_TextFeld.selectAll();
                betretenEreignis();
                notifyListeners(SWT.FocusIn, event);
                break;
            case SWT.FocusOut:
                m_imBlickfeld = false;
                verlassenEreignis();
                nachricht = 6;
                notifyListeners(SWT.FocusOut, event);
                break;
            case SWT.Modify:
                modifizierenEreignis();
                nachricht = 4;
                notifyListeners(SWT.Modify, event);
                break;
            case SWT.Verify:
                // The text is saved before the hook runs so that the hook and listeners can
                // compare against the previous text.
                if (m_imBlickfeld) {
                    m_UndoText = holenText();
                }
                verifizierenEreignis();

                notifyListeners(SWT.Verify, event);
                break;
        }

		// FocusIn and Verify leave nachricht at -1 and send nothing; a message carries this
		// field's own id, which benachrichtigenBeobachter checks.
		if (nachricht != -1 && m_Id != null) benachrichtigenBeobachter(nachricht, m_Id);
    }

    public boolean istImBlickfeld() {
        return m_imBlickfeld;
    }

    public String holenId() {
        return m_Id;
    }

    public String holenText() {
        return m_TextFeld.getText();
    }

    /**
     * null clears the field. Text longer than a positive limit is cut, so with a limit of 5,
     * "abcdefg" becomes "abcde".
     */
    public void setzenText(String text) {
        if (text == null) {
            m_TextFeld.setText("");
        } else {
            int maxlaenge = m_TextFeld.getTextLimit();
            if (maxlaenge > 0 && text.length() > maxlaenge) {
                text = text.substring(0, maxlaenge);
            }
            m_TextFeld.setText(text);
        }
    }

    public void loeschenText() {
        m_TextFeld.setText("");
    }

    public void setzenSchreibmarke(int position) {
        m_TextFeld.setSelection(position);
    }

    public int holenSchreibmarke() {
        return m_TextFeld.getCaretPosition();
    }

    public void auswaehlen() {
        m_TextFeld.selectAll();
    }

    public void setzenMaxAnzahlZeichen(int anzahl) {
        m_TextFeld.setTextLimit(anzahl);
    }

    /**
     * Not editable shows the parent's background. Editable shows the mandatory color for mandatory
     * fields and the saved original background otherwise.
     */
    public void aktivieren(boolean aktiviert) {
        m_TextFeld.setEditable(aktiviert);
        if (aktiviert) {
            if (m_istPflichtFeld) m_TextFeld.setBackground(m_Pflichtfeld);
            else m_TextFeld.setBackground(m_Hintergrund);
        } else m_TextFeld.setBackground(getParent().getBackground());
    }

    /**
     * The id is stored before the one-argument overload runs, whose assertion fails if no id was
     * ever given.
     */
    public void anmeldenBeobachter(IBeobachter beobachter, String id) {
        m_Id = id;
        anmeldenBeobachter(beobachter);
    }

    public void anmeldenBeobachter(IBeobachter beobachter) {
        Assert.isNotNull(m_Id, getClass() + ":m_Id");
        m_Verteiler.anmeldenBeobachter(beobachter);
    }

    public void abmeldenBeobachter(IBeobachter beobachter) {
        m_Verteiler.abmeldenBeobachter(beobachter);
    }

    /**
     * Only messages whose name equals this field's id are forwarded, so one field's observers do
     * not get another field's messages.
     */
    public void benachrichtigenBeobachter(int nachricht, String name) {
        if (m_Id != null && m_Id.equals(name)) m_Verteiler.benachrichtigenBeobachter(nachricht, name);
    }

    public void dispose() {
        super.dispose();
        if (m_Pflichtfeld != null) m_Pflichtfeld.dispose();
    }
}
