/*
 * Lets the user pick an alternative in a wizard built for the logged-in user. When the wizard ends
 * with OK, the project display is cleared if the chosen alternative is the one currently shown.
 * The shown project is read from the project management only after the wizard closes. Its current
 * alternative is then compared by ID with the wizard's selection. ausfuehren returns true after
 * any OK, even with no project open, and false on cancel.
 */
package de.pelberel.kbst.wibe.pv.steuerung.aktionen;

import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ercp.BasisAktion;
import de.pelberel.kbst.wibe.pv.ausnahmen.KeinProjektGeoeffnetAusnahme;
import de.pelberel.kbst.wibe.pv.modell.AlternativeWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;
import de.pelberel.kbst.wibe.pv.sicht.ProjektPerspektive;
import de.pelberel.kbst.wibe.pv.steuerung.ProjektverwaltungSteuerungFabrik;
import de.pelberel.kbst.wibe.pv.steuerung.assistenten.AlternativeLoeschenAssistent;

import org.eclipse.jface.util.Assert;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IWorkbenchWindow;

/** 
 *	Die Aktion l√∂scht die aktuelle Alternative.<BR>
 */
public class AlternativeLoeschenAktion extends BasisAktion
{

   /** 
	 *	Erzeugt eine neue Instanz der AlternativeLoeschenAktion.
     *
     *  @param window
     *             Dient zur Initialisierung der Superklasse.
     *
	 *	@exception BenutzerNichtAngemeldetAusnahme
	 */
    AlternativeLoeschenAktion(IWorkbenchWindow window) throws BenutzerNichtAngemeldetAusnahme
	{
		// The window and the perspective ID from ProjektPerspektive are handed to BasisAktion.
		super(window, ProjektPerspektive.holenId());
	}

   /** 
	 * Die AlternativeLoeschenAktion verfuegt ueber keine Berechtigungspruefung.
     *
     * @return boolean
     *             Immer <CODE>true</CODE>.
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
        boolean ergebnis = false;
        AlternativeLoeschenAssistent assistent =
            new AlternativeLoeschenAssistent(
                    WiBeFabrik.holenBenutzerInformation().holenAngemeldeterBenutzer());
        WizardDialog dialog = new WizardDialog(holenShell(), assistent);
        // The wizard is initialised with the workbench before create builds the dialog and open
        // shows it.
        assistent.init(holenWorkbench(), null);
        dialog.create();
        if (dialog.open() == WizardDialog.OK)
        {
            Assert.isNotNull(assistent.holenAusgewaehlteAlternative(),
                    getClass() + ":ausfuehren:holenAusgewaehlteAlternative");
            Assert.isNotNull(assistent.holenAusgewaehlteVersion(),
                    getClass() + ":ausfuehren:holenAusgewaehlteVersion");
            // Only the ID is kept, and it is compared below with equals, so the Integer value 42
            // matches 42 even when the two objects differ.
            Integer zuLoeschendeAlternative =
                assistent.holenAusgewaehlteAlternative().holenID();
            assistent.holenAusgewaehlteVersion();
            
            //Anzeige wird geloescht
            try
            {
                ProjektWO angezeigtesProjekt =
                    ProjektverwaltungSteuerungFabrik.
                    	holenProjektVerwaltung().holenProjekt();
                AlternativeWO angezeigteAlternative =
                    angezeigtesProjekt.holenAktuelleVersion().holenAktuelleAlternative();
                Assert.isNotNull(angezeigteAlternative ,
                        getClass() + ":ausfuehren:aktuelleAlternative" );
                // Example: the wizard selected ID 42 and the shown alternative has ID 42, so the
                // project and criteria displays are both cleared with null. Had the shown one been
                // ID 7, the display would stay as it is.
                if (angezeigteAlternative.holenID().equals(zuLoeschendeAlternative))
                {
                    ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().anzeigenProjekt(null);
                    ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().anzeigenProjektkriterien(null, null);
                }		
            }
            catch(KeinProjektGeoeffnetAusnahme ausnahme)
            {
                //dann wird nichts angezeigt
            }
            // Also reached when no project was open, because that exception is caught above
            // without any action.
            ergebnis = true;
        }
		return ergebnis;
	}
}
