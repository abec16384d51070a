package de.pelberel.kbst.wibe.updater.sicht.masken;

import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.updater.TexteUpdater;

import org.eclipse.swt.widgets.Composite;

/**
 * Maske, die bestaetigt, dass die Datenbank aktualisiert werden soll.
 * 
 */
public class SollDatenbankAktualisiertWerdenMaske extends AbstraktMaske
{
    /**
     * Erzeugt eine einspaltige Maske mit der Beschreibung der Aktualisierung.
     * 
     * @param id
     * @param parent
     * @param editierbar
     */
    public SollDatenbankAktualisiertWerdenMaske(String id, Composite parent, boolean editierbar)
    {

        super(id, parent, editierbar);
        // A single column holds only the description of the update.
        super.holenLayout().numColumns = 1;

        // The label spans its one column and holds the update description from the updater texts.
        this.hinzufuegenBeschriftung(1, TexteUpdater.holenText("UpdateBeschreibung"));

    }

}
