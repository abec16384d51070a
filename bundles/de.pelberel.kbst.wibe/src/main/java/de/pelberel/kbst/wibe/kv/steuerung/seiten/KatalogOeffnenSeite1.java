package de.pelberel.kbst.wibe.kv.steuerung.seiten;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktSeite;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.kv.TexteKV;
import de.pelberel.kbst.wibe.kv.modell.KatalogIO;
import de.pelberel.kbst.wibe.kv.modell.KatalogIOListe;
import de.pelberel.kbst.wibe.kv.sicht.masken.KatalogAuswahlMaske;

import org.eclipse.jface.util.Assert;
import org.eclipse.swt.widgets.Composite;

/**************************************************************************************************************************************************************
 * Klasse bildet die 1. Seite des Wizards zum Öffnen eines bereits angelegten Katalogs.
 *************************************************************************************************************************************************************/
public class KatalogOeffnenSeite1 extends AbstraktSeite {
  
  /************************************************************************************************************************************************************
   * Attribute.
   ***********************************************************************************************************************************************************/
  
  /** ID der Seite. */
  private static final String ID_SEITE = "KatalogOeffnenSeite1";
  
  /** Auswahlmaske zur Auswahl des Katalogs, der geöffnet werden soll. */
  private KatalogAuswahlMaske m_Maske = null;
  
  /*************************************************************************************************************************************************************
   * Konstruktor.
   *
   ************************************************************************************************************************************************************/
  /** 
   * Konstruktor für die 1. Seite des Wizard zum Öffnen eines Katalogs. 
   */
  public KatalogOeffnenSeite1() {
    // The page begins incomplete, so the wizard cannot go on until a catalogue is chosen.
    super(KatalogOeffnenSeite1.ID_SEITE, 
          TexteKV.holenText("KatalogOeffnenSeite1.Titel"), 
          TexteKV.holenText("KatalogOeffnenSeite1.Beschreibung"));
    setPageComplete(false);
  }
  
  /*************************************************************************************************************************************************************
   * Methoden.
   ************************************************************************************************************************************************************/
 
  /**
   * Methode zum Setzen der Liste der Kataloge in der Maske.
   * @param index Liste der Katalogdaten (Objekte zur Datenübergabe, Kataloginformationen).
   */
  public void hinzufuegenKatalogInfos(KatalogIOListe index) {
    // This needs the mask to exist already, that is, erzeugenMaske must have been called.
    m_Maske.setzenKatalogInfos(index);
  }

  /**
   * Methode holt das Katalog-I/O von der Eingabemaske, das die Kataloginformationen aufgrund der Benutzerselektion enthält.
   * @return Kataloginformation (Daten zur Datenübergabe).
   */
  public KatalogIO holenKatalogInfo() {
    return m_Maske.holenKatalogInfo();
  }
  
 /**************************************************************************************************************************************************************
  * Methoden, die von der Umgebung aufgerufen werden.
  *************************************************************************************************************************************************************/

  /* (Kein Javadoc)
   * @see de.pelberel.kbst.wibe.basis.jface.AbstraktSeite#erzeugenMaske(org.eclipse.swt.widgets.Composite)
   */
  protected AbstraktMaske erzeugenMaske(Composite parent) {
    // This uses the same list dimensions as the delete page.
    m_Maske = new KatalogAuswahlMaske(parent, 30, 10);
    m_Maske.anmeldenBeobachter(this);
    m_Maske.setzenKontextHilfe(Einschub.holenId(), ID_SEITE);
    return m_Maske;
  }
  
  /**
   * Methode zur Eventverarbeitung von Nachrichten von seinen überwachten Objekten.
   * Ziel ist es, entsprechende Aktionen zur Steuerung der Anzeige (in Benutzerinterface)
   * durchführen zu können.
   * @param nachricht Typ der Nachricht.
   * @param meldendesObject Kennung des Objektes, dem Beobachter den Vorgang mitteilen möchte
   * @throws FachlicheAusnahme Bei fachlichen Fehlern.
   */
  protected void auswertenNachricht(int nachricht, String meldendesObject) throws FachlicheAusnahme {
    switch (nachricht) {
      case EINTRAG_AUSGEWAEHLT: // Benutzer hat Element der Liste ausgewählt 
        if (meldendesObject.equals("KatalogAuswahlMaske")) { 
          // Unlike the delete page, a missing selection is not turned into an incomplete page
          // here; the assertion fails instead.
          KatalogIO info = m_Maske.holenKatalogInfo();
          // If info is null, the JFace Assert throws a runtime exception, and setPageComplete is
          // never reached.
          Assert.isNotNull(info, this.getClass() + ":benachrichtigen:info");                 // Assertion.
          // Once set, the page is never marked incomplete again by this method.
          setPageComplete(true);

        }
        break;
      /**
       * default: 
       * keine Aktion.
       */
    }    
  }
}
