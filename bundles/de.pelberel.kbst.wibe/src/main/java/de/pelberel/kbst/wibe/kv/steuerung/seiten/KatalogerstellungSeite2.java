package de.pelberel.kbst.wibe.kv.steuerung.seiten;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktSeite;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.kv.TexteKV;
import de.pelberel.kbst.wibe.kv.modell.ElementWO;
import de.pelberel.kbst.wibe.kv.modell.IKatalogErzeuger;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.kv.sicht.masken.KatalogelementeAuswahlMaske;

import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.swt.widgets.Composite;

/*************************************************************************************************************************************************************
 * 2. Seite des Wizard zum Anlegen eines neuen Katalogs. <br>
 * Zeigt die Elemente des Katalogs an, aus denen die Elemente für den neuen Katalog ausgewählt werden.
 ************************************************************************************************************************************************************/
public class KatalogerstellungSeite2 extends AbstraktSeite implements ICheckStateListener {
  
  /**************************************************************************************************************************************************************
   * Attribute. 
   *************************************************************************************************************************************************************/
 
  /** ID der Seite. */
  private static final String ID_SEITE = "KatalogerstellungSeite2";
  
  /** Maske zur Auswahl der Katalogelemente. */
  private KatalogelementeAuswahlMaske m_Maske;
  
  /**************************************************************************************************************************************************************
   * Konstruktor.
   *************************************************************************************************************************************************************/
  
  /** Konstruktor. */
  public KatalogerstellungSeite2() {
    // The page is complete from the start; choosing elements is optional.
    super(KatalogerstellungSeite2.ID_SEITE,
          TexteKV.holenText("KatalogerstellungSeite2.Titel"),
          TexteKV.holenText("KatalogerstellungSeite2.Beschreibung"));
    setPageComplete(true);
  }

  /**************************************************************************************************************************************************************
   * Methoden.
   *************************************************************************************************************************************************************/
  
  /**
   * Methode setzt in der Auswahlmaske einen Katalog, so dass diese seine Inhalte in der Baumdarstellung
   * (mit Checkboxen) anzeigen kann.
   * @param katalog Katalogobjekt.
   */
  public void setzenKatalog(KatalogWO katalog) {
    // Must be called after erzeugenMaske; the tree is filled from the catalogue given here.
    m_Maske.setzenKatalog(katalog);
  }
  
  /**
   * Methode setzt die in der Maske selektierten Daten in den Katalogerzeuger.
   * @param erzeuger Intelligenter Katalogerzeuger.
   */
  public void setzenDatenInErzeuger(IKatalogErzeuger erzeuger) {
    // The checked elements are copied into the creator only when this is called; ticking boxes
    // alone does not change the creator.
    m_Maske.setzenDatenInErzeuger(erzeuger);
  }
  
  /**************************************************************************************************************************************************************
   * Methoden, die von der Umgebung aufgerufen werden.
   *************************************************************************************************************************************************************/
  
  /** 
   * Methode zum Anlegen der Maske; die Seite wird als Zuhörer der Checkboxen übergeben.
   * @param parent Vaterobjekt (Composite), in dem die Maske angelegt wird.
   * @return Referenz auf die angelegte Maske (AbstraktMaske).
   * @see de.pelberel.kbst.wibe.basis.jface.AbstraktSeite#erzeugenMaske(org.eclipse.swt.widgets.Composite)
   */
  protected AbstraktMaske erzeugenMaske(Composite parent) {
    // The page is passed in as ICheckStateListener, so checkStateChanged gets the tree's check
    // events.
    m_Maske = new KatalogelementeAuswahlMaske(parent, this);
    m_Maske.setzenKontextHilfe(Einschub.holenId(), KatalogerstellungSeite2.ID_SEITE);
    m_Maske.anmeldenBeobachter(this);
    return m_Maske;
  }
  
  /**
   * Beobachtermethode zur Verarbeitung von Nachrichten von seinen überwachten Objekten. 
   * Zeigt den Informationstext des aktuellen Elements in der Maske an.
   * @param nachricht Typ der Nachricht.
   * @param meldendesObject Kennung des Objektes, dem Beobachter den Vorgang mitteilen möchte
   * @throws FachlicheAusnahme Bei fachlichen Fehlern.
   */
  protected void auswertenNachricht(int nachricht, String meldendesObject) throws FachlicheAusnahme {
    // Every message, whatever its type, refreshes the info text for the element that is currently
    // selected.
    Object auswahl = m_Maske.holenAktuellesElement();
    // If nothing is selected, or the element has no information, the info field is cleared to an
    // empty string.
    String text = "";
    if (auswahl instanceof ElementWO) {
      ElementWO element = (ElementWO) auswahl;
      if (element.holenInformation() != null) {
        text = element.holenInformation().holenText();
      }
    }
    m_Maske.setzenInfo(text);
  }
  
  /* (Kein Javadoc). 
   * Ankreuzen/Abwählen eines Elements im Baum; die Auswahl wird an die Maske weitergegeben.
   * @see org.eclipse.jface.viewers.ICheckStateListener#checkStateChanged(org.eclipse.jface.viewers.CheckStateChangedEvent)
   */
  public void checkStateChanged(CheckStateChangedEvent event) {
    // This cast assumes that every node in the tree is an ElementWO; any other node type throws
    // ClassCastException.
    m_Maske.setzenAuswahl((ElementWO)event.getElement(), event.getChecked());
  }
}
