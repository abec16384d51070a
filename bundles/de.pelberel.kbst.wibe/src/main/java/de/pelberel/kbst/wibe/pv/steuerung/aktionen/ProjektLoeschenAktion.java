/*
 * Deletes a project chosen in a wizard; only project leaders may create this action. The wizard
 * receives the logged-in user. After OK, the chosen project's ID is compared with the project open
 * in the editor. On a match, the editor and the criteria view are cleared. When no project is
 * open, the KeinProjektGeoeffnetAusnahme from holenProjekt is caught and nothing is cleared. true
 * is returned only on OK.
 */
package de.pelberel.kbst.wibe.pv.steuerung.aktionen;

import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ercp.BasisAktion;
import de.pelberel.kbst.wibe.pv.ausnahmen.KeinProjektGeoeffnetAusnahme;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;
import de.pelberel.kbst.wibe.pv.sicht.ProjektPerspektive;
import de.pelberel.kbst.wibe.pv.steuerung.ProjektverwaltungSteuerungFabrik;
import de.pelberel.kbst.wibe.pv.steuerung.assistenten.ProjektLoeschenAssistent;

import org.eclipse.jface.util.Assert;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IWorkbenchWindow;

/**
     Handles deletion of projects
*/
public class ProjektLoeschenAktion extends BasisAktion{

  /* Konstruktor */
  ProjektLoeschenAktion(IWorkbenchWindow window)
    throws BenutzerNichtAngemeldetAusnahme{

    super(window, ProjektPerspektive.holenId());
  }


  /* Vorbedingungen pruefen */
  protected boolean erzeugenBerechtigung()
    throws BenutzerNichtAngemeldetAusnahme{
    // Only a logged-in project leader gets permission.
    return WiBeFabrik.holenBenutzerInformation().istAngemeldeterBenutzerProjektleiter();
  }
  


  /* Aktion ausfuehren */
  protected boolean ausfuehren()
    throws FachlicheAusnahme{

    boolean ergebnis = false;
    ProjektLoeschenAssistent assistent =
      new ProjektLoeschenAssistent(WiBeFabrik.holenBenutzerInformation().holenAngemeldeterBenutzer());
    WizardDialog dialog = new WizardDialog(holenShell(), assistent);
    // The wizard is initialized before the dialog is built by create() and then opened.
    assistent.init(holenWorkbench(), null);
    dialog.create();

    if(dialog.open() == Window.OK){
      Assert.isNotNull(assistent.holenProjekt(), getClass() + ":ausfuehren:holenProjekt");
      Integer projektID= assistent.holenProjekt().holenID();


      // Besteht evtl. ein offenes Projekt?
      // Es koennte ja ein loeschbares Projekt im Baum markiert sein
      // aber im Editor ein weiteres nicht loeschbares offen sein
      try{
        ProjektWO aktuellesProjekt = ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().holenProjekt();
        // Integer.equals compares the values, so matching IDs clear the editor even when they are
        // different objects.
        if(projektID.equals(aktuellesProjekt.holenID())){
          // Aktuell offenes Projekt entfernen
          ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().anzeigenProjekt(null);
          ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().anzeigenProjektkriterien(null, null);
        }
      }
      catch(KeinProjektGeoeffnetAusnahme ausnahme){
        // Kein Projekt geoeffnet, nichts zu entfernen
      }

      ergebnis = true;
    }
    return ergebnis;
  }
}
