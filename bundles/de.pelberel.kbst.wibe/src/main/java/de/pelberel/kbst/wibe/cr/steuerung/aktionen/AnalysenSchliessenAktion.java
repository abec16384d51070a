package de.pelberel.kbst.wibe.cr.steuerung.aktionen;

import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ercp.BasisAktion;
import de.pelberel.kbst.wibe.basis.ercp.ERCPUnterstuetzung;
import de.pelberel.kbst.wibe.cr.ausnahmen.KeineAnalyseGeoeffnetAusnahme;
import de.pelberel.kbst.wibe.cr.sicht.ControllingPerspektive;
import de.pelberel.kbst.wibe.cr.sicht.sichten.AnalyseSicht;
import de.pelberel.kbst.wibe.cr.steuerung.ControllingReportingSteuerungFabrik;

import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchWindow;

public class AnalysenSchliessenAktion extends BasisAktion {

    /**
     * Erzeugt die Aktion für die Controlling-Perspektive.
     *
     * @param window Das Fenster, auf dem die Aktion dargestellt wird.
     * @throws BenutzerNichtAngemeldetAusnahme Wenn kein Benutzer angemeldet ist.
     */
    AnalysenSchliessenAktion(IWorkbenchWindow window) throws BenutzerNichtAngemeldetAusnahme {
        // Bound to the Controlling perspective id.
        super(window, ControllingPerspektive.holenId());
    }

    /**
     * Die Aktion darf immer ausgeführt werden.
     *
     * @see de.pelberel.kbst.wibe.basis.ercp.BasisAktion#erzeugenBerechtigung()
     */
    @Override
    protected boolean erzeugenBerechtigung() {
        // Closing is allowed for every user, unlike the other analysis actions.
        return true;
    }

    /**
     * Schließt alle Analysesichten der Controlling-Perspektive, nachdem
     * geänderte Daten bei Bedarf gespeichert wurden.
     *
     * @return false, wenn das Speichern nicht erfolgte
     * @see de.pelberel.kbst.wibe.basis.ercp.BasisAktion#ausfuehren()
     */
    @Override
    protected boolean ausfuehren() throws FachlicheAusnahme {
        IViewPart[] views = ERCPUnterstuetzung.holenSichten(ControllingPerspektive.holenId());
        // With no open views there is nothing to close, which is reported as an error.
        if ( views.length == 0 ) {
            throw new KeineAnalyseGeoeffnetAusnahme();
        }

        // Unsaved changes are saved, or confirmed, first; if that is refused, no view is closed
        // and false is returned.
        if ( ControllingReportingSteuerungFabrik.holenControllingVerwaltung().speichernWennNotwendig(m_Window) )
        {
            for ( int i = 0; i < views.length; i++ ) {
                // Only analysis views are closed; other views of the perspective stay open.
                if ( views[i] instanceof AnalyseSicht ) {
                    AnalyseSicht sicht = (AnalyseSicht) views[i];
                    Integer analyseID = sicht.holenAnalyse().holenID();
                    // Each view is addressed by its analysis ID as secondary id.
                    ERCPUnterstuetzung.loeschenSicht(ControllingPerspektive.holenId(), AnalyseSicht.holenId(), analyseID.toString());
                }
            }
        } else {
            return false;
        }

        return true;
    }

}
