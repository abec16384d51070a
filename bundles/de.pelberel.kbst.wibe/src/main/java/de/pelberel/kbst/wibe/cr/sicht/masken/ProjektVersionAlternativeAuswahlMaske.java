/*
 * Builds a one-column input mask that stacks three selection sub-masks, for project, version and
 * alternative, separated by blank rows. All three get the caller's width, the same fixed height of
 * 5 and this mask's editable state. This mask registers itself as an observer on each sub-mask.
 * The setters hand each list straight to its sub-mask, and the getters return that sub-mask's
 * current selection, so callers never touch the sub-masks directly.
 */
package de.pelberel.kbst.wibe.cr.sicht.masken;

import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.pv.modell.AlternativeIO;
import de.pelberel.kbst.wibe.pv.modell.AlternativeIOListe;
import de.pelberel.kbst.wibe.pv.modell.ProjektIO;
import de.pelberel.kbst.wibe.pv.modell.ProjektIOListe;
import de.pelberel.kbst.wibe.pv.modell.VersionIO;
import de.pelberel.kbst.wibe.pv.modell.VersionIOListe;
import de.pelberel.kbst.wibe.pv.sicht.masken.AlternativeAuswahlMaske;
import de.pelberel.kbst.wibe.pv.sicht.masken.ProjektAuswahlMaske;
import de.pelberel.kbst.wibe.pv.sicht.masken.VersionAuswahlMaske;

import org.eclipse.swt.widgets.Composite;

public class ProjektVersionAlternativeAuswahlMaske extends AbstraktMaske
{
  public final static String ID_MASKE = "ProjektVersionAlternativeAuswahlMaske";
  ProjektAuswahlMaske m_Projektauswahl;
  VersionAuswahlMaske m_Versionauswahl;
  AlternativeAuswahlMaske m_Alternativeauswahl;

  public ProjektVersionAlternativeAuswahlMaske(Composite parent, boolean editierbar, int breite)
  {
    super(ID_MASKE, parent, editierbar);
    // With a single column, each sub-mask added with span 1 fills a whole row, so the three end up
    // stacked vertically.
    holenLayout().numColumns = 1;

    final int hoehe = 5;
    m_Projektauswahl = new ProjektAuswahlMaske(this, istEditierbar(), breite, hoehe);
    // Each sub-mask is registered with this mask as its observer before it is added to the layout.
    m_Projektauswahl.anmeldenBeobachter(this);
    hinzufuegenKomposite(1, m_Projektauswahl);
    // The blank row after the project and version sub-masks separates them visually; no blank row
    // follows the last sub-mask.
    hinzufuegenLeerzeile();

    m_Versionauswahl = new VersionAuswahlMaske(this, istEditierbar(), breite, hoehe);
    m_Versionauswahl.anmeldenBeobachter(this);
    hinzufuegenKomposite(1, m_Versionauswahl);
    hinzufuegenLeerzeile();

    m_Alternativeauswahl = new AlternativeAuswahlMaske(this, istEditierbar(), breite, hoehe);
    m_Alternativeauswahl.anmeldenBeobachter(this);
    hinzufuegenKomposite(1, m_Alternativeauswahl);    
  }
  
  public void setzenProjekte(ProjektIOListe liste)
  {
    m_Projektauswahl.setzenProjektInfos(liste);
  }
  
  public void setzenVersionen(VersionIOListe infoliste)
  {
    m_Versionauswahl.setzenVersionenInfos(infoliste);
  }
  
  public void setzenAlternativen(AlternativeIOListe infoliste)
  {
    // The sub-mask method name is used exactly as it is declared on AlternativeAuswahlMaske.
    m_Alternativeauswahl.setztenAlternativenInfos(infoliste);
  }
  
  /**
   * Returns whatever the project sub-mask reports as its selection; the version and alternative
   * getters below work the same way.
   */
  public ProjektIO holenProjektAuswahl()
  {
    return m_Projektauswahl.holenProjektInfo();
  }

  public VersionIO holenVersionAuswahl()
  {
    return m_Versionauswahl.holenVersionInfo();
  }

  public AlternativeIO holenAlternativenAuswahl()
  {
    return m_Alternativeauswahl.holenAlternativeInfo();
  }
  
}
