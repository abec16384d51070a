/*
 * Adds a new version to the open project through a wizard and then refreshes the project views.
 * ausfuehren first runs the user permission check, builds a VersionAnlegenAssistent for the
 * current project and opens it in a WizardDialog. On OK, the created version becomes the project's
 * current version, the project is marked changed and redisplayed, and the criteria view is
 * refilled for the current alternative of that version. Cancel leaves the project untouched and
 * returns false.
 */
package de.pelberel.kbst.wibe.pv.steuerung.aktionen;

import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ercp.BasisAktion;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektkriteriumWOListe;
import de.pelberel.kbst.wibe.pv.modell.ProjektverwaltungModellFabrik;
import de.pelberel.kbst.wibe.pv.modell.VersionWO;
import de.pelberel.kbst.wibe.pv.sicht.ProjektPerspektive;
import de.pelberel.kbst.wibe.pv.steuerung.ProjektverwaltungSteuerungFabrik;
import de.pelberel.kbst.wibe.pv.steuerung.assistenten.VersionAnlegenAssistent;

import org.eclipse.jface.util.Assert;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IWorkbenchWindow;

/**
  *
  * Diese Klasse stellt eine Aktion bereit, mit der man eine neue Version zu einem Projekt hinzufügen kann.
  *
  */
public class VersionNeuAktion extends BasisAktion {
	VersionNeuAktion(IWorkbenchWindow fenster) throws BenutzerNichtAngemeldetAusnahme {
		super(fenster, ProjektPerspektive.holenId());
	}

	/**
	 * Always grants the action; the actual permission check happens at run time in ausfuehren.
	 */
	protected boolean erzeugenBerechtigung() {
		return true;
	}

	protected boolean ausfuehren() throws FachlicheAusnahme {
		ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().pruefenBerechtigungAktuellerBenutzer();
		ProjektWO projekt = ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().holenProjekt();
		boolean ergebnis = false;
		VersionAnlegenAssistent assistent = new VersionAnlegenAssistent(projekt);
		WizardDialog dialog = new WizardDialog(holenShell(), assistent);
		// init is called before dialog.create(), which builds the wizard's pages and controls.
		assistent.init(holenWorkbench(), null);
		dialog.create();
		if (dialog.open() == Window.OK) {
			VersionWO version = assistent.holenVersion();
			Assert.isNotNull(
				version,
				this.getClass() + ":ausfuehren:version");
			projekt.setzenAktuelleVersion(version);
			ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().setzenProjektGeaendert();
			ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().anzeigenProjekt(projekt);
			ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().anzeigenVersionAlternative(projekt);
			// Criteria belong to an alternative, so they are looked up through the current
			// alternative of the version just set as current.
			ProjektkriteriumWOListe kriterien =
				ProjektverwaltungModellFabrik.holenProjektInformation().holenProjektkriterienListe(
					projekt.holenAktuelleVersion().holenAktuelleAlternative().holenID());
			// A null or empty list clears the criteria view with (null, null) instead of loading a
			// catalogue.
			if (kriterien != null && kriterien.holenAnzahl() > 0) {
				KatalogWO katalog =
					WiBeFabrik.holenKatalogInformation().holenKatalog(projekt.holenKriterienkatalogInfo().holenID());
				ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().anzeigenProjektkriterien(
					katalog,
					kriterien);
			}
			else {
				ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().anzeigenProjektkriterien(null, null);
			}
			ergebnis = true;
		}
		return ergebnis;
	}
}
