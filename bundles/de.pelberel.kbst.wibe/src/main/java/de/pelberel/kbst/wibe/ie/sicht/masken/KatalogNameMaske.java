/*
 * Two-column form with one label and one text field for a catalogue name. setzenName prefills the
 * field, holenName reads it back, and the form is registered as observer of the field under
 * ID_NAME.
 */
package de.pelberel.kbst.wibe.ie.sicht.masken;

import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.basis.swt.TextEingabeFeld;
import de.pelberel.kbst.wibe.ie.TexteIE;

import org.eclipse.swt.widgets.Composite;

/**
 * Maske zum Eingeben des Katalognamens.
 */
public class KatalogNameMaske extends AbstraktMaske {
  public static final String ID_MASKE = "KatalogNameMaske";
  public static final String ID_NAME  = ID_MASKE + ".Name";
  private TextEingabeFeld    m_Name;

  public KatalogNameMaske(Composite parent) {
    super(ID_MASKE, parent, true);
    holenLayout().numColumns = 2;
    hinzufuegenLeerzeile();
    // ID_MASKE + ".Name" is the same string as ID_NAME, so label lookup and observer key match.
    hinzufuegenBeschriftung(1, TexteIE.holenText(ID_MASKE + ".Name"));
    m_Name = this.hinzufuegenTextfeld(1, true, 50);
    // Input is capped at 50 characters.
    m_Name.setzenMaxAnzahlZeichen(50);
    m_Name.anmeldenBeobachter(this, ID_NAME);
  }

  public void setzenName(String zName) {
    m_Name.setzenText(zName);
  }

  public String holenName() {
    return m_Name.holenText();
  }
}
