/*
 * First page of the update wizard. erzeugenMaske creates a SollDatenbankAktualisiertWerdenMaske
 * and stores it in m_Maske, registers the page as its observer and sets context help keyed by
 * Einschub.holenId() and the page name before returning the mask.
 */
package de.pelberel.kbst.wibe.updater.steuerung.seiten;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktSeite;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.updater.sicht.masken.SollDatenbankAktualisiertWerdenMaske;

import org.eclipse.swt.widgets.Composite;

/**
 * erste Seite im Assistenten zum Ueberpruefen, ob die Datenbank aktualisiert werden soll.
 * 
 */
public class DatenbankAktualisierenStartAssistent extends AbstraktSeite
{
    /**
     * Matches the literal used as the mask id and help context in erzeugenMaske.
     */
    public static final java.lang.String ID_SEITE = "DatenbankAktualisierenStartAssistent";

    private SollDatenbankAktualisiertWerdenMaske m_Maske;

    public DatenbankAktualisierenStartAssistent(String id, String titel, String beschreibung)
    {
        super(id, titel, beschreibung);
    }

    protected AbstraktMaske erzeugenMaske(Composite parent)
    {

        m_Maske = new SollDatenbankAktualisiertWerdenMaske("DatenbankAktualisierenStartAssistent",
                parent, true);
        m_Maske.anmeldenBeobachter(this);
        m_Maske.setzenKontextHilfe(Einschub.holenId(), "DatenbankAktualisierenStartAssistent");

        return m_Maske;
    }

    /**
     * Observer messages from the mask arrive here and are discarded.
     */
    protected void auswertenNachricht(int nachricht, String name) throws FachlicheAusnahme
    {
    }
}
