/*
 * Lets a project leader change the staff assigned to the open project. Creating the action needs
 * the security system switched on and a logged-in project leader. ausfuehren opens the access
 * rights dialog for the open project. On OK, the returned staff list is stored through the project
 * model. The project returned by that call is then marked changed and its staff view redrawn.
 */
package de.pelberel.kbst.wibe.pv.steuerung.aktionen;

import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ercp.BasisAktion;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektmitarbeiterIOListe;
import de.pelberel.kbst.wibe.pv.modell.ProjektverwaltungModellFabrik;
import de.pelberel.kbst.wibe.pv.sicht.ProjektPerspektive;
import de.pelberel.kbst.wibe.pv.steuerung.ProjektverwaltungSteuerungFabrik;
import de.pelberel.kbst.wibe.pv.steuerung.dialoge.ZugriffsrechteEinstellenDialog;

import org.eclipse.jface.window.Window;
import org.eclipse.ui.IWorkbenchWindow;

/**
     Aktion um Mitarbeiter eines Projekts zuzuordnen
*/
public class MitarbeiterZuordnenAktion extends BasisAktion {

  // Konstruktor
  MitarbeiterZuordnenAktion(IWorkbenchWindow window)
    throws BenutzerNichtAngemeldetAusnahme{

    super(window, ProjektPerspektive.holenId());
  }


  // Vorbedingungen prüfen
  protected boolean erzeugenBerechtigung()
    throws BenutzerNichtAngemeldetAusnahme{
    // Both conditions must hold. If the security system is off, even a project leader cannot use
    // the action.
    if(WiBeFabrik.holenBenutzerInformation().istSicherheitssystemEingeschaltet() && 
       WiBeFabrik.holenBenutzerInformation().istAngemeldeterBenutzerProjektleiter()){
        return true;
    }
    return false;
  }


  // Ausführung anstossen
  protected boolean ausfuehren()
    throws FachlicheAusnahme{

    ProjektWO projekt = ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().holenProjekt();

    boolean ergebnis = false;

    // Zugriffsrechte-Dialog öffnen
    ZugriffsrechteEinstellenDialog dialog = new ZugriffsrechteEinstellenDialog(holenShell(), projekt);

    if(dialog.open() == Window.OK){

      ProjektmitarbeiterIOListe mitarbeiter = dialog.holenMitarbeiter();
      // The model returns a project object, and it replaces the local reference so that the staff
      // view below shows the updated staff list.
      projekt = ProjektverwaltungModellFabrik.holenProjektModell().aktualisierenProjektmitarbeiterListe(projekt, mitarbeiter);

      // A cancelled dialog skips storing, marking and redrawing.
      ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().setzenProjektGeaendert();

      ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().anzeigenProjektmitarbeiter(projekt);
    }
    return ergebnis;
  }
}
