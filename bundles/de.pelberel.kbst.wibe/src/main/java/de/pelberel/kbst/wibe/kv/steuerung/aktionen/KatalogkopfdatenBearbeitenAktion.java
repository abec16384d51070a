package de.pelberel.kbst.wibe.kv.steuerung.aktionen;

import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ercp.BasisAktion;
import de.pelberel.kbst.wibe.kv.ausnahmen.KeinKatalogGeoeffnetAusnahme;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.kv.sicht.KatalogPerspektive;
import de.pelberel.kbst.wibe.kv.steuerung.KatalogverwaltungSteuerungFabrik;
import de.pelberel.kbst.wibe.kv.steuerung.dialoge.KatalogkopfdatenBearbeitenDialog;

import org.eclipse.jface.util.Assert;
import org.eclipse.jface.window.Window;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * Aktion zum Anzeigen und Bearbeiten der Stammdaten des geöffneten Katalogs.
 *
 */
public class KatalogkopfdatenBearbeitenAktion extends BasisAktion {
    /**
     * @param window
     * @throws BenutzerNichtAngemeldetAusnahme wenn kein Benutzer angemeldet ist
     */
    KatalogkopfdatenBearbeitenAktion(IWorkbenchWindow window) throws BenutzerNichtAngemeldetAusnahme {
        super(window, KatalogPerspektive.holenId());
    }

    /**
    * {@inheritDoc}
     */
    protected boolean erzeugenBerechtigung() throws BenutzerNichtAngemeldetAusnahme {
        return WiBeFabrik.holenBenutzerInformation().istAngemeldeterBenutzerKatalogautor();
    }


    /**
     * Die Aktion wird ausgeführt. Der Dialog zum Anzeigen und Bearbeiten der im Katalog
     * eingetragenen Daten (Kopfdaten) wird angezeigt. In diesem speziellen Fall können die Daten
     * sofort bearbeitet werden.
     */
    protected boolean ausfuehren() throws FachlicheAusnahme {

        boolean ergebnis = false;
        KatalogWO katalog = KatalogverwaltungSteuerungFabrik.holenKatalogVerwaltung().holenKatalog();
        if(katalog == null) {
            // Head data can only be edited for an open catalogue.
            throw new KeinKatalogGeoeffnetAusnahme();
        }
        // The dialog receives the open catalogue and may hand back a different object, so the
        // result is taken from the dialog, not the local variable.
        KatalogkopfdatenBearbeitenDialog dialog = new KatalogkopfdatenBearbeitenDialog(holenShell(), katalog);
        if (dialog.open() == Window.OK) {
            katalog = dialog.holenKatalog();
            Assert.isNotNull(katalog, getClass()+":ausfuehren:katalog");
            // The change flag is set only on OK; cancelling leaves the catalogue unmarked and the
            // result false.
            KatalogverwaltungSteuerungFabrik.holenKatalogVerwaltung().setzenKatalogGeaendert();
            // Only the head data view is refreshed, not the whole catalogue.
            KatalogverwaltungSteuerungFabrik.holenKatalogVerwaltung().anzeigenKatalogkopfdaten(katalog);
            ergebnis = true;
        }
        return ergebnis;
    }
}
