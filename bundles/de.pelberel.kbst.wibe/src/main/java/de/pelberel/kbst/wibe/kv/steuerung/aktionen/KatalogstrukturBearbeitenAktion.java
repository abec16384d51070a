/*
 * Lets a catalogue author restructure the criteria of the open catalogue in a dialog and, on OK,
 * marks the catalogue changed and redisplays its criteria. Two guards run in order before the
 * dialog opens: no open catalogue raises KeinKatalogGeoeffnetAusnahme, and a catalogue that
 * project information reports as in use raises KatalogInVerwendungAusnahme with its name.
 */
package de.pelberel.kbst.wibe.kv.steuerung.aktionen;

import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ercp.BasisAktion;
import de.pelberel.kbst.wibe.kv.ausnahmen.KatalogInVerwendungAusnahme;
import de.pelberel.kbst.wibe.kv.ausnahmen.KeinKatalogGeoeffnetAusnahme;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.kv.sicht.KatalogPerspektive;
import de.pelberel.kbst.wibe.kv.steuerung.KatalogverwaltungSteuerungFabrik;
import de.pelberel.kbst.wibe.kv.steuerung.dialoge.KriterienStrukturierenDialog;

import org.eclipse.jface.util.Assert;
import org.eclipse.jface.window.Window;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * Aktion zum Strukturieren und Bearbeiten des Kriterienkatalogs.
 *
 */
public class KatalogstrukturBearbeitenAktion extends BasisAktion {
    /**
     * @param window
     * @throws BenutzerNichtAngemeldetAusnahme wenn kein Benutzer angemeldet ist
     */
    KatalogstrukturBearbeitenAktion(IWorkbenchWindow window) throws BenutzerNichtAngemeldetAusnahme {
        super(window, KatalogPerspektive.holenId());
    }

    /**
     * {@inheritDoc}
     */
    protected boolean erzeugenBerechtigung() throws BenutzerNichtAngemeldetAusnahme {
        // Permission rests on the logged-in user being a catalogue author; the call may throw if
        // nobody is logged in.
        return WiBeFabrik.holenBenutzerInformation().istAngemeldeterBenutzerKatalogautor();
    }


    /**
     * Die Aktion wird ausgeführt. Der Dialog zum Strukturieren und Bearbeiten des geöffneten Katalogs wird
     * geöffnet.
     */
    protected boolean ausfuehren() throws FachlicheAusnahme {
        boolean ergebnis = false;

        KatalogWO katalog = KatalogverwaltungSteuerungFabrik.holenKatalogVerwaltung().holenKatalog();
        if(katalog == null) {
            throw new KeinKatalogGeoeffnetAusnahme();
        }

        // This runs after the null check because it reads the catalogue's ID, and it blocks
        // editing any catalogue that project information reports as used.
        if (WiBeFabrik.holenProjektInformation().istKatalogVerwendet(katalog.holenID())) {
            throw new KatalogInVerwendungAusnahme(katalog.holenName());
        }

        KriterienStrukturierenDialog m_Dialog =
            new KriterienStrukturierenDialog(holenShell(), katalog);
        m_Dialog.setzenGroesse(600, 500);
        if (m_Dialog.open() == Window.OK) {
            // Only OK replaces the local catalogue with the dialog's result, marks it changed and
            // refreshes the criteria view; cancel leaves everything untouched and returns false.
            katalog = m_Dialog.holenKatalog();
            Assert.isNotNull(katalog, getClass()+":ausfuehren:katalog");
            KatalogverwaltungSteuerungFabrik.holenKatalogVerwaltung().setzenKatalogGeaendert();
            KatalogverwaltungSteuerungFabrik.holenKatalogVerwaltung().anzeigenKatalogkriterien(katalog);
            ergebnis = true;
        }
        return ergebnis;
    }
}
