package de.pelberel.kbst.wibe.pv.steuerung.aktionen;

import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ercp.BasisAktion;
import de.pelberel.kbst.wibe.pv.sicht.ProjektPerspektive;
import de.pelberel.kbst.wibe.pv.steuerung.ProjektverwaltungSteuerungFabrik;

import org.eclipse.ui.IWorkbenchWindow;

/**
 *  Aktion zum Schließen des aktuellen Projekts
 * 
 */
public class ProjektSchliessenAktion extends BasisAktion
{
	/**
	 *  Konstruktor der Klasse ProjektSchliessenAktion
	 *
	 * @param window
	 *@exception  BenutzerNichtAngemeldetAusnahme  Basis Ausnahme
	 */
	public ProjektSchliessenAktion( final IWorkbenchWindow window ) throws BenutzerNichtAngemeldetAusnahme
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
		return true;
	}

	/**
	* Führt die Aktion aus
	*
	* @return boolean  true=Aktion wurde erfolgreich durchgeführt, false=Fehler während Ausführung
	* @throws FachlicheAusnahme 
	*/
	protected boolean ausfuehren() throws FachlicheAusnahme
	{
		// Aktuelles Projekt ermitteln
		ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().holenProjekt();
		// Unsaved changes are handled before the display is cleared; if this returns false the
		// project stays open.
		boolean ergebnis = ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().speichernWennNotwendig( m_Window );
				
		if ( ergebnis )
		{
			// Aktuelles Projekt aus der Anzeige entfernen
			ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().anzeigenProjekt( null );
			ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().anzeigenProjektkriterien( null, null );
		}
		return ergebnis;
	}
}
