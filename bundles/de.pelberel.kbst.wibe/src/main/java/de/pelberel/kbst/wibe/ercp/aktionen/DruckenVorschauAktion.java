/*
 * Shows a print preview of the current report through the AKTUELLENBERICHT_DRUCKVORSCHAU action of
 * the controlling and reporting factory; it mirrors DruckenAktion and differs only in the
 * delegated entry.
 */
package de.pelberel.kbst.wibe.ercp.aktionen;

import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ercp.BasisAktion;
import de.pelberel.kbst.wibe.cr.steuerung.aktionen.ControllingReportingAktionenFabrik;
import de.pelberel.kbst.wibe.unterstuetzung.FachlicheUnterstuetzung;
import de.pelberel.kbst.wibe.unterstuetzung.ausnahmen.ReportingNichtVorhandenAusnahme;

import org.eclipse.ui.IWorkbenchWindow;

/**
 * Klasse fuer die Drucken Vorschau Aktion.
 * 
 */
public class DruckenVorschauAktion extends BasisAktion {

    /**
     * Konstruktor.
     * 
     * @param window Fenster
     * 
     * @throws BenutzerNichtAngemeldetAusnahme Wenn BenutzerNichtAngemeldetAusnahme auftritt
     * 
     */
    DruckenVorschauAktion(IWorkbenchWindow window) throws BenutzerNichtAngemeldetAusnahme {
        super(window, "Standard");
    }

    /**
     * 
     * {@inheritDoc}
     * @see de.pelberel.kbst.wibe.basis.ercp.BasisAktion#erzeugenBerechtigung()
     */
    protected boolean erzeugenBerechtigung() {
        // Returns true when holenReporting succeeds and false when it throws
        // ReportingNichtVorhandenAusnahme; the returned reporting object is discarded.
        try {
            FachlicheUnterstuetzung.holenReporting();
            return true;
        } catch (ReportingNichtVorhandenAusnahme ausnahme) {
            return false;
        }
    }

    /**
     * 
     * {@inheritDoc}
     * @see de.pelberel.kbst.wibe.basis.ercp.BasisAktion#ausfuehren()
     */
    protected boolean ausfuehren() throws FachlicheAusnahme {
        // Each call creates a fresh delegate for m_Window.
        final BasisAktion aktion =
            ControllingReportingAktionenFabrik.AKTUELLENBERICHT_DRUCKVORSCHAU.erzeugen(m_Window);
        // A null delegate is skipped and the method still returns true; a delegate whose
        // istAbgebrochen is true after run makes this method return false.
        if (aktion != null) {
            aktion.run();

            if (aktion.istAbgebrochen()) {
                return false;
            }
        }
        return true;
    }
}
