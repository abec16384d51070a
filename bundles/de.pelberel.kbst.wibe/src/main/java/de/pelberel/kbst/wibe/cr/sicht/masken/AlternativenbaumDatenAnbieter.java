/*
 * Supplies the structure of the alternatives tree to a viewer. The viewer's input is the tree
 * itself, whose children become the top-level rows; from there getChildren, hasChildren and
 * getParent walk the tree elements through their own child list and parent link. Each method
 * asserts that it receives a tree element, and dispose and inputChanged do nothing, so the
 * provider holds no state beyond the tree given at construction.
 */
package de.pelberel.kbst.wibe.cr.sicht.masken;

import de.pelberel.kbst.wibe.cr.modell.AlternativenBaumElementWO;
import de.pelberel.kbst.wibe.cr.modell.AlternativenBaumElementWOListe;
import de.pelberel.kbst.wibe.cr.modell.AlternativenbaumWO;

import org.eclipse.jface.util.Assert;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;

/**
 * Anbieter fuer die Daten des Alternativenbaums.<br>
 * <br>
 * <br>
 * 
 */
public class AlternativenbaumDatenAnbieter implements ITreeContentProvider
{

    /********************* attribute *************************************************************/

    private TreeViewer lnkTreeViewer;
	private AlternativenbaumWO m_Baum;
    
    

    /********************* methoden **************************************************************/

    /**
     * Baum mit den entsprechenden Daten
     * 
     * @param baum <code>AlternativenbaumWO</code> mit den Daten
     */
    public AlternativenbaumDatenAnbieter(AlternativenbaumWO baum)
    {
        super();

        // A null tree fails the assertion at construction.
        Assert.isNotNull(baum, getClass() + ":baum");
        
        m_Baum = baum;
    }


    /**
     * @return Object[]
     */
    public Object[] getChildren(Object element)
	{
        Assert.isTrue(element instanceof AlternativenBaumElementWO, getClass() + ":getChildren:element<>AnalyseBaumElementWO:" + element);

        AlternativenBaumElementWOListe liste;
        AlternativenBaumElementWO[] erg;
        
		// A leaf returns an empty array rather than null, as the viewer expects an array.
		if ( ((AlternativenBaumElementWO) element).hatKinder())
		{
			liste = ((AlternativenBaumElementWO) element).holenKinder();
			// Copies the element list into an array of the same size, e.g. three children give
			// indices 0 to 2.
			erg = new AlternativenBaumElementWO[liste.holenAnzahl()];
			
			for (int i = 0; i < liste.holenAnzahl(); i++)
			{
				erg[i] = liste.holenElement(i);
			}
		}
		else
		{
			erg = new AlternativenBaumElementWO[0];
		}
		
		return erg;
	}

	
	/**
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getParent(java.lang.Object)
	 */
	public Object getParent(Object element)
	{
        Assert.isTrue(element instanceof AlternativenBaumElementWO, getClass() + ":getParent:element<>AnalyseBaumElementWO:" + element);

		// Returns the parent link of the element as it stands.
		return ((AlternativenBaumElementWO) element).holenVater();
	}


	/**
     * @see org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(java.lang.Object)
     */
    public boolean hasChildren(Object element)
    {
        Assert.isTrue(element instanceof AlternativenBaumElementWO, getClass() + ":hasChildren:element<>AnalyseBaumElementWO:" + element);

        if (element != null && (((AlternativenBaumElementWO) element).hatKinder()))
        {
            return true;
        }
        else
        {
            return false;
        }
    }	// hasChildren


    /**
     * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
     */
    public Object[] getElements(Object element)
    {
        // The input has to be the whole tree; any other object fails here.
        Assert.isTrue(element instanceof AlternativenbaumWO, getClass() + ":getElements:element<>AnalysebaumWO:" + element);

        // The tree is handed to getChildren, so it must also be a tree element for that method's
        // assertion to pass.
        return getChildren((AlternativenbaumWO) element);
    }	// getElements


    /**
     * @see org.eclipse.jface.viewers.IContentProvider#dispose()
     */
    public void dispose()
    {
    }	// dispose


    /**
     * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer,
     *      java.lang.Object, java.lang.Object)
     */
    public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
    {
    }	// inputChanged
    

}	// AlternativenbaumDatenAnbieter
