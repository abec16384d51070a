/*
 * Wizard page whose erzeugenMaske builds a DatenbankAktualisierenBestaetigungMaske, keeps it in
 * m_Maske, registers this page as its observer and binds context help under Einschub.holenId() and
 * the page name; messages that later arrive from the mask are ignored.
 */
package de.pelberel.kbst.wibe.updater.steuerung.seiten;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktSeite;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.updater.sicht.masken.DatenbankAktualisierenBestaetigungMaske;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * letzte Seite im Assistenten zum Ueberpruefen, ob die Datenbank aktualisiert werden soll.
 * 
 */
public class DatenbankAktualisierenBestaetigung extends AbstraktSeite
{
    /**
     * Holds the same text as the literal used below for the mask id and the help context.
     */
    public static final java.lang.String ID_SEITE = "DatenbankAktualisierenBestaetigung";

    private DatenbankAktualisierenBestaetigungMaske m_Maske;

    public DatenbankAktualisierenBestaetigung(String id, String titel, String beschreibung)
    {
        super(id, titel, beschreibung);
    }

    protected AbstraktMaske erzeugenMaske(Composite parent)
    {

        // Unlike the other pages, this one passes an explicit SWT.NONE style to its mask.
        m_Maske = new DatenbankAktualisierenBestaetigungMaske("DatenbankAktualisierenBestaetigung",
                parent, SWT.NONE, true);
        m_Maske.anmeldenBeobachter(this);
        m_Maske.setzenKontextHilfe(Einschub.holenId(), "DatenbankAktualisierenBestaetigung");

        return m_Maske;
    }

    protected void auswertenNachricht(int nachricht, String name) throws FachlicheAusnahme
    {
    }
}
