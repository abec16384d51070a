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
import de.pelberel.kbst.wibe.kv.steuerung.assistenten.KriteriumAnlegenAssistent;

import org.eclipse.jface.util.Assert;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * Aktion zum Anlegen eines Kriteriums.
 *
 */
public class KriteriumAnlegenAktion extends BasisAktion {

	/**
	 * Erzeugt eine neue KriteriumAnlegenAktion.
	 *
	 * @param window Das Fenster.
	 * @throws BenutzerNichtAngemeldetAusnahme Benutzer ist nicht angemeldet.
	 */
	KriteriumAnlegenAktion(IWorkbenchWindow window) throws BenutzerNichtAngemeldetAusnahme {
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
	 * @return Gibt an, ob die Aktion erfolgreich abgeschlossen wurde.
	 * @throws KeinKatalogGeoeffnetAusnahme Kein Katalog geoeffnet.
	 * @throws KatalogInVerwendungAusnahme Katalog wird bereits verwendet.
	 */
	@Override
    protected boolean ausfuehren() throws FachlicheAusnahme {
		// Only the catalog currently open in the catalog management is edited; without one the
		// action stops with an exception before any dialog opens.
		KatalogWO katalog = KatalogverwaltungSteuerungFabrik.holenKatalogVerwaltung().holenKatalog();
		if (katalog == null) {
			throw new KeinKatalogGeoeffnetAusnahme();
		}
		// A catalog already used by a project must not be changed, so the check runs before the
		// wizard is built and nothing is shown to the user.
		if (WiBeFabrik.holenProjektInformation().istKatalogVerwendet(katalog.holenID())) {
			throw new KatalogInVerwendungAusnahme(katalog.holenName());
		}
		boolean ergebnis = false;
		KriteriumAnlegenAssistent assistent = new KriteriumAnlegenAssistent(katalog);
		WizardDialog dialog = new WizardDialog(holenShell(), assistent);
		// The wizard is initialised with the workbench and no selection before create(), so its
		// pages can use that state when the dialog builds them.
		assistent.init(holenWorkbench(), null);
		dialog.create();
		// Only OK counts as success; Cancel leaves the catalog untouched and returns false.
		if (dialog.open() == WizardDialog.OK) {
			// The wizard hands back the catalog it changed, and that object replaces the local
			// reference for marking and display.
			katalog = assistent.holenKatalog();
			Assert.isNotNull(katalog, getClass() + ":ausfuehren:katalog");
			// The catalog is marked as changed before it is shown again, so the new criterion is
			// saved later.
			KatalogverwaltungSteuerungFabrik.holenKatalogVerwaltung().setzenKatalogGeaendert();
			KatalogverwaltungSteuerungFabrik.holenKatalogVerwaltung().anzeigenKatalog(katalog);
			ergebnis = true;
		}
		return ergebnis;
	}

}
