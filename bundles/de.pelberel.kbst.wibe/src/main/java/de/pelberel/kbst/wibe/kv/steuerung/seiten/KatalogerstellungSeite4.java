package de.pelberel.kbst.wibe.kv.steuerung.seiten;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktSeite;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.kv.TexteKV;
import de.pelberel.kbst.wibe.kv.modell.IKatalogErzeuger;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.kv.sicht.masken.MonetaereKennwerteMaske;

import org.eclipse.swt.widgets.Composite;

/**
 * Wizard page for the monetary Kennwerte of a new catalogue; it never blocks Next or Finish.
 */
public class KatalogerstellungSeite4 extends AbstraktSeite {

  /**************************************************************************************************************************************************************
   * Attribute. 
   ***********************************************************************************************************************************************************/
  
  /** Seiten-ID. */
  private static final String ID_SEITE = "KatalogerstellungSeite4";
  
  /** Eingabemaske. */
  private MonetaereKennwerteMaske m_Maske = null;
  
  /**************************************************************************************************************************************************************
   * Konstruktor.
   *************************************************************************************************************************************************************/
  
  /** 
   * Konstruktor.
   */
  public KatalogerstellungSeite4() {
    super(KatalogerstellungSeite4.ID_SEITE,
          TexteKV.holenText("KatalogerstellungSeite4.Titel"),
          TexteKV.holenText("KatalogerstellungSeite4.Beschreibung"));
    // The page is complete from the start, and auswertenNachricht never changes that.
    setPageComplete(true);
  }
  
  /**************************************************************************************************************************************************************
   * Methoden.
   *************************************************************************************************************************************************************/
   
  /** 
   * Methode setzt in der Maske einen Katalog und reichert die Maske (Anzeige) mit ihren Katalogkennwerten an. 
   * @param katalog Katalogobjekt.
   */
  public void setzenKennwerte(KatalogWO katalog) {
    // Must only be called after erzeugenMaske.
    m_Maske.setzenKennwerte(katalog);
  }

  /**
   * Setzt die Kennwerte der Maske in den Katalogerzeuger. 
   * @param erzeuger Intelligenter Erzeuger.
   */
  public void setzenKennwerteInErzeuger(IKatalogErzeuger erzeuger) {
    // The values entered reach the creator only through this call.
    m_Maske.setzenKennwerteInErzeuger(erzeuger);
 }

  /**************************************************************************************************************************************************************
   * Methoden, die von der Umgebung aufgerufen werden.
   *************************************************************************************************************************************************************/
  
  /** 
   * Methode zum Anlegen der Maske.
   * @param parent Vaterobjekt (Composite), in dem die Maske angelegt wird.
   * @return Referenz auf die angelegte Maske (AbstraktMaske).
   * @see de.pelberel.kbst.wibe.basis.jface.AbstraktSeite#erzeugenMaske(org.eclipse.swt.widgets.Composite)
   */
  protected AbstraktMaske erzeugenMaske(Composite parent) {
    m_Maske = new MonetaereKennwerteMaske(parent, true);
    // The page is registered as observer, but the handler is empty, so messages from the mask have
    // no effect.
    m_Maske.anmeldenBeobachter(this);
    m_Maske.setzenKontextHilfe(Einschub.holenId(), KatalogerstellungSeite4.ID_SEITE);
    return m_Maske;
  }

  /** 
   * Beobachtermethode; die Seite bleibt immer vollständig, daher werden keine Nachrichten ausgewertet.
   * @param nachricht Typ der Nachricht.
   * @param meldendesObject Kennung des meldenden Objektes.
   * @throws FachlicheAusnahme wird nicht geworfen.
   */
  protected void auswertenNachricht(int nachricht, String meldendesObject) throws FachlicheAusnahme {
  }
}
