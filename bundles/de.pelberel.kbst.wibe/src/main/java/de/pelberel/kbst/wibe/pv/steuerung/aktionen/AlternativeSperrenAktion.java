/*
 * Toggles the lock of the current alternative after the user confirms a question chosen by its
 * present state. It then saves the alternative through the project model and refreshes the
 * version/alternative display. Unlocking an alternative also unlocks and saves its version when
 * that version is locked; locking leaves the version unchanged. ausfuehren returns true only when
 * the user answers yes.
 */
package de.pelberel.kbst.wibe.pv.steuerung.aktionen;

import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ercp.BasisAktion;
import de.pelberel.kbst.wibe.pv.TextePV;
import de.pelberel.kbst.wibe.pv.modell.AlternativeWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektverwaltungModellFabrik;
import de.pelberel.kbst.wibe.pv.modell.VersionWO;
import de.pelberel.kbst.wibe.pv.sicht.ProjektPerspektive;
import de.pelberel.kbst.wibe.pv.steuerung.ProjektverwaltungSteuerungFabrik;
import de.pelberel.kbst.wibe.unterstuetzung.sicht.SicherheitsAbfrage;

import org.eclipse.jface.util.Assert;
import org.eclipse.ui.IWorkbenchWindow;

/** 
 *	Die Aktion sperrt oder entsperrt die aktuelle Alternative.<BR>
 */
public class AlternativeSperrenAktion extends BasisAktion
{

   /** 
	 *	Erzeugt eine neue Instanz der AlternativeSperrenAktion.
     *
     * @param window
     *            Dient zur Initialisierung der Superklasse.
     *
	 * @exception BenutzerNichtAngemeldetAusnahme
	 */
    AlternativeSperrenAktion(IWorkbenchWindow window) throws BenutzerNichtAngemeldetAusnahme
    {
        super(window, ProjektPerspektive.holenId());
    }

   /** 
	 * Die AlternativeSperrenAktion verfuegt ueber keine Berechtigungspruefung.
     *
     * @return boolean
     *          Immer <CODE>true</CODE>
	 */
    protected boolean erzeugenBerechtigung()
    {
    	return true;
    }

   /**
    * @see de.pelberel.kbst.wibe.basis.ercp.BasisAktion#ausfuehren()
    */
    protected boolean ausfuehren() throws FachlicheAusnahme
    {
    
        // Permission is checked before the project, version and alternative are read.
        ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().pruefenBerechtigungAktuellerBenutzer();

        ProjektWO projekt = ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().holenProjekt();
        VersionWO version = projekt.holenAktuelleVersion();
        Assert.isNotNull(version, getClass() + ":ausfuehren:version");
     
        AlternativeWO alternative = projekt.holenAktuelleVersion().holenAktuelleAlternative();
        Assert.isNotNull(alternative, getClass() + ":ausfuehren:alternative");
		
        boolean ergebnis = false;
		
        String frage = "";
        // A locked alternative gets the unlock question and an unlocked one the lock question. The
        // alternative's name is shown with the question.
        if (alternative.holenSperre())
        {
            frage = TextePV.holenText("AlternativeEntsperrenFrage");
        }
        else
        {
            frage = TextePV.holenText("AlternativeSperrenFrage");
        }
		
        boolean antwort = 
        	SicherheitsAbfrage.oeffnen(
					holenShell(), 
					frage,
					alternative.holenName());
        
		// A no answer leaves every object unchanged and returns false.
		if (antwort)
		{
		    if( alternative.istGesperrt())
		    {
		        alternative.setzenSperre(Boolean.FALSE);

		        // Example: alternative and version are both locked. After yes, both are unlocked,
		        // the version is saved here and the alternative below.
		        if (version.istGesperrt())
		        {
		            version.setzenSperre(Boolean.FALSE);
		            ProjektverwaltungModellFabrik.holenProjektModell().aktualisierenVersion(version);
		        }
		    }
		    else
		    {
		        alternative.setzenSperre(Boolean.TRUE);
		    } 

			// The object returned by the model replaces the local reference, so the version below
			// holds the saved state rather than the one edited above.
			alternative = ProjektverwaltungModellFabrik.holenProjektModell().aktualisierenAlternative(alternative);

			// The saved alternative is made current in the version, and the version current in the
			// project, before the project is marked changed and the display refreshed.
			version.setzenAktuelleAlternative(alternative);
			projekt.setzenAktuelleVersion(version);	
			ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().setzenProjektGeaendert();
			
            ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().
        		anzeigenVersionAlternative(projekt);
			
			ergebnis = true;
		}
		return ergebnis;
	}
}
