package de.pelberel.kbst.wibe.kv.steuerung.aktionen;

import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ercp.BasisAktion;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.kv.modell.KatalogverwaltungModellFabrik;
import de.pelberel.kbst.wibe.kv.modell.RichtwerttabelleIO;
import de.pelberel.kbst.wibe.kv.modell.RichtwerttabelleWO;
import de.pelberel.kbst.wibe.kv.sicht.KatalogPerspektive;
import de.pelberel.kbst.wibe.kv.steuerung.KatalogverwaltungSteuerungFabrik;
import de.pelberel.kbst.wibe.kv.steuerung.assistenten.RichtwerttabelleLoeschenAssistent;

import org.eclipse.jface.util.Assert;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * Aktion zum Loeschen einer Richwerttabelle.
 *
 */
public class RichtwerttabelleLoeschenAktion extends BasisAktion {

	/**
	 * Erzeugt eine neue RichtwerttabelleLoeschenAktion.
	 *
	 * @param window Das Fenster.
	 * @throws BenutzerNichtAngemeldetAusnahme Benutzer ist nicht angemeldet.
	 */
	RichtwerttabelleLoeschenAktion(IWorkbenchWindow window) throws BenutzerNichtAngemeldetAusnahme {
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
		boolean ergebnis = false;
		// The wizard picks the table itself, so deletion does not require an open table.
		RichtwerttabelleLoeschenAssistent assistent = new RichtwerttabelleLoeschenAssistent();
		WizardDialog dialog = new WizardDialog(holenShell(), assistent);
		assistent.init(holenWorkbench(), null);
		dialog.create();
		if (dialog.open() == WizardDialog.OK) {
			// The wizard returns only the info object of the deleted table; its ID is compared
			// with the open table below.
			RichtwerttabelleIO richtwerttabelle = assistent.holenRichtwerttabelleInfo();
			Assert.isNotNull(richtwerttabelle, getClass() + ":ausfuehren:richtwerttabelle");
			// Wenn die geloeschte Richtwerttabelle gerade geoeffnet ist, dann
			// zuvor entfernen.
			KatalogverwaltungSteuerungFabrik.holenKatalogVerwaltung().setzenKatalogGeaendert();
			// If the deleted table is the one currently shown, its display is cleared, so a
			// deleted table is never left open.
			RichtwerttabelleWO aktuelleRichtwerttabelle = KatalogverwaltungSteuerungFabrik.holenKatalogVerwaltung()
			        .holenRichtwerttabelle();
			// The null check covers the case where no table is open; then nothing is cleared.
			if (aktuelleRichtwerttabelle != null
			        && richtwerttabelle.holenID().equals(aktuelleRichtwerttabelle.holenID())) {
                KatalogverwaltungSteuerungFabrik.holenKatalogVerwaltung().anzeigenRichtwerttabelle(null);
			}
			// Falls der angezeigte Katalog Richtwerttabellen-Referenzen hat,
			// diese
			// aktualisieren.
			KatalogWO katalog = KatalogverwaltungSteuerungFabrik.holenKatalogVerwaltung().holenKatalog();
			if (katalog != null) {
				katalog = KatalogverwaltungModellFabrik.holenKatalogInformation().holenKatalog(katalog.holenID());
			    KatalogverwaltungSteuerungFabrik.holenKatalogVerwaltung().anzeigenKatalog(katalog);
			}
			ergebnis = true;
		}
		return ergebnis;
	}

}
