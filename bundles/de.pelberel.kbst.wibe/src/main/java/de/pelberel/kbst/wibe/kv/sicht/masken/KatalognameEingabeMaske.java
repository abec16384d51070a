/*
 * Two-column mask with one labelled text field for the catalogue name, limited to 30 characters.
 * The mask registers itself as the field's observer under ID_KATALOGNAME.
 * sindPflichtfelderGefuellt reports whether a name has been entered.
 */
package de.pelberel.kbst.wibe.kv.sicht.masken;

import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.basis.swt.TextEingabeFeld;
import de.pelberel.kbst.wibe.kv.TexteKV;

import org.eclipse.swt.widgets.Composite;

public class KatalognameEingabeMaske extends AbstraktMaske {

  public static final String ID_MASKE = "KatalognameEingabeMaske";

  public static final String ID_KATALOGNAME = ID_MASKE + ".KatalogName";
  
  private TextEingabeFeld m_KatalogName;

  public KatalognameEingabeMaske(Composite parent) {
    super(ID_MASKE, parent, true);

    holenLayout().numColumns = 2;
    
    {
      // Name
      int breite = 20;
      hinzufuegenBeschriftung(1,TexteKV.holenText("KatalognameEingabeMaske.KatalogName"));
      m_KatalogName = hinzufuegenTextfeld(1, true, breite);
      m_KatalogName.setzenMaxAnzahlZeichen(30);
      m_KatalogName.anmeldenBeobachter(this,ID_KATALOGNAME);
    }
  }
  
  public void setzenName(String name) {
    m_KatalogName.setzenText(name);
  }

  public String holenKatalogName() {
    return m_KatalogName.holenText();
  }
  
  public boolean sindPflichtfelderGefuellt() {
    // Any non-empty text counts as filled; a single space, for example, passes.
    if(m_KatalogName.holenText().length() > 0)
      return true;
    
    return false;
  }

}
