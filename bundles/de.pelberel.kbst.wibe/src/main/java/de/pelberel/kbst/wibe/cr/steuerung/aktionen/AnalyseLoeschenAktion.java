package de.pelberel.kbst.wibe.cr.steuerung.aktionen;

import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ercp.BasisAktion;
import de.pelberel.kbst.wibe.cr.modell.AnalyseWO;
import de.pelberel.kbst.wibe.cr.sicht.ControllingPerspektive;
import de.pelberel.kbst.wibe.cr.steuerung.ControllingReportingSteuerungFabrik;
import de.pelberel.kbst.wibe.cr.steuerung.assistenten.AnalyseLoeschenAssistent;

import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IWorkbenchWindow;

public class AnalyseLoeschenAktion extends BasisAktion {

    /**
     * Erzeugt die Aktion für die Controlling-Perspektive.
     *
     * @param window Das Fenster, auf dem die Aktion dargestellt wird.
     * @throws BenutzerNichtAngemeldetAusnahme Wenn kein Benutzer angemeldet ist.
     */
    AnalyseLoeschenAktion(IWorkbenchWindow window) throws BenutzerNichtAngemeldetAusnahme {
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
        // Only a logged-in controller may delete analyses.
        return WiBeFabrik.holenBenutzerInformation().istAngemeldeterBenutzerContoller();
    }

    /**
     * Lässt den Benutzer über einen Assistenten eine Analyse auswählen und
     * entfernt sie.
     *
     * @return true, wenn der Assistent bestätigt wurde
     * @see de.pelberel.kbst.wibe.basis.ercp.BasisAktion#ausfuehren()
     */
    @Override
    protected boolean ausfuehren() throws FachlicheAusnahme {
        boolean ergebnis = false;

        AnalyseLoeschenAssistent assistent = new AnalyseLoeschenAssistent();
        WizardDialog dialog = new WizardDialog(holenShell(), assistent);
        // The wizard is initialised with no selection; the analysis is chosen inside the wizard
        // itself.
        assistent.init(holenWorkbench(), null); // null = Selection
        // create must precede open so the wizard pages exist when the dialog opens.
        dialog.create();
        // Only an OK confirmation removes anything; cancel leaves all analyses in place and
        // returns false.
        if ( dialog.open() == Window.OK ) {
            // Ausgewählte Analyse entfernen
            AnalyseWO analyse = assistent.holenAnalyse();
            // Removal relies on the controlling administration; the data are not marked changed
            // here.
            ControllingReportingSteuerungFabrik.holenControllingVerwaltung().entfernenAnalyse(analyse);
            ergebnis = true;
        }

        return ergebnis;
    }

}
