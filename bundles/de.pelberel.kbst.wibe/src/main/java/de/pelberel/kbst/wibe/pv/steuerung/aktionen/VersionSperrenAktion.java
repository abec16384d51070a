package de.pelberel.kbst.wibe.pv.steuerung.aktionen;

import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ercp.BasisAktion;
import de.pelberel.kbst.wibe.pv.TextePV;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektverwaltungModellFabrik;
import de.pelberel.kbst.wibe.pv.modell.VersionWO;
import de.pelberel.kbst.wibe.pv.sicht.ProjektPerspektive;
import de.pelberel.kbst.wibe.pv.steuerung.ProjektverwaltungSteuerungFabrik;
import de.pelberel.kbst.wibe.unterstuetzung.sicht.SicherheitsAbfrage;

import org.eclipse.jface.util.Assert;
import org.eclipse.ui.IWorkbenchWindow;

/**
  *
  * Diese Klasse stellt eine Aktion bereit, mit der man eine Version des Projekts sperren oder
  * entsperren kann.
  *
  */
public class VersionSperrenAktion extends BasisAktion {
	VersionSperrenAktion(IWorkbenchWindow fenster) throws BenutzerNichtAngemeldetAusnahme {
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
	  * Nach der Auswahl wird die Version in <code>ProjektModell</code> aktualisiert und
	  * neu in die Sicht eingetragen.
	  */
	protected boolean ausfuehren() throws FachlicheAusnahme{
		// Permission is checked here at run time, since erzeugenBerechtigung always grants it.
		VersionWO version;
		ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().pruefenBerechtigungAktuellerBenutzer();
		ProjektWO projekt = ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().holenProjekt();
		version = projekt.holenAktuelleVersion();
		Assert.isNotNull(version,this.getClass() + ":ausfuehren:version");
		
		boolean ergebnis = false;
		String frage;
		// Frage, ob die Version entsperrt bzw. gesperrt werden soll
		if (version.holenSperre().booleanValue()) {
			frage = TextePV.holenText("VersionEntsperrenFrage");
		}
		else {
			frage = TextePV.holenText("VersionSperrenFrage");
		}
		if (SicherheitsAbfrage.oeffnen(holenShell(), frage,version.holenName())) {
			// The lock is toggled only after the user confirms; answering no leaves the version
			// untouched and returns false.
			if(version.istGesperrt()){
				version.setzenSperre(Boolean.FALSE); // entsperren
			}
			else{
				version.setzenSperre(Boolean.TRUE); // sperren
	  	}
			// The model returns the stored version, which replaces the local instance so the
			// project holds the persisted state.
			version = ProjektverwaltungModellFabrik.holenProjektModell().aktualisierenVersionssperre(version);
			projekt.setzenAktuelleVersion(version);
			ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().setzenProjektGeaendert();
			ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().anzeigenVersionAlternative(projekt);
			ergebnis = true;
		}
  	return ergebnis;
	}
}
