package de.pelberel.kbst.wibe.updater.sicht.masken;

import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.updater.TexteUpdater;

import org.eclipse.swt.widgets.Composite;

/**
 * letzter Schritt im Assistenten zum Ueberpruefen, ob die Datenbank angelegt werden soll.
 * 
 */
public class DatenbankAnlegenBestaetigungMaske extends AbstraktMaske
{

    public DatenbankAnlegenBestaetigungMaske(String id, Composite parent, boolean editierbar)
    {
        super(id, parent, editierbar);
        // A single column is used, so the confirmation text gets its own row.
        super.holenLayout().numColumns = 1;

        // The key tells the user to press Finish to create the tables.
        this.hinzufuegenBeschriftung(1, TexteUpdater.holenText("FinishZumAnlegen"));
    }

}
