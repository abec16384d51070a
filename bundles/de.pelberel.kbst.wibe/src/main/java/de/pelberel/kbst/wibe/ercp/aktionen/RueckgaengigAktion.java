/*
 * Discards the changes of the area shown in the active perspective once the user confirms. A
 * confirmation dialog with the text under key RueckgaengigAbfrage comes first. Only then is the
 * perspective id read and the matching manager from WiBeFabrik reset, whether catalog, project or
 * controlling.
 */
package de.pelberel.kbst.wibe.ercp.aktionen;

import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ercp.BasisAktion;
import de.pelberel.kbst.wibe.cr.sicht.ControllingPerspektive;
import de.pelberel.kbst.wibe.ercp.TexteErcp;
import de.pelberel.kbst.wibe.kv.sicht.KatalogPerspektive;
import de.pelberel.kbst.wibe.pv.sicht.ProjektPerspektive;
import de.pelberel.kbst.wibe.unterstuetzung.sicht.SicherheitsAbfrage;

import org.eclipse.ui.IWorkbenchWindow;

/**
 * Klasse fuer die Rueckgaengig Aktion.
 * 
 */
public class RueckgaengigAktion extends BasisAktion {

    /**
     * Konstruktor.
     * 
     * @param window Fenster
     * 
     * @throws BenutzerNichtAngemeldetAusnahme Wenn BenutzerNichtAngemeldetAusnahme auftritt
     * 
     */
    RueckgaengigAktion(IWorkbenchWindow window) throws BenutzerNichtAngemeldetAusnahme {
        super(window, "Standard");
    }

    /**
     * 
     * {@inheritDoc}
     * @see de.pelberel.kbst.wibe.basis.ercp.BasisAktion#erzeugenBerechtigung()
     */
    protected boolean erzeugenBerechtigung() {
        // Always true; there is no condition on this action.
        return true;
    }

    /**
     * 
     * {@inheritDoc}
     * @see de.pelberel.kbst.wibe.basis.ercp.BasisAktion#ausfuehren()
     */
    protected boolean ausfuehren() throws FachlicheAusnahme {
        final boolean auswahl =
            SicherheitsAbfrage.oeffnen(holenShell(), TexteErcp.holenText("RueckgaengigAbfrage"));
        // Declining the confirmation returns false before the perspective is looked at, so no
        // manager is touched.
        if (!auswahl) {
            return false;
        }

        final String perspektivenId =
            holenWorkbench().getActiveWorkbenchWindow().getActivePage().getPerspective().getId();

        // The reset runs directly on the manager, without a delegated action, so there is no
        // cancellation state to check afterwards.
        if (KatalogPerspektive.holenId().equals(perspektivenId)) {
            WiBeFabrik.holenKatalogVerwaltung().zuruecksetzenKatalog();
        } else if (ProjektPerspektive.holenId().equals(perspektivenId)) {
            WiBeFabrik.holenProjektVerwaltung().zuruecksetzenProjekt();
        } else if (ControllingPerspektive.holenId().equals(perspektivenId)) {
            WiBeFabrik.holenControllingVerwaltung().zuruecksetzen();
        }
        // True is also returned when the perspective matches none of the three ids and nothing was
        // reset.
        return true;
    }
}
