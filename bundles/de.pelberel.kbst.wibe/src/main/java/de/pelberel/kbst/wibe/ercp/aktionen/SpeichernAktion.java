/*
 * Saves the catalog, project or analysis belonging to the perspective shown in the active
 * workbench window. The perspective id picks one SPEICHERN action from the catalog, project or
 * controlling factory, and that action is built for m_Window and run. AnwendungBeendenAktion uses
 * the same three save actions when saving before shutdown.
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
 * Klasse fuer die Speichern Aktion.
 * 
 */
public class SpeichernAktion extends BasisAktion {

    /**
     * Konstruktor.
     * 
     * @param window Fenster
     * 
     * @throws BenutzerNichtAngemeldetAusnahme Wenn BenutzerNichtAngemeldetAusnahme auftritt
     * 
     */
    SpeichernAktion(final IWorkbenchWindow window) throws BenutzerNichtAngemeldetAusnahme {
        super(window, "Standard");
    }

    /**
     * 
     * {@inheritDoc}
     * @see de.pelberel.kbst.wibe.basis.ercp.BasisAktion#erzeugenBerechtigung()
     */
    protected boolean erzeugenBerechtigung() {
        // Returns true with no check.
        return true;
    }

    /**
     * 
     * {@inheritDoc}
     * @see de.pelberel.kbst.wibe.basis.ercp.BasisAktion#ausfuehren()
     */
    protected boolean ausfuehren() throws FachlicheAusnahme {
        // Read from the workbench's active window at execution time, so the target follows
        // whichever perspective is visible then.
        final String perspektivenId =
            holenWorkbench().getActiveWorkbenchWindow().getActivePage().getPerspective().getId();
        BasisAktion aktion = null;
        // Only one area is saved per call, matched in the order catalog, project, controlling.
        if (KatalogPerspektive.holenId().equals(perspektivenId)) {
            aktion = KatalogverwaltungAktionenFabrik.KATALOGSPEICHERN.erzeugen(m_Window);

        } else if (ProjektPerspektive.holenId().equals(perspektivenId)) {
            aktion = ProjektverwaltungAktionenFabrik.PROJEKTSPEICHERN.erzeugen(m_Window);

        } else if (ControllingPerspektive.holenId().equals(perspektivenId)) {
            aktion = ControllingReportingAktionenFabrik.ANALYSESPEICHERN.erzeugen(m_Window);
        }
        // A perspective outside the three leaves aktion null and returns true without saving; a
        // delegate cancelled during run makes this method return false.
        if (aktion != null) {
            aktion.run();

            if (aktion.istAbgebrochen()) {
                return false;
            }
        }

        return true;
    }

}
