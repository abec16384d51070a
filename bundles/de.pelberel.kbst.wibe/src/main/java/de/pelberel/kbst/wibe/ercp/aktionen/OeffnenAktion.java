/*
 * Opens an existing catalog, project or analysis, chosen by the perspective of the active
 * workbench window. Each recognised perspective maps to the OEFFNEN action of its own factory,
 * which is created for m_Window and run once. This action returns false only when that delegate
 * reports it was cancelled.
 */
package de.pelberel.kbst.wibe.ercp.aktionen;

import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ercp.BasisAktion;
import de.pelberel.kbst.wibe.cr.sicht.ControllingPerspektive;
import de.pelberel.kbst.wibe.cr.steuerung.aktionen.ControllingReportingAktionenFabrik;
import de.pelberel.kbst.wibe.kv.sicht.KatalogPerspektive;
import de.pelberel.kbst.wibe.kv.steuerung.aktionen.KatalogverwaltungAktionenFabrik;
import de.pelberel.kbst.wibe.pv.sicht.ProjektPerspektive;
import de.pelberel.kbst.wibe.pv.steuerung.aktionen.ProjektverwaltungAktionenFabrik;

import org.eclipse.ui.IWorkbenchWindow;

/**
 * Klasse fuer die Oeffnen Aktion.
 * 
 */
public class OeffnenAktion extends BasisAktion {

    /**
     * Konstruktor.
     * 
     * @param window Fenster
     * 
     * @throws BenutzerNichtAngemeldetAusnahme Wenn BenutzerNichtAngemeldetAusnahme auftritt
     * 
     */
    OeffnenAktion(final IWorkbenchWindow window) throws BenutzerNichtAngemeldetAusnahme {
        super(window, "Standard");
    }

    /**
     * 
     * {@inheritDoc}
     * @see de.pelberel.kbst.wibe.basis.ercp.BasisAktion#erzeugenBerechtigung()
     */
    protected boolean erzeugenBerechtigung() {
        // No check is made; the method returns true unconditionally.
        return true;
    }

    /**
     * 
     * {@inheritDoc}
     * @see de.pelberel.kbst.wibe.basis.ercp.BasisAktion#ausfuehren()
     */
    protected boolean ausfuehren() throws FachlicheAusnahme {
        // The id comes from the workbench's active window rather than from m_Window.
        final String perspektivenId =
            holenWorkbench().getActiveWorkbenchWindow().getActivePage().getPerspective().getId();
        BasisAktion aktion = null;
        // Checked in the order catalog, project, controlling; for example, the project perspective
        // id fails the first test and selects PROJEKTOEFFNEN.
        if (KatalogPerspektive.holenId().equals(perspektivenId)) {
            aktion = KatalogverwaltungAktionenFabrik.KATALOGOEFFNEN.erzeugen(m_Window);

        } else if (ProjektPerspektive.holenId().equals(perspektivenId)) {
            aktion = ProjektverwaltungAktionenFabrik.PROJEKTOEFFNEN.erzeugen(m_Window);

        } else if (ControllingPerspektive.holenId().equals(perspektivenId)) {
            aktion = ControllingReportingAktionenFabrik.ANALYSEOEFFNEN.erzeugen(m_Window);

        }
        // An unknown perspective leaves aktion null, so nothing opens and true is returned; a
        // delegate that ends with istAbgebrochen true yields false.
        if (aktion != null) {
            aktion.run();

            if (aktion.istAbgebrochen()) {
                return false;
            }
        }
        return true;
    }

}
