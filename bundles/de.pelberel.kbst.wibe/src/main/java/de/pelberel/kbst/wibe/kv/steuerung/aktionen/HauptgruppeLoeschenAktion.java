/*
 * Deletes a main group from the open catalogue through a wizard. It rejects the call when no
 * catalogue is open or when a project uses the open catalogue. Otherwise it runs the deletion
 * wizard on the catalogue. If the user confirms, the wizard's resulting catalogue becomes current,
 * is marked changed and is shown again; cancelling leaves everything untouched and returns false.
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
import de.pelberel.kbst.wibe.kv.steuerung.assistenten.HauptgruppeLoeschenAssistent;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.util.Assert;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IWorkbenchWindow;

public class HauptgruppeLoeschenAktion extends BasisAktion {
	/**
	 * Package-private; instances are created within this package and tied to the catalogue
	 * perspective.
	 */
	HauptgruppeLoeschenAktion(IWorkbenchWindow p_Window)
			throws BenutzerNichtAngemeldetAusnahme {
		super(p_Window, KatalogPerspektive.holenId());
	}

	/**
	 * Granted only to a logged-in catalogue author.
	 */
	protected boolean erzeugenBerechtigung()
			throws BenutzerNichtAngemeldetAusnahme {
		return WiBeFabrik.holenBenutzerInformation()
				.istAngemeldeterBenutzerKatalogautor();
	}

	protected boolean ausfuehren() throws FachlicheAusnahme {
		KatalogWO katalog = KatalogverwaltungSteuerungFabrik
				.holenKatalogVerwaltung().holenKatalog();
		if (katalog == null) {
			throw new KeinKatalogGeoeffnetAusnahme();
		}
		// The in-use test is keyed on the catalogue's ID; a hit aborts with the catalogue's name
		// in the exception.
		if (WiBeFabrik.holenProjektInformation().istKatalogVerwendet(
				katalog.holenID())) {
			throw new KatalogInVerwendungAusnahme(katalog.holenName());
		}

		boolean ergebnis = false;
		HauptgruppeLoeschenAssistent assistent = new HauptgruppeLoeschenAssistent(
				katalog);
		WizardDialog dialog = new WizardDialog(holenShell(), assistent);
		// Initialising the wizard before create gives it the workbench before its pages are built.
		assistent.init(holenWorkbench(), null);
		dialog.create();
		if (dialog.open() == IDialogConstants.OK_ID) {
			// The catalogue returned by the wizard, not the one opened above, is what gets marked
			// and displayed.
			katalog = assistent.holenKatalog();
			Assert.isNotNull(katalog, getClass() + ":ausfuehren:katalog");
			KatalogverwaltungSteuerungFabrik.holenKatalogVerwaltung()
					.setzenKatalogGeaendert();
			KatalogverwaltungSteuerungFabrik.holenKatalogVerwaltung()
					.anzeigenKatalog(katalog);
			ergebnis = true;
		}
		return ergebnis;
	}
}
