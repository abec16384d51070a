/*
 * Deletes a catalogue that the user picks in a wizard; unlike the other actions, no catalogue
 * needs to be open. After the user confirms, the chosen catalogue's info is taken from the wizard
 * and the catalogue state is marked changed. If the deleted catalogue is the one currently shown,
 * the display is cleared by showing null. The result is true only when the wizard ends with OK.
 */
package de.pelberel.kbst.wibe.kv.steuerung.aktionen;

import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ercp.BasisAktion;
import de.pelberel.kbst.wibe.kv.modell.KatalogIO;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.kv.sicht.KatalogPerspektive;
import de.pelberel.kbst.wibe.kv.steuerung.KatalogverwaltungSteuerungFabrik;
import de.pelberel.kbst.wibe.kv.steuerung.assistenten.KatalogLoeschenAssistent;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.util.Assert;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IWorkbenchWindow;

public class KatalogLoeschenAktion extends BasisAktion {
	/**
	 * Package-private; the base action gets the window and the catalogue perspective's id.
	 */
	KatalogLoeschenAktion(IWorkbenchWindow p_Window)
			throws BenutzerNichtAngemeldetAusnahme {
		super(p_Window, KatalogPerspektive.holenId());
	}

	/**
	 * Only a logged-in catalogue author may delete catalogues.
	 */
	protected boolean erzeugenBerechtigung()
			throws BenutzerNichtAngemeldetAusnahme {
		return WiBeFabrik.holenBenutzerInformation()
				.istAngemeldeterBenutzerKatalogautor();
	}

	protected boolean ausfuehren() throws FachlicheAusnahme {
		boolean ergebnis = false;

		// The wizard is created without a catalogue because it selects the one to delete itself.
		KatalogLoeschenAssistent assistent = new KatalogLoeschenAssistent();
		WizardDialog dialog = new WizardDialog(holenShell(), assistent);
		assistent.init(holenWorkbench(), null);
		dialog.create();
		if (dialog.open() == IDialogConstants.OK_ID) {
			KatalogIO katalog = assistent.holenKatalogInfo();
			Assert.isNotNull(katalog, getClass() + ":ausfuehren:katalog");
			KatalogverwaltungSteuerungFabrik.holenKatalogVerwaltung()
					.setzenKatalogGeaendert();
			KatalogWO aktuellerKatalog = KatalogverwaltungSteuerungFabrik
					.holenKatalogVerwaltung().holenKatalog();
			// Comparing IDs decides whether the display must be cleared; with no open catalogue,
			// or with a different one open, the view stays as it is.
			if (aktuellerKatalog != null && katalog.holenID().equals(aktuellerKatalog.holenID())) {
				KatalogverwaltungSteuerungFabrik.holenKatalogVerwaltung()
						.anzeigenKatalog(null);
			}
			ergebnis = true;
		}
		return ergebnis;
	}
}
