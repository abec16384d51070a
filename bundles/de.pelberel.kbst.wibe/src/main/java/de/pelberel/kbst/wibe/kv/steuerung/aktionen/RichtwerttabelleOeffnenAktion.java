package de.pelberel.kbst.wibe.kv.steuerung.aktionen;

import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ercp.BasisAktion;
import de.pelberel.kbst.wibe.kv.modell.RichtwerttabelleWO;
import de.pelberel.kbst.wibe.kv.sicht.KatalogPerspektive;
import de.pelberel.kbst.wibe.kv.steuerung.KatalogverwaltungSteuerungFabrik;
import de.pelberel.kbst.wibe.kv.steuerung.assistenten.RichtwerttabelleOeffnenAssistent;

import org.eclipse.jface.util.Assert;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * Aktion zum Oeffnen einer Richtwerttabelle.
 *
 */
public class RichtwerttabelleOeffnenAktion extends BasisAktion {

	/**
	 * Erzeugt eine neue RichtwerttabelleOeffnenAktion.
	 *
	 * @param window Das Fenster.
	 * @throws BenutzerNichtAngemeldetAusnahme Benutzer ist nicht angemeldet.
	 */
	RichtwerttabelleOeffnenAktion(IWorkbenchWindow window) throws BenutzerNichtAngemeldetAusnahme {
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
		// Pending changes must be saved first, because opening another table replaces the one
		// shown; if that does not succeed the action ends with false.
		if (KatalogverwaltungSteuerungFabrik.holenKatalogVerwaltung().speichernWennNotwendig(m_Window)) {
			RichtwerttabelleOeffnenAssistent assistent = new RichtwerttabelleOeffnenAssistent();
			WizardDialog dialog = new WizardDialog(holenShell(), assistent);
			assistent.init(holenWorkbench(), null);
			dialog.create();
			// Only OK opens a table; on Cancel the current one stays shown.
			if (dialog.open() == WizardDialog.OK) {
				RichtwerttabelleWO richtwerttabelle = assistent.holenRichtwerttabelle();
				Assert.isNotNull(richtwerttabelle, getClass() + ":ausfuehren:richtwerttabelle");
				// No change flag is set, since opening changes nothing.
				KatalogverwaltungSteuerungFabrik.holenKatalogVerwaltung().anzeigenRichtwerttabelle(richtwerttabelle);
			    return true;
			}
		}
		return false;
	}

}
