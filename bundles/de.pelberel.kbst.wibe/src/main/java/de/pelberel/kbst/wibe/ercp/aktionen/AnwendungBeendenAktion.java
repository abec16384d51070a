/*
 * Decides whether the application may shut down by asking the catalog, project and controlling
 * managers from WiBeFabrik whether they hold unsaved changes. If none do, ausfuehren returns true
 * without showing any dialog. Otherwise a save prompt opens on the shell, and its integer result
 * chooses between saving, discarding and cancelling. Saving runs the save actions from the three
 * action factories for the flagged areas only. It then asks those same managers again, so a save
 * that left changes behind blocks shutdown.
 */
package de.pelberel.kbst.wibe.ercp.aktionen;

import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ercp.BasisAktion;
import de.pelberel.kbst.wibe.cr.IControllingVerwaltung;
import de.pelberel.kbst.wibe.cr.steuerung.aktionen.ControllingReportingAktionenFabrik;
import de.pelberel.kbst.wibe.kv.IKatalogVerwaltung;
import de.pelberel.kbst.wibe.kv.steuerung.aktionen.KatalogverwaltungAktionenFabrik;
import de.pelberel.kbst.wibe.pv.IProjektVerwaltung;
import de.pelberel.kbst.wibe.pv.steuerung.aktionen.ProjektverwaltungAktionenFabrik;
import de.pelberel.kbst.wibe.unterstuetzung.sicht.SpeichernAbfrage;

import org.eclipse.ui.IWorkbenchWindow;

/**
 * Klasse fuer die Anwendung beenden Aktion.
 * 
 */
public class AnwendungBeendenAktion extends BasisAktion {

    /**
     * Konstruktor.
     * 
     * @param window Fenster
     * 
     * @throws BenutzerNichtAngemeldetAusnahme Wenn BenutzerNichtAngemeldetAusnahme auftritt
     * 
     */
    AnwendungBeendenAktion(final IWorkbenchWindow window) throws BenutzerNichtAngemeldetAusnahme {
        super(window, "Standard");
    }

    /**
     * 
     * {@inheritDoc}
     * @see de.pelberel.kbst.wibe.basis.ercp.BasisAktion#erzeugenBerechtigung()
     */
    protected boolean erzeugenBerechtigung() {
        // No check is made here, unlike the print actions, which test whether reporting support is
        // present.
        return true;
    }

    /**
     * 
     * {@inheritDoc}
     * @see de.pelberel.kbst.wibe.basis.ercp.BasisAktion#ausfuehren()
     */
    protected boolean ausfuehren() throws FachlicheAusnahme {
        // Each flag is set once below from its manager; the save branch relies on these snapshots
        // to know which areas to save and which to recheck.
        boolean katalogSpeichernNotwendig = false;
        boolean projektSpeichernNotwendig = false;
        boolean analyseSpeichernNotwendig = false;

        IKatalogVerwaltung katalogverwaltung = WiBeFabrik.holenKatalogVerwaltung();
        katalogSpeichernNotwendig = katalogverwaltung.istSpeichernNotwendig();

        IProjektVerwaltung projektverwaltung = WiBeFabrik.holenProjektVerwaltung();
        projektSpeichernNotwendig = projektverwaltung.istSpeichernNotwendig();

        IControllingVerwaltung controllingverwaltung = WiBeFabrik.holenControllingVerwaltung();
        analyseSpeichernNotwendig = controllingverwaltung.istSpeichernNotwendig();

        // The prompt opens only if at least one area is dirty; for example, a dirty project with a
        // clean catalog and a clean analysis gives true here.
        if (projektSpeichernNotwendig || katalogSpeichernNotwendig || analyseSpeichernNotwendig) {
            final int rc = SpeichernAbfrage.oeffnen(holenShell());

            switch (rc) {
                case 0: {
                    // Only the areas flagged above are saved, in the order catalog, project,
                    // analysis; if a flagged area is still unsaved afterwards, shutdown stops.
                    if (katalogSpeichernNotwendig) {
                        KatalogverwaltungAktionenFabrik.KATALOGSPEICHERN.erzeugen(m_Window).run();
                    }
                    if (projektSpeichernNotwendig) {
                        ProjektverwaltungAktionenFabrik.PROJEKTSPEICHERN.erzeugen(m_Window).run();
                    }
                    if (analyseSpeichernNotwendig) {
                        ControllingReportingAktionenFabrik.ANALYSESPEICHERN.erzeugen(m_Window)
                            .run();
                    }
                    // Worked case: only the project was dirty and PROJEKTSPEICHERN ran, but
                    // projektverwaltung still reports unsaved changes, so false is returned. An
                    // area that was clean at the start is not asked again, because its false flag
                    // short-circuits its part of the test.
                    if ((katalogSpeichernNotwendig && katalogverwaltung.istSpeichernNotwendig())
                        || (projektSpeichernNotwendig && projektverwaltung.istSpeichernNotwendig())
                        || (analyseSpeichernNotwendig && controllingverwaltung.istSpeichernNotwendig())) {
                        return false;
                    }
                    break;
                }
                case 1: {
                    // Keine speichern
                    break;

                }
                case 2: {
                    // Abbrechen
                    return false;
                }
                // Any result other than 0, 1 or 2 falls through to returning true, the same
                // outcome as discarding.
                default: {
                    break;
                }
            }
        }
        return true;
    }

}
