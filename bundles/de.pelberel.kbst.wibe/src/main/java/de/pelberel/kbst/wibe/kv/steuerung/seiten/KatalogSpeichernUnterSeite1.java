package de.pelberel.kbst.wibe.kv.steuerung.seiten;

import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktSeite;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.kv.TexteKV;
import de.pelberel.kbst.wibe.kv.ausnahmen.KatalogNameVorhandenAusnahme;
import de.pelberel.kbst.wibe.kv.modell.IKatalogErzeuger;
import de.pelberel.kbst.wibe.kv.sicht.masken.KatalognameEingabeMaske;

import org.eclipse.swt.widgets.Composite;

/**************************************************************************************************************************************************************
 * 1. Seite des Wizard, mit dem der Nutzer einen Katalog unter einem neuen Namen speichern kann.
 * Diese Seite fragt den Namen des Katalogs ab.
 *************************************************************************************************************************************************************/
public class KatalogSpeichernUnterSeite1 extends AbstraktSeite {

  /************************************************************************************************************************************************************
   * Attribute. 
   ***********************************************************************************************************************************************************/
  
  /** ID der Seite. */
  public static final String ID_SEITE = "KatalogSpeichernUnterSeite1";
  
  /** Intelligenter Katalogerzeuger, der den Katalognamen übernimmt und prüft. */
  private IKatalogErzeuger m_KatalogErzeuger;

  /** (Kommunikations-) Maske. */
  private KatalognameEingabeMaske m_Maske =  null;

  /** Name des Katalogs, der vom Benutzer in der Maske eingegeben wurde. */
  private String m_KatalogName = null;
    
  /**************************************************************************************************************************************************************
   * Konstruktor.
   *************************************************************************************************************************************************************/
  
  /**
   * Konstruktor für die 1. Seite des Wizard zum Speichern eines Kataloges unter einem neuen Namen. 
   * @param katalogerzeuger Intelligenter Katalogerzeuger.
   */
  public KatalogSpeichernUnterSeite1(IKatalogErzeuger katalogerzeuger) {
    // The page id and the text keys all share the class name.
    super(KatalogSpeichernUnterSeite1.ID_SEITE,
          TexteKV.holenText("KatalogSpeichernUnterSeite1.Titel"),
          TexteKV.holenText("KatalogSpeichernUnterSeite1.Beschreibung"));
    // The same creator object is kept by the wizard and is filled in by this page.
    m_KatalogErzeuger = katalogerzeuger;
    // The page stays incomplete until a name passes the check and the required fields are filled.
    setPageComplete(false);

  }

  /** 
   * Methode holt den Namen des Katalogs, der vom Benutzer eingegeben wurde.
   * @return Der Katalogname.
   */
  public String holenName() {
    // This returns the last name copied on message 4 from the name field; it is null until the
    // first such message arrives.
    return m_KatalogName;
  }
  
  /**************************************************************************************************************************************************************
   * Methoden, die von der Umgebung aufgerufen werden.
   *************************************************************************************************************************************************************/

  /** Methode zum Anlegen der Steuerung. 
   * @param parent Vaterobjekt (Composite), in dem die Maske angelegt wird.
   * @return Referenz auf die angelegte Maske (AbstraktMaske).
   * @see de.pelberel.kbst.wibe.basis.jface.AbstraktSeite#erzeugenMaske(org.eclipse.swt.widgets.Composite)
   */
  protected AbstraktMaske erzeugenMaske(Composite parent) {
    m_Maske = new KatalognameEingabeMaske(parent);
    // Here the help context is set before the observer is registered; the order has no effect
    // within this method.
    m_Maske.setzenKontextHilfe(Einschub.holenId(), ID_SEITE);
    m_Maske.anmeldenBeobachter(this);
    return m_Maske;
  }

  /** 
   * Beobachtermethode zur Verarbeitung von Nachrichten von seinen überwachten Objekten. 
   * Ziel ist es, entsprechende Aktionen zur Steuerung der Anzeige (in Benutzerinterface) 
   * durchführen zu können. 
   * @param nachricht Typ der Nachricht.
   * @param meldendesObject Kennung des Objektes, dem Beobachter den Vorgang mitteilen möchte
   * @throws FachlicheAusnahme Bei fachlichen Fehlern.
   */
  protected void auswertenNachricht(int nachricht, String meldendesObject) throws FachlicheAusnahme {
    // Any old error text is cleared on every message, even when the message is not handled.
    setErrorMessage(null);
    switch (nachricht) {
      case FELD_MODIFIZIERT:
        if ("KatalognameEingabeMaske.KatalogName".equals(meldendesObject)) {
          // The name is stored locally and also given to the creator before it is checked.
          m_KatalogName = m_Maske.holenKatalogName();
          m_KatalogErzeuger.setzenKatalogname(m_KatalogName);
          // The page stays incomplete until the new name has passed the check.
          setPageComplete(false);
          // If the name already exists, or the database fails, an exception is thrown here and the
          // completion update below is skipped.
          m_KatalogErzeuger.pruefenKatalogName();
        }
        break;
      
     /**
      * default: 
      * keine Aktion.
      */
    }
    // This runs after every message, not just message 4, so the name check is repeated each time.
    setPageComplete(pruefenSeiteVollstaendig());
    if (isPageComplete()){
      // Message 10 with this page id tells the wizard's observers that the page has become
      // complete.
      this.benachrichtigenBeobachter(SEITE_VOLLSTAENDIG, KatalogSpeichernUnterSeite1.ID_SEITE);
    }

  }

  /**
   * Methode prüft, ob der Katalogname verwendet werden kann und ob die Pflichtfelder der Maske gefüllt sind. 
   * @return <i>true</i> Daten sind in Ordnung. <br>
   *         <i>false</i> Pflichtfelder sind nicht gefüllt.
   * @throws KatalogNameVorhandenAusnahme Wenn Katalogname schon vorhanden.
   * @throws DatenbankverbindungNichtHergestelltAusnahme Wenn es ein Problem mit der Herstellung einer 
   *          Datenbankverbindung gibt.
   * @throws DatenbanktreiberNichtVorhandenAusnahme Wenn Datenbanktreiber nicht vorhanden.
   * @throws ZugriffVerweigertAusnahme Wenn es ein Problem mit dem Datenbankzugriff gibt.
   */
  private boolean pruefenSeiteVollstaendig() throws KatalogNameVorhandenAusnahme, DatenbanktreiberNichtVorhandenAusnahme,
                                                    DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme {
    // The check is called again here, so any message can throw KatalogNameVorhandenAusnahme, even
    // one that does not involve the name.
    m_KatalogErzeuger.pruefenKatalogName();
    return m_Maske.sindPflichtfelderGefuellt();
  }

}
