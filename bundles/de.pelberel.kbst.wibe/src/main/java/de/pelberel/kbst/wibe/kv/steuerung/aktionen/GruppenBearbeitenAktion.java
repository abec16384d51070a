/*
 * Edits the groups of the open catalogue in a dialog instead of a wizard. After the same
 * open-and-unused checks as its sibling actions, it opens the dialog on the catalogue. On OK it
 * looks the catalogue up again by its ID through the model's catalogue information, marks the
 * catalogue changed and displays the looked-up instance.
 */
package de.pelberel.kbst.wibe.kv.steuerung.aktionen;

import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ercp.BasisAktion;
import de.pelberel.kbst.wibe.kv.ausnahmen.KatalogInVerwendungAusnahme;
import de.pelberel.kbst.wibe.kv.ausnahmen.KeinKatalogGeoeffnetAusnahme;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.kv.modell.KatalogverwaltungModellFabrik;
import de.pelberel.kbst.wibe.kv.sicht.KatalogPerspektive;
import de.pelberel.kbst.wibe.kv.steuerung.KatalogverwaltungSteuerungFabrik;
import de.pelberel.kbst.wibe.kv.steuerung.dialoge.GruppenBearbeitenDialog;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.ui.IWorkbenchWindow;

public class GruppenBearbeitenAktion extends BasisAktion {
	/**
	 * Package-private constructor that binds the action to the catalogue perspective.
	 */
	GruppenBearbeitenAktion(IWorkbenchWindow p_Window)
			throws BenutzerNichtAngemeldetAusnahme {
		super(p_Window, KatalogPerspektive.holenId());
	}

	/**
	 * Authorisation is the catalogue-author flag of the logged-in user.
	 */
	protected boolean erzeugenBerechtigung()
			throws BenutzerNichtAngemeldetAusnahme {
		return WiBeFabrik.holenBenutzerInformation()
				.istAngemeldeterBenutzerKatalogautor();
	}

	protected boolean ausfuehren() throws FachlicheAusnahme {
		// Stays false unless the dialog ends with OK, so cancelling reports no change.
		boolean ergebnis = false;
		KatalogWO katalog = KatalogverwaltungSteuerungFabrik
				.holenKatalogVerwaltung().holenKatalog();
		if (katalog == null) {
			throw new KeinKatalogGeoeffnetAusnahme();
		}
		// Editing a catalogue that a project uses is refused before the dialog opens.
		if (WiBeFabrik.holenProjektInformation().istKatalogVerwendet(
				katalog.holenID())) {
			throw new KatalogInVerwendungAusnahme(katalog.holenName());
		}

		GruppenBearbeitenDialog dialog = new GruppenBearbeitenDialog(
				holenShell(), katalog);
		if (dialog.open() == IDialogConstants.OK_ID) {
			// The dialog offers no result getter here, so the catalogue is fetched anew by ID, and
			// that lookup's result is what gets displayed.
			katalog = KatalogverwaltungModellFabrik.holenKatalogInformation()
					.holenKatalog(katalog.holenID());
			KatalogverwaltungSteuerungFabrik.holenKatalogVerwaltung()
					.setzenKatalogGeaendert();
			KatalogverwaltungSteuerungFabrik.holenKatalogVerwaltung()
					.anzeigenKatalog(katalog);
			ergebnis = true;
		}
		return ergebnis;
	}
}
