/*
 * First page of the database-creation wizard. erzeugenMaske builds a DatenbankAnlegenStartMaske,
 * stores it in m_Maske, registers this page as its observer and sets context help from
 * Einschub.holenId() and the page name before returning the mask.
 */
package de.pelberel.kbst.wibe.updater.steuerung.seiten;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktSeite;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.updater.sicht.masken.DatenbankAnlegenStartMaske;

import org.eclipse.swt.widgets.Composite;

/**
 * erste Seite im Assistenten zum Ueberpruefen, ob die Datenbank angelegt werden soll.
 * 
 */
public class DatenbankAnlegenStartAssistent extends AbstraktSeite
{
    /**
     * Same text as the literal used for the mask id and help context in erzeugenMaske.
     */
    public static final java.lang.String ID_SEITE = "DatenbankAnlegenStartAssistent";
    private DatenbankAnlegenStartMaske m_Maske;

    public DatenbankAnlegenStartAssistent(String id, String titel, String beschreibung)
    {
        super(id, titel, beschreibung);
    }

    /**
     * @see de.pelberel.kbst.wibe.basis.jface.AbstraktSeite#erzeugenMaske(org.eclipse.swt.widgets.Composite)
     */
    protected AbstraktMaske erzeugenMaske(Composite parent)
    {

        // No style argument is passed here, unlike the confirmation page of the update wizard.
        m_Maske = new DatenbankAnlegenStartMaske("DatenbankAnlegenStartAssistent", parent, true);
        m_Maske.anmeldenBeobachter(this);
        m_Maske.setzenKontextHilfe(Einschub.holenId(), "DatenbankAnlegenStartAssistent");

        return m_Maske;
    }

    /**
     * @see de.pelberel.kbst.wibe.basis.jface.AbstraktSeite#auswertenNachricht(int, java.lang.String)
     */
    protected void auswertenNachricht(int nachricht, String name) throws FachlicheAusnahme
    {
    }
}
