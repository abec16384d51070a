package de.pelberel.kbst.wibe.cr.sicht.masken;

import de.pelberel.kbst.wibe.basis.swt.AuswahlMaske;
import de.pelberel.kbst.wibe.cr.TexteCR;
import de.pelberel.kbst.wibe.cr.modell.AnalyseIO;
import de.pelberel.kbst.wibe.cr.modell.AnalysenIOListe;

import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.swt.widgets.Composite;

/**
 * Maske zum Auswählen von Analysen.<br>
 * <br>
 * <br>
 * 
 */
public class AnalyseAuswahlMaske extends AuswahlMaske
{

    /********************* konstanten **********************************************************/

    public static final String ID_MASKE = "AnalyseAuswahlMaske";
    

    /********************* methoden ************************************************************/

    /**
     * Erzeugt die Analyseauswahl Maske
     * 
     * @param parent Vater Komposite
     * @param editierbar Wahrheitswert ob die Maske editierbar ist
     * @param breite Breite des Anzeigefelds
     * @param hoehe Anzahl der sichtbaren Zeilen
     */
    public AnalyseAuswahlMaske(Composite parent, boolean editierbar, int breite, int hoehe)
    {
        super(AnalyseAuswahlMaske.ID_MASKE,
                parent, editierbar, false, 
                TexteCR.holenText("AnalyseAuswahlMaske.Analysen"),
                breite, hoehe);
    }	// AnalyseAuswahlMaske
    
    

    /**
     * Stellt die Analysen zur Auswahl
     * 
     * @param liste Analysen die dargestellt werden
     */
    public void setzenAnalysen(AnalysenIOListe liste)
	{
	    // The list is handed on unchanged to the base class for display.
	    setzenInfoListe(liste);
	}	// setzenAnalysen

	
	/**
	 * @return AnalyseIO
	 */
	public AnalyseIO holenAnalyse()
	{
	    AnalyseIO ergebnis = null;
	    HashMap werte;
	    Iterator aufzaehler;
	    
	    // The selected rows come back as the keys of this map.
	    werte = holenZeilenAuswahl();
	    
	    aufzaehler = werte.keySet().iterator();
	    
	    // The last key wins. HashMap order is not defined, so with several selected rows the
	    // result is not fixed. Returns null when nothing is selected.
	    while (aufzaehler.hasNext() ) 
	    {
	        // Every key must be an AnalyseIO, or the cast fails.
	        ergebnis = (AnalyseIO) aufzaehler.next();
	    }
	    
	    return ergebnis;
	}	// holenAnalyse

}	// AnalyseAuswahlMaske
