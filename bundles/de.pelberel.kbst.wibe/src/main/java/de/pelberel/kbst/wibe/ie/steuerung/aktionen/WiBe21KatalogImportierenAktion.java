/*
 * Action that opens the WiBe21KatalogImportierenAssistent wizard and is offered only to catalog
 * authors. ausfuehren first lets catalog management save pending changes, then shows the wizard
 * modally. Only when the wizard ends with OK is the imported catalog flagged as changed and
 * displayed.
 */
package de.pelberel.kbst.wibe.ie.steuerung.aktionen;

import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ercp.BasisAktion;
import de.pelberel.kbst.wibe.ie.steuerung.assistenten.WiBe21KatalogImportierenAssistent;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.kv.sicht.KatalogPerspektive;
import de.pelberel.kbst.wibe.kv.steuerung.KatalogverwaltungSteuerungFabrik;

import org.eclipse.jface.util.Assert;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IWorkbenchWindow;

public class WiBe21KatalogImportierenAktion extends BasisAktion {

	/**
	 * The action is bound to the catalog perspective through the id passed to BasisAktion.
	 */
	WiBe21KatalogImportierenAktion(IWorkbenchWindow window) throws BenutzerNichtAngemeldetAusnahme {
		super(window, KatalogPerspektive.holenId());
	}

	protected boolean erzeugenBerechtigung() throws BenutzerNichtAngemeldetAusnahme {
		// With no logged-in user the exception propagates instead of returning false.
		return WiBeFabrik.holenBenutzerInformation().istAngemeldeterBenutzerKatalogautor();
	}

	protected boolean ausfuehren() throws FachlicheAusnahme {
		// If speichernWennNotwendig returns false, no wizard is opened and the method returns
		// false.
		if (KatalogverwaltungSteuerungFabrik.holenKatalogVerwaltung().speichernWennNotwendig(m_Window)) {
			WiBe21KatalogImportierenAssistent assistent = new WiBe21KatalogImportierenAssistent();

			WizardDialog dialog = new WizardDialog(holenShell(), assistent);
			// init runs before dialog.create(), which builds the wizard pages; no selection is
			// passed.
			assistent.init(holenWorkbench(), null);
			dialog.create();

			if (dialog.open() == Window.OK) {
				KatalogWO katalog = assistent.holenKatalog();
				// Ending with OK but without a catalog counts as an assertion failure, not as a
				// cancelled import.
				Assert.isNotNull(katalog, this.getClass() + ":ausfuehren:katalog");

				WiBeFabrik.holenKatalogVerwaltung().setzenKatalogGeaendert();
				WiBeFabrik.holenKatalogVerwaltung().anzeigenKatalog(katalog);
				return true;
			}
		}
		return false;
	}
}
