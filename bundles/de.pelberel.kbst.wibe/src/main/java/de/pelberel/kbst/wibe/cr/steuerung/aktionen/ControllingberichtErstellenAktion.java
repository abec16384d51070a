/*
 * Creates a controlling report for one analysis chosen in a wizard, with a portfolio chart of two
 * key figures. Permission needs an available reporting component and a logged-in controller.
 * ausfuehren lists the analyses and runs the wizard, then loads the chosen analysis and derives
 * its display elements. It finds the elements for the analysis's X and Y key figures by text, and
 * only when both exist does it draw the portfolio and hand everything to the reporting component.
 */
package de.pelberel.kbst.wibe.cr.steuerung.aktionen;

import de.pelberel.kbst.wibe.DruckAuswahl;
import de.pelberel.kbst.wibe.IReporting;
import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ercp.BasisAktion;
import de.pelberel.kbst.wibe.cr.modell.AnalyseAnzeigeElementIO;
import de.pelberel.kbst.wibe.cr.modell.AnalyseAnzeigeElementIOListe;
import de.pelberel.kbst.wibe.cr.modell.AnalyseAnzeigeElementeErzeuger;
import de.pelberel.kbst.wibe.cr.modell.AnalyseIO;
import de.pelberel.kbst.wibe.cr.modell.AnalyseModellFabrik;
import de.pelberel.kbst.wibe.cr.modell.AnalyseWO;
import de.pelberel.kbst.wibe.cr.modell.AnalysenIOListe;
import de.pelberel.kbst.wibe.cr.modell.ChartErzeuger;
import de.pelberel.kbst.wibe.cr.modell.IAnalyseAnzeigeElementeErzeuger;
import de.pelberel.kbst.wibe.cr.steuerung.assistenten.ControllingberichtErstellenAssistent;
import de.pelberel.kbst.wibe.unterstuetzung.FachlicheUnterstuetzung;
import de.pelberel.kbst.wibe.unterstuetzung.ausnahmen.ReportingNichtVorhandenAusnahme;

import org.eclipse.jface.util.Assert;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IWorkbenchWindow;
import org.jfree.chart.JFreeChart;

/**
 * Aktion zum Erstellen eines Controllingberichts.
 */
public class ControllingberichtErstellenAktion extends BasisAktion {

  /**
   * Parametrisierte Konstruktor.
   */
  
  ControllingberichtErstellenAktion(final IWorkbenchWindow window) throws BenutzerNichtAngemeldetAusnahme {
    // Passes the window and the string Standard to BasisAktion; a BenutzerNichtAngemeldetAusnahme
    // thrown there propagates to the factory's erzeugen.
    super(window, "Standard");
  }

  /**
   * Berechtigung zur Ausführung der Aktion überprüfen.
   *
   * @return Berechtigung zum Erzeugen aktuell
   */
  protected boolean erzeugenBerechtigung() throws BenutzerNichtAngemeldetAusnahme {
    // The return value of holenReporting is ignored; the call only serves to raise
    // ReportingNichtVorhandenAusnahme, which turns into false below.
    try {
      //wirft eine Ausnahme, wenn kein Reporting vorhanden ist
      FachlicheUnterstuetzung.holenReporting();
      // With reporting present, permission depends only on whether the logged-in user is a
      // controller.
      return WiBeFabrik.holenBenutzerInformation().istAngemeldeterBenutzerContoller();
    }
    catch (ReportingNichtVorhandenAusnahme ausnahme) {
      return false;
    }
  }

  /**
   * Aktion ausführen.
   */
  protected boolean ausfuehren() throws FachlicheAusnahme {
    
    // Stays false when the wizard is cancelled; on OK it becomes true even if no report is
    // produced.
    boolean ergebnis = false;
    final AnalysenIOListe analysenInfos = AnalyseModellFabrik.holenAnalyseInformation().holenAnalysenInfoListe();
    final ControllingberichtErstellenAssistent assistent = new ControllingberichtErstellenAssistent(analysenInfos);
    final WizardDialog dialog = new WizardDialog(holenShell(), assistent);
    
    // init runs before dialog.create so the wizard has the workbench before its controls are
    // built; null goes in as the second argument.
    assistent.init(holenWorkbench(), null);
    dialog.create();
    // Only an OK return code leads on to report creation; any other code returns false.
    if (dialog.open() == Window.OK) {
      final AnalyseIO info = assistent.holenAnalyseInfo();
      Assert.isNotNull(info, getClass() + ":ausfuehren:info");
            
      final IReporting reporting = FachlicheUnterstuetzung.holenReporting();
      if (reporting != null) {
        final DruckAuswahl druckAuswahl = assistent.holenDruckAuswahl();
        // The wizard yields only an info object; the full analysis is reloaded by its ID so its
        // key figures can be read.
        final AnalyseWO analyse = AnalyseModellFabrik.holenAnalyseInformation().holenAnalyse(info.holenID());
        final IAnalyseAnzeigeElementeErzeuger erzeuger = new AnalyseAnzeigeElementeErzeuger();
        erzeuger.setzenAnalyse(analyse);
        
        final AnalyseAnzeigeElementIOListe elemente = erzeuger.erzeugen();
        AnalyseAnzeigeElementIO elementX = null;
        AnalyseAnzeigeElementIO elementY = null;
        
        // Matching is by display text; if several elements share a text, the last one wins because
        // the loop never stops early.
        for (int i = 0; i < elemente.holenAnzahl(); i++) {
          final AnalyseAnzeigeElementIO element = elemente.holenAnzeigeElement(i);
          
          if(element.holenText().equals(analyse.holenKennwertX().holenText()))
            elementX = element;
          
          if(element.holenText().equals(analyse.holenKennwertY().holenText()))
            elementY = element;  
        }

        //Portfolio nur erzeugen, wenn beide Kennwerte gefunden wurden
        if (elementX != null && elementY != null) {
          final JFreeChart portfolio = ChartErzeuger.erzeugenPortfolio(analyse, elementX, elementY);
          reporting.erstellenControllingBericht(holenShell(), analyse, elemente, portfolio, druckAuswahl);
        }
      }
      ergebnis = true;
    }
    return ergebnis;
  }
}
