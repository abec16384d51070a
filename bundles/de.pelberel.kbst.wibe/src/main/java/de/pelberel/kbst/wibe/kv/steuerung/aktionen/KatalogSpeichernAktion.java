/*
 * Saves the catalogue held by the catalogue administration from WiBeFabrik and then, if a
 * catalogue is open, shows the user a notice with its name; only users who are catalogue authors
 * may run it, within the catalogue perspective.
 */
package de.pelberel.kbst.wibe.kv.steuerung.aktionen;

import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ercp.BasisAktion;
import de.pelberel.kbst.wibe.basis.jface.Benutzerhinweis;
import de.pelberel.kbst.wibe.kv.TexteKV;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.kv.sicht.KatalogPerspektive;

import org.eclipse.ui.IWorkbenchWindow;

/**
 * Speichert einen geöffneten Kriterienkatalog.
 *
 */
public class KatalogSpeichernAktion extends BasisAktion {

    /**
     * @param window
     * @throws BenutzerNichtAngemeldetAusnahme wenn kein Benutzer angemeldet ist
     */
    KatalogSpeichernAktion(IWorkbenchWindow window) throws BenutzerNichtAngemeldetAusnahme {
        super(window, KatalogPerspektive.holenId());
    }

    /**
     * {@inheritDoc}
     */
    protected boolean erzeugenBerechtigung() throws BenutzerNichtAngemeldetAusnahme {
        return WiBeFabrik.holenBenutzerInformation().istAngemeldeterBenutzerKatalogautor();
    }

    /* (non-Javadoc)
     * @see de.pelberel.kbst.wibe.basis.ercp.BasisAktion#ausfuehren()
     */
    protected boolean ausfuehren() throws FachlicheAusnahme {
        // The catalogue is fetched only after saving, so the notice uses the name the
        // administration holds once the save has finished.
        WiBeFabrik.holenKatalogVerwaltung().speichernKatalog();
        KatalogWO katalog = WiBeFabrik.holenKatalogVerwaltung().holenKatalog();
        // With no catalogue open the notice is skipped, but the action still reports success.
        if (katalog != null) {
            Benutzerhinweis.oeffnen(holenShell(), TexteKV.holenText("KatalogGespeichert"), katalog.holenName());
        }
        // No path returns false, so a failed save can end the action only through an exception.
        return true;
    }
}
