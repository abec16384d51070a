package de.pelberel.kbst.wibe.cr.steuerung.seiten;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktSeite;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.cr.TexteCR;
import de.pelberel.kbst.wibe.cr.sicht.masken.HauptgruppeAuswahlMaske;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.kv.modell.HauptgruppeIOListe;

import org.eclipse.swt.widgets.Composite;

/**
 * Seite für das Erstellen des Projektkriterienberichts, die sich darum kümmert welche
 * Hauptgruppen gedruckt werden sollen
 * 
 */
public class ProjektkriterienberichtErstellenSeite2 extends AbstraktSeite {

    /**
     * ID der Seite
     */
    public static final String ID_SEITE = "ProjektkriterienberichtErstellenSeite2";

    /**
     * Maske
     */
    private HauptgruppeAuswahlMaske m_Maske;

    /**
     * Konstruktor der Seite des Wizards
     */
    public ProjektkriterienberichtErstellenSeite2()
    {
        super(ID_SEITE, TexteCR.holenText(ID_SEITE + ".Titel"), //$NON-NLS-1$
                TexteCR.holenText(ID_SEITE + ".Beschreibung")); //$NON-NLS-1$
        // The page is always complete, and the selection is filled in later through
        // setzenHauptgruppen.
        setPageComplete(true);
    }

    /**
     * {@inheritDoc}<br>
     * in diesem Fall wird die <b>HauptgruppeAuswahlMaske</b> ins Display gezaubert
     * 
     *  {@ link AbstraktSeite#erzeugenMaske(Composite)
     */
    protected AbstraktMaske erzeugenMaske(Composite vater)
    {
        // The numeric arguments are passed to the mask unchanged.
        m_Maske = new HauptgruppeAuswahlMaske(vater, 30, 10, true);
        m_Maske.setzenKontextHilfe(Einschub.holenId(), ID_SEITE);
        return m_Maske;
    }

    /**
     * Liefert die Auswahl der Hauptgruppen zurück
     * @return Gewählte Hauptgruppen
     */
    public HauptgruppeIOListe holenHauptgruppen()
    {
        // This reads the mask directly and needs erzeugenMaske to have run.
        return m_Maske.holenHauptgruppen();
    }

    /**
     * Setzt die Hauptgruppen
     * @param hauptgruppen Hauptgruppen
     */
    public void setzenHauptgruppen(HauptgruppeIOListe hauptgruppen)
    {
        // The list is set first and then everything is selected, so by default all main groups get
        // printed. The order matters because selecting all before the list is set would select
        // nothing.
        m_Maske.setzenHauptgruppen(hauptgruppen);
        m_Maske.setzenAuswahlGesamt();
    }
   
    /**
     * {@ link AbstraktSeite#auswertenNachricht(int, String)
     */
    protected void auswertenNachricht(int ereignis, String erzeuger)
        throws FachlicheAusnahme
    {

    }

}
