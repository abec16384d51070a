package de.pelberel.kbst.wibe.kv.steuerung.seiten;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktSeite;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.kv.TexteKV;
import de.pelberel.kbst.wibe.kv.sicht.masken.KennwertBearbeitenMaske;

import org.eclipse.swt.widgets.Composite;

/************************************************************************************************************************************************************
 * Seite des Wizard zum Anlegen von Vorlagegruppen. Hier können Kennwerte für die Gruppe angelegt werden.
 ***********************************************************************************************************************************************************/
public class HauptgruppeerstellungSeite3 extends AbstraktSeite {

  /**************************************************************************************************************************************************************
   * Attribute. 
   *************************************************************************************************************************************************************/
  
  /** ID der Seite. */
  public static final String ID_SEITE = "HauptgruppeerstellungSeite3";
  
  /** Maske, die das Eingabeformular für einen neuen Element-Kennwert enthält. */
  private KennwertBearbeitenMaske m_Maske =  null;
  
  /**************************************************************************************************************************************************************
   * Konstruktor.
   *************************************************************************************************************************************************************/
  
  /**
   * Konstruktor.
   */
  public HauptgruppeerstellungSeite3() {
    // The text keys are built from the class name, the same way as the page id.
    super(HauptgruppeerstellungSeite3.ID_SEITE, 
          TexteKV.holenText("HauptgruppeerstellungSeite3.Titel"),
          TexteKV.holenText("HauptgruppeerstellungSeite3.Beschreibung"));
    // The page is complete from the start, so entering a Kennwert on it is optional.
    setPageComplete(true);
  }
  
  /**************************************************************************************************************************************************************
   * Methoden.
   *************************************************************************************************************************************************************/
 
  /** 
   * Methode holt den Namen des Kennwerts, der vom Nutzer eingegeben wurde.
   * @return Kennwertname.
   */
  public String holenKennwertName() {
    // This depends on erzeugenMaske having run; before that m_Maske is null.
    return m_Maske.holenName();
  }
  
  /** 
   * Methode holt die Bezeichnung des Kennwerts, die vom Benutzer eingegeben wurde.
   * @return Bezeichnung des Kennwerts.
   */
  public String holenKennwertBezeichnung() {
    return m_Maske.holenBezeichnung();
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
    // The second constructor argument is passed as true; its meaning is defined by
    // KennwertBearbeitenMaske.
    m_Maske = new KennwertBearbeitenMaske(parent, true);
    // The page registers as observer, but auswertenNachricht ignores every message, so the
    // completion state never changes.
    m_Maske.anmeldenBeobachter(this);
    m_Maske.setzenKontextHilfe(Einschub.holenId(),ID_SEITE);

    return m_Maske;
  }

  /** 
   * Beobachtermethode; auf dieser Seite werden keine Nachrichten ausgewertet.
   * @param nachricht  Typ der Nachricht.
   * @param meldendesObject Kennung des Objektes, dem Beobachter den Vorgang mitteilen möchte
   * @throws FachlicheAusnahme wird nicht geworfen.
   */
  protected void auswertenNachricht(int nachricht, String meldendesObject) throws FachlicheAusnahme {
  }

 }
