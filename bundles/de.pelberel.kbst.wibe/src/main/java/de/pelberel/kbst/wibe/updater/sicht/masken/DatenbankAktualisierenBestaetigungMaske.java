/*
 * Shows one label in a single-column layout of the base form, with the updater text stored under
 * WaehlenSieFinish.
 */
package de.pelberel.kbst.wibe.updater.sicht.masken;

import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.updater.TexteUpdater;

import org.eclipse.swt.widgets.Composite;

/**
 * letzter Schritt im Assistenten zum Ueberpruefen, ob die Datenbank aktualisiert werden soll.
 * 
 */
public class DatenbankAktualisierenBestaetigungMaske extends AbstraktMaske
{

    public DatenbankAktualisierenBestaetigungMaske(String id, Composite parent, int style,
            boolean editierbar)
    {
        super(id, parent, style, editierbar);
        // The column count is set before the label is added, and the style argument goes straight
        // to the base constructor.
        super.holenLayout().numColumns = 1;

        hinzufuegenBeschriftung(1, TexteUpdater.holenText("WaehlenSieFinish"));
    }
}
