package de.pelberel.kbst.wibe.kv.steuerung.aktionen;

import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ercp.BasisAktion;
import de.pelberel.kbst.wibe.kv.ausnahmen.KeinKatalogGeoeffnetAusnahme;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.kv.sicht.KatalogPerspektive;
import de.pelberel.kbst.wibe.kv.steuerung.KatalogverwaltungSteuerungFabrik;

import org.eclipse.ui.IWorkbenchWindow;

/**
 * Aktion zum Schließen des geöffneten Katalogs.
 *
 */
public class KatalogSchliessenAktion extends BasisAktion {

    /**
     * @param window
     * @throws BenutzerNichtAngemeldetAusnahme wenn kein Benutzer angemeldet ist
     */
    KatalogSchliessenAktion(IWorkbenchWindow window) throws BenutzerNichtAngemeldetAusnahme {
        super(window, KatalogPerspektive.holenId());
    }

    /**
     * {@inheritDoc}
     */
    protected boolean erzeugenBerechtigung() throws BenutzerNichtAngemeldetAusnahme {
        // Closing needs no author role; any user who can build the action may close a catalogue.
        return true;
    }

    /**
     * Die Aktion wird ausgeführt. D.h. es wird geprüft ob der Katalog vor
     * dem Schließen zunächst gespeichert werden muss.
     * Ist das der Fall bzw. konnte das Speichern erfolgreich durchgeführt werden, wird der
     * geöffnete Katalog entfernt.
     */
    protected boolean ausfuehren() throws FachlicheAusnahme {
        KatalogWO katalog = KatalogverwaltungSteuerungFabrik.holenKatalogVerwaltung().holenKatalog();
        if(katalog == null) {
            // Closing with no open catalogue is a business error rather than a silent no-op.
            throw new KeinKatalogGeoeffnetAusnahme();
        }
        // If saving fails or is declined, the catalogue stays open and the action reports false.
        if(KatalogverwaltungSteuerungFabrik.holenKatalogVerwaltung().speichernWennNotwendig(m_Window)) {
            // Showing null clears the display, which is how the catalogue gets closed.
            KatalogverwaltungSteuerungFabrik.holenKatalogVerwaltung().anzeigenKatalog(null);
            return true;
        }
        return false;
    }

}
