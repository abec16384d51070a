package de.pelberel.kbst.wibe.cr.steuerung.seiten;

import de.pelberel.kbst.wibe.DruckAuswahl;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktSeite;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.cr.TexteCR;
import de.pelberel.kbst.wibe.cr.sicht.masken.DruckAuswahlMaske;
import de.pelberel.kbst.wibe.ercp.Einschub;

import org.eclipse.swt.widgets.Composite;

/**
 * Seite für das Erstellen des Projektberichts, die sich darum kümmert die
 * Druckauswahl festzulegen
 * 
 */
public class ProjektberichtErstellenSeite3 extends AbstraktSeite {

    /**
     * ID der Seite
     */
    public static final String ID_SEITE = "ProjektberichtErstellenSeite3";

    /**
     * Maske
     */
    private DruckAuswahlMaske m_Maske;

    /**
     * Konstruktor der Seite des Wizards
     */
    public ProjektberichtErstellenSeite3()
    {
        super(ID_SEITE, TexteCR.holenText(ID_SEITE + ".Titel"), //$NON-NLS-1$
                TexteCR.holenText(ID_SEITE + ".Beschreibung")); //$NON-NLS-1$
        // No input on this page is mandatory, so it is complete from the start and never changes
        // that state.
        setPageComplete(true);
    }

    /**
     * {@inheritDoc}<br>
     * in diesem Fall wird die <b>DruckAuswahlMaske</b> ins Display gezaubert
     * 
     *  {@ link AbstraktSeite#erzeugenMaske(Composite)
     */
    protected AbstraktMaske erzeugenMaske(Composite vater)
    {
        // No observer is registered, which matches the empty auswertenNachricht.
        m_Maske = new DruckAuswahlMaske(vater, true);
        m_Maske.setzenKontextHilfe(Einschub.holenId(), ID_SEITE);
        return m_Maske;
    }

    /**
     * Liefert die Druckauswahl zurück
     * @return Gewählte Druckauswahl
     */
    public DruckAuswahl holenDruckAuswahl()
    {
        // The selection is read from the mask on demand, so this is valid only after erzeugenMaske
        // has run.
        return m_Maske.holenAuswahl();
    }

   
    /**
     * {@ link AbstraktSeite#auswertenNachricht(int, String)
     */
    protected void auswertenNachricht(int ereignis, String erzeuger)
        throws FachlicheAusnahme
    {

    }

}
