/*
 * Adds a new group to the open catalogue through the creation wizard. It follows the same steps as
 * the other group actions: require an open catalogue that no project uses, run the wizard on it,
 * and on confirmation take the wizard's catalogue as current. That catalogue is then marked
 * changed and redisplayed. The boolean result reports whether the user finished the wizard.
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
import de.pelberel.kbst.wibe.kv.steuerung.assistenten.GruppeAnlegenAssistent;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.util.Assert;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IWorkbenchWindow;

public class GruppeNeuAktion extends BasisAktion {
	/**
	 * Package-private; the base action receives the window and the catalogue perspective's id.
	 */
	GruppeNeuAktion(IWorkbenchWindow p_Window)
			throws BenutzerNichtAngemeldetAusnahme {
		super(p_Window, KatalogPerspektive.holenId());
	}

	/**
	 * Only a logged-in catalogue author may use this action.
	 */
	protected boolean erzeugenBerechtigung()
			throws BenutzerNichtAngemeldetAusnahme {
		return WiBeFabrik.holenBenutzerInformation()
				.istAngemeldeterBenutzerKatalogautor();
	}

	protected boolean ausfuehren() throws FachlicheAusnahme {
		KatalogWO katalog = KatalogverwaltungSteuerungFabrik
				.holenKatalogVerwaltung().holenKatalog();
		// Without an open catalogue there is nowhere to add a group, so an exception is thrown
		// instead.
		if (katalog == null) {
			throw new KeinKatalogGeoeffnetAusnahme();
		}
		// Catalogues in use by a project are read-only here; the exception carries the catalogue's
		// name.
		if (WiBeFabrik.holenProjektInformation().istKatalogVerwendet(
				katalog.holenID())) {
			throw new KatalogInVerwendungAusnahme(katalog.holenName());
		}

		boolean ergebnis = false;
		GruppeAnlegenAssistent assistent = new GruppeAnlegenAssistent(katalog);
		WizardDialog dialog = new WizardDialog(holenShell(), assistent);
		assistent.init(holenWorkbench(), null);
		dialog.create();
		if (dialog.open() == IDialogConstants.OK_ID) {
			// The wizard's catalogue replaces the one read above; the assertion rejects a
			// confirmed wizard that yields none.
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
