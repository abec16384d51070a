/*
 * Two-column form with one label and one text field where the user enters the WiBe 2.1 database.
 * The form observes the field under ID_DATENBANK, and holenDatenbank returns the typed text.
 */
package de.pelberel.kbst.wibe.ie.sicht.masken;

import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.basis.swt.TextEingabeFeld;
import de.pelberel.kbst.wibe.ie.TexteIE;

import org.eclipse.swt.widgets.Composite;

/**
 * Maske zur Eingabe der WiBe-2.1-Datenbank.
 */
public class WiBe21DBMaske extends AbstraktMaske {
  public static final String ID_MASKE      = "WiBe21DBMaske";
  /**
   * Key used both for the label text and for registering the field's observer.
   */
  public static final String ID_DATENBANK  = ID_MASKE + ".wibe21db";
  private TextEingabeFeld m_Name;

  public WiBe21DBMaske(Composite parent) {
    super(ID_MASKE, parent, true);
    holenLayout().numColumns = 2;
    hinzufuegenLeerzeile();
    hinzufuegenBeschriftung(1, TexteIE.holenText(ID_DATENBANK));
    m_Name = this.hinzufuegenTextfeld(1, true, 30);
    m_Name.anmeldenBeobachter(this, ID_DATENBANK);
  }

  /**
   * @return Datenbank
   */
  public String holenDatenbank() {
    // Returns the text as typed; no check of the value happens here.
    return m_Name.holenText();
  }
}
