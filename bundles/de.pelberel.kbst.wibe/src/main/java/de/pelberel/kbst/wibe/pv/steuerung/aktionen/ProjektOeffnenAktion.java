package de.pelberel.kbst.wibe.pv.steuerung.aktionen;

import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ercp.BasisAktion;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.pv.modell.AlternativeWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektkriteriumWOListe;
import de.pelberel.kbst.wibe.pv.modell.VersionWO;
import de.pelberel.kbst.wibe.pv.sicht.ProjektPerspektive;
import de.pelberel.kbst.wibe.pv.steuerung.ProjektverwaltungSteuerungFabrik;
import de.pelberel.kbst.wibe.pv.steuerung.assistenten.ProjektOeffnenAssistent;

import org.eclipse.jface.util.Assert;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IWorkbenchWindow;

/**
 *  Aktion zum Öffnen eines vorhandenen Projekts
 * 
 */
public class ProjektOeffnenAktion extends BasisAktion
{
	/**
	 *  Konstruktor der Klasse ProjektOeffnenAktion
	 *
	 *@exception  BenutzerNichtAngemeldetAusnahme  Basis Ausnahme
	 */
	public ProjektOeffnenAktion( final IWorkbenchWindow window ) throws BenutzerNichtAngemeldetAusnahme
	{
		super( window, ProjektPerspektive.holenId());
	}

	/**
	* Ist der angemeldete Benutzer zur Ausführung der Aktion erlaubt
	*
	* @return boolean true = erlaubt für jeden
	*/
	protected boolean erzeugenBerechtigung()
	{
		return true;
	}

	/**
	* Führt die Aktion aus
	*
	* @throws FachlicheAusnahme 
	* @return boolean  true=Aktion wurde erfolgreich durchgeführt, false=Fehler während Ausführung
	*/
	protected boolean ausfuehren() throws FachlicheAusnahme
	{
		// Unlike a new project, an opened project must already have a version, an alternative, a
		// criteria list and a catalogue; each is asserted instead of falling back to an empty
		// view.
		boolean ergebnis = true;
        		
		// Aktuelles Projekt speichern
		if ( ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().speichernWennNotwendig( m_Window ) )
		{
			// Projektassistenten anzeigen
			ProjektOeffnenAssistent wizard = new ProjektOeffnenAssistent( WiBeFabrik.holenBenutzerInformation().holenAngemeldeterBenutzer());
			WizardDialog dialog = new WizardDialog(holenShell(), wizard);
			wizard.init( holenWorkbench(), null );
			dialog.create();
			ergebnis = dialog.open() == Window.OK;
			if (ergebnis)
			{
				// Projektboliden ermitteln
				ProjektWO projekt = wizard.holenProjekt();
				Assert.isNotNull( projekt, 
				getClass() + ":ausfuehren:projekt");
		
				// Bolid für die aktuelle Version und Alternative ermitteln
				VersionWO version = projekt.holenAktuelleVersion();
				Assert.isNotNull( version, 
				getClass() + ":ausfuehren:version");
				AlternativeWO alternative = version.holenAktuelleAlternative();
				Assert.isNotNull( alternative, 
				getClass() + ":ausfuehren:alternative");
				// The criteria belong to the current alternative of the current version, not to
				// the project as a whole.
				ProjektkriteriumWOListe kriterien = WiBeFabrik.holenProjektInformation().holenProjektkriterienListe( alternative.holenID());
				Assert.isNotNull( kriterien, 
				getClass() + ":ausfuehren:kriterien");
			
				// Katalog holen
				KatalogWO katalog = WiBeFabrik.holenKatalogInformation().holenKatalog( projekt.holenKriterienkatalogInfo().holenID());
				Assert.isNotNull( katalog, 
				getClass() + ":ausfuehren:katalog");
		
				// Projekt anzeigen
				ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().anzeigenProjekt( projekt );
				
				
				// Projektkriterien anzeigen
				ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().anzeigenProjektkriterien( katalog, kriterien );
			}
		}
		else
		{
			// The save prompt was refused or failed, so the currently open project stays
			// displayed.
			ergebnis = false;
		}
		return ergebnis;
	}

}
