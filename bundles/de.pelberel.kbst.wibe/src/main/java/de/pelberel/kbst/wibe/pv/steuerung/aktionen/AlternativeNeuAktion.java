/*
 * Creates a new alternative in the open project through a wizard, then refreshes the project,
 * version/alternative and criteria displays. The current user's permission is checked first. A
 * locked current version stops the action with VersionGesperrtAusnahme before any dialog opens.
 * After OK, the criteria display shows the new alternative's criteria with the project's
 * catalogue, or is cleared when there are none. ausfuehren returns true only when the wizard ends
 * with OK.
 */
package de.pelberel.kbst.wibe.pv.steuerung.aktionen;

import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ercp.BasisAktion;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.pv.ausnahmen.VersionGesperrtAusnahme;
import de.pelberel.kbst.wibe.pv.modell.AlternativeWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektkriteriumWOListe;
import de.pelberel.kbst.wibe.pv.modell.ProjektverwaltungModellFabrik;
import de.pelberel.kbst.wibe.pv.modell.VersionWO;
import de.pelberel.kbst.wibe.pv.sicht.ProjektPerspektive;
import de.pelberel.kbst.wibe.pv.steuerung.ProjektverwaltungSteuerungFabrik;
import de.pelberel.kbst.wibe.pv.steuerung.assistenten.AlternativeAnlegenAssistent;

import org.eclipse.jface.util.Assert;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IWorkbenchWindow;

/**
 *	Die Aktion legt eine neue Alternative im Projekt an. <BR>
 */
public class AlternativeNeuAktion extends BasisAktion
{

	/**	
	 * Erzeugt eine neue Instanz der AlternativeNeuAktion.
     *
     * @param window
     *             Dient zur Initialisierung der Superklasse.
     *
	 * @throws BenutzerNichtAngemeldetAusnahme
	 */
    AlternativeNeuAktion(IWorkbenchWindow window) throws BenutzerNichtAngemeldetAusnahme
	{
        super(window, ProjektPerspektive.holenId());
	}

   /**
    * Die AlternativeNeuAktion verfuegt ueber keine Berechtigungspruefung.
    *
    * @return boolean
    *             Immer <CODE>true</CODE>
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
        // Checked before the project is read or any dialog is built.
        ProjektverwaltungSteuerungFabrik
                .holenProjektVerwaltung().pruefenBerechtigungAktuellerBenutzer();
            ProjektWO projekt = ProjektverwaltungSteuerungFabrik
                    .holenProjektVerwaltung().holenProjekt();
            boolean ergebnis = false;
    
            //Ist Version gesperrt?
            boolean istGesperrt = projekt.holenAktuelleVersion().istGesperrt();
            // Only an unlocked current version gets the wizard. A locked one goes to the else
            // branch and throws.
            if (istGesperrt == false)
            {		
                AlternativeAnlegenAssistent assistent = new AlternativeAnlegenAssistent(projekt);
                WizardDialog dialog = new WizardDialog(holenShell(), assistent);
                assistent.init(holenWorkbench(), null);
                dialog.create();
                
                // Cancel leaves ergebnis false and changes neither the version, the project nor
                // any display.
                if (dialog.open() == WizardDialog.OK)
                {
                    // The new alternative must exist after OK. It becomes the current alternative
                    // of the version chosen in the wizard, and that version the project's current
                    // one, before the project is marked as changed.
                    AlternativeWO alternative = assistent.holenAlternative();
                    Assert.isNotNull(alternative,  getClass() + ":ausfuehren:alternative");
                    VersionWO version = assistent.holenVersion();
                    version.setzenAktuelleAlternative(alternative);
                    projekt.setzenAktuelleVersion(version);
                    ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().setzenProjektGeaendert();
    
                    // The project display is refreshed first, then the version/alternative
                    // display, both from the same project that now holds the new current
                    // alternative.
                    ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().anzeigenProjekt(projekt);
                    ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().anzeigenVersionAlternative(projekt);
                    
                    //Kriterien der neuen Alternative anzeigen
                    ProjektkriteriumWOListe kriterien =
                        ProjektverwaltungModellFabrik.holenProjektInformation().
                        holenProjektkriterienListe(alternative.holenID());
                    // A null list and an empty list are treated alike. With 3 criteria the
                    // catalogue is loaded and shown. With 0 criteria or a null list, the criteria
                    // display is cleared by passing null for both arguments.
                    if ((kriterien != null) && (kriterien.holenAnzahl()>0))
                    {
                        // The catalogue is looked up by the ID in the project's criteria catalogue
                        // info, not by anything on the alternative.
                        KatalogWO katalog =
                            WiBeFabrik.holenKatalogInformation().
                            	holenKatalog(projekt.holenKriterienkatalogInfo().holenID());
                        ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().
                        	anzeigenProjektkriterien(katalog, kriterien);
                    }
                    else
                    {
                        ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().
                        	anzeigenProjektkriterien(null, null);
                    }
                    ergebnis = true;
                }
            }
            else
            {
                // Thrown before any model object or display has been touched.
                throw new VersionGesperrtAusnahme();
            }
		return ergebnis;
	}
}
