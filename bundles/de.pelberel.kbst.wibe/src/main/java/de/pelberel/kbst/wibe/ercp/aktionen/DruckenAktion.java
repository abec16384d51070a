/*
 * Prints the current report by delegating to the AKTUELLENBERICHT_DRUCKEN action from the
 * controlling and reporting factory, and is available only when a reporting component can be
 * obtained.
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
 * Klasse fuer die Drucken Aktion.
 * 
 */
public class DruckenAktion extends BasisAktion {

    /**
     * Konstruktor.
     * 
     * @param window Fenster
     * 
     * @throws BenutzerNichtAngemeldetAusnahme Wenn BenutzerNichtAngemeldetAusnahme auftritt
     * 
     */
    DruckenAktion(final IWorkbenchWindow window) throws BenutzerNichtAngemeldetAusnahme {
        super(window, "Standard");
    }

    /**
     * 
     * {@inheritDoc}
     * @see de.pelberel.kbst.wibe.basis.ercp.BasisAktion#erzeugenBerechtigung()
     */
    protected boolean erzeugenBerechtigung() {
        // The reporting object itself is unused; only whether holenReporting throws
        // ReportingNichtVorhandenAusnahme decides the result.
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
        // A new delegate is created on every run, bound to this action's window.
        final BasisAktion aktion =
            ControllingReportingAktionenFabrik.AKTUELLENBERICHT_DRUCKEN.erzeugen(m_Window);
        // If the factory yields null, nothing is printed and true is returned; otherwise a
        // cancelled delegate makes this action return false as well.
        if (aktion != null) {
            aktion.run();

            if (aktion.istAbgebrochen()) {
                return false;
            }

        }
        return true;
    }
}
