/*
 * Workbench view that shows one analysis in a read-only AnalyseAnzeigeMaske and takes the analysis
 * name as its tab title. The mask exists only after createPartControl, so setFocus,
 * setzenAnalyseWerte and holenAnalyse depend on that call having run. When asked to save its
 * state, the view stores nothing and instead asks its page to hide it.
 */
package de.pelberel.kbst.wibe.cr.sicht.sichten;

import de.pelberel.kbst.wibe.basis.jface.AbstraktSicht;
import de.pelberel.kbst.wibe.cr.modell.AnalyseAnzeigeElementIOListe;
import de.pelberel.kbst.wibe.cr.modell.AnalyseWO;
import de.pelberel.kbst.wibe.cr.sicht.masken.AnalyseAnzeigeMaske;
import de.pelberel.kbst.wibe.ercp.Einschub;

import org.eclipse.jface.util.Assert;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IMemento;

public class AnalyseSicht extends AbstraktSicht
{
  public static final String ID_SICHT = "AnalyseSicht";
  private AnalyseAnzeigeMaske m_Maske = null; 

  
  /**
   * The fully qualified class name serves as the view id that the controller passes when it opens,
   * checks or closes analysis views.
   */
  public final static String holenId()
  {
    return de.pelberel.kbst.wibe.cr.sicht.sichten.AnalyseSicht.class.getName();
  }
  
  public void createPartControl(Composite parent)
  {
    m_Maske = new AnalyseAnzeigeMaske(parent, false);    
    m_Maske.setzenKontextHilfe(Einschub.holenId(), ID_SICHT);
  }

  public void saveState(IMemento memento)
  {
    getSite().getPage().hideView(this);
  }
 
  public void setFocus()
  {
    m_Maske.setFocus();
  }

  public void setzenAnalyseWerte(final AnalyseWO analyse, final AnalyseAnzeigeElementIOListe elemente)
  {
    // A null analysis fails here, before the tab title or the mask is changed.
    Assert.isNotNull(analyse, getClass() + "setzenAnalyseWerte:analyse");
    setPartName(analyse.holenName());
    m_Maske.setzenAnalyseWerte(analyse, elemente);
  }

  public AnalyseWO holenAnalyse()
  {
    return m_Maske.holenAnalyse();
  }  
}
