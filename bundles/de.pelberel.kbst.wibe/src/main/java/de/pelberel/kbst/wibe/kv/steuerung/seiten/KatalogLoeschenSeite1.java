package de.pelberel.kbst.wibe.kv.steuerung.seiten;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktSeite;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.kv.TexteKV;
import de.pelberel.kbst.wibe.kv.modell.KatalogIO;
import de.pelberel.kbst.wibe.kv.modell.KatalogIOListe;
import de.pelberel.kbst.wibe.kv.sicht.masken.KatalogAuswahlMaske;

import org.eclipse.swt.widgets.Composite;

/**
 * First wizard page for deleting a catalogue; the user picks the catalogue to delete from a list.
 */
public class KatalogLoeschenSeite1 extends AbstraktSeite {

  /*************************************************************************************************************************************************************
   *  Attribute. 
   ************************************************************************************************************************************************************/
  private static final String ID_SEITE = "KatalogLoeschenSeite1";
  /**
   * Created in erzeugenMaske; every accessor of this class needs it to be non-null.
   */
  private KatalogAuswahlMaske m_Maske = null;

  /*************************************************************************************************************************************************************
   * Konstruktor.
   ************************************************************************************************************************************************************/
  /** Konstruktor. */
  public KatalogLoeschenSeite1() {
    super(KatalogLoeschenSeite1.ID_SEITE, 
          TexteKV.holenText("KatalogLoeschenSeite1.Titel"),
          TexteKV.holenText("KatalogLoeschenSeite1.Beschreibung"));
    
    // The page stays incomplete until a catalogue is selected in the list.
    setPageComplete(false);
  }
  
  /*************************************************************************************************************************************************************
   * Methoden.
   ************************************************************************************************************************************************************/
  
  /**
   * Methode zum Setzen der Liste der Kataloge in der Maske.
   * @param index Liste der Katalogdaten.
   */
  public void hinzufuegenKatalogInfos(KatalogIOListe index) {
    // This must only be called after erzeugenMaske, otherwise m_Maske is null.
    m_Maske.setzenKatalogInfos(index);
  }
  
  /**
   * Methode holt ein Katalog-I/O mit dessen Informationen, der von der Eingabemaske für den Katalog (Benutzer hat Informationen selektiert) 
   * gesetzt wurde.
   * @return Katalog-I/O
   */
  public KatalogIO holenKatalogInfo() {
    return m_Maske.holenKatalogInfo();
  }
  
  /*************************************************************************************************************************************************************
   * Methode, die von der Umgebung aufgerufen werden.
   ************************************************************************************************************************************************************/
  
  /*************************************************************************************************************************************************************
   * Methode, die die Maske anlegt.
   * @param parent Vaterobjekt (Composite), in dem die Maske angelegt wird.
   ************************************************************************************************************************************************************/
  protected AbstraktMaske erzeugenMaske(Composite parent) {
    // The two numbers are size arguments of KatalogAuswahlMaske; KatalogOeffnenSeite1 passes the
    // same values.
    m_Maske = new KatalogAuswahlMaske(parent, 30, 10);
    m_Maske.anmeldenBeobachter(this);
    m_Maske.setzenKontextHilfe(Einschub.holenId(), ID_SEITE);
    
    return m_Maske;
  }
  
  /*************************************************************************************************************************************************************
   * Beobachtermethode zur Verarbeitung von Nachrichten von seinen überwachten Objekten.
   * Ziel ist es, entsprechende Aktionen zur Steuerung der Anzeige (in Benutzerinterface)
   * durchführen zu können.
   * @param nachricht Typ der Nachricht.
   * @param meldendesObject Kennung des Objektes, dem Beobachter den Vorgang mitteilen möchte
   ************************************************************************************************************************************************************/
  protected void auswertenNachricht(int nachricht, String meldendesObject) throws FachlicheAusnahme {
    switch (nachricht) {
      case EINTRAG_AUSGEWAEHLT: // Benutzer hat Element der Liste ausgewählt 
        // A null meldendesObject here would throw a NullPointerException, unlike the
        // constant-first equals used on other pages.
        if (meldendesObject.equals("KatalogAuswahlMaske")) {
          KatalogIO info = holenKatalogInfo();
          // If the selection is cleared, the page becomes incomplete again, so an empty selection
          // blocks Finish.
          setPageComplete(info != null); // Falls kein Element selektiert ist 
        }
        break;
      /**
       * default: 
       * keine Aktion.
       */
    }
  }
  
 }
