/*
 * Copies the open catalogue under a new identity and saves the copy. The steps must run in order:
 * any pending changes to the current catalogue are saved first, then the save-as wizard is filled
 * with that catalogue's ID, change time, name and label. If the user confirms, the wizard's
 * catalogue becomes current and is marked changed. The save action from the action factory then
 * stores it, and true is returned only if that save was not aborted.
 */
package de.pelberel.kbst.wibe.kv.steuerung.aktionen;

import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ercp.BasisAktion;
import de.pelberel.kbst.wibe.kv.ausnahmen.KeinKatalogGeoeffnetAusnahme;
import de.pelberel.kbst.wibe.kv.modell.KatalogIO;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.kv.sicht.KatalogPerspektive;
import de.pelberel.kbst.wibe.kv.steuerung.KatalogverwaltungSteuerungFabrik;
import de.pelberel.kbst.wibe.kv.steuerung.assistenten.KatalogSpeichernUnterAssistent;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.util.Assert;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IWorkbenchWindow;

public class KatalogKopierenAktion extends BasisAktion {
	/**
	 * Package-private; bound to the catalogue perspective like the other catalogue actions.
	 */
	KatalogKopierenAktion(IWorkbenchWindow p_Window)
			throws BenutzerNichtAngemeldetAusnahme {
		super(p_Window, KatalogPerspektive.holenId());
	}

	/**
	 * Copying is allowed only for a logged-in catalogue author; unlike the group actions, no
	 * in-use check follows in ausfuehren.
	 */
	protected boolean erzeugenBerechtigung()
			throws BenutzerNichtAngemeldetAusnahme {
		return (WiBeFabrik.holenBenutzerInformation().istAngemeldeterBenutzerKatalogautor());
	}

	protected boolean ausfuehren() throws FachlicheAusnahme {
		KatalogWO katalog = KatalogverwaltungSteuerungFabrik
				.holenKatalogVerwaltung().holenKatalog();
		if (katalog == null) {
			throw new KeinKatalogGeoeffnetAusnahme();
		}

		// Geaenderten Katalog speichern
		if (!KatalogverwaltungSteuerungFabrik.holenKatalogVerwaltung()
				.speichernWennNotwendig(m_Window)) {
			return false;
		}

		// The wizard gets a KatalogIO built from four fields of the open catalogue, not the
		// catalogue object itself.
		KatalogSpeichernUnterAssistent assistent = new KatalogSpeichernUnterAssistent(
				new KatalogIO(katalog.holenID(), katalog.holenAenderungszeit(),
						katalog.holenName(), katalog.holenBezeichnung()));
		WizardDialog dialog = new WizardDialog(holenShell(), assistent);
		assistent.init(holenWorkbench(), null);
		dialog.create();
		if (dialog.open() == IDialogConstants.OK_ID) {
			katalog = assistent.holenKatalog();
			Assert.isNotNull(katalog, getClass() + ":ausfuehren:katalog");
			KatalogverwaltungSteuerungFabrik.holenKatalogVerwaltung()
					.setzenKatalogGeaendert();
			KatalogverwaltungSteuerungFabrik.holenKatalogVerwaltung()
					.anzeigenKatalog(katalog);

			// neuen Katalog speichern
			BasisAktion aktion = KatalogverwaltungAktionenFabrik.KATALOGSPEICHERN
					.erzeugen(m_Window);
			aktion.run();
			// A save aborted at this point still leaves the copy displayed and marked changed, but
			// false is returned.
			if (!aktion.istAbgebrochen()) {
				return true;
			}
		}
		// Reached on cancel or on an aborted save.
		return false;
	}
}
