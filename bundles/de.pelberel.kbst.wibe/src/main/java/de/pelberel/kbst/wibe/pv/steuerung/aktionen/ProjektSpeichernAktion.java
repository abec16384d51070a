package de.pelberel.kbst.wibe.pv.steuerung.aktionen;

import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ercp.BasisAktion;
import de.pelberel.kbst.wibe.basis.jface.Benutzerhinweis;
import de.pelberel.kbst.wibe.pv.TextePV;
import de.pelberel.kbst.wibe.pv.ausnahmen.KeinProjektGeoeffnetAusnahme;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;
import de.pelberel.kbst.wibe.pv.sicht.ProjektPerspektive;

import org.eclipse.ui.IWorkbenchWindow;

/**
 *  Aktion zum Speichern des aktuellen Projektes
 * 
 */
public class ProjektSpeichernAktion extends BasisAktion
{
	/**
	 *  Konstruktor der Klasse ProjektSpeichernAktion
	 *
	 *@param window
	 *@exception  BenutzerNichtAngemeldetAusnahme  Basis Ausnahme
	 */
	ProjektSpeichernAktion( final IWorkbenchWindow window ) throws BenutzerNichtAngemeldetAusnahme
	{
		super( window, ProjektPerspektive.holenId());
	}

	/**
	* Ist der angemeldete Benutzer zur Ausführung der Aktion erlaubt
	*
	* @return boolean  true = erlaubt für alle angemeldeten Benutzer
	*/
	protected boolean erzeugenBerechtigung()
	{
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
		// Projekt speichern
		WiBeFabrik.holenProjektVerwaltung().speichernProjekt();
		// Saving may leave no project open, for example when it is closed as part of saving; then
		// the confirmation is skipped silently.
		try
		{
			ProjektWO projekt = WiBeFabrik.holenProjektVerwaltung().holenProjekt();
			// The message text is taken from the "ProjektGespeichert" resource key and filled with
			// the project name.
			Benutzerhinweis.oeffnen( holenShell(), TextePV.holenText( "ProjektGespeichert" ), projekt.holenName());
		}
		catch( KeinProjektGeoeffnetAusnahme e)
		{
			// Kein Projekt mehr geöffnet, daher kein Hinweis
		}
	
		// true is returned even when no confirmation was shown, because the save itself did not
		// throw.
		return true;
	}
}
