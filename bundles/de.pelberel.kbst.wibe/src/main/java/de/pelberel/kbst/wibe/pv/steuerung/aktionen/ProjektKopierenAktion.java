/*
 * Copies the open project under new details chosen in a wizard, then displays and saves the copy.
 * Only project leaders may create the action. Unsaved changes are handled first. The wizard starts
 * from the current project's ID, change time, name and designation. On OK the wizard's project
 * becomes the displayed project, its criteria are shown if it has any, and the project-save action
 * runs for the same window.
 */
package de.pelberel.kbst.wibe.pv.steuerung.aktionen;

import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ercp.BasisAktion;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektIO;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektkriteriumWOListe;
import de.pelberel.kbst.wibe.pv.modell.ProjektverwaltungModellFabrik;
import de.pelberel.kbst.wibe.pv.sicht.ProjektPerspektive;
import de.pelberel.kbst.wibe.pv.steuerung.ProjektverwaltungSteuerungFabrik;
import de.pelberel.kbst.wibe.pv.steuerung.assistenten.ProjektSpeichernUnterAssistent;

import org.eclipse.jface.util.Assert;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IWorkbenchWindow;

public class ProjektKopierenAktion extends BasisAktion{

  /* Konstruktor */
  ProjektKopierenAktion(IWorkbenchWindow window)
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
    ProjektWO projekt = ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().holenProjekt();

    // Speichern wenn notwendig
    if(ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().speichernWennNotwendig(m_Window)){


      ProjektSpeichernUnterAssistent assistent =
        new ProjektSpeichernUnterAssistent(
          new ProjektIO(projekt.holenID(),
                        projekt.holenAenderungszeit(),
                        projekt.holenName(),
                        projekt.holenBezeichnung()));


      // Assistenten starten
      WizardDialog dialog = new WizardDialog(holenShell(), assistent);
      // The wizard is set up with the workbench and no selection. This happens before create()
      // builds the dialog, and create() runs before open().
      assistent.init(holenWorkbench(), null);
      dialog.create();
      if(dialog.open() == Window.OK){

        // Projekt holen
        projekt = assistent.holenProjekt();
        Assert.isNotNull(projekt, getClass() + ":ausfuehren:projekt");

        // Projekt als geaendert markieren und anzeigen
        ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().setzenProjektGeaendert();
        ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().anzeigenProjekt(projekt);

        // Evtl. noch Projektkriterien anzeigen
        ProjektkriteriumWOListe kriterien = ProjektverwaltungModellFabrik.holenProjektInformation().holenProjektkriterienListe(projekt.holenAktuelleVersion().holenAktuelleAlternative().holenID());

        // A null or empty criteria list clears the criteria view with (null, null) and skips
        // loading the catalog.
        if(kriterien != null && kriterien.holenAnzahl() > 0){
          KatalogWO katalog = WiBeFabrik.holenKatalogInformation().holenKatalog(projekt.holenKriterienkatalogInfo().holenID());

          ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().anzeigenProjektkriterien(katalog, kriterien);
        }
        else{
          // Keine Projektkriterien anzeigen
          ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().anzeigenProjektkriterien(null, null);
        }


        // The save action is created for the same window and run at once, so the new project is
        // stored right after it is displayed. true is returned after run().
        BasisAktion aktion = ProjektverwaltungAktionenFabrik.PROJEKTSPEICHERN.erzeugen(m_Window);
        aktion.run();

        return true;
      }
    }


    return false;    
  }

}
