package de.pelberel.kbst.wibe.ie.steuerung.seiten;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktSeite;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.ie.TexteIE;
import de.pelberel.kbst.wibe.ie.sicht.masken.NameMaske;

import org.eclipse.swt.widgets.Composite;

/**
 * Seite zur Eingabe des Namens, unter dem die importierte
 * Richtwerttabelle gespeichert werden soll.
 */
public class RichtwerttabelleImportierenSeite2 extends AbstraktSeite {
  /**
   * ID der Seite.
   */
  public static final String ID_SEITE = "RichtwerttabelleImportierenSeite2"; //$NON-NLS-1$

  /**
   * Maske zur Eingabe des Namens.
   */
  private NameMaske m_Maske;
  
  /**
   * {@inheritDoc}
   */
  protected AbstraktMaske erzeugenMaske(Composite parent) {
    
    // Erzeugen der Name-Maske
    m_Maske = new NameMaske(parent);
    // Without this registration no name edit, including a prefilled one, reaches
    // auswertenNachricht.
    m_Maske.anmeldenBeobachter(this);
    m_Maske.setzenKontextHilfe(Einschub.holenId(), ID_SEITE);
    
    // Rueckgabe der Maske
    return m_Maske;
  }
  
  /**
   * Konstruktor.
   */
  public RichtwerttabelleImportierenSeite2() {
    super(ID_SEITE, TexteIE.holenText("RichtwerttabelleImportierenSeite2.Titel"),  //$NON-NLS-1$
          TexteIE.holenText("RichtwerttabelleImportierenSeite2.Beschreibung")); //$NON-NLS-1$
    // Starts incomplete, so the wizard cannot finish until a non-empty name is present.
    setPageComplete(false);
  }
  
  /**
   * Setzt initial den Richtwerttabellennamen.
   * 
   * @param richtwerttabellename Richtwerttabellenname
   */
  public void setzenRichtwerttabellename(String richtwerttabellename) {
    // Only valid once erzeugenMaske has run. The page becomes complete only if the mask reports
    // the prefilled name as a modification.
    m_Maske.setzenName(richtwerttabellename);
  }
  
  /**
   * Liefert den eingegebenen Richtwerttabellennamen.
   * 
   * @return Richtwerttabellenname
   */
  public String holenRichtwerttabellename() {
    return m_Maske.holenName();
  }
  
  /**
   * {@inheritDoc}
   */
  protected void auswertenNachricht(int nachricht, String quelle) throws FachlicheAusnahme {
    switch (nachricht) {
    case FELD_MODIFIZIERT:
      if ("NameMaske.Name".equals(quelle)) {
        String richtwerttabellename = m_Maske.holenName();
        // Only null and empty values are rejected. Names consisting only of whitespace, or names
        // that already exist, pass here.
        setPageComplete(richtwerttabellename != null && richtwerttabellename.length() > 0);
      }
      break;
    }
  }
}
