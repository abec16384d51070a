/*
 * An action for the project perspective that lets a project leader create a new project. It first
 * offers to save the open project and stops if that is refused. It then needs at least one
 * criteria catalogue and runs the creation wizard in a dialog. On OK it marks the project as
 * changed, shows it, and shows its criteria, or clears the criteria view when the new project has
 * none.
 */
package de.pelberel.kbst.wibe.pv.steuerung.aktionen;

import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ercp.BasisAktion;
import de.pelberel.kbst.wibe.kv.modell.KatalogIOListe;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.pv.ausnahmen.KeinKatalogVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektkriteriumWOListe;
import de.pelberel.kbst.wibe.pv.modell.ProjektverwaltungModellFabrik;
import de.pelberel.kbst.wibe.pv.sicht.ProjektPerspektive;
import de.pelberel.kbst.wibe.pv.steuerung.ProjektverwaltungSteuerungFabrik;
import de.pelberel.kbst.wibe.pv.steuerung.assistenten.ProjektAnlegenAssistent;

import org.eclipse.jface.util.Assert;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IWorkbenchWindow;

/**
 *  Aktion zum Anlegen eines neuen Projekts
 * 
 */
public class ProjektNeuAktion extends BasisAktion
{
	/**
	 *  Konstruktor der Klasse ProjektNeuAktion
	 *
	 *@exception  BenutzerNichtAngemeldetAusnahme  Basis Ausnahme
	 */
	ProjektNeuAktion( final IWorkbenchWindow window ) throws BenutzerNichtAngemeldetAusnahme
	{
		super( window, ProjektPerspektive.holenId());
	}

	/**
	* Ist der angemeldete Benutzer zur Ausführung der Aktion erlaubt
	*
	* @return boolean
	*/
	protected boolean erzeugenBerechtigung() throws BenutzerNichtAngemeldetAusnahme
	{
		// Only a logged-in user who is a project leader may run this action.
		return WiBeFabrik.holenBenutzerInformation().istAngemeldeterBenutzerProjektleiter();
	}

	/**
	* Führt die Aktion aus
	*
	* @return boolean  true=Aktion wurde erfolgreich durchgeführt, false=Fehler während Ausführung
	* @throws FachlicheAusnahme 
	*/
	protected boolean ausfuehren() throws FachlicheAusnahme
	{
		// Starts as true, is then replaced by the dialog result, or set to false when saving the
		// open project is refused.
		boolean ergebnis = true;
				
		// Aktuelles Projekt speichern
		if ( ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().speichernWennNotwendig( m_Window ) )
		{
			// Projektassistenten anzeigen
			KatalogIOListe katalogInfoListe = WiBeFabrik.holenKatalogInformation().holenKatalogeInfoListe();
			Assert.isNotNull( katalogInfoListe, 
			getClass() + ":createPageControls:katalogInfoListe");
			
			// An empty catalogue list (count 0) aborts with an exception before any wizard or
			// dialog is built.
			if ( katalogInfoListe.holenAnzahl() < 1)
			{
				throw new KeinKatalogVorhandenAusnahme();
			}
	
			ProjektAnlegenAssistent wizard = new ProjektAnlegenAssistent( katalogInfoListe );
			WizardDialog dialog = new WizardDialog(holenShell(), wizard);
			// The wizard is initialised before the dialog creates its controls, and the controls
			// exist before open() blocks for user input.
			wizard.init( holenWorkbench(), null );
			dialog.create();
			// Cancel gives false and leaves everything as it was, so the open project has already
			// been saved or kept but nothing new is shown.
			ergebnis = dialog.open() == Window.OK;
			if (ergebnis)
			{
				// Ermitteln des Projektboliden, um Informationen eintragen zu können
				ProjektWO projekt = wizard.holenProjekt();
				Assert.isNotNull( projekt, 
				getClass() + ":ausfuehren:projekt");
			
				// Projekt in der Übersicht anzeigen
				ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().setzenProjektGeaendert();
				// Marks the project as changed before showing it.
				ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().anzeigenProjekt( projekt );
				
				// Projektkriterien Grunddaten holen
				ProjektkriteriumWOListe kritListe = ProjektverwaltungModellFabrik.holenProjektInformation().holenProjektkriterienListe( projekt.holenAktuelleVersion().holenAktuelleAlternative().holenID());
				
				// Projektkriterien anzeigen
				if ( kritListe != null && kritListe.holenAnzahl() > 0 )
				{
					// The catalogue is looked up by the id in the new project's criteria catalogue
					// info, so that the criteria can be shown against it.
					KatalogWO katalog = WiBeFabrik.holenKatalogInformation().holenKatalog( projekt.holenKriterienkatalogInfo().holenID());
					ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().anzeigenProjektkriterien( katalog, kritListe );
				}
				else 
				{
					// A null or empty criteria list clears the criteria view by passing null for
					// both catalogue and list.
					ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().anzeigenProjektkriterien( null, null );
				}
			}
		}
		else
		{
			// Saving the current project was refused, so no wizard opens and the action reports
			// false.
			ergebnis = false;
		}
		return ergebnis;
	}

}
