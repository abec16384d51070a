package de.pelberel.kbst.wibe.ie.steuerung.seiten;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktSeite;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.ie.TexteIE;
import de.pelberel.kbst.wibe.ie.sicht.masken.DateinameMaske;

import org.eclipse.swt.widgets.Composite;

/**
 * Seite zur Eingabe des Zielverzeichnisses und dem Dateinamen der 
 * zu exportierenden Katalogdatei. 
 */
public class KatalogExportierenSeite2 extends AbstraktSeite {
  /**
   * ID der Seite.
   */
  public static final String ID_SEITE = "KatalogExportierenSeite2"; //$NON-NLS-1$

  /**
   * This is set only in erzeugenMaske, so setzenDateiname before the controls exist would fail.
   */
  private DateinameMaske m_Maske;
  
  /**
   * {@inheritDoc}
   */
  protected AbstraktMaske erzeugenMaske(Composite parent) {
    
    // Erzeugen der Dateinamen-Maske
    m_Maske = new DateinameMaske(parent, true);
    // Observing the mask lets each file name edit (message 4) recompute the completion state.
    m_Maske.anmeldenBeobachter(this);
    m_Maske.setzenKontextHilfe(Einschub.holenId(), ID_SEITE);
    
    // Rueckgabe der Maske
    return m_Maske;
  }
  
  /**
   * Konstruktor.
   */
  public KatalogExportierenSeite2() {
    super(ID_SEITE, TexteIE.holenText("KatalogExportierenSeite2.Titel"),  //$NON-NLS-1$
          TexteIE.holenText("KatalogExportierenSeite2.Beschreibung")); //$NON-NLS-1$
    // The page stays incomplete until a non-empty target file name has been entered.
    setPageComplete(false);
  }
  
  /**
   * Setzt initial den Dateinamen.
   * 
   * @param dateiname Dateiname
   */
  public void setzenDateiname(String dateiname) {
    m_Maske.setzenDateiname(dateiname);
  }
  
  /**
   * Liefert den eingegebenen Dateinamen.
   * 
   * @return Dateiname
   */
  public String holenDateiname() {
    return m_Maske.holenDateiname();
  }
  
  /**
   * {@inheritDoc}
   */
  protected void auswertenNachricht(int nachricht, String quelle) throws FachlicheAusnahme {
    switch (nachricht) {
    case FELD_MODIFIZIERT:
      if ("DateinameMaske.Dateiname".equals(quelle)) {
        String dateiname = m_Maske.holenDateiname();
        // Only an empty or null value is rejected here; whether the file or directory exists is
        // not checked.
        setPageComplete(dateiname != null && dateiname.length() > 0);
      }
      break;
    }
  }
}
