package de.pelberel.kbst.wibe.kv.steuerung.seiten;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktSeite;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.kv.TexteKV;
import de.pelberel.kbst.wibe.kv.modell.IKatalogErzeuger;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.kv.sicht.masken.KatalogKopfdatenMaske;

import org.eclipse.swt.widgets.Composite;

/********************************************************************************************************************************************************
 * 3. Seite des Wizard zum Anlegen eines neuen Katalogs. <br>
 * Hier werden die Kopfdaten des Katalogs erfasst.
 *******************************************************************************************************************************************************/
public class KatalogerstellungSeite3 extends AbstraktSeite {

  /*************************************************************************************************************************************************************
   * Attribute. 
   ************************************************************************************************************************************************************/

  /** Seiten-ID. */
  private static final String ID_SEITE = "KatalogerstellungSeite3";
  
  /** Eingabemaske. */
  private KatalogKopfdatenMaske m_Maske = null;
  
  /**************************************************************************************************************************************************************
   * Konstruktor.
   *************************************************************************************************************************************************************/
   
  /** 
   * Konstruktor.
   */
  public KatalogerstellungSeite3() {
    // The page is complete from the start, so the header data is never enforced here.
    super(KatalogerstellungSeite3.ID_SEITE,
          TexteKV.holenText("KatalogerstellungSeite3.Titel"),
          TexteKV.holenText("KatalogerstellungSeite3.Beschreibung"));
    setPageComplete(true);
  }
  
  /**************************************************************************************************************************************************************
   * Methoden.
   *************************************************************************************************************************************************************/
   
  /**
   * Methode setzt in der Kopfdatenmaske einen Katalog, so dass diese seine Inhalte anzeigen kann.
   * @param katalog Katalog.
   */
  public void setzenKatalogkopfdaten(KatalogWO katalog) {
    // Must only be called after erzeugenMaske.
    m_Maske.setzenKatalogkopfdaten(katalog) ; 
  }
  
  /**
   * Methode setzt die in der Maske erfassten Kopfdaten in den Katalogerzeuger.
   * @param erzeuger Intelligenter Katalogerzeuger.
   */
  public void setzenDatenInErzeuger(IKatalogErzeuger erzeuger) {
    // The header data reaches the creator only through this call.
    m_Maske.setzenKatalogkopfdatenInErzeuger(erzeuger);
  }

  /**************************************************************************************************************************************************************
   * Methoden, die von der Umgebung aufgerufen werden.
   *************************************************************************************************************************************************************/
  
  /* (Kein Javadoc)
   * @see de.pelberel.kbst.wibe.basis.jface.AbstraktSeite#erzeugenMaske(org.eclipse.swt.widgets.Composite)
   */
  protected AbstraktMaske erzeugenMaske(Composite parent) {    
    // No observer is registered, so auswertenNachricht is never called by this mask.
    m_Maske = new KatalogKopfdatenMaske(parent, true);
    m_Maske.setzenKontextHilfe(Einschub.holenId(), KatalogerstellungSeite3.ID_SEITE);
    return m_Maske;
  }

  /**
   * Tue nichts, die Seite enthält nur eine Eingabemaske, 
   * es sind keine Nachrichten auszuwerten.
   * @param nachricht Typ der Nachricht.
   * @param meldendesObject Kennung des meldenden Objektes.
   * @throws FachlicheAusnahme wird nicht geworfen.
   */  
  protected void auswertenNachricht(int nachricht, String meldendesObject) throws FachlicheAusnahme {
  }
}
