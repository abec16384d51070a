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
 * zu importierenden WiBe-2.1-Katalogdatei. 
 */
public class WiBe21KatalogImportierenSeite1 extends AbstraktSeite {
  /**
   * ID der Seite.
   */
  public static final String ID_SEITE = "WiBe21KatalogImportierenSeite1"; //$NON-NLS-1$

  /**
   * Maske zur Eingabe des Dateinamens.
   */
  private DateinameMaske m_Maske;
  
  /**
   * {@inheritDoc}
   */
  protected AbstraktMaske erzeugenMaske(Composite parent) {
    
    // Erzeugen der Dateinamen-Maske
    m_Maske = new DateinameMaske(parent, false);
    // Without this registration no modification reaches auswertenNachricht, and the page stays
    // incomplete.
    m_Maske.anmeldenBeobachter(this);
    m_Maske.setzenKontextHilfe(Einschub.holenId(), ID_SEITE);
    
    // Rueckgabe der Maske
    return m_Maske;
  }
  
  /**
   * Konstruktor.
   */
  public WiBe21KatalogImportierenSeite1() {
    super(ID_SEITE, TexteIE.holenText("WiBe21KatalogImportierenSeite1.Titel"),  //$NON-NLS-1$
          TexteIE.holenText("WiBe21KatalogImportierenSeite1.Beschreibung")); //$NON-NLS-1$
    // Starts incomplete, so the wizard cannot move on until a non-empty file name is entered.
    setPageComplete(false);
  }
  
  /**
   * Liefert den eingegebenen Dateinamen.
   * 
   * @return Dateiname
   */
  public String holenDateiname() {
    // Only valid after erzeugenMaske has run. Before that m_Maske is null and this call throws a
    // NullPointerException.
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
        setPageComplete(dateiname != null && dateiname.length() > 0);
        // Sent only for a non-empty name, so observers never get an empty file name. The notice
        // repeats on every further modification.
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
