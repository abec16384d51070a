/*
 * Produces the overall project report for a project of the logged-in user, in the long or short
 * form fixed when the action is built. Permission needs only an available reporting component.
 * After the wizard returns OK, ausfuehren loads the project's criteria catalog and the criteria of
 * the current alternative of the current version. It feeds both into a key-figure generator and a
 * report-criteria generator, then passes the results with the wizard's chapter/note and print
 * selections to the reporting component.
 */
package de.pelberel.kbst.wibe.cr.steuerung.aktionen;

import de.pelberel.kbst.wibe.DruckAuswahl;
import de.pelberel.kbst.wibe.ProjektberichtKapitelUndNotizenAuswahl;
import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ercp.BasisAktion;
import de.pelberel.kbst.wibe.bv.modell.BenutzerWO;
import de.pelberel.kbst.wibe.cr.modell.BerichtkriterienErzeuger;
import de.pelberel.kbst.wibe.cr.modell.BerichtkriteriumIOListe;
import de.pelberel.kbst.wibe.cr.modell.IBerichtkriterienErzeuger;
import de.pelberel.kbst.wibe.cr.steuerung.assistenten.ProjektgesamtberichtErstellenAssistent;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.pv.modell.AlternativeWO;
import de.pelberel.kbst.wibe.pv.modell.IKennwertlisteErzeuger;
import de.pelberel.kbst.wibe.pv.modell.KennwertIOListe;
import de.pelberel.kbst.wibe.pv.modell.ProjektIOListe;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektkriteriumWOListe;
import de.pelberel.kbst.wibe.unterstuetzung.FachlicheUnterstuetzung;
import de.pelberel.kbst.wibe.unterstuetzung.ausnahmen.ReportingNichtVorhandenAusnahme;

import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * Aktion zum Erstellen des Projektgesamtberichts.
 */
public class ProjektgesamtberichtErstellenAktion extends BasisAktion {

  /** Kennzeichen ueber den Berichtstyp */
  private boolean m_istKurzversion;
  
  /**
   * Parametrisierte Konstruktor.
   */
  
  protected ProjektgesamtberichtErstellenAktion(final IWorkbenchWindow window, final boolean istKurzversion) throws BenutzerNichtAngemeldetAusnahme {
    super(window, "Standard");
    // Fixed per action instance: true from PROJEKTGESAMTBERICHTKURZVERSION, false from the
    // long-version factory, and forwarded unchanged to erstellenProjektGesamtBericht.
    m_istKurzversion = istKurzversion;
  }

  /**
   * Berechtigung zur Ausführung der Aktion überprüfen.
   *
   * @return Berechtigung zum Erzeugen aktuell
   */
  protected boolean erzeugenBerechtigung() {
    // Only probes for reporting: the returned object is discarded, and any user passes when no
    // ReportingNichtVorhandenAusnahme is thrown.
    try {
      //wirft eine Ausnahme, wenn kein Reporting vorhanden ist
      FachlicheUnterstuetzung.holenReporting();
      return true;
    }
    catch (ReportingNichtVorhandenAusnahme ausnahme) {
      return false;
    }
  }

  /**
   * Aktion ausführen.
   * 
   */
  protected boolean ausfuehren() throws FachlicheAusnahme {
    boolean ergebnis = false;
    final BenutzerWO benutzer = WiBeFabrik.holenBenutzerInformation().holenAngemeldeterBenutzer();
    // The wizard offers only the projects returned for the logged-in user.
    final ProjektIOListe projektAuswahl = WiBeFabrik.holenProjektInformation().holenProjektInfoListe(benutzer);

    final ProjektgesamtberichtErstellenAssistent assistent = new ProjektgesamtberichtErstellenAssistent(projektAuswahl);
    final WizardDialog dialog = new WizardDialog(holenShell(), assistent);
    
    assistent.init(holenWorkbench(), null);
    dialog.create();
    if (dialog.open() == Window.OK) {
      final ProjektWO projekt = assistent.holenProjekt();
      
      // The catalog is loaded by the ID from the project's criteria catalog info and feeds both
      // generators below.
      final KatalogWO katalog = WiBeFabrik.holenKatalogInformation().holenKatalog(projekt.holenKriterienkatalogInfo().holenID());
      
      //kennwerte notwendig
      final AlternativeWO alternative = projekt.holenAktuelleVersion().holenAktuelleAlternative();
      // Criteria belong to the current alternative of the current version, so both the key figures
      // and the report criteria reflect that alternative alone.
      final ProjektkriteriumWOListe kriterien = WiBeFabrik.holenProjektInformation().holenProjektkriterienListe(alternative.holenID());
      
      // All five setters are called before erzeugen, which builds the key figure list from
      // catalog, project, alternative, version and criteria.
      final IKennwertlisteErzeuger kennwertErzeuger = WiBeFabrik.holenKennwerteErzeuger();
      kennwertErzeuger.setzenKatalog(katalog);
      kennwertErzeuger.setzenProjekt(projekt);
      // Reads the alternative through the same call chain used for the criteria above rather than
      // reusing the local variable.
      kennwertErzeuger.setzenAlternative(projekt.holenAktuelleVersion().holenAktuelleAlternative());
      kennwertErzeuger.setzenVersion(projekt.holenAktuelleVersion());
      kennwertErzeuger.setzenProjektkriterien(kriterien); 
      final KennwertIOListe kennwerte = kennwertErzeuger.erzeugen();
      
      // The report criteria combine the same catalog and the same project criteria that were given
      // to the key-figure generator.
      final IBerichtkriterienErzeuger kriterienErzeuger = new BerichtkriterienErzeuger();
      kriterienErzeuger.setzenKatalog(katalog);
      kriterienErzeuger.setzenProjektkriterien(kriterien); 
      final BerichtkriteriumIOListe berichtkriterien = kriterienErzeuger.erzeugen();
      final ProjektberichtKapitelUndNotizenAuswahl notizAuswahl = assistent.holenNotizauswahl();
      final DruckAuswahl druckAuswahl = assistent.holenDruckAuswahl();
      // ergebnis is set only after this call returns, so an exception from report creation leaves
      // the method without a result.
      FachlicheUnterstuetzung.holenReporting().erstellenProjektGesamtBericht(holenShell(), projekt, katalog, kennwerte, berichtkriterien, notizAuswahl, m_istKurzversion, druckAuswahl);
      ergebnis = true;
    }
    return ergebnis; 
    
  }
}
