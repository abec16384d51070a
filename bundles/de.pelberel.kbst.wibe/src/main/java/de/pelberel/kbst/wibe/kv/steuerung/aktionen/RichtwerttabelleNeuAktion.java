package de.pelberel.kbst.wibe.kv.steuerung.aktionen;

import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ercp.BasisAktion;
import de.pelberel.kbst.wibe.kv.modell.RichtwerttabelleWO;
import de.pelberel.kbst.wibe.kv.sicht.KatalogPerspektive;
import de.pelberel.kbst.wibe.kv.steuerung.KatalogverwaltungSteuerungFabrik;
import de.pelberel.kbst.wibe.kv.steuerung.assistenten.RichtwerttabelleAnlegenAssistent;

import org.eclipse.jface.util.Assert;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * Aktion zum Anlegen einer Richtwerttabelle.
 *
 */
public class RichtwerttabelleNeuAktion extends BasisAktion {

	/**
	 * Erzeugt eine neue RichtwerttabelleNeuAktion.
	 *
	 * @param window Das Fenster.
	 * @throws BenutzerNichtAngemeldetAusnahme Benutzer ist nicht angemeldet.
	 */
	RichtwerttabelleNeuAktion(IWorkbenchWindow window) throws BenutzerNichtAngemeldetAusnahme {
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
    protected boolean ausfuehren() throws FachlicheAusnahme {
		// Unsaved changes are handled first; if saving is declined or fails, no wizard opens and
		// false is returned.
		if (KatalogverwaltungSteuerungFabrik.holenKatalogVerwaltung().speichernWennNotwendig(m_Window)) {
			RichtwerttabelleAnlegenAssistent assistent = new RichtwerttabelleAnlegenAssistent();
			WizardDialog dialog = new WizardDialog(holenShell(), assistent);
			// Init before create() so the wizard pages see the workbench.
			assistent.init(holenWorkbench(), null);
			dialog.create();
			if (dialog.open() == WizardDialog.OK) {
				RichtwerttabelleWO richtwerttabelle = assistent.holenRichtwerttabelle();
				Assert.isNotNull(richtwerttabelle, getClass() + ":ausfuehren:richtwerttabelle");
				// The new table marks the catalog as changed and is then shown as the current
				// table.
				KatalogverwaltungSteuerungFabrik.holenKatalogVerwaltung().setzenKatalogGeaendert();
				KatalogverwaltungSteuerungFabrik.holenKatalogVerwaltung().anzeigenRichtwerttabelle(richtwerttabelle);
			    // Cancel in the wizard falls through to false.
			    return true;
			}
		}
        return false;
	}

}
