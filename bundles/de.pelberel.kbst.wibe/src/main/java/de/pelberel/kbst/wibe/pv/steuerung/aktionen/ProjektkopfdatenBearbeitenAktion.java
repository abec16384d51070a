/*
 * Lets the user edit the head data of the open project in a dialog, after the write permission has
 * been checked. On OK it marks the project as changed and shows the edited head data. It then
 * refreshes the criteria and key-figure views. Both views are fed from the criteria list of the
 * current version's current alternative and from the catalogue named in the project's criteria
 * catalogue info.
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
import de.pelberel.kbst.wibe.pv.sicht.ProjektPerspektive;
import de.pelberel.kbst.wibe.pv.steuerung.ProjektverwaltungSteuerungFabrik;
import de.pelberel.kbst.wibe.pv.steuerung.dialoge.KopfdatenBearbeitenDialog;

import org.eclipse.jface.util.Assert;
import org.eclipse.jface.window.Window;
import org.eclipse.ui.IWorkbenchWindow;

/**
 *  Aktion zum Bearbeiten der Projektkopfdaten
 * 
 */
public class ProjektkopfdatenBearbeitenAktion extends BasisAktion
{
	/**
	 *  Konstruktor der Klasse ProjektkopfdatenBearbeitenAktion
	 *
	 *@param window 
	 *@exception  BenutzerNichtAngemeldetAusnahme  Basis Ausnahme
	 */
	ProjektkopfdatenBearbeitenAktion( final IWorkbenchWindow window ) throws BenutzerNichtAngemeldetAusnahme
	{
		super( window, ProjektPerspektive.holenId());
	}

	/**
	* Ist der angemeldete Benutzer zur Ausführung der Aktion erlaubt
	*
	* @return boolean true = erlaubt
	*/
	protected boolean erzeugenBerechtigung()
	{
		// No role check here; the write check runs inside ausfuehren instead.
		return true;
	}

	/**
	* Führt die Aktion aus
	*
	* @return boolean  true=Aktion wurde erfolgreich durchgeführt, false=Fehler während Ausführung
	 * @throws de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme 
	*/
	protected boolean ausfuehren() throws FachlicheAusnahme
	{
		// Stays false when the dialog is cancelled, so Cancel changes nothing and returns false.
		boolean ergebnis = false;
		
		// Schreibberechtigung überprüfen
		ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().pruefenBerechtigungAktuellerBenutzer();
		ProjektWO projekt = ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().holenProjekt();

				
		// The dialog is handed the currently open project to edit.
		KopfdatenBearbeitenDialog dialog = new KopfdatenBearbeitenDialog( holenShell(), projekt );
		if ( dialog.open() == Window.OK )
		{
			// From here on the project returned by the dialog is used, not the one fetched before.
			projekt = dialog.holenProjekt();
			Assert.isNotNull( projekt, 
			getClass() + ":ausfuehren:projekt");
		
			// Projektkopfdaten anzeigen
			ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().setzenProjektGeaendert();
			ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().anzeigenProjektkopfdaten( projekt  );
			
			
			// Projektkriterien holen
			ProjektkriteriumWOListe kritListe = ProjektverwaltungModellFabrik.holenProjektInformation().holenProjektkriterienListe( projekt.holenAktuelleVersion().holenAktuelleAlternative().holenID());
						
			// Projektkriterien anzeigen
			Integer katalogID = projekt.holenKriterienkatalogInfo().holenID();
			// The same catalogue and criteria list go to both the criteria view and the key-figure
			// view, so the two stay consistent.
			KatalogWO katalog = WiBeFabrik.holenKatalogInformation().holenKatalog( katalogID );
			ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().anzeigenProjektkriterien( katalog, kritListe );
			
			// Kennwerte anzeigen
			ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().anzeigenProjektkennwerte( katalog, kritListe );
			
			// Reached only after the OK path has refreshed all three views.
			ergebnis = true;
		}
		return ergebnis;
	}
}
