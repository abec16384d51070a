package de.pelberel.kbst.wibe.kv.steuerung.aktionen;

import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ercp.BasisAktion;
import de.pelberel.kbst.wibe.kv.ausnahmen.KeineRichtwerttabelleGeoeffnetAusnahme;
import de.pelberel.kbst.wibe.kv.modell.RichtwerttabelleWO;
import de.pelberel.kbst.wibe.kv.sicht.KatalogPerspektive;
import de.pelberel.kbst.wibe.kv.steuerung.KatalogverwaltungSteuerungFabrik;
import de.pelberel.kbst.wibe.kv.steuerung.dialoge.RichtwerttabelleBearbeitenDialog;

import org.eclipse.jface.util.Assert;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * Aktion zum Bearbeiten einer Richtwerttabelle.
 *
 */
public class RichtwerttabelleBearbeitenAktion extends BasisAktion {

	/**
	 * Erzeugt eine neue RichtwerttabelleBearbeitenAktion.
	 *
	 * @param window Das Fenster.
	 * @throws BenutzerNichtAngemeldetAusnahme Benutzer ist nicht angemeldet.
	 */
	RichtwerttabelleBearbeitenAktion(IWorkbenchWindow window) throws BenutzerNichtAngemeldetAusnahme {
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
		return WiBeFabrik.holenBenutzerInformation().istAngemeldeterBenutzerKatalogautor();
	}

	/**
	 * Fuehrt die Aktion aus.
	 *
	 * @return Gibt an, ob die Aktion erfolgreich ausgefuehrt wurde.
	 */
	@Override
    protected boolean ausfuehren() throws FachlicheAusnahme{
        boolean ergebnis = false;
		// Editing works only on the table currently open; with none open an exception is thrown.
		RichtwerttabelleWO richtwerttabelle = KatalogverwaltungSteuerungFabrik.holenKatalogVerwaltung()
            .holenRichtwerttabelle();
		if (richtwerttabelle == null) {
			throw new KeineRichtwerttabelleGeoeffnetAusnahme();
		}
		// The dialog gets the open table directly instead of a wizard, and unlike the catalog
		// actions there is no check for use in projects.
		RichtwerttabelleBearbeitenDialog dialog = new RichtwerttabelleBearbeitenDialog(holenShell(), richtwerttabelle);
		// Only OK changes state; Cancel returns false.
		if (dialog.open() == RichtwerttabelleBearbeitenDialog.OK) {
			// The table from the dialog replaces the local reference and is shown again after the
			// change flag is set.
			richtwerttabelle = dialog.holenRichtwerttabelle();
			Assert.isNotNull(richtwerttabelle, getClass() + ":ausfuehren:richtwerttabelle");
			KatalogverwaltungSteuerungFabrik.holenKatalogVerwaltung().setzenKatalogGeaendert();
			KatalogverwaltungSteuerungFabrik.holenKatalogVerwaltung().anzeigenRichtwerttabelle(richtwerttabelle);
		    ergebnis = true;
		}
        return ergebnis;
	}

}
