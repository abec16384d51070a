package de.pelberel.kbst.wibe.ie.steuerung.seiten;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktSeite;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.ie.TexteIE;
import de.pelberel.kbst.wibe.ie.sicht.masken.KatalogNameMaske;

import org.eclipse.swt.widgets.Composite;

/**
 * Seite zur Eingabe des Namens, unter dem der
 * importierte Katalog gespeichert werden soll. 
 */
public class KatalogImportierenSeite2 extends AbstraktSeite {
  /**
   * ID der Seite.
   */
  public static final String ID_SEITE = "KatalogImportierenSeite2"; //$NON-NLS-1$

  /**
   * This is set only in erzeugenMaske, so setzenKatalogname works only once the controls exist.
   */
  private KatalogNameMaske m_Maske;
  
  /**
   * {@inheritDoc}
   */
  protected AbstraktMaske erzeugenMaske(Composite parent) {
    
    // Erzeugen der KatalogName-Maske
    m_Maske = new KatalogNameMaske(parent);
    // Observing the mask lets name edits (message 4) recompute completion, including the value
    // prefilled by the assistant.
    m_Maske.anmeldenBeobachter(this);
    m_Maske.setzenKontextHilfe(Einschub.holenId(), ID_SEITE);
    
    // Rueckgabe der Maske
    return m_Maske;
  }
  
  /**
   * Konstruktor.
   */
  public KatalogImportierenSeite2() {
    super(ID_SEITE, TexteIE.holenText("KatalogImportierenSeite2.Titel"),  //$NON-NLS-1$
          TexteIE.holenText("KatalogImportierenSeite2.Beschreibung")); //$NON-NLS-1$
    // The page stays incomplete until a non-empty catalog name is present.
    setPageComplete(false);
  }
  
  /**
   * Setzt initial den Katalognamen.
   * 
   * @param katalogname Katalogname
   */
  public void setzenKatalogname(String katalogname) {
    m_Maske.setzenName(katalogname);
  }
  
  /**
   * Liefert den eingegebenen Katalognamen.
   * 
   * @return Katalogname
   */
  public String holenKatalogname() {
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
        // Only emptiness is checked; whitespace-only names or duplicate names are not rejected
        // here.
        setPageComplete(katalogname != null && katalogname.length() > 0);
      }
      break;
    }
  }
}
