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
import de.pelberel.kbst.wibe.kv.ausnahmen.KatalogNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.kv.modell.IKatalogErzeuger;
import de.pelberel.kbst.wibe.kv.modell.KatalogIO;
import de.pelberel.kbst.wibe.kv.modell.KatalogIOListe;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.kv.modell.KatalogverwaltungModellFabrik;
import de.pelberel.kbst.wibe.kv.sicht.masken.KatalogAnlegenNamenMaske;

import org.eclipse.swt.widgets.Composite;

/*************************************************************************************************************************************************************
 * Erste Seite des Wizard zum Erstellen eines Kataloges.
 * Hier werden der Name abgefragt und ob ein Vorlagekatalog oder der Standardkatalog übernommen werden soll. 
 ************************************************************************************************************************************************************/
public class KatalogerstellungSeite1 extends AbstraktSeite {

  /**************************************************************************************************************************************************************
   * Attribute. 
   *************************************************************************************************************************************************************/
  
  /** Seiten-ID der Seite. */
  public static final String ID_SEITE = "KatalogerstellungSeite1";

  /** Eine Instanz, die den Katalog (Hauptgruppen, Funktionsgruppen, ...) erzeugen kann. */
  private IKatalogErzeuger m_KatalogErzeuger;
  
  /** (Kommunikations-) Maske zum Anlegen des Katalogs. */
  private KatalogAnlegenNamenMaske m_Maske =  null;

  /**************************************************************************************************************************************************************
   * Konstruktor.
   *************************************************************************************************************************************************************/
  
  /** Konstruktor. 
   * @param erzeuger Intelligenter Katalogerzeuger.
   */
  public KatalogerstellungSeite1(IKatalogErzeuger erzeuger) {
    // The same creator instance is shared with the later pages of the creation wizard.
    super(KatalogerstellungSeite1.ID_SEITE,
          TexteKV.holenText("KatalogerstellungSeite1.Titel"),
          TexteKV.holenText("KatalogerstellungSeite1.Beschreibung"));
    m_KatalogErzeuger = erzeuger;
    // The page stays incomplete until pruefenEingaben accepts a name together with a source
    // catalogue.
    setPageComplete(false);
  }

  /**************************************************************************************************************************************************************
   * Methoden.
   *************************************************************************************************************************************************************/

  /**
   * Methode zum Setzen der Liste der Kataloge in der Maske.
   * @param index Liste der Katalogdaten.
   */
  public void setzenKatalogInfoListe(KatalogIOListe index) {
    // This may only be called after erzeugenMaske.
    m_Maske.setzenKatalogInfoListe(index);
  }
  
  /** 
   * Methode holt den Katalognamen aus der Eingabemaske.
   * @return Katalognamen.
   */  
  public String holenName() {
    return m_Maske.holenName();
  }

  /** 
   * Methode liest das Informationsobjekt zu dem in der Maske ausgewählten Katalog.
   * @return Katalogdaten.
   */
   public KatalogIO holenKatalogInfo() {
     return m_Maske.holenKatalogInfo();
   }
  
  /**************************************************************************************************************************************************************
   * Methoden, die von der Umgebung aufgerufen werden.
   *************************************************************************************************************************************************************/
  
  /** 
   * Methode zum Anlegen der Maske. 
   * @param parent Vaterobjekt (Composite), in dem die Maske angelegt wird.
   * @return Referenz auf die angelegte Maske.
   * @see de.pelberel.kbst.wibe.basis.jface.AbstraktSeite#erzeugenMaske(org.eclipse.swt.widgets.Composite)
   */
  protected AbstraktMaske erzeugenMaske(Composite parent) {
    m_Maske = new KatalogAnlegenNamenMaske(parent);
    m_Maske.anmeldenBeobachter(this);

    m_Maske.setzenKontextHilfe(Einschub.holenId(), ID_SEITE);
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
    switch (nachricht) {
      case EINTRAG_AUSGEWAEHLT: 
        if ("KatalogAuswahlMaske".equals(meldendesObject)) {
          // Picking a template catalogue in the embedded selection list triggers the check again.
          setPageComplete(pruefenEingaben());
        }
        break;
      case FELD_MODIFIZIERT:  
        if ("KatalogAnlegenNamenMaske.Name".equals(meldendesObject) ||
           ("KatalogAnlegenNamenMaske.Uebernahme".equals(meldendesObject))) {
          // A change to the name or to the "copy from template" option triggers the whole check
          // again, including the database lookup; the page stays incomplete if it throws.
          setPageComplete(false);
          setPageComplete(pruefenEingaben());
        }
        break;
     /**
      * default: 
      * keine Aktion.
      */
    }
    // If the page was already complete, message 10 is sent again after every further message.
    if (isPageComplete()){
      this.benachrichtigenBeobachter(SEITE_VOLLSTAENDIG, KatalogerstellungSeite1.ID_SEITE);
    }
  }

  /**
   * Methode prüft, ob vom Benutzer ein Katalogname eingegeben wurde und übergibt die Daten an den Katalogerzeuger.
   * @return <i>true</i> Daten sind in Ordnung => Benutzer kann mit "Anlegen" beginnen. <br>
   *                    Der Katalogerzeuger hat der Weiterverarbeitung Daten bereits mitgegeben.
   *         <i>false</i> Name ist leer oder der Vorlagekatalog fehlt, es darf nicht weiter gegangen werden.
   * @throws KatalogNameVorhandenAusnahme Wenn Katalogname schon vorhanden.
   * @throws DatenbanktreiberNichtVorhandenAusnahme Wenn Datenbanktreiber nicht vorhanden.
   * @throws DatenbankverbindungNichtHergestelltAusnahme Wenn es ein Problem mit der Herstellung einer 
   *          Datenbankverbindung gibt.
   * @throws ZugriffVerweigertAusnahme Wenn Zugriff nicht erlaubt wird.
   */
  private boolean pruefenEingaben() throws KatalogNameVorhandenAusnahme, DatenbanktreiberNichtVorhandenAusnahme,
                                           DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme {
    // Each step runs only if the one before it passed; any exception from the name check leaves
    // the page state unchanged.
    boolean ergebnis = false;
    KatalogWO katalog = null;

    // Katalogname: Länge größer 0 (d.h. ist vorgegeben) ?
    if (m_Maske.holenName().length() > 0) {
      ergebnis = true;
    }
    // Katalogname darf noch nicht belegt sein.
    if (ergebnis) {
      // The name is given to the creator before the uniqueness check, because pruefenKatalogName
      // checks the name that is stored there.
      m_KatalogErzeuger.setzenKatalogname(m_Maske.holenName());  
      m_KatalogErzeuger.pruefenKatalogName();
      ergebnis = true;
    }
    // Vorlagekatalog ausgewählt?
    if (ergebnis) {
      // With a template, the template catalogue is loaded by its id; without one, the standard
      // catalogue is used.
      if (m_Maske.mitVorlage()) { // Übernahme aus Vorlagekatalog?
        KatalogIO katalogInfo = m_Maske.holenKatalogInfo(); // Info-Objekt zu dem in der Maske ausgewählten Katalog
        if (katalogInfo != null) {
          try {
            ergebnis = true;
            // Vorlagekatalog als Katalogobjekt erfragen;
            // der Katalog wird anschließend mit dem neuen Namen versehen.
            katalog = KatalogverwaltungModellFabrik.holenKatalogInformation().holenKatalog(katalogInfo.holenID());
            
            m_KatalogErzeuger.setzenKatalog(katalog);
            // setzenKatalog may carry the template's name, so the new name is set again after it.
            m_KatalogErzeuger.setzenKatalogname(m_Maske.holenName());  
           } 
          catch (KatalogNichtVorhandenAusnahme ausnahme) {
            // A template that has disappeared in the meantime makes the page incomplete instead of
            // letting the exception through.
            ergebnis = false;
          }
        }
        else //  KatalogInfo == null
          ergebnis = false;
      }
      else { // Standardkatalog aufbauen und dem Katalogerzeuger zuweisen.
        // The standard catalogue is rebuilt in the creator on every check that takes this branch.
        m_KatalogErzeuger.setzenStandardKatalog();
        ergebnis = true;
      }
    }
    return ergebnis;
  }
}
