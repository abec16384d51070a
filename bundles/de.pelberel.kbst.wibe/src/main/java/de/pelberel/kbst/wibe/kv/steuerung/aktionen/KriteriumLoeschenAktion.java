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
import de.pelberel.kbst.wibe.kv.steuerung.assistenten.KriteriumLoeschenAssistent;

import org.eclipse.jface.util.Assert;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * Aktion zum Loeschen eines Kriteriums.
 *
 */
public class KriteriumLoeschenAktion extends BasisAktion {

	/**
	 * Erzeugt eine neue KriteriumLoeschenAktion.
	 *
	 * @param window Das Fenster.
	 * @throws BenutzerNichtAngemeldetAusnahme Benutzer ist nicht angemeldet.
	 */
	KriteriumLoeschenAktion(IWorkbenchWindow window) throws BenutzerNichtAngemeldetAusnahme {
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
	 * @throws KeinKatalogGeoeffnetAusnahme Kein Katalog geoeffnet.
	 * @throws KatalogInVerwendungAusnahme Katalog wird verwendet.
	 */
	@Override
    protected boolean ausfuehren() throws FachlicheAusnahme {
		// Deleting a criterion needs an open catalog; without one an exception is thrown before
		// the dialog.
		KatalogWO katalog = KatalogverwaltungSteuerungFabrik.holenKatalogVerwaltung().holenKatalog();
		if (katalog == null) {
			throw new KeinKatalogGeoeffnetAusnahme();
		}
		// A catalog in use by a project may not lose criteria, so this is refused before any
		// dialog appears.
		if (WiBeFabrik.holenProjektInformation().istKatalogVerwendet(katalog.holenID())) {
			throw new KatalogInVerwendungAusnahme(katalog.holenName());
		}
		boolean ergebnis = false;
		KriteriumLoeschenAssistent assistent = new KriteriumLoeschenAssistent(katalog);
		WizardDialog dialog = new WizardDialog(holenShell(), assistent);
		// Init comes before create() so the wizard pages are built with the workbench available.
		assistent.init(holenWorkbench(), null);
		dialog.create();
		// Cancel returns false and leaves the catalog and its change flag as they were.
		if (dialog.open() == WizardDialog.OK) {
			// The catalog returned by the wizard is the one shown afterwards, not the one read at
			// the start.
			katalog = assistent.holenKatalog();
			Assert.isNotNull(katalog, getClass() + ":ausfuehren:katalog");
			// Marking as changed comes first, so the deletion is picked up by a later save.
			KatalogverwaltungSteuerungFabrik.holenKatalogVerwaltung().setzenKatalogGeaendert();
			KatalogverwaltungSteuerungFabrik.holenKatalogVerwaltung().anzeigenKatalog(katalog);
			ergebnis = true;
		}
		return ergebnis;
	}

}
