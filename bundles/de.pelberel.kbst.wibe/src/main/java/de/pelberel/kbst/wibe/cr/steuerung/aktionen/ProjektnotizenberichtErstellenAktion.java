/*
 * Provides an action that creates a project notes report, and it is enabled only when reporting
 * support can be obtained. It opens a wizard where the logged-in user chooses a project, the notes
 * to include and the print options. After OK, it passes these selections to the reporting
 * component.
 */
package de.pelberel.kbst.wibe.cr.steuerung.aktionen;

import de.pelberel.kbst.wibe.DruckAuswahl;
import de.pelberel.kbst.wibe.IReporting;
import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ercp.BasisAktion;
import de.pelberel.kbst.wibe.bv.modell.BenutzerWO;
import de.pelberel.kbst.wibe.cr.modell.NotizIOListe;
import de.pelberel.kbst.wibe.cr.steuerung.assistenten.ProjektnotizenberichtErstellenAssistent;
import de.pelberel.kbst.wibe.pv.modell.ProjektIOListe;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;
import de.pelberel.kbst.wibe.unterstuetzung.FachlicheUnterstuetzung;
import de.pelberel.kbst.wibe.unterstuetzung.ausnahmen.ReportingNichtVorhandenAusnahme;

import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * Klasse zum Starten der Ausführung einer Aktion.
 */

public class ProjektnotizenberichtErstellenAktion extends BasisAktion
{
  protected ProjektnotizenberichtErstellenAktion(IWorkbenchWindow fenster)
	                                             throws BenutzerNichtAngemeldetAusnahme
  {
    super(fenster, "Standard"); 
  }

  /**
   * Returns true only if holenReporting throws no ReportingNichtVorhandenAusnahme; that exception
   * is caught and yields false.
   */
  protected boolean erzeugenBerechtigung()
  {
    boolean ergebnis = false;
    try
    {
      FachlicheUnterstuetzung.holenReporting();
      ergebnis = true;
    }
    catch(ReportingNichtVorhandenAusnahme ausnahme)
    {
    }
    return ergebnis;
  }

  /**
   * Returns true once the wizard is confirmed with OK, whether or not a report was produced;
   * returns false on cancel.
   */
  protected boolean ausfuehren() throws FachlicheAusnahme
  {
    boolean ergebnis = false;
    BenutzerWO benutzer = WiBeFabrik.holenBenutzerInformation()
                                              .holenAngemeldeterBenutzer();
    ProjektIOListe projektAuswahl = WiBeFabrik.holenProjektInformation()
                                                  .holenProjektInfoListe(benutzer);
    ProjektnotizenberichtErstellenAssistent assistent = 
        new ProjektnotizenberichtErstellenAssistent(projektAuswahl);
   
    WizardDialog dialog = new WizardDialog(holenShell(), assistent);
    // The wizard gets the workbench before create() builds the dialog and its pages.
    assistent.init(holenWorkbench(), null);
    dialog.create();
    if (dialog.open() == Window.OK)
    {
      IReporting reporting = FachlicheUnterstuetzung.holenReporting();
      if(reporting != null)
      {
        // The project, note selection and print choice are read from the wizard only after OK,
        // when its pages hold the final selections.
        ProjektWO projekt = assistent.holenProjekt();
        NotizIOListe auswahl = assistent.holenNotizenAuswahl();
        DruckAuswahl druckAuswahl = assistent.holenDruckAuswahl();

        WiBeFabrik.holenProjektInformation()
                  .holenProjektkriterienListe(projekt.holenAktuelleVersion().holenAktuelleAlternative().holenID());
        reporting.erstellenProjektNotizenBericht(holenShell(), projekt, auswahl, 
                                                 druckAuswahl);
      }
      ergebnis = true;
    }
    return ergebnis;
  }
}
