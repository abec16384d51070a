package de.pelberel.kbst.wibe.ie.steuerung.seiten;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktSeite;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.ie.TexteIE;
import de.pelberel.kbst.wibe.kv.modell.KatalogIO;
import de.pelberel.kbst.wibe.kv.modell.KatalogIOListe;
import de.pelberel.kbst.wibe.kv.sicht.masken.KatalogAuswahlMaske;

import org.eclipse.swt.widgets.Composite;

/**
 * Seite zum Auswaehlen eines zu exportierenden Katalogs.
 */
public class KatalogExportierenSeite1 extends AbstraktSeite {
  /**
   * ID der Seite. 
   */
  public static final String ID_SEITE = "KatalogExportierenSeite1"; //$NON-NLS-1$

  /**
   * This is set only in erzeugenMaske, so the delegating methods must not be called before the
   * page control exists.
   */
  private KatalogAuswahlMaske m_Maske;
  
  /**
   * {@inheritDoc}
   */
  protected AbstraktMaske erzeugenMaske(Composite parent) {
    
    // Erzeugen der Kataloge-Maske
    m_Maske = new KatalogAuswahlMaske(parent, 30, 10);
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
  public KatalogExportierenSeite1() {
    super(ID_SEITE, TexteIE.holenText("KatalogExportierenSeite1.Titel"), //$NON-NLS-1$
          TexteIE.holenText("KatalogExportierenSeite1.Beschreibung")); //$NON-NLS-1$
    // The page starts incomplete, so Next/Finish stay disabled until a catalog has been selected.
    setPageComplete(false);
  }
  
  /**
   * Setzt eine Liste mit InformationsObjekten ueber alle vorhandenen
   * Kataloge.
   *  
   * @param katalogInfos Liste mit InformationsObjekten ueber alle vorhandenen
   * Kataloge
   */
  public void setzenKatalogInfos(KatalogIOListe katalogInfos) {
    m_Maske.setzenKatalogInfos(katalogInfos);
  }
  
  /**
   * Liefert das ausgewaehlte Informationsobjekt ueber den zu exportierenden
   * Katalog.
   * 
   * @return Informationsobjekt ueber den zu exportierenden Katalog
   */
  public KatalogIO holenKatalogInfo() {
    return m_Maske.holenKatalogInfo();
  }
  
  /**
   * {@inheritDoc}
   */
  protected void auswertenNachricht(int nachricht, String quelle) throws FachlicheAusnahme {
    switch (nachricht) {
    case EINTRAG_AUSGEWAEHLT:
      if ("KatalogAuswahlMaske".equals(quelle)) {
        // Deselecting makes the page incomplete again. Message 10 is only forwarded for a real
        // selection, so observers always see a non-null KatalogIO.
        setPageComplete(m_Maske.holenKatalogInfo() != null);
        if (isPageComplete()) {
          benachrichtigenBeobachter(SEITE_VOLLSTAENDIG, ID_SEITE);
        }
      }
      break;
    }
  }
}
