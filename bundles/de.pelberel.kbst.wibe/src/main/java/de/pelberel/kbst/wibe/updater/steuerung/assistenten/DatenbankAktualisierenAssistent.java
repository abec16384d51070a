/*
 * Wizard that shows two pages about an outdated database: addPages registers the start page and
 * then the confirmation page, both titled with the text under DatenbankNichtAktuell and given an
 * empty id and description.
 */
package de.pelberel.kbst.wibe.updater.steuerung.assistenten;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktAssistent;
import de.pelberel.kbst.wibe.updater.TexteUpdater;
import de.pelberel.kbst.wibe.updater.steuerung.seiten.DatenbankAktualisierenBestaetigung;
import de.pelberel.kbst.wibe.updater.steuerung.seiten.DatenbankAktualisierenStartAssistent;

/**
 * Assistent zur Aktualisierung der Datenbank.
 */
public class DatenbankAktualisierenAssistent extends AbstraktAssistent
{

    /**
     * Konstruktor.
     */
    public DatenbankAktualisierenAssistent(String id, String titel)
    {
        super(id, titel);
    }

    /**
     * Returns true and does no work of its own.
     */
    protected boolean ausfuehren() throws FachlicheAusnahme
    {
        return true;
    }

    /**
     * Messages are accepted and dropped.
     */
    protected void auswertenNachricht(int nachricht, String name) throws FachlicheAusnahme
    {

    }

    /**
     * Legt die Seiten des Assistenten an.
     * 
     * @see org.eclipse.jface.wizard.Wizard#addPages()
     */
    public void addPages()
    {
        DatenbankAktualisierenStartAssistent randSeiteNull = new DatenbankAktualisierenStartAssistent(
                "", TexteUpdater.holenText("DatenbankNichtAktuell"), "");
        // Adding the start page first makes it the first page shown, because wizard pages follow
        // the order of their addPage calls.
        addPage(randSeiteNull);

        DatenbankAktualisierenBestaetigung randSeite = new DatenbankAktualisierenBestaetigung(
                "", TexteUpdater.holenText("DatenbankNichtAktuell"), "");
        // Added last, so it is the final page of the wizard.
        addPage(randSeite);

    }
}
