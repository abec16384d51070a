package de.pelberel.kbst.wibe.cr.steuerung.seiten;

import de.pelberel.kbst.wibe.ProjektberichtKapitelUndNotizenAuswahl;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktSeite;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.cr.TexteCR;
import de.pelberel.kbst.wibe.cr.sicht.masken.ProjektKapitelAuswahlMaske;
import de.pelberel.kbst.wibe.ercp.Einschub;

import org.eclipse.swt.widgets.Composite;

/**
 * Seite für das Erstellen des Projektgesamtberichts, die sich darum kümmert welche
 * Kapitel und Notizen gedruckt werden sollen
 * 
 */
public class ProjektgesamtberichtErstellenSeite2 extends AbstraktSeite {

    /**
     * ID der Seite
     */
    public static final String ID_SEITE = "ProjektgesamtberichtErstellenSeite2";

    /**
     * Maske
     */
    private ProjektKapitelAuswahlMaske m_Maske;

    /**
     * Konstruktor der Seite des Wizards
     */
    public ProjektgesamtberichtErstellenSeite2()
    {
        super(ID_SEITE, TexteCR.holenText(ID_SEITE + ".Titel"), //$NON-NLS-1$
                TexteCR.holenText(ID_SEITE + ".Beschreibung")); //$NON-NLS-1$
        // The page is always complete because any chapter and note selection is accepted.
        setPageComplete(true);
    }

    /**
     * {@inheritDoc}<br>
     * in diesem Fall wird die <b>ProjektKapitelAuswahlMaske</b> ins Display gezaubert
     * 
     *  {@ link AbstraktSeite#erzeugenMaske(Composite)
     */
    protected AbstraktMaske erzeugenMaske(Composite vater)
    {
        // A fresh, empty selection object is handed in each time the mask is built, so earlier
        // choices are not carried over.
        m_Maske =
            new ProjektKapitelAuswahlMaske(
                vater,
                true,
                new ProjektberichtKapitelUndNotizenAuswahl());
        m_Maske.setzenKontextHilfe(Einschub.holenId(), ID_SEITE);
        return m_Maske;
    }

    /**
     * Liefert die Auswahl der Kapitel und Notizen zurück
     * @return Gewählte Kapitel und Notizen
     */
    public ProjektberichtKapitelUndNotizenAuswahl holenNotizenAuswahl()
    {
        // The result comes straight from the mask and requires erzeugenMaske to have run.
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
