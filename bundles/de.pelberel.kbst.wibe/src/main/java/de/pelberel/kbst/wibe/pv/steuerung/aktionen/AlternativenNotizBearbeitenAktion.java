package de.pelberel.kbst.wibe.pv.steuerung.aktionen;

import de.pelberel.kbst.wibe.INotizVerwaltung;
import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ercp.BasisAktion;
import de.pelberel.kbst.wibe.pv.modell.AlternativeWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektverwaltungModellFabrik;
import de.pelberel.kbst.wibe.pv.sicht.ProjektPerspektive;
import de.pelberel.kbst.wibe.pv.steuerung.ProjektverwaltungSteuerungFabrik;
import de.pelberel.kbst.wibe.unterstuetzung.FachlicheUnterstuetzung;
import de.pelberel.kbst.wibe.unterstuetzung.ausnahmen.NotizverwaltungNichtVorhandenAusnahme;

import org.eclipse.jface.util.Assert;
import org.eclipse.ui.IWorkbenchWindow;

/**
 *  Die Aktion bearbeitet die Notiz zur aktuellen Alternative.<BR>
 */

public class AlternativenNotizBearbeitenAktion extends BasisAktion
{

   /** 
    *  Erzeugt eine neue Instanz der AlternativenNotizBearbeitenAktion.
     *
     * @param   window
     *                   Der Parameter dient zur Initialisierung der Superklasse.
     *
     * @throws BenutzerNichtAngemeldetAusnahme
     *                   Wird geworfen, wenn der Benutzer nicht angemeldet ist.
     */
    
    AlternativenNotizBearbeitenAktion(IWorkbenchWindow window) 
        	throws BenutzerNichtAngemeldetAusnahme
	{
		super( window, ProjektPerspektive.holenId() );
	}

   /** 
    *  Die Aktion ist nur berechtigt, wenn eine Notizverwaltung vorhanden ist.
   */
	protected boolean erzeugenBerechtigung()
    {
		// Availability depends only on whether a note manager exists. Its exception means there is
		// none and turns into false.
		try
		{
			FachlicheUnterstuetzung.holenNotizverwaltung();
				return true;
		}
		catch ( NotizverwaltungNichtVorhandenAusnahme  ausnahme) { }
		return false;
	}

   /** 
    * Bearbeitet die Notiz der aktuellen Alternative. Das ist nur erlaubt, wenn der Benutzer
    * die entsprechende Berechtigung besitzt.
     */
    protected boolean ausfuehren() throws FachlicheAusnahme
    {
        ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().
    		pruefenBerechtigungAktuellerBenutzer();
            
        // Fetched again at run time after the rights check rather than kept from
        // erzeugenBerechtigung.
        INotizVerwaltung notizverwaltung = 
            FachlicheUnterstuetzung.holenNotizverwaltung();

        ProjektWO projekt = ProjektverwaltungSteuerungFabrik.
        	holenProjektVerwaltung().holenProjekt();
        AlternativeWO alternative = projekt.holenAktuelleVersion().holenAktuelleAlternative();
        Assert.isNotNull(alternative, getClass() + ":ausfuehren:alternative");
        		
		// The note manager gets the alternative's name and current note ID and returns the ID to
		// store.
		Integer notizID = notizverwaltung.bearbeitenNotiz(
				holenShell(),
				alternative.holenName(),
				alternative.holenNotizId());	
                
		// Only when the note manager reports something to save is the returned ID set and the
		// alternative written through the model. Otherwise the model stays untouched.
		if (notizverwaltung.istSpeichernNotwendig()) 
		{	
			// Notiz ID aktualisieren
			alternative.setzenNotizId(notizID);
			// The alternative returned by the model replaces the current one, so the view and
			// later reads use the stored state.
			alternative = ProjektverwaltungModellFabrik.holenProjektModell().aktualisierenAlternative(alternative);
			
			projekt.holenAktuelleVersion().setzenAktuelleAlternative(alternative);
			ProjektverwaltungSteuerungFabrik.
				holenProjektVerwaltung().anzeigenVersionAlternative(projekt);
			ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().setzenProjektGeaendert();
			
		}
        // Returns true even when nothing needed saving.
        return true;
    }

}
