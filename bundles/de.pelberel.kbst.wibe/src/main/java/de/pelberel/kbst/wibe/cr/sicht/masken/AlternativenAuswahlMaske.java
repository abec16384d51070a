/*
 * Builds a one-column selection mask around a checkbox tree of alternatives, registers itself as
 * observer of that tree and passes both the tree to show and the current selection through to it.
 */
package de.pelberel.kbst.wibe.cr.sicht.masken;

import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.cr.modell.AlternativenbaumWO;
import de.pelberel.kbst.wibe.pv.modell.AlternativeIOListe;

import org.eclipse.swt.widgets.Composite;

/**
 * Maske zum Auswählen von Alternativen.<br>
 * <br>
 * <br>
 * 
 */
public class AlternativenAuswahlMaske extends AbstraktMaske
{

    /********************* konstanten ************************************************************/

    public static final String ID_MASKE = "AlternativenAuswahlMaske";

    

    /********************* attribute *************************************************************/

    private AlternativenbaumStrukturMaske m_BaumStruktur;
    

    /********************* methoden **************************************************************/

    /**
     * Erzeugt die Maske
     * 
     * @param parent
     * @param editierbar
     */
    public AlternativenAuswahlMaske(Composite parent, boolean editierbar)
    {
        super(AlternativenAuswahlMaske.ID_MASKE, parent, editierbar);

        holenLayout().numColumns = 1;
        
        m_BaumStruktur = new AlternativenbaumStrukturMaske(this, true);
        // With this registration the tree's notifications on check changes reach this mask.
        m_BaumStruktur.anmeldenBeobachter(this);
        
        hinzufuegenKomposite(1, m_BaumStruktur);
    }	// AlternativenAuswahlMaske

    
    
    /**
     * Stellt den Alternativenbaum in der Struktur dar.
     * 
     * @param baum
     */
    public void setzenAuswahlBaum(AlternativenbaumWO baum)
    {
        // The second argument is not read by setzenBaum, and that call also resets the selection
        // to an empty list.
        m_BaumStruktur.setzenBaum(baum, false);
    }	// setzenAuswahlBaum
    
    
    /**
     * @return AlternativeIOListe
     */
    public AlternativeIOListe holenAuswahl()
    {
        // Before any tree has been set this is null, since the list is first created in
        // setzenBaum.
        return m_BaumStruktur.holenAuswahl();
    }
    
}	// AlternativenAuswahlMaske
