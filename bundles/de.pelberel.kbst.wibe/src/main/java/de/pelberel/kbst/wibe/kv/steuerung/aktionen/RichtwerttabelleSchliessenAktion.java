package de.pelberel.kbst.wibe.kv.steuerung.aktionen;

import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ercp.BasisAktion;
import de.pelberel.kbst.wibe.kv.ausnahmen.KeineRichtwerttabelleGeoeffnetAusnahme;
import de.pelberel.kbst.wibe.kv.modell.RichtwerttabelleWO;
import de.pelberel.kbst.wibe.kv.sicht.KatalogPerspektive;
import de.pelberel.kbst.wibe.kv.steuerung.KatalogverwaltungSteuerungFabrik;

import org.eclipse.ui.IWorkbenchWindow;

/**
 * Aktion zum Schliessen einer Richtwerttabelle.
 *
 */
public class RichtwerttabelleSchliessenAktion extends BasisAktion {

	/**
	 * Erzeugt eine neue RichtwerttabelleSchliessenAktion.
	 *
	 * @param window Das Fenster.
	 * @throws BenutzerNichtAngemeldetAusnahme Benutzer ist nicht angemeldet.
	 */
	RichtwerttabelleSchliessenAktion(IWorkbenchWindow window) throws BenutzerNichtAngemeldetAusnahme {
		super(window, KatalogPerspektive.holenId());
	}

	/**
	 * Prueft, ob die Aktion erzeugt werden darf.
	 *
	 * @return Gibt an, ob die Aktion erzeugt werden darf.
	 * @throws BenutzerNichtAngemeldetAusnahme Benutzer nicht angemeldet.
	 */
	@Override
    protected boolean erzeugenBerechtigung() throws BenutzerNichtAngemeldetAusnahme {
	    // Closing needs no catalog author rights, unlike the other table actions.
	    return true;
	}

	/**
	 * Fuehrt die Aktion aus.
	 *
	 * @return Gibt an, ob die Aktion erfolgreich ausgefuehrt wurde.
	 */
	@Override
    protected boolean ausfuehren() throws FachlicheAusnahme {
		RichtwerttabelleWO aktuelleTabelle = KatalogverwaltungSteuerungFabrik.holenKatalogVerwaltung()
            .holenRichtwerttabelle();
		// Closing with no open table is an error, not a silent no-op.
		if (aktuelleTabelle == null) {
			throw new KeineRichtwerttabelleGeoeffnetAusnahme();
		}
		// Unsaved changes are handled before the display is cleared; if saving does not succeed,
		// the table stays open and false is returned.
		if (KatalogverwaltungSteuerungFabrik.holenKatalogVerwaltung().speichernWennNotwendig(m_Window)) {
			KatalogverwaltungSteuerungFabrik.holenKatalogVerwaltung().anzeigenRichtwerttabelle(null);
			return true;
		}
		return false;
	}

}
