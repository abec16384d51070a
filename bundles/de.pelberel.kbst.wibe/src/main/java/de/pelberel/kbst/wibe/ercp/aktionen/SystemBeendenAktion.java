/*
 * Shuts the application down by closing the Eclipse workbench directly, with no check for unsaved
 * catalog, project or analysis data; AnwendungBeendenAktion holds that check.
 */
package de.pelberel.kbst.wibe.ercp.aktionen;

import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ercp.BasisAktion;

import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Klasse fuer die System beenden Aktion.
 * 
 */
public class SystemBeendenAktion extends BasisAktion {

    /**
     * Konstruktor.
     * 
     * @param window Fenster
     * 
     * @throws BenutzerNichtAngemeldetAusnahme Wenn BenutzerNichtAngemeldetAusnahme auftritt
     * 
     */
    SystemBeendenAktion(IWorkbenchWindow window) throws BenutzerNichtAngemeldetAusnahme {
        super(window, "Standard");
    }

    /**
     * 
     * {@inheritDoc}
     * @see de.pelberel.kbst.wibe.basis.ercp.BasisAktion#erzeugenBerechtigung()
     */
    protected boolean erzeugenBerechtigung() {
        // Always true; nothing restricts this action.
        return true;
    }

    /**
     * 
     * {@inheritDoc}
     * @see de.pelberel.kbst.wibe.basis.ercp.BasisAktion#ausfuehren()
     */
    protected boolean ausfuehren() throws FachlicheAusnahme {
        // The workbench is taken from PlatformUI rather than from m_Window, and true is returned
        // whatever IWorkbench.close reports.
        PlatformUI.getWorkbench().close();
        return true;
    }

}
