package de.pelberel.kbst.wibe.ie.sicht.masken;

import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.basis.swt.TextEingabeFeld;
import de.pelberel.kbst.wibe.ie.TexteIE;

import org.eclipse.swt.widgets.Composite;

/**
 * Maske zur Eingabe eines Projektnamens.
 */
public class NameMaske extends AbstraktMaske {
  
  /** Maskenbezeichner */
  public static final String ID_MASKE = "NameMaske";
  
  /** Beobachterbezeichner Projektname */
  public static final String ID_NAME = ID_MASKE + ".Name";
  
  // Elemente
  private TextEingabeFeld m_Name;

  /**
   * Konstruktor.
   * 
   * @param panel Elternelement der Maske.
   */
  public NameMaske(final Composite panel) {
    // The third argument is passed on to AbstraktMaske; its meaning is not visible here.
    super(ID_MASKE, panel, true);

    // Layout
    holenLayout().numColumns = 2;

    // erzeugen Layout
    hinzufuegenLeerzeile();

    // erzeugen Projektname
    hinzufuegenBeschriftung(1, TexteIE.holenText(ID_NAME));
    m_Name = hinzufuegenTextfeld(1, true, 30);
    // The field width of 30 and the input limit of 30 are kept equal; change both together.
    m_Name.setzenMaxAnzahlZeichen(30);
    // Changes to the name are reported to this mask under ID_NAME.
    m_Name.anmeldenBeobachter(this, ID_NAME);

  }
  
  /**
   * Setzt den Namen.
   *
   * @param name Name.
   */
  public void setzenName(String name) {
    m_Name.setzenText(name);
  }
  
  /**
   * Liefert den Namen.
   *
   * @return Name.
   */
  public String holenName() {
    return m_Name.holenText();
  }


 
}
