package de.pelberel.kbst.wibe.updater.sicht.masken;

import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.updater.TexteUpdater;

import org.eclipse.swt.widgets.Composite;

/**
 * erster Schritt im Assistenten zum Ueberpruefen, ob die Datenbank angelegt werden soll.
 * 
 */
public class DatenbankAnlegenStartMaske extends AbstraktMaske
{
    public DatenbankAnlegenStartMaske(String id, Composite parent, boolean editierbar)
    {
        super(id, parent, editierbar);
        // A single column holds the one text label on this page.
        super.holenLayout().numColumns = 1;

        // This is the start page of the create wizard and shows only the explaining text.
        super.hinzufuegenBeschriftung(1, TexteUpdater.holenText("DatenbankAnlegen"));
    }
}
