package de.pelberel.kbst.wibe.ie.steuerung.seiten;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktSeite;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.ie.TexteIE;
import de.pelberel.kbst.wibe.ie.sicht.masken.KatalogNameMaske;

import org.eclipse.swt.widgets.Composite;

/**
 * Seite zur Eingabe des Namens, unter dem der importierte
 * WiBe-2.1-Katalog gespeichert werden soll. 
 */
public class WiBe21KatalogImportierenSeite2 extends AbstraktSeite {
  /**
   * ID der Seite.
   */
  public static final String ID_SEITE = "WiBe21KatalogImportierenSeite2"; //$NON-NLS-1$

  /**
   * Maske zur Eingabe des Katalognamens.
   */
  private KatalogNameMaske m_Maske;
  
  /**
   * {@inheritDoc}
   */
  protected AbstraktMaske erzeugenMaske(Composite parent) {
    
    // Erzeugen der KatalogName-Maske
    m_Maske = new KatalogNameMaske(parent);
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
  public WiBe21KatalogImportierenSeite2() {
    super(ID_SEITE, TexteIE.holenText("WiBe21KatalogImportierenSeite2.Titel"),  //$NON-NLS-1$
          TexteIE.holenText("WiBe21KatalogImportierenSeite2.Beschreibung")); //$NON-NLS-1$
    // Starts incomplete, so the wizard cannot finish until a non-empty catalog name is present.
    setPageComplete(false);
  }
  
  /**
   * Setzt initial den Katalognamen.
   * 
   * @param name Katalogname
   */
  public void setzenName(String name) {
    // Only valid once erzeugenMaske has run. Completion follows only if the mask reports the
    // prefilled name as a modification.
    m_Maske.setzenName(name);
  }
  
  /**
   * Liefert den eingegebenen Katalognamen.
   * 
   * @return Katalogname
   */
  public String holenName() {
    return m_Maske.holenName();
  }
  
  /**
   * {@inheritDoc}
   */
  protected void auswertenNachricht(int nachricht, String quelle) throws FachlicheAusnahme {
    switch (nachricht) {
    case FELD_MODIFIZIERT:
      if ("KatalogNameMaske.Name".equals(quelle)) {
        String katalogname = m_Maske.holenName();
        // Only null and empty values are rejected. Names consisting only of whitespace, or names
        // that already exist, pass here.
        setPageComplete(katalogname != null && katalogname.length() > 0);
      }
      break;
    }
  }
}
