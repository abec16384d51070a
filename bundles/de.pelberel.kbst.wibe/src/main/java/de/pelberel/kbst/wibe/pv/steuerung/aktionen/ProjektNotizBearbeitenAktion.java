package de.pelberel.kbst.wibe.pv.steuerung.aktionen;

import de.pelberel.kbst.wibe.INotizVerwaltung;
import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ercp.BasisAktion;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektverwaltungModellFabrik;
import de.pelberel.kbst.wibe.pv.sicht.ProjektPerspektive;
import de.pelberel.kbst.wibe.pv.steuerung.ProjektverwaltungSteuerungFabrik;
import de.pelberel.kbst.wibe.unterstuetzung.FachlicheUnterstuetzung;
import de.pelberel.kbst.wibe.unterstuetzung.ausnahmen.NotizverwaltungNichtVorhandenAusnahme;

import org.eclipse.ui.IWorkbenchWindow;

/**
 *  Aktion zum Bearbeiten der Projektnotiz
 * 
 */
public class ProjektNotizBearbeitenAktion extends BasisAktion
{
	/**
	 *  Konstruktor der Klasse ProjektNotizBearbeitenAktion
	 *
	 *@param window 
	 *@exception  BenutzerNichtAngemeldetAusnahme  Basis Ausnahme
	 */
	ProjektNotizBearbeitenAktion( final IWorkbenchWindow window ) throws BenutzerNichtAngemeldetAusnahme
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
		// Permission depends only on whether a note administration exists; the returned object is
		// not used here.
		try
		{
			FachlicheUnterstuetzung.holenNotizverwaltung();
			// Keine Ausnahme wenn Notizverwaltung vorhanden
			return true;
		}
		catch ( NotizverwaltungNichtVorhandenAusnahme e )
		{
			// Notizverwaltung nicht vorhanden
			return false;
		}
	}

	/**
	* Führt die Aktion aus
	*
	* @return boolean  true=Aktion wurde erfolgreich durchgeführt, false=Fehler während Ausführung
	* @throws FachlicheAusnahme 
	*/
	protected boolean ausfuehren() throws FachlicheAusnahme
	{
		// Schreibberechtigung überprüfen
		ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().pruefenBerechtigungAktuellerBenutzer();
		
		// Notizverwaltung holen
		INotizVerwaltung notizverwaltung = FachlicheUnterstuetzung.holenNotizverwaltung();
		
		// Projekt holen
		ProjektWO projekt = ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().holenProjekt();
		// The returned id is only written back when the note administration reports that saving is
		// needed; otherwise the project stays unchanged.
		Integer notizID = notizverwaltung.bearbeitenNotiz( holenShell(), projekt.holenName(), projekt.holenNotizId());

		// Projekt muss aktualisiert werden
		if ( notizverwaltung.istSpeichernNotwendig() )
		{
			// Projekt aktualisieren
			projekt.setzenNotizId( notizID );
			// The project is replaced by the updated object returned from the model, and that
			// object is what the header view then shows.
			projekt = ProjektverwaltungModellFabrik.holenProjektModell().aktualisierenProjektkopfdaten( projekt );
			ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().anzeigenProjektkopfdaten( projekt );
			// Marking the project as changed lets a later save or close ask about storing it.
			ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().setzenProjektGeaendert();
		}
		return true;
	}
}
