package de.pelberel.kbst.wibe.cr.steuerung.aktionen;

import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ercp.BasisAktion;
import de.pelberel.kbst.wibe.cr.modell.AnalyseWO;
import de.pelberel.kbst.wibe.cr.sicht.ControllingPerspektive;
import de.pelberel.kbst.wibe.cr.steuerung.ControllingReportingSteuerungFabrik;
import de.pelberel.kbst.wibe.cr.steuerung.dialoge.AnalyseFormatierenDialog;

import org.eclipse.jface.util.Assert;
import org.eclipse.jface.window.Window;
import org.eclipse.ui.IWorkbenchWindow;

public class AnalyseFormatierenAktion extends BasisAktion {

    /**
     * Erzeugt die Aktion für die Controlling-Perspektive.
     *
     * @param window Das Fenster, auf dem die Aktion dargestellt wird.
     * @throws BenutzerNichtAngemeldetAusnahme Wenn kein Benutzer angemeldet ist.
     */
    AnalyseFormatierenAktion(IWorkbenchWindow window) throws BenutzerNichtAngemeldetAusnahme {
        // Bound to the Controlling perspective id, so it belongs to that perspective.
        super(window, ControllingPerspektive.holenId());
    }

    /**
     * Nur ein angemeldeter Controller darf die Aktion ausführen.
     *
     * @see de.pelberel.kbst.wibe.basis.ercp.BasisAktion#erzeugenBerechtigung()
     */
    @Override
    protected boolean erzeugenBerechtigung() throws BenutzerNichtAngemeldetAusnahme {
        // Only a logged-in controller may reformat analyses.
        return WiBeFabrik.holenBenutzerInformation().istAngemeldeterBenutzerContoller();
    }

    /**
     * Öffnet den Formatierungsdialog für die aktuelle Analyse und zeigt die
     * geänderte Analyse an.
     *
     * @return true, wenn der Dialog bestätigt wurde
     * @see de.pelberel.kbst.wibe.basis.ercp.BasisAktion#ausfuehren()
     */
    @Override
    protected boolean ausfuehren() throws FachlicheAusnahme {
        boolean ergebnis = false;

        AnalyseWO analyse = ControllingReportingSteuerungFabrik.holenControllingVerwaltung().holenAktuelleAnalyse();
        AnalyseFormatierenDialog dialog = new AnalyseFormatierenDialog(holenShell(), analyse);
        // Cancelling the dialog leaves the analysis and the changed flag untouched and returns
        // false.
        if ( dialog.open() == Window.OK ) {
            analyse = dialog.holenAnalyse();
            // The dialog must hand back an analysis on OK; a null here stops before the data are
            // marked changed.
            Assert.isNotNull(analyse, getClass() + ":ausfuehren:analyse");
            // Marking the data changed before display lets a later save or close see the pending
            // change.
            ControllingReportingSteuerungFabrik.holenControllingVerwaltung().setzenDatenGeaendert();
            ControllingReportingSteuerungFabrik.holenControllingVerwaltung().anzeigenAnalyse(analyse);
            ergebnis = true;
        }

        return ergebnis;
    }

}
