/*
 * Supplies the visible text for nodes of the alternatives tree. Each node is a tree element
 * wrapping an info object; projects, versions and alternatives show their name and any other
 * wrapped type shows an empty string. No images are given, listeners are ignored and no property
 * change counts as a label change. The tree passed in is stored but getText does not read it.
 */
package de.pelberel.kbst.wibe.cr.sicht.masken;

import de.pelberel.kbst.wibe.basis.InfoObjekt;
import de.pelberel.kbst.wibe.cr.modell.AlternativenBaumElementWO;
import de.pelberel.kbst.wibe.cr.modell.AlternativenbaumWO;
import de.pelberel.kbst.wibe.pv.modell.AlternativeIO;
import de.pelberel.kbst.wibe.pv.modell.ProjektIO;
import de.pelberel.kbst.wibe.pv.modell.VersionIO;

import org.eclipse.jface.util.Assert;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.graphics.Image;

/**
 * Beschriftungsanbieter fuer den Alternativenbaum.<br>
 * <br>
 * <br>
 * 
 */
class AlternativenbaumBeschriftungAnbieter implements ILabelProvider
{

    /********************* attribute *************************************************************/

    private AlternativenbaumWO m_Baum;
    
    private TreeViewer lnkTreeViewer;
    

    /********************* methoden **************************************************************/

    /**
     * Baum mit den entsprechenden Daten
     * 
     * @param baum <code>AlternativenbaumWO</code> mit den Daten
     */
    AlternativenbaumBeschriftungAnbieter(AlternativenbaumWO baum)
    {
        super();

        // A null tree fails the assertion at construction instead of later during drawing.
        Assert.isNotNull(baum, getClass() + ":baum");
        
        m_Baum = baum;
    }

    /** 
     * @see org.eclipse.jface.viewers.ILabelProvider#getImage(java.lang.Object)
     */
    public Image getImage(Object element)
    {
        // Null means the nodes are drawn without an icon.
        return null;
    }	// getImage


    /**
     * @see org.eclipse.jface.viewers.ILabelProvider#getText(java.lang.Object)
     */
    public String getText(Object element)
	{
        // Any object that is not a tree element fails this assertion.
        Assert.isTrue(element instanceof AlternativenBaumElementWO, getClass() + ":getText:element<>AnalyseBaumElementWO:" + element);

        // Stays empty when the wrapped object is none of the three checked types.
        String beschriftung = "";
        InfoObjekt info = ((AlternativenBaumElementWO) element).holenElement();
        
        if (info instanceof ProjektIO)
	    {
	        beschriftung = ((ProjektIO) info).holenName();
	    }
        else if (info instanceof VersionIO)
	    {
	        beschriftung = ((VersionIO) info).holenName();
	    }
        else if (info instanceof AlternativeIO)
	    {
	        beschriftung = ((AlternativeIO) info).holenName();
	    }
        
        return beschriftung;
	}	// getText


	/**
	 * @see org.eclipse.jface.viewers.IBaseLabelProvider#addListener(org.eclipse.jface.viewers.ILabelProviderListener)
	 */
	public void addListener(ILabelProviderListener listener)
	{
	}

	
	/**
	 * 
	 * @see org.eclipse.jface.viewers.IBaseLabelProvider#dispose()
	 */
	public void dispose()
	{
	}

	
	/**
	 * @see org.eclipse.jface.viewers.IBaseLabelProvider#isLabelProperty(java.lang.Object, java.lang.String)
	 */
	public boolean isLabelProperty(Object element, String property)
	{
	    // False means the viewer never redraws a label only because an element property changed.
	    return false;
	}

	
	/**
	 * @see org.eclipse.jface.viewers.IBaseLabelProvider#removeListener(org.eclipse.jface.viewers.ILabelProviderListener)
	 */
	public void removeListener(ILabelProviderListener listener)
	{
	}

}	// AlternativenbaumBeschriftungAnbieter
