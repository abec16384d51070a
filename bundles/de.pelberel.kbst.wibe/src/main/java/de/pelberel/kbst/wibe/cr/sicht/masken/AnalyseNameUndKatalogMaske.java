/*
 * Collects the name and description of an analysis and the catalog chosen for it in a two-column
 * mask. Each text field follows its label in the same row, and the catalog selection spans both
 * columns below. This mask observes the name field under its own id and the catalog selection; the
 * getters return the current field text and catalog.
 */
package de.pelberel.kbst.wibe.cr.sicht.masken;

import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.basis.swt.TextEingabeFeld;
import de.pelberel.kbst.wibe.cr.TexteCR;
import de.pelberel.kbst.wibe.kv.modell.KatalogIO;
import de.pelberel.kbst.wibe.kv.modell.KatalogIOListe;
import de.pelberel.kbst.wibe.kv.sicht.masken.KatalogAuswahlMaske;

import org.eclipse.swt.widgets.Composite;

/**
 * Maske die qualitative Angaben zur Analyse kapselt.<br>
 * <br>
 * <br>
 * 
 */
public class AnalyseNameUndKatalogMaske extends AbstraktMaske
{
    
    /********************* konstanten ************************************************************/

    public static final String ID_MASKE = "AnalyseNameUndKatalogMaske";
    
    /**
     * The id is the mask id with a suffix, giving "AnalyseNameUndKatalogMaskeAnalyseName".
     */
    public static final String ID_ANALYSENAME = ID_MASKE + "AnalyseName";
	
	
	/********************* attribute *************************************************************/

    TextEingabeFeld m_Analysename;
	
	TextEingabeFeld m_Bezeichnung;
	
	KatalogAuswahlMaske m_Katalogauswahl;
	
	
    /********************* methoden **************************************************************/
    

    
	/**
	 * @param parent
	 * @param editierbar
	 */
    public AnalyseNameUndKatalogMaske(Composite parent, boolean editierbar)
    {
        super(AnalyseNameUndKatalogMaske.ID_MASKE, parent, editierbar);
        
        holenLayout().numColumns = 2;
        
        // menge is passed as the same size value to both text fields and to the catalog selection.
        int menge = 30;
        int anzahl = 8;
        
        hinzufuegenBeschriftung(1, TexteCR.holenText("AnalyseNameUndKatalogMaske.Analysename"));
        m_Analysename = hinzufuegenTextfeld(1, true, menge);
        // At most 30 characters for the name.
        m_Analysename.setzenMaxAnzahlZeichen(30);
        // Only the name field reports to this mask; the description field registers no observer.
        m_Analysename.anmeldenBeobachter(this, ID_ANALYSENAME);
        
        hinzufuegenBeschriftung(1, TexteCR.holenText("AnalyseNameUndKatalogMaske.Bezeichnung"));
        m_Bezeichnung = hinzufuegenTextfeld(1, false, menge);
        // At most 50 characters for the description.
        m_Bezeichnung.setzenMaxAnzahlZeichen(50);
        
        m_Katalogauswahl = new KatalogAuswahlMaske(this, menge, anzahl);
        hinzufuegenKomposite(2, m_Katalogauswahl);
        // Changes in the catalog selection are reported to this mask.
        m_Katalogauswahl.anmeldenBeobachter(this);
    }	// Konstruktor



	/**
	 * @param liste
	 */
	public void setzenKatalogliste(KatalogIOListe liste)
	{
	    m_Katalogauswahl.setzenKatalogInfos(liste);
	}	// setzenKatalogliste
    
    
	/**
	 * @return KatalogIO
	 */
	public KatalogIO holenKatalogAuswahl()
	{
	    return m_Katalogauswahl.holenKatalogInfo();
	}	// holenKatalogAuswahl
    

	/**
	 * @return String
	 */
	public String holenAnalysename()
	{
	    return m_Analysename.holenText();
	}	// holenAnalysename
	
	
	/**
	 * @return String
	 */
	public String holenBezeichnung()
	{
	    return m_Bezeichnung.holenText();
	}	// holenBezeichnung

}	// AnalyseNameUndKatalogMaske
