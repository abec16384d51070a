package de.pelberel.kbst.wibe.cr.steuerung.aktionen;

import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ercp.BasisAktion;
import de.pelberel.kbst.wibe.cr.modell.AnalyseWO;
import de.pelberel.kbst.wibe.cr.sicht.ControllingPerspektive;
import de.pelberel.kbst.wibe.cr.steuerung.ControllingReportingSteuerungFabrik;
import de.pelberel.kbst.wibe.cr.steuerung.assistenten.AnalyseErstellenAssistent;

import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IWorkbenchWindow;

public class AnalyseNeuAktion extends BasisAktion {

    /**
     * Erzeugt die Aktion für die Controlling-Perspektive.
     *
     * @param window Das Fenster, auf dem die Aktion dargestellt wird.
     * @throws BenutzerNichtAngemeldetAusnahme Wenn kein Benutzer angemeldet ist.
     */
    AnalyseNeuAktion(IWorkbenchWindow window) throws BenutzerNichtAngemeldetAusnahme {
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
        // Only a logged-in controller may create analyses.
        return WiBeFabrik.holenBenutzerInformation().istAngemeldeterBenutzerContoller();
    }

    /**
     * Erstellt über einen Assistenten eine neue Analyse und zeigt sie an.
     *
     * @return true, wenn der Assistent bestätigt wurde
     * @see de.pelberel.kbst.wibe.basis.ercp.BasisAktion#ausfuehren()
     */
    @Override
    protected boolean ausfuehren() throws FachlicheAusnahme {
        boolean ergebnis = false;

        // The wizard receives the list of all catalogue infos so the new analysis can be based on
        // one of them.
        AnalyseErstellenAssistent assistent =new AnalyseErstellenAssistent( WiBeFabrik.holenKatalogInformation().holenKatalogeInfoListe() );
        WizardDialog dialog = new WizardDialog(holenShell(), assistent);
        // No selection is passed; the wizard collects all inputs itself.
        assistent.init(holenWorkbench(), null); // null = Selection
        dialog.create();
        // A cancelled wizard creates nothing and returns false.
        if ( dialog.open() == Window.OK ) {
            AnalyseWO analyse = assistent.holenAnalyse();
            // Daten als geändert markieren und Analyse darstellen
            ControllingReportingSteuerungFabrik.holenControllingVerwaltung().setzenDatenGeaendert();
            ControllingReportingSteuerungFabrik.holenControllingVerwaltung().anzeigenAnalyse(analyse);
            ergebnis = true;
        }

        return ergebnis;
    }

}
