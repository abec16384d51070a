/*
 * Lets the user edit the note attached to the current version of the open project. The action is
 * only offered when a note manager exists. ausfuehren checks the user and hands the version name
 * and note ID to the note manager's editor. Only when that manager reports something to save does
 * it store the returned note ID on the version, persist it and redisplay the project.
 */
package de.pelberel.kbst.wibe.pv.steuerung.aktionen;

import de.pelberel.kbst.wibe.INotizVerwaltung;
import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ercp.BasisAktion;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektverwaltungModellFabrik;
import de.pelberel.kbst.wibe.pv.modell.VersionWO;
import de.pelberel.kbst.wibe.pv.sicht.ProjektPerspektive;
import de.pelberel.kbst.wibe.pv.steuerung.ProjektverwaltungSteuerungFabrik;
import de.pelberel.kbst.wibe.unterstuetzung.FachlicheUnterstuetzung;
import de.pelberel.kbst.wibe.unterstuetzung.ausnahmen.NotizverwaltungNichtVorhandenAusnahme;

import org.eclipse.jface.util.Assert;
import org.eclipse.ui.IWorkbenchWindow;

/**
  *
  * Diese Klasse stellt eine Aktion bereit, mit der man die der Version zugeordneten
  * Notiz bearbeiten kann.
  *
  */
public class VersionsNotizBearbeitenAktion extends BasisAktion {
	VersionsNotizBearbeitenAktion(IWorkbenchWindow fenster) throws BenutzerNichtAngemeldetAusnahme {
		super(fenster, ProjektPerspektive.holenId());
	}

	/**
	 * Granted only when FachlicheUnterstuetzung.holenNotizverwaltung returns without throwing
	 * NotizverwaltungNichtVorhandenAusnahme; the returned manager itself is not used here.
	 */
	protected boolean erzeugenBerechtigung() {
		boolean ergebnis = false;
		try {
			FachlicheUnterstuetzung.holenNotizverwaltung();
			ergebnis = true;
		} catch (NotizverwaltungNichtVorhandenAusnahme ausnahme) {
			// ohne Notizverwaltung keine Berechtigung
		}
	  return ergebnis;
	}

	protected boolean ausfuehren() throws FachlicheAusnahme {
		ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().pruefenBerechtigungAktuellerBenutzer();
		INotizVerwaltung notizverwaltung = FachlicheUnterstuetzung.holenNotizverwaltung();
		ProjektWO projekt = ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().holenProjekt();
		VersionWO version = projekt.holenAktuelleVersion();
		Assert.isNotNull(version,this.getClass() + ":ausfuehren:version");

		Integer notizID = notizverwaltung.bearbeitenNotiz(holenShell(), version.holenName(), version.holenNotizId());
		// When nothing needs saving, the version and project stay untouched, yet the method still
		// returns true.
		if (notizverwaltung.istSpeichernNotwendig()) {
			version.setzenNotizId(notizID);
			// The persisted version returned by the model replaces the local object as the
			// project's current version.
			version = ProjektverwaltungModellFabrik.holenProjektModell().aktualisierenVersion(version);
			projekt.setzenAktuelleVersion(version);
			ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().anzeigenVersionAlternative(projekt);
			ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().setzenProjektGeaendert();
		}
		return true;
	}
}
