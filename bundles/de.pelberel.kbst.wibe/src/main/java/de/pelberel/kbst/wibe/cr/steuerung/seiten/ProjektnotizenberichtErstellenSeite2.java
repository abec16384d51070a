package de.pelberel.kbst.wibe.cr.steuerung.seiten;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktSeite;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.cr.TexteCR;
import de.pelberel.kbst.wibe.cr.modell.NotizIOListe;
import de.pelberel.kbst.wibe.cr.sicht.masken.NotizenAuswahlMaske;
import de.pelberel.kbst.wibe.ercp.Einschub;

import org.eclipse.swt.widgets.Composite;

/**
 * Seite für das Erstellen des Notizenberichts, die sich darum kümmert welche Notizen
 * gedruckt werden sollen
 * 
 */
public class ProjektnotizenberichtErstellenSeite2 extends AbstraktSeite {

    /**
     * ID der Seite
     */
    public static final String ID_SEITE = "ProjektnotizenberichtErstellenSeite2";

    /**
     * Maske
     */
    private NotizenAuswahlMaske m_Maske;

    /**
     * Konstruktor der Seite des Wizards
     */
    public ProjektnotizenberichtErstellenSeite2()
    {
        super(ID_SEITE, TexteCR.holenText(ID_SEITE + ".Titel"), //$NON-NLS-1$
                TexteCR.holenText(ID_SEITE + ".Beschreibung")); //$NON-NLS-1$
        // The page is always complete, and the notes arrive later through setzenNotizenAuswahl.
        setPageComplete(true);
    }

    /**
     * {@inheritDoc}<br>
     * in diesem Fall wird die <b>NotizenAuswahlMaske</b> ins Display gezaubert
     * 
     *  {@ link AbstraktSeite#erzeugenMaske(Composite)
     */
    protected AbstraktMaske erzeugenMaske(Composite vater)
    {
        m_Maske = new NotizenAuswahlMaske(vater, true, 30, 10);
        m_Maske.setzenKontextHilfe(Einschub.holenId(), ID_SEITE);
        return m_Maske;
    }

    /**
     * Liefert die Auswahl der Notizen zurück
     * @return Gewählte Notizen
     */
    public NotizIOListe holenNotizenAuswahl()
    {
        // This reads the mask directly and needs erzeugenMaske to have run.
        return m_Maske.holenNotizenAuswahl();
    }

    /**
     * Setzt die im Projekt enthaltenen Notizen
     * @param notizen Notizen
     */
    public void setzenNotizenAuswahl(NotizIOListe notizen)
    {
        // The notes are set first and then all are preselected. Swapping these two calls would
        // select against an empty list.
        m_Maske.setzenNotizen(notizen);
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
