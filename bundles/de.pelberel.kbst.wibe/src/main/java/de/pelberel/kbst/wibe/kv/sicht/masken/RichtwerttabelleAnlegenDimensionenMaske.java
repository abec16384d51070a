package de.pelberel.kbst.wibe.kv.sicht.masken;

import de.pelberel.kbst.wibe.basis.ausnahmen.JahresZahlUngueltigAusnahme;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.basis.swt.GanzzahlEingabeFeld;
import de.pelberel.kbst.wibe.basis.swt.JahreszahlEingabeFeld;
import de.pelberel.kbst.wibe.kv.TexteKV;

import org.eclipse.swt.widgets.Composite;

/**
 * Die Maske dient zum Anlegen der neuen Richtwerttabelle.
 */
public class RichtwerttabelleAnlegenDimensionenMaske extends AbstraktMaske {

  /**
   * Kennung der Maske.
   */
  public static final String ID_MASKE = "RichtwerttabelleAnlegenDimensionenMaske";

  /**
   * Kennung des Eingabefeldes für die Anzahl der Zeilen.
   */
  public static final String ID_ANZAHLZEILEN = ID_MASKE + ".AnzahlZeilen";

  /**
   * Kennung des Eingabefeldes für das Anfangsjahr.
   */
  public static final String ID_ANFANGSJAHR = ID_MASKE + ".Anfangsjahr";

  /**
   * Kennung des Eingabefeldes für das Endjahr.
   */
  public static final String ID_ENDJAHR = ID_MASKE + ".Endjahr";

  //Eingabefelder
  private GanzzahlEingabeFeld m_AnzahlZeilen;
  private JahreszahlEingabeFeld m_Anfangsjahr;
  private JahreszahlEingabeFeld m_Endjahr;

  /**
   * Erzeugen der Maske
   * 
   * @param rahmen,
   *          in der, die Maske dargestellt wird.
   */
  public RichtwerttabelleAnlegenDimensionenMaske(Composite rahmen) {
    super(ID_MASKE, rahmen, true);
    holenLayout().numColumns = 2;

    // Two empty rows come before the first input field.
    hinzufuegenLeerzeile();
    hinzufuegenLeerzeile();
    // Eingabefeld für die Anzahl der Zeilen
    hinzufuegenBeschriftung(1, TexteKV.holenText(ID_MASKE + ".AnzahlZeilen"));
    m_AnzahlZeilen = hinzufuegenGanzzahlfeld(1, true, 2, new Integer(99));
    // Each field is registered under its own ID, so observers can tell the three fields apart.
    m_AnzahlZeilen.anmeldenBeobachter(this, ID_ANZAHLZEILEN);
    hinzufuegenLeerzeile();

    // Eingabefeld für das Anfangsjahr
    hinzufuegenBeschriftung(1, TexteKV.holenText(ID_MASKE + ".Anfangsjahr"));
    m_Anfangsjahr = hinzufuegenJahreszahlfeld(1, true);
    m_Anfangsjahr.anmeldenBeobachter(this, ID_ANFANGSJAHR);

    // Eingabefeld für das Endjahr
    hinzufuegenBeschriftung(1, TexteKV.holenText(ID_MASKE + ".Endjahr"));
    m_Endjahr = hinzufuegenJahreszahlfeld(1, true);
    m_Endjahr.anmeldenBeobachter(this, ID_ENDJAHR);
  }

  /**
   * Liefert die Anzahl der Zeilen, die im Eingabefelder "Anzahl der Zeilen" eingetragen wurden.
   * 
   * @return "Anzahl der Zeilen"
   */
  public Integer holenAnzahlZeilen() {
    return m_AnzahlZeilen.holenZahl();
  }

  /**
   * Liefert das Anfangsjahr, welches im Eingabefelder "Anfangsjahr" eingetragen wurde.
   * 
   * @return "Anfangsjahr"
   * @throws JahresZahlUngueltigAusnahme
   *           wenn die Jahreszahl ungültig ist.
   */
  public Integer holenAnfangsjahr() throws JahresZahlUngueltigAusnahme {
    // Unlike sindPflichtfelderGefuellt, this goes through holenJahreszahl and can throw
    // JahresZahlUngueltigAusnahme.
    return m_Anfangsjahr.holenJahreszahl();
  }

  /**
   * Liefert das Endjahr, welches im Eingabefelder "Endjahr" eingetragen wurde.
   * 
   * @return "Endjahr"
   * @throws JahresZahlUngueltigAusnahme
   *           wenn die Jahreszahl ungültig ist.
   */
  public Integer holenEndjahr() throws JahresZahlUngueltigAusnahme {
    return m_Endjahr.holenJahreszahl();
  }

  /**
   * Überprüft, ob alle Pflichtfelder gefüllt sind.
   * 
   * @return true, wenn folgende Eingabefelder gefüllt wurden: Anfangsjahr, Endjahr und Anzahl der
   *         Zeilen, sonst false
   */
  public boolean sindPflichtfelderGefuellt() {
    // This only checks that each field returns a number from holenZahl. It does not check the year
    // validity done by holenJahreszahl, nor whether the start year comes before the end year.
    if ((m_AnzahlZeilen.holenZahl() != null) && (m_Anfangsjahr.holenZahl() != null)
        && (m_Endjahr.holenZahl() != null)) {
      return true;
    }
    else {
      return false;
    }
  }

}
