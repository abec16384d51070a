package de.pelberel.kbst.wibe.pv.steuerung.aktionen;

import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ercp.BasisAktion;
import de.pelberel.kbst.wibe.pv.ausnahmen.KeinProjektGeoeffnetAusnahme;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;
import de.pelberel.kbst.wibe.pv.modell.VersionWO;
import de.pelberel.kbst.wibe.pv.sicht.ProjektPerspektive;
import de.pelberel.kbst.wibe.pv.steuerung.ProjektverwaltungSteuerungFabrik;
import de.pelberel.kbst.wibe.pv.steuerung.assistenten.VersionLoeschenAssistent;

import org.eclipse.jface.util.Assert;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * Die ProjektverwaltungsSinngruppe "LoeschenAktion" wird durch diese Klasse
 * implementiert.
 * 
 */
public class VersionLoeschenAktion extends BasisAktion {
    /**
     * Der Konstruktor erzeugt eine neue Instanz von
     * VersionLoeschenAktion.
     * 
     * @param window Das Main Window.
     * @throws BenutzerNichtAngemeldetAusnahme Der Benutzer ist nicht angemeldet.
     */
    VersionLoeschenAktion(IWorkbenchWindow window)
            throws BenutzerNichtAngemeldetAusnahme {
        // The action is tied to the project perspective by passing its ID to the base class.
        super(window, ProjektPerspektive.holenId());
    }
    
    /**
     * die Pruefung der Berechtigung fuer die Berechtigungsklasse wird abgefangen.
     * 
     * @return boolean Das Ergebnis der Berechtigungspruefung.
     * 
     */
    protected boolean erzeugenBerechtigung()
    {
        // The permission check is replaced: this action always reports that permission is granted.
        return true;
    }    
    
    
    
    /* (Kein Javadoc)
     * @see de.pelberel.kbst.wibe.basis.ercp.BasisAktion#ausfuehren()
     */
    protected boolean ausfuehren() throws FachlicheAusnahme {
        boolean ergebnis = false;
        // The wizard receives the currently logged-in user from WiBeFabrik.
        VersionLoeschenAssistent assistent = new VersionLoeschenAssistent(
                WiBeFabrik.holenBenutzerInformation()
                        .holenAngemeldeterBenutzer());
        WizardDialog dialog = new WizardDialog(holenShell(), assistent);
        // The wizard is initialised before dialog.create(), so its state is ready when the dialog
        // builds its pages.
        assistent.init(holenWorkbench(), null);
        dialog.create();
        // Only confirming with OK deletes and returns true; cancelling leaves the result false and
        // changes nothing.
        if (dialog.open() == WizardDialog.OK) {
            //Hole die ID der zu loeschenden Version
            Integer zuLoeschendeVersionID = assistent.holenAusgewaehlteVersion().holenID();
            
            //wenn diese Version aktuell angezeigt wird, deren Anzeige entfernen
            try {
                // Raises KeinProjektGeoeffnetAusnahme when no project is open; that case is caught
                // below.
                ProjektWO angezeigtesProjekt = ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().holenProjekt();
                VersionWO angezeigteVersion = angezeigtesProjekt.holenAktuelleVersion();
                // An open project without a current version fails this assertion; the assertion
                // error is not caught by the catch below.
                Assert.isNotNull(angezeigteVersion, getClass() + ":ausfuehren:angezeigteVersion");
                // The comparison uses equals, so it compares the ID values and not the objects.
                if (angezeigteVersion.holenID().equals(zuLoeschendeVersionID)) {
                    //gerade geladenes Projekt wechseln
                    ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().anzeigenProjekt(null);
                    // Project and criteria display are both cleared, so no view keeps showing the
                    // version that was removed.
                    ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().anzeigenProjektkriterien(null, null);
                }
             }catch (KeinProjektGeoeffnetAusnahme ausnahme){
                 //kein geladenes Projekt vorhanden, nichts zu tun
             }
            
            // The result is true after a confirmed dialog, whether or not the display had to be
            // cleared.
            ergebnis = true;
        }
        return ergebnis;
    }
}
