/*
 * Edits the main groups of the open catalogue in a dialog. It checks that a catalogue is open and
 * not used by any project, then opens the dialog on it. If the dialog closes with OK, the
 * catalogue is looked up again by its ID, marked changed and displayed. The boolean result tells
 * whether OK was chosen.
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
import de.pelberel.kbst.wibe.kv.steuerung.dialoge.HauptgruppenBearbeitenDialog;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.ui.IWorkbenchWindow;

public class HauptgruppenBearbeitenAktion extends BasisAktion {
	/**
	 * Package-private; ties the action to the catalogue perspective.
	 */
	HauptgruppenBearbeitenAktion(IWorkbenchWindow p_Window)
			throws BenutzerNichtAngemeldetAusnahme {
		super(p_Window, KatalogPerspektive.holenId());
	}

	/**
	 * The catalogue-author flag of the logged-in user decides whether the action is allowed.
	 */
	protected boolean erzeugenBerechtigung()
			throws BenutzerNichtAngemeldetAusnahme {
		return WiBeFabrik.holenBenutzerInformation()
				.istAngemeldeterBenutzerKatalogautor();
	}

	protected boolean ausfuehren() throws FachlicheAusnahme {
		// Only the OK branch sets this to true.
		boolean ergebnis = false;
		KatalogWO katalog = KatalogverwaltungSteuerungFabrik
				.holenKatalogVerwaltung().holenKatalog();
		if (katalog == null) {
			throw new KeinKatalogGeoeffnetAusnahme();
		}
		if (WiBeFabrik.holenProjektInformation().istKatalogVerwendet(
				katalog.holenID())) {
			throw new KatalogInVerwendungAusnahme(katalog.holenName());
		}

		// The dialog works on the catalogue instance passed in.
		HauptgruppenBearbeitenDialog dialog = new HauptgruppenBearbeitenDialog(
				holenShell(), katalog);
		if (dialog.open() == IDialogConstants.OK_ID) {
			// The catalogue is re-read by its ID rather than reusing the reference given to the
			// dialog, and the re-read instance is displayed.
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
