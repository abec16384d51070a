package de.pelberel.kbst.wibe.cr.steuerung.aktionen;

import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ercp.BasisAktion;
import de.pelberel.kbst.wibe.cr.TexteCR;
import de.pelberel.kbst.wibe.cr.modell.AnalyseWO;
import de.pelberel.kbst.wibe.cr.sicht.ControllingPerspektive;
import de.pelberel.kbst.wibe.cr.steuerung.ControllingReportingSteuerungFabrik;
import de.pelberel.kbst.wibe.cr.steuerung.assistenten.AnalyseOeffnenAssistent;
import de.pelberel.kbst.wibe.unterstuetzung.sicht.SicherheitsAbfrage;

import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IWorkbenchWindow;

public class AnalyseOeffnenAktion extends BasisAktion {

    /**
     * Erzeugt die Aktion für die Controlling-Perspektive.
     *
     * @param window Das Fenster, auf dem die Aktion dargestellt wird.
     * @throws BenutzerNichtAngemeldetAusnahme Wenn kein Benutzer angemeldet ist.
     */
    AnalyseOeffnenAktion(IWorkbenchWindow window) throws BenutzerNichtAngemeldetAusnahme {
        // Bound to the Controlling perspective id.
        super(window, ControllingPerspektive.holenId());
    }

    /**
     * Nur ein angemeldeter Controller darf die Aktion ausführen.
     *
     * @see de.pelberel.kbst.wibe.basis.ercp.BasisAktion#erzeugenBerechtigung()
     */
    @Override
    protected boolean erzeugenBerechtigung() throws BenutzerNichtAngemeldetAusnahme {
        // Only a logged-in controller may open analyses.
        return WiBeFabrik.holenBenutzerInformation().istAngemeldeterBenutzerContoller();
    }

    /**
     * Lässt den Benutzer über einen Assistenten eine Analyse auswählen und
     * zeigt sie an. Ist die Analyse bereits geöffnet, wird vorher nachgefragt.
     *
     * @return true, wenn die Analyse angezeigt wurde
     * @see de.pelberel.kbst.wibe.basis.ercp.BasisAktion#ausfuehren()
     */
    @Override
    protected boolean ausfuehren() throws FachlicheAusnahme {
        boolean ergebnis = false;

        AnalyseOeffnenAssistent assistent =new AnalyseOeffnenAssistent();
        WizardDialog dialog = new WizardDialog(holenShell(), assistent);
        assistent.init(holenWorkbench(), null); // null = Selection
        dialog.create();
        if ( dialog.open() == Window.OK ) {
            AnalyseWO analyse = assistent.holenAnalyse();
            // Assume success; only a declined confirmation below turns it back to false.
            ergebnis = true;
            // Opening an analysis that is already shown needs the user's consent, since it would
            // be displayed again.
            if ( ControllingReportingSteuerungFabrik.holenControllingVerwaltung().istAnalyseGeoeffnet(analyse) ) {
                if( !SicherheitsAbfrage.oeffnen(holenShell(), TexteCR.holenText("AnalyseGeoeffnet")) ) {
                ergebnis = false;
                }
            }
            // Display only when the wizard was confirmed and, for an open analysis, the query was
            // accepted.
            if ( ergebnis ) {
                ControllingReportingSteuerungFabrik.holenControllingVerwaltung().anzeigenAnalyse(analyse);
            }
        }

        return ergebnis;
    }

}
