package de.pelberel.kbst.wibe.kv.steuerung.seiten;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktSeite;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.kv.TexteKV;
import de.pelberel.kbst.wibe.kv.sicht.masken.HauptgruppentypErfassenMaske;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.widgets.Composite;

/*************************************************************************************************************************************************************
 * Seite des Wizard zum Anlegen von Vorlagegruppen, auf der der Gruppentyp erfasst wird.
 ************************************************************************************************************************************************************/
public class HauptgruppeerstellungSeite2 extends AbstraktSeite {

  /**************************************************************************************************************************************************************
   * Attribute. 
   *************************************************************************************************************************************************************/
  
  /** ID der Seite. */
  public static final String ID_SEITE = "HauptgruppeerstellungSeite2";
  
  /** Maske zur Eingabe von Daten f&uuml;r das Erstellen einer Gruppe als Vorlage f&uuml;r den Katalog. */
  private HauptgruppentypErfassenMaske m_Maske =  null;
  
  /**************************************************************************************************************************************************************
   * Konstruktor.
   *
   *************************************************************************************************************************************************************/
  
  /** 
   * Konstruktor.
   */
  public HauptgruppeerstellungSeite2() {
    // The title and description come from TexteKV under keys formed from the class name, so
    // renaming the class means renaming these text keys too.
    super(HauptgruppeerstellungSeite2.ID_SEITE, 
          TexteKV.holenText("HauptgruppeerstellungSeite2.Titel"),
          TexteKV.holenText("HauptgruppeerstellungSeite2.Beschreibung"));
    
    // The page starts out complete, so the wizard can move on or finish even before the mask has
    // reported anything.
    setPageComplete(true);
  }

  /**************************************************************************************************************************************************************
   * Methoden.
   *************************************************************************************************************************************************************/
 
  /**
   * Methode ermittelt von der Eingabemaske-Maske, ob der vom Benutzer angelegte Gruppentyp ein monetärer (Kosten / Leistungen) ist oder nicht.  
   * Diese Eigenschaft muss bekannt sein, um zu bestimmen, welche Folgeseiten des "Wizard" noch angezeigt werden müssen. 
   * @return <i>true</i>  => Gruppentyp von Kostentyp oder Leistungstyp <br>
   *         <i>false</i> => Gruppentyp andere Gruppe (FreierGruppentyp) 
   */
  public boolean istMonetaer() {
    // m_Maske is only set in erzeugenMaske; calling this before the controls exist throws a
    // NullPointerException.
    return m_Maske.istMonetaer();
  }

  /**
   * Methode ermittelt von der Eingabemaske-Maske, mit welcher Bezeichnung der neue Gruppentyp versehen wurde.
   * @return Bezeichnung des Gruppentyps.
   */
  public String holenBezeichnung() {
    return m_Maske.holenBezeichnung();
  }
  
  /** 
   * Methode ermittelt von der Eingabemaske-Maske, welcher Informationstext erfasst wurde.
   * @return Informationstext. 
   */
  public String holenInformation() {
    return m_Maske.holenInformation();
  }
  
  /**
   * Überlagerung der Standardmethode für die Ermittlung der Folgeseite.<br>Das Auswahlergebnis der Maske nutzen, um die Seite für 
   * Erstellen von Kennwerten zu überspringen, wenn der Gruppentyp monetär ist.
   * @return Folgeseite. 
   */
  public IWizardPage getNextPage() {
    // The default successor is worked out first and then thrown away for monetary types, so the
    // page that follows in the wizard order is skipped.
    IWizardPage naechsteSeite = super.getNextPage();
    
    if (istMonetaer()) {
      // With null, JFace treats this page as the last one; for a monetary group type the wizard
      // ends here and the Kennwert page is never shown.
      naechsteSeite = null; 
    }
    return naechsteSeite;
  }
  /**************************************************************************************************************************************************************
   * Methoden, die von der Umgebung aufgerufen werden.
   *************************************************************************************************************************************************************/
 
  /** 
   * Methode zum Anlegen der Steuerung.
   * @param parent Vaterobjekt (Composite), in dem die Maske angelegt wird.
   * @return Referenz auf die angelegte Maske (AbstraktMaske).
   * @see de.pelberel.kbst.wibe.basis.jface.AbstraktSeite#erzeugenMaske(org.eclipse.swt.widgets.Composite)
   */
  protected AbstraktMaske erzeugenMaske(Composite parent) {
    m_Maske = new HauptgruppentypErfassenMaske(parent);
    // The page registers as observer so that the mask's messages reach auswertenNachricht.
    m_Maske.anmeldenBeobachter(this);

    // The help context is keyed by the plug-in id and this page's ID_SEITE.
    m_Maske.setzenKontextHilfe(Einschub.holenId(), ID_SEITE);
    return m_Maske;
  }

  /**
   * Beobachtermethode zur Verarbeitung von Nachrichten von seinen überwachten Objekten.
   * Ziel ist es, entsprechende Aktionen zur Steuerung der Anzeige (in Benutzerinterface)
   * durchführen zu können.
   * @param nachricht Typ der Nachricht.
   * @param meldendesObject Kennung des Objektes, dem Beobachter den Vorgang mitteilen möchte
   * @throws FachlicheAusnahme Bei unzulässiger Aktion. 
   */
  protected void auswertenNachricht(int nachricht, String meldendesObject) throws FachlicheAusnahme {
    switch (nachricht) {
      // Only message 11 from HauptgruppentypErfassenMaske is handled, and it can only set the page
      // to complete, never back to incomplete.
      case SCHALTFLAECHE:
        if ("HauptgruppentypErfassenMaske".equals(meldendesObject)) {
          setPageComplete(true);
        }
        break;
    }
  }

}
