package de.pelberel.kbst.wibe.pv.steuerung.aktionen;

import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ercp.BasisAktion;
import de.pelberel.kbst.wibe.pv.ausnahmen.VersionGesperrtAusnahme;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;
import de.pelberel.kbst.wibe.pv.sicht.ProjektPerspektive;
import de.pelberel.kbst.wibe.pv.steuerung.ProjektverwaltungSteuerungFabrik;
import de.pelberel.kbst.wibe.pv.steuerung.dialoge.VersionUmbenennenDialog;

import org.eclipse.jface.util.Assert;
import org.eclipse.jface.window.Window;
import org.eclipse.ui.IWorkbenchWindow;

/**
  *
  * Diese Klasse stellt eine Aktion bereit, die den Name der aktuellen Version umbenennen kann.
  *
  */
public class VersionUmbenennenAktion extends BasisAktion {
	VersionUmbenennenAktion(IWorkbenchWindow fenster) throws BenutzerNichtAngemeldetAusnahme {
		super(fenster, ProjektPerspektive.holenId());
	}

	/**
	 * Liefert immer <code>true</code> zurück.
	 */
	protected boolean erzeugenBerechtigung() {
		return true;
	}

	/**
	  * Führt das zur Laufzeit nötige aus.<br>
	  * Die Prüfung der Berechtigung wird in <code>ProjektVerwaltung</code> vorgenommen.
	  * Den Namen der aktuellen Version kann man mit dieser Aktion umbenennen.<br>
	  * Nach dem Umbenennen wird die aktuelle Version neu in die Sicht eingetragen.
	  */
	protected boolean ausfuehren() throws FachlicheAusnahme {
		// Permission is checked here at run time, since erzeugenBerechtigung always grants it.
		ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().pruefenBerechtigungAktuellerBenutzer();
		ProjektWO projekt = ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().holenProjekt();
		// A locked version cannot be renamed; the exception is thrown before any dialog opens.
		if (projekt.holenAktuelleVersion().istGesperrt()){
			throw new VersionGesperrtAusnahme();
		}
		boolean ergebnis = false;
		VersionUmbenennenDialog dialog = new VersionUmbenennenDialog(holenShell(),projekt);
		if (dialog.open() == Window.OK) {
			// The dialog hands back the project, which is used from here on for marking and
			// display.
			projekt = dialog.holenProjekt();
			Assert.isNotNull(projekt,this.getClass() + ":ausfuehren:projekt");
			ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().setzenProjektGeaendert();
			ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().anzeigenVersionAlternative(projekt);
			ergebnis = true;
		}
  	return ergebnis;
	}
}
