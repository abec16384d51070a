package de.pelberel.kbst.wibe.ie.steuerung.seiten;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktSeite;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.ie.TexteIE;
import de.pelberel.kbst.wibe.ie.sicht.masken.DateinameMaske;

import org.eclipse.swt.widgets.Composite;

/**
 * Seite zur Eingabe des Verzeichnisses und dem Dateinamen der 
 * zu importierenden Katalogdatei. 
 */
public class KatalogImportierenSeite1 extends AbstraktSeite {
  /**
   * ID der Seite.
   */
  public static final String ID_SEITE = "KatalogImportierenSeite1"; //$NON-NLS-1$

  /**
   * The mask is created with false here, unlike the export pages, which pass true.
   */
  private DateinameMaske m_Maske;
  
  /**
   * {@inheritDoc}
   */
  protected AbstraktMaske erzeugenMaske(Composite parent) {
    
    // Erzeugen der Dateinamen-Maske
    m_Maske = new DateinameMaske(parent, false);
    // Observing the mask lets each file name change (message 4) recompute completion and notify
    // the assistant.
    m_Maske.anmeldenBeobachter(this);
    m_Maske.setzenKontextHilfe(Einschub.holenId(), ID_SEITE);
    
    // Rueckgabe der Maske
    return m_Maske;
  }
  
  /**
   * Konstruktor.
   */
  public KatalogImportierenSeite1() {
    super(ID_SEITE, TexteIE.holenText("KatalogImportierenSeite1.Titel"),  //$NON-NLS-1$
          TexteIE.holenText("KatalogImportierenSeite1.Beschreibung")); //$NON-NLS-1$
    // The page stays incomplete until a non-empty file name has been entered.
    setPageComplete(false);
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
        // An empty name disables the page and sends nothing, so the assistant never receives an
        // empty file name.
        setPageComplete(dateiname != null && dateiname.length() > 0);
        if (isPageComplete()) {
          // Weiterleiten der Completion-Nachricht an den Assistenten,
          // damit dessen Seite 2 mit dem Katalognamen vorbelegt werden
          // kann
          benachrichtigenBeobachter(SEITE_VOLLSTAENDIG, ID_SEITE);
        }
      }
      break;
    }
  }
}
