package de.pelberel.kbst.wibe.ie.steuerung.seiten;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktSeite;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.ie.TexteIE;
import de.pelberel.kbst.wibe.pv.modell.ProjektIO;
import de.pelberel.kbst.wibe.pv.modell.ProjektIOListe;
import de.pelberel.kbst.wibe.pv.sicht.masken.ProjektAuswahlMaske;

import org.eclipse.swt.widgets.Composite;

/**
 * Seite zum Auswaehlen eines zu exportierenden Projektes.
 */
public class ProjektExportierenSeite1 extends AbstraktSeite {
  /**
   * ID der Seite. 
   */
  public static final String ID_SEITE = "ProjektExportierenSeite1"; //$NON-NLS-1$

  /**
   * This is set only in erzeugenMaske, so the delegating methods must not be called before the
   * page control exists.
   */
  private ProjektAuswahlMaske m_Maske;
  
  /**
   * {@inheritDoc}
   */
  protected AbstraktMaske erzeugenMaske(Composite parent) {
    
    // Erzeugen der Projekte-Maske
    m_Maske = new ProjektAuswahlMaske(parent, true, 30, 10);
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
  public ProjektExportierenSeite1() {
    super(ID_SEITE, TexteIE.holenText("ProjektExportierenSeite1.Titel"), //$NON-NLS-1$
          TexteIE.holenText("ProjektExportierenSeite1.Beschreibung")); //$NON-NLS-1$
    // The page starts incomplete, so the wizard cannot move on until a project has been selected.
    setPageComplete(false);
  }
  
  /**
   * Setzt eine Liste mit InformationsObjekten ueber alle vorhandenen
   * Projekte.
   *  
   * @param projektInfos Liste mit Informationsobjekten ueber alle vorhandenen
   * Projekte
   */
  public void setzenProjektInfos(ProjektIOListe projektInfos) {
    m_Maske.setzenProjektInfos(projektInfos);
  }
  
  /**
   * Liefert das ausgewaehlte Informationsobjekt ueber das zu exportierende
   * Projekt.
   * 
   * @return Informationsobjekt ueber das zu exportierende Projekt
   */
  public ProjektIO holenProjektInfo() {
    return m_Maske.holenProjektInfo();
  }
  
  /**
   * {@inheritDoc}
   */
  protected void auswertenNachricht(int nachricht, String quelle) throws FachlicheAusnahme {
    switch (nachricht) {
    case EINTRAG_AUSGEWAEHLT:
      if ("ProjektAuswahlMaske".equals(quelle)) {
        // Deselecting makes the page incomplete again. Message 10 is sent only with a non-null
        // selection, so observers can fetch holenProjektInfo safely.
        setPageComplete(m_Maske.holenProjektInfo() != null);
        if (isPageComplete()) {
          benachrichtigenBeobachter(SEITE_VOLLSTAENDIG, ID_SEITE);
        }
      }
      break;
    }
  }
}
