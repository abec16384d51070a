package de.pelberel.kbst.wibe.kv.sicht.masken;

import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.basis.swt.TextEingabeFeld;
import de.pelberel.kbst.wibe.kv.TexteKV;

import org.eclipse.swt.widgets.Composite;

/**
 * Die Maske dient zum Anlegen der neuen Richtwerttabelle.
 */

public class RichtwerttabelleAnlegenNamenMaske extends AbstraktMaske {

  /**
   * Kennung der Maske.
   */
  public static final String ID_MASKE = "RichtwerttabelleAnlegenNamenMaske";
  /**
   * Kennung des Eingabefeldes für den Namen der Richtwerttabelle.
   */
  public static final String ID_RICHTWERTTABELLENNAME = ID_MASKE + ".Name";

  // Eingabefeld
  private TextEingabeFeld m_RichtwerttabelleName;

  /**
   * Kontruktor der Klasse RichtwerttabelleAnlegenNamenMaske
   * 
   * @param rahmen
   *          in dem die Maske dargestellt wird.
   */
  public RichtwerttabelleAnlegenNamenMaske(Composite rahmen) {
    super(ID_MASKE, rahmen, true);
    holenLayout().numColumns = 2;

    // Eingabefeld für den Namen der Richtwerttabelle
    int breite = 30;
    hinzufuegenBeschriftung(1, TexteKV.holenText(ID_MASKE + ".Name"));
    // The field is 30 characters wide, the same as the maximum length set below, so a name of full
    // length stays visible.
    m_RichtwerttabelleName = hinzufuegenTextfeld(1, true, breite);
    // Registered under ID_RICHTWERTTABELLENNAME, so observers can react to changes of the name.
    m_RichtwerttabelleName.anmeldenBeobachter(this, ID_RICHTWERTTABELLENNAME);
    // Input is limited to 30 characters.
    m_RichtwerttabelleName.setzenMaxAnzahlZeichen(30);
  }

  /**
   * Setzen des Textes
   * 
   * @param name,
   *          der im Namenseingabefeld angezeigt wird.
   */
  public void setzenName(String name) {
    m_RichtwerttabelleName.setzenText(name);
  }

  /**
   * Liefert den Namen der Richtwerttabelle
   * 
   * @return den Namen der Richtwerttabelle
   */
  public String holenName() {
    return m_RichtwerttabelleName.holenText();
  }

}
