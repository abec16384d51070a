package de.pelberel.kbst.wibe.cr.steuerung.aktionen;

import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ercp.BasisAktion;
import de.pelberel.kbst.wibe.basis.jface.Benutzerhinweis;
import de.pelberel.kbst.wibe.cr.TexteCR;
import de.pelberel.kbst.wibe.cr.sicht.ControllingPerspektive;
import de.pelberel.kbst.wibe.cr.steuerung.ControllingReportingSteuerungFabrik;

import org.eclipse.ui.IWorkbenchWindow;

public class AnalyseSpeichernAktion extends BasisAktion {

    /**
     * Erzeugt die Aktion für die Controlling-Perspektive.
     *
     * @param window Das Fenster, auf dem die Aktion dargestellt wird.
     * @throws BenutzerNichtAngemeldetAusnahme Wenn kein Benutzer angemeldet ist.
     */
    AnalyseSpeichernAktion(IWorkbenchWindow window) throws BenutzerNichtAngemeldetAusnahme {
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
        // Only a logged-in controller may save analyses.
        return WiBeFabrik.holenBenutzerInformation().istAngemeldeterBenutzerContoller();
    }

    /**
     * Speichert die Analysen und zeigt dem Benutzer einen Hinweis an.
     *
     * @return immer true
     * @see de.pelberel.kbst.wibe.basis.ercp.BasisAktion#ausfuehren()
     */
    @Override
    protected boolean ausfuehren() throws FachlicheAusnahme {
        // Saves all analyses unconditionally, not only when data changed; a failure propagates as
        // an exception before the notice is shown.
        ControllingReportingSteuerungFabrik.holenControllingVerwaltung().speichern();
        // The notice appears only after speichern returned normally.
        Benutzerhinweis.oeffnen(holenShell(), TexteCR.holenText("AnalysenGespeichert"));
        return true;
    }

}
