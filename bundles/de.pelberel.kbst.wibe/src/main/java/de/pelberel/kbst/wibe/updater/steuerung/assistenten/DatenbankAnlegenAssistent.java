/*
 * Wizard that shows two pages about missing tables: addPages registers the start page and then the
 * confirmation page, both titled with the text under TabellenNichtAngelegt and given an empty id
 * and description.
 */
package de.pelberel.kbst.wibe.updater.steuerung.assistenten;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktAssistent;
import de.pelberel.kbst.wibe.updater.TexteUpdater;
import de.pelberel.kbst.wibe.updater.steuerung.seiten.DatenbankAnlegenBestaetigung;
import de.pelberel.kbst.wibe.updater.steuerung.seiten.DatenbankAnlegenStartAssistent;

/**
 * Assistent zum Anlegen der Tabellen der Datenbank.
 */
public class DatenbankAnlegenAssistent extends AbstraktAssistent
{

    /**
     * Konstruktor.
     */
    public DatenbankAnlegenAssistent(String id, String titel)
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
        DatenbankAnlegenStartAssistent randSeiteNull = new DatenbankAnlegenStartAssistent(
                "", TexteUpdater.holenText("TabellenNichtAngelegt"), "");
        // Added first, so it is shown before the confirmation page.
        addPage(randSeiteNull);

        DatenbankAnlegenBestaetigung randSeite = new DatenbankAnlegenBestaetigung("",
                TexteUpdater.holenText("TabellenNichtAngelegt"), "");
        // Added last, so it is the final page of the wizard.
        addPage(randSeite);

    }
}
