/*
 * Deletes a group from the currently open catalogue through a wizard, for logged-in catalogue
 * authors only. ausfuehren first requires an open catalogue that no project uses. It then hands
 * that catalogue to the deletion wizard. After the user confirms, it takes the wizard's catalogue
 * as the new state, marks it changed and displays it.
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
import de.pelberel.kbst.wibe.kv.steuerung.assistenten.GruppeLoeschenAssistent;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.util.Assert;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IWorkbenchWindow;

public class GruppeLoeschenAktion extends BasisAktion {

	/**
	 * Package-private, so instances are created only within this package; the window and the
	 * catalogue perspective's id go to the base action.
	 */
	GruppeLoeschenAktion(IWorkbenchWindow p_Window)
			throws BenutzerNichtAngemeldetAusnahme {
		super(p_Window, KatalogPerspektive.holenId());
	}

	/**
	 * The action is granted only when the logged-in user is a catalogue author.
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
		// A catalogue that some project uses must not be changed, so this check stops before any
		// dialog opens.
		if (WiBeFabrik.holenProjektInformation().istKatalogVerwendet(
				katalog.holenID())) {
			throw new KatalogInVerwendungAusnahme(katalog.holenName());
		}

		boolean ergebnis = false;
		GruppeLoeschenAssistent assistent = new GruppeLoeschenAssistent(
				katalog);
		WizardDialog dialog = new WizardDialog(holenShell(), assistent);
		// init runs before create, so the wizard has the workbench before the dialog builds its
		// pages.
		assistent.init(holenWorkbench(), null);
		dialog.create();
		// On cancel, open returns something other than OK_ID; then nothing is marked changed and
		// false is returned.
		if (dialog.open() == IDialogConstants.OK_ID) {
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
