package de.pelberel.kbst.wibe.ie.steuerung.seiten;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktSeite;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.ie.TexteIE;
import de.pelberel.kbst.wibe.ie.sicht.masken.NameMaske;

import org.eclipse.swt.widgets.Composite;

/**
 * Seite zur Eingabe des Projektnamens, unter dem das importierte Projekt
 * gespeichert werden soll.
 */
public class ProjektImportierenSeite2 extends AbstraktSeite {
  /**
   * ID der Seite.
   */
  public static final String ID_SEITE = "ProjektImportierenSeite2"; //$NON-NLS-1$

  /**
   * This is set only in erzeugenMaske, so setzenProjektname works only once the controls exist.
   */
  private NameMaske m_Maske;
  
  /**
   * {@inheritDoc}
   */
  protected AbstraktMaske erzeugenMaske(Composite parent) {
    
    // Erzeugen der Name-Maske
    m_Maske = new NameMaske(parent);
    // Observing the mask lets name edits (message 4) recompute completion, including a prefilled
    // name.
    m_Maske.anmeldenBeobachter(this);
    m_Maske.setzenKontextHilfe(Einschub.holenId(), ID_SEITE);
    
    // Rueckgabe der Maske
    return m_Maske;
  }
  
  /**
   * Konstruktor.
   */
  public ProjektImportierenSeite2() {
    super(ID_SEITE, TexteIE.holenText("ProjektImportierenSeite2.Titel"),  //$NON-NLS-1$
          TexteIE.holenText("ProjektImportierenSeite2.Beschreibung")); //$NON-NLS-1$
    // The page stays incomplete until a non-empty project name is present.
    setPageComplete(false);
  }
  
  /**
   * Setzt initial den Projektnamen.
   * 
   * @param projektname Projektname
   */
  public void setzenProjektname(String projektname) {
    m_Maske.setzenName(projektname);
  }
  
  /**
   * Liefert den eingegebenen Projektnamen.
   * 
   * @return Projektname
   */
  public String holenProjektname() {
    return m_Maske.holenName();
  }
  
  /**
   * {@inheritDoc}
   */
  protected void auswertenNachricht(int nachricht, String quelle) throws FachlicheAusnahme {
    switch (nachricht) {
    case FELD_MODIFIZIERT:
      if ("NameMaske.Name".equals(quelle)) {
        String projektname = m_Maske.holenName();
        // Only emptiness is checked; whitespace-only or duplicate names pass here.
        setPageComplete(projektname != null && projektname.length() > 0);
      }
      break;
    }
  }
}
