/*
 * Last page of the database-creation wizard. erzeugenMaske builds a
 * DatenbankAnlegenBestaetigungMaske, keeps it in m_Maske, registers this page as its observer and
 * attaches context help by Einschub.holenId() and the page name, then returns the mask to the base
 * class.
 */
package de.pelberel.kbst.wibe.updater.steuerung.seiten;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktSeite;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.updater.sicht.masken.DatenbankAnlegenBestaetigungMaske;

import org.eclipse.swt.widgets.Composite;

/**
 * letzte Seite im Assistenten zum Ueberpruefen, ob die Datenbank angelegt werden soll.
 * 
 */
public class DatenbankAnlegenBestaetigung extends AbstraktSeite
{

    /**
     * Holds the same text that erzeugenMaske passes as the mask id and help context.
     */
    public static final java.lang.String ID_SEITE = "DatenbankAnlegenBestaetigung";

    private DatenbankAnlegenBestaetigungMaske m_Maske;

    /**
     * Konstruktor
     */
    public DatenbankAnlegenBestaetigung(String id, String titel, String beschreibung)
    {
        super(id, titel, beschreibung);
    }

    /**
     * @see de.pelberel.kbst.wibe.basis.jface.AbstraktSeite#erzeugenMaske(org.eclipse.swt.widgets.Composite)
     */
    protected AbstraktMaske erzeugenMaske(Composite parent)
    {

        m_Maske = new DatenbankAnlegenBestaetigungMaske("DatenbankAnlegenBestaetigung", parent,
                true);
        m_Maske.anmeldenBeobachter(this);
        // The help key is the same text as ID_SEITE but is written out as a literal rather than
        // taken from the constant.
        m_Maske.setzenKontextHilfe(Einschub.holenId(), "DatenbankAnlegenBestaetigung");

        return m_Maske;
    }

    /**
     * @see de.pelberel.kbst.wibe.basis.jface.AbstraktSeite#auswertenNachricht(int, java.lang.String)
     */
    protected void auswertenNachricht(int nachricht, String name) throws FachlicheAusnahme
    {
    }
}
