package de.pelberel.kbst.wibe.ie.steuerung.seiten;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktSeite;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.ie.TexteIE;
import de.pelberel.kbst.wibe.kv.modell.RichtwerttabelleIO;
import de.pelberel.kbst.wibe.kv.modell.RichtwerttabelleIOListe;
import de.pelberel.kbst.wibe.kv.sicht.masken.RichtwerttabelleAuswahlMaske;

import org.eclipse.swt.widgets.Composite;

/**
 * Seite zum Auswaehlen einer zu exportierenden Richtwerttabelle.
 */
public class RichtwerttabelleExportierenSeite1 extends AbstraktSeite {
  /**
   * ID der Seite. 
   */
  public static final String ID_SEITE = "RichtwerttabelleExportierenSeite1"; //$NON-NLS-1$

  /**
   * This is set only in erzeugenMaske, so setzen and holen called before the page control exists
   * would fail.
   */
  private RichtwerttabelleAuswahlMaske m_Maske;
  
  /**
   * {@inheritDoc}
   */
  protected AbstraktMaske erzeugenMaske(Composite parent) {
    
    // Erzeugen der RichtwertTabellen-AuswahlMaske
    m_Maske = new RichtwerttabelleAuswahlMaske(parent, 30, 10);
    // The page listens to the mask so that a selection change (message 2) updates the completion
    // state.
    m_Maske.anmeldenBeobachter(this);
    m_Maske.setzenKontextHilfe(Einschub.holenId(), ID_SEITE);
    
    // Rueckgabe der Maske
    return m_Maske;
  }
  
  /**
   * Konstruktor.
   */
  public RichtwerttabelleExportierenSeite1() {
    super(ID_SEITE, TexteIE.holenText("RichtwerttabelleExportierenSeite1.Titel"), //$NON-NLS-1$
          TexteIE.holenText("RichtwerttabelleExportierenSeite1.Beschreibung")); //$NON-NLS-1$
    // The page starts incomplete, so the wizard cannot move on until a table has been selected.
    setPageComplete(false);
  }
  
  /**
   * Setzt eine Liste mit InformationsObjekten ueber alle vorhandenen
   * Richtwerttabellen.
   *  
   * @param richtwerttabelleInfos Liste mit InformationsObjekten ueber alle vorhandenen
   * Richtwerttabellen
   */
  public void setzenRichtwerttabelleInfos(RichtwerttabelleIOListe richtwerttabelleInfos) {
    // The page method name uses the singular form and the mask method the plural form; both refer
    // to the same list.
    m_Maske.setzenRichtwerttabellenInfos(richtwerttabelleInfos);
  }
  
  /**
   * Liefert das ausgewaehlte Informationsobjekt ueber die zu exportierende
   * Richtwerttabelle.
   * 
   * @return Informationsobjekt ueber die zu exportierende Richtwerttabelle
   */
  public RichtwerttabelleIO holenRichtwerttabelleInfo() {
    return m_Maske.holenRichtwerttabelleInfo();
  }
  
  /**
   * {@inheritDoc}
   */
  protected void auswertenNachricht(int nachricht, String quelle) throws FachlicheAusnahme {
    switch (nachricht) {
    case EINTRAG_AUSGEWAEHLT:
      if ("RichtwerttabelleAuswahlMaske".equals(quelle)) {
        // Deselecting makes the page incomplete again. Message 10 is sent only when
        // holenRichtwerttabelleInfo returns non-null, so observers may use it without a null
        // check.
        setPageComplete(m_Maske.holenRichtwerttabelleInfo() != null);
        if (isPageComplete()) {
          benachrichtigenBeobachter(SEITE_VOLLSTAENDIG, ID_SEITE);
        }
      }
      break;
    }
  }
}
