/*
 * Shows the alternatives tree as a checkbox tree and keeps the list of checked alternatives.
 * setzenBaum attaches both providers, loads the tree, expands every node and empties the
 * selection. Each check change checks or unchecks the whole subtree, rebuilds the selection from
 * all checked nodes that wrap an alternative and notifies observers, which holenAuswahl then
 * serves.
 */
package de.pelberel.kbst.wibe.cr.sicht.masken;

import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.cr.modell.AlternativenBaumElementWO;
import de.pelberel.kbst.wibe.cr.modell.AlternativenbaumWO;
import de.pelberel.kbst.wibe.pv.modell.AlternativeIO;
import de.pelberel.kbst.wibe.pv.modell.AlternativeIOListe;

import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * Stellt den Alternativenbaum dar.<br>
 * <br>
 * <br>
 * 
 */
public class AlternativenbaumStrukturMaske extends AbstraktMaske
{
    
	/********************* konstanten ************************************************************/

    public static final String ID_MASKE = "BaumStrukturMaske";
    
    
    /********************* attribute *************************************************************/

    private TreeViewer m_Darsteller;
    
    /**
     * The tree last set; both providers receive it too.
     */
    private AlternativenbaumWO m_Baum;
    
    /**
     * Null until setzenBaum or the first check change creates it.
     */
    private AlternativeIOListe m_Auswahl;
    
    
    
    /********************* methoden **************************************************************/

    /**
     * Erzeugt die Struktur Maske
     * 
     * @param parent
     * @param editierbar
     */
    public AlternativenbaumStrukturMaske(Composite parent, boolean editierbar)
    {
        super(AlternativenbaumStrukturMaske.ID_MASKE, parent, editierbar);
        
        setLayout(new FillLayout());
        
        CheckboxTreeViewer baum;
        // The field has the plain viewer type, so the listener casts back to the checkbox viewer.
        baum = new CheckboxTreeViewer(this, SWT.MULTI);
        m_Darsteller = baum;
        
        baum.addCheckStateListener
        (
            new ICheckStateListener()
            {
            
                // Checking a project also checks its versions and alternatives below, and each
                // alternative among them is added; unchecking removes the whole subtree.
                public void checkStateChanged(CheckStateChangedEvent event)
                {
                    ((CheckboxTreeViewer) m_Darsteller).setSubtreeChecked(event.getElement(), event.getChecked());
                        
                    Object[] elemente = ((CheckboxTreeViewer) m_Darsteller).getCheckedElements();
                    
                    // A new list each time, so a list fetched earlier is not changed by this code.
                    m_Auswahl = new AlternativeIOListe();
                        
                    for (int i = 0; i < elemente.length; i++)
                    {
                       // Only nodes wrapping an alternative enter the selection; checked projects
                       // and versions are skipped.
                       if (elemente[i] instanceof AlternativenBaumElementWO)
                       {
                           if ( ((AlternativenBaumElementWO) elemente[i]).holenElement() instanceof AlternativeIO)
                           {
                               m_Auswahl.hinzufuegen((AlternativeIO) ((AlternativenBaumElementWO) elemente[i]).holenElement());
                           }
                       }
                    }
                        
                    // Observers get the event tagged with this mask's id and read the result with
                    // holenAuswahl.
                    benachrichtigenBeobachter(EINTRAG_AUSGEWAEHLT, AlternativenbaumStrukturMaske.ID_MASKE);
                }
            }
        );
    }	// AlternativenbaumStrukturMaske
    
    
	/**
	 * @param baum
	 */
	public void setzenBaum(AlternativenbaumWO baum, boolean darstellungsart)
    {
        m_Baum = baum;
        // Checks from a previous tree no longer count.
        m_Auswahl = new AlternativeIOListe();

        m_Darsteller.setLabelProvider(new AlternativenbaumBeschriftungAnbieter(m_Baum));
        m_Darsteller.setContentProvider(new AlternativenbaumDatenAnbieter(m_Baum));
        
        // Providers are set before the input, because setting the input already asks the content
        // provider for the rows.
        m_Darsteller.setInput(m_Baum);
        
	    // Every node is opened so all alternatives are visible at once.
	    m_Darsteller.expandAll();
    }	// setzenBaum


	/**
	 * @return AlternativeIOListe
	 */
	public AlternativeIOListe holenAuswahl()
	{
	    return m_Auswahl;
	}
    
}	// AlternativenbaumStrukturMaske
