/*
 * Two-column mask for editing a key figure's name and description, each field with a label to its
 * left. The name is limited to 30 characters and the description to 50. The caller chooses whether
 * the mask starts editable, and aktivieren can switch it later.
 */
package de.pelberel.kbst.wibe.kv.sicht.masken;

import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.basis.swt.TextEingabeFeld;
import de.pelberel.kbst.wibe.kv.TexteKV;

import org.eclipse.swt.widgets.Composite;

public class KennwertBearbeitenMaske extends AbstraktMaske {

  public static final String ID_MASKE = "KennwertBearbeitenMaske";

  public static final String ID_KENNWERTNAME = ID_MASKE + ".Name";
  public static final String ID_KENNWERTBEZEICHNUNG = ID_MASKE + ".Bezeichnung";
  
  private TextEingabeFeld m_Name;
  private TextEingabeFeld m_Bezeichnung;
    
  public KennwertBearbeitenMaske(Composite parent,boolean editierbar) {
    super(ID_MASKE, parent, editierbar);

    holenLayout().numColumns=2;

    {
      // Kennwert.Name
      int breite = 30;
      hinzufuegenBeschriftung(1,TexteKV.holenText("KennwertBearbeitenMaske.Name"));
      // The name field gets half the width: 30 / 2 gives 15 units, against 30 for the description
      // field.
      m_Name = hinzufuegenTextfeld(1, false, breite/2);
      m_Name.setzenMaxAnzahlZeichen(30);
      // The mask observes both fields, and the two IDs tell it which field reported a change.
      m_Name.anmeldenBeobachter(this,ID_KENNWERTNAME);
    }
    
    {
      // Kennwert.Bezeichnung
      int breite = 30; 
      hinzufuegenBeschriftung(1,TexteKV.holenText("KennwertBearbeitenMaske.Bezeichnung"));
      m_Bezeichnung = hinzufuegenTextfeld(1, false, breite);
      m_Bezeichnung.anmeldenBeobachter(this,ID_KENNWERTBEZEICHNUNG);
      m_Bezeichnung.setzenMaxAnzahlZeichen(50);
    }
  }

  public String holenName() {
    return m_Name.holenText();
  }
  
  public String holenBezeichnung() {
    return m_Bezeichnung.holenText();
  }
  
  public void setzenName(String name) {
    m_Name.setzenText(name);
  }
  
  public void setzenBezeichnung(String bezeichnung) {
    m_Bezeichnung.setzenText(bezeichnung);
  }

  /**
   * The mask's own flag and both fields are switched together, so istEditierbar() stays consistent
   * with what the user can actually edit.
   */
  public void aktivieren(boolean editierbar) {
    setzenEditierbar(editierbar);
    m_Name.aktivieren(editierbar);
    m_Bezeichnung.aktivieren(editierbar);
  }
}
