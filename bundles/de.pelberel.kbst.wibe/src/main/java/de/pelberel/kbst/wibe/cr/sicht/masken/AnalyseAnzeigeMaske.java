/*
 * Shows a finished analysis as a portfolio chart beside a table of its elements, split by a
 * horizontal sash. setzenAnalyseWerte writes one table row per element and looks for the rows
 * whose text equals the names of the analysis's X and Y key figures. When both are found the chart
 * is built from those two rows; otherwise the chart is cleared. The chart sits in a scrolled area
 * on the left and the table on the right.
 */
package de.pelberel.kbst.wibe.cr.sicht.masken;

import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.cr.modell.AnalyseAnzeigeElementIO;
import de.pelberel.kbst.wibe.cr.modell.AnalyseAnzeigeElementIOListe;
import de.pelberel.kbst.wibe.cr.modell.AnalyseWO;
import de.pelberel.kbst.wibe.cr.modell.ChartErzeuger;

import org.eclipse.jface.util.Assert;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.widgets.Composite;
import org.jfree.chart.JFreeChart;

/**
 * Maske zum Anzeigen der Analyse.<br>
 * <br>
 * <br>
 * 
 */
public class AnalyseAnzeigeMaske extends AbstraktMaske
{
    
    /********************* konstanten ************************************************************/

    public static final String ID_MASKE = "AnalyseAnzeigeMaske";
    
    
    /********************* attribute *************************************************************/

    private SashForm m_SashForm;
    
    private ScrolledComposite m_Scrollbereich;
    
    private PortfolioMaske m_Portfolio;
    
    private AnalyseelementeTabelleMaske m_Elemente;
    
	/**
	 * Null until setzenAnalyseWerte has run.
	 */
	private AnalyseWO m_Analyse = null;
    

    /********************* methoden **************************************************************/
    

	/**
	 * @param parent
	 * @param editierbar
	 */
	public AnalyseAnzeigeMaske(Composite parent, boolean editierbar)
	{
		super(AnalyseAnzeigeMaske.ID_MASKE, parent, editierbar);
        
        holenLayout().numColumns = 2;

        m_SashForm = new SashForm(this, SWT.HORIZONTAL);
        hinzufuegenKomposite(1, m_SashForm);
        
        m_Scrollbereich = new ScrolledComposite(m_SashForm, SWT.H_SCROLL | SWT.V_SCROLL);
        
        m_Portfolio = new PortfolioMaske(m_Scrollbereich);
        // The scrolled area shows the portfolio mask as its scrollable content.
        m_Scrollbereich.setContent(m_Portfolio);
        
        m_Elemente = new AnalyseelementeTabelleMaske(m_SashForm);
	}	// AnalyseAnzeigeMaske


    /**
     * Liefert die Analyse, die angezeigt wird
     * 
     * @return <code>AnalyseWO</code> die dargestellt wird
     */
    public AnalyseWO holenAnalyse()
    {
        return m_Analyse;
    }	// holenAnalyse


	/**
	 * @param analyse
	 * @param elemente
	 */
	public void setzenAnalyseWerte(AnalyseWO analyse, AnalyseAnzeigeElementIOListe elemente)
	{
	    // Both arguments must be non-null.
	    Assert.isNotNull(analyse, getClass() + "setzenAnalyseWerte:analyse");
	    Assert.isNotNull(elemente, getClass() + "setzenAnalyseWerte:elemente");

	    m_Analyse = analyse;
	    
	    AnalyseAnzeigeElementIO element;
	    AnalyseAnzeigeElementIO xElement = null;
	    AnalyseAnzeigeElementIO yElement = null;
	    
	    for (int i = 0; i < elemente.holenAnzahl(); i++)
		{
		    // Columns are built from the first element's value count; with an empty list
		    // erzeugenSpalten is not called, so the rows it would otherwise clear remain in the
		    // table.
		    if (i == 0)
			{
				m_Elemente.erzeugenSpalten( elemente.holenAnzeigeElement(0).holenAnzahlWerte() );
			}
		    
		    element = elemente.holenAnzeigeElement(i);
		    
		    m_Elemente.hinzufuegenZeile(element.holenText(), element.holenWerte() );
		    
		    // If several rows share a name, the last one wins; if X and Y have the same name, one
		    // row serves both axes.
		    if ( element.holenText().equals(m_Analyse.holenKennwertX().holenName() ) )
			{
				xElement = element;
			}
		    
		    if ( element.holenText().equals(m_Analyse.holenKennwertY().holenName() ) )
			{
				yElement = element;
			}
		}
	    
	    // Packing fits the table to its new rows and columns.
	    m_Elemente.pack();

	    // Both rows are needed for a chart; with only one found the chart is cleared.
	    if ( (xElement != null) && (yElement != null) )
		{
		    JFreeChart grafik = ChartErzeuger.erzeugenPortfolio(m_Analyse, xElement, yElement);
		    
		    m_Portfolio.setzenGrafik(grafik);
		}
	    else
		{
			m_Portfolio.setzenGrafik(null);
		}
	    
	    // The sash lays out again so both sides take their new sizes.
	    m_SashForm.layout();
	}	// setzenAnalyseWerte

}	// AnalyseAnzeigeMaske
