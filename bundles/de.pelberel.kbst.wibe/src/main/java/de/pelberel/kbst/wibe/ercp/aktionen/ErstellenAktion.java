/*
 * Creates a new catalog, project or analysis, depending on which perspective is open in the active
 * workbench window. The perspective id is compared against the ids of the three perspective
 * classes, and the matching factory's creation action is built and run. The cancellation state of
 * that delegated action becomes this action's result.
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
 * Klasse fuer die Erstellen Aktion.
 * 
 */
public class ErstellenAktion extends BasisAktion {

    /**
     * Konstruktor.
     * 
     * @param window Fenster
     * 
     * @throws BenutzerNichtAngemeldetAusnahme Wenn BenutzerNichtAngemeldetAusnahme auftritt
     * 
     */
    ErstellenAktion(IWorkbenchWindow window) throws BenutzerNichtAngemeldetAusnahme {
        super(window, "Standard");
    }

    /**
     * 
     * {@inheritDoc}
     * @see de.pelberel.kbst.wibe.basis.ercp.BasisAktion#erzeugenBerechtigung()
     */
    protected boolean erzeugenBerechtigung() {
        // Always true; no condition limits this action.
        return true;
    }

    /**
     * 
     * {@inheritDoc}
     * @see de.pelberel.kbst.wibe.basis.ercp.BasisAktion#ausfuehren()
     */
    protected boolean ausfuehren() throws FachlicheAusnahme {
        // The perspective is read from the workbench's currently active window, while the delegate
        // is built for m_Window.
        final String perspektivenId =
            holenWorkbench().getActiveWorkbenchWindow().getActivePage().getPerspective().getId();
        BasisAktion aktion = null;
        // Ids are compared as holenId().equals(perspektivenId), in the order catalog, project,
        // controlling; the first match wins.
        if (KatalogPerspektive.holenId().equals(perspektivenId)) {
            aktion = KatalogverwaltungAktionenFabrik.KATALOGNEU.erzeugen(m_Window);

        } else if (ProjektPerspektive.holenId().equals(perspektivenId)) {
            aktion = ProjektverwaltungAktionenFabrik.PROJEKTNEU.erzeugen(m_Window);

        } else if (ControllingPerspektive.holenId().equals(perspektivenId)) {
            aktion = ControllingReportingAktionenFabrik.ANALYSENEU.erzeugen(m_Window);
        }

        // With any other perspective, aktion stays null, nothing is created and true is returned.
        if (aktion != null) {
            aktion.run();

            if (aktion.istAbgebrochen()) {
                return false;
            }
        }
        return true;
    }

}
