/*
 * Prints a catalog report for a catalog chosen in a wizard; any user may run it as long as a
 * reporting component exists. ausfuehren offers all catalogs and passes the ID of the catalog
 * currently held by catalog management, or null if there is none. It then loads the chosen catalog
 * by ID and hands it, with the wizard's print selection, to the reporting component.
 */
package de.pelberel.kbst.wibe.cr.steuerung.aktionen;

import de.pelberel.kbst.wibe.DruckAuswahl;
import de.pelberel.kbst.wibe.IReporting;
import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ercp.BasisAktion;
import de.pelberel.kbst.wibe.cr.steuerung.assistenten.KatalogberichtErstellenAssistent;
import de.pelberel.kbst.wibe.kv.modell.KatalogIO;
import de.pelberel.kbst.wibe.kv.modell.KatalogIOListe;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.unterstuetzung.FachlicheUnterstuetzung;
import de.pelberel.kbst.wibe.unterstuetzung.ausnahmen.ReportingNichtVorhandenAusnahme;

import org.eclipse.jface.util.Assert;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * Aktion zum Erstellen eines Katalogberichts.
 */
public class KatalogberichtErstellenAktion extends BasisAktion {

  /**
   * Parametrisierte Konstruktor.
   */
  
  KatalogberichtErstellenAktion(final IWorkbenchWindow window) throws BenutzerNichtAngemeldetAusnahme {
    super(window, "Standard");
  }

  /**
   * Berechtigung zur Ausführung der Aktion überprüfen.
   *
   * @return Berechtigung zum Erzeugen aktuell
   */
  protected boolean erzeugenBerechtigung() {
    // holenReporting is called only for its exception; if it returns normally, permission is
    // granted whatever the user.
    try {
      //wirft eine Ausnahme, wenn kein Reporting vorhanden ist
      FachlicheUnterstuetzung.holenReporting();
      //Jeder darf Kataloge drucken
      return true;
    }
    catch (ReportingNichtVorhandenAusnahme ausnahme) {
      return false;
    }
  }

  /**
   * Aktion ausführen.
   */
  protected boolean ausfuehren() throws FachlicheAusnahme {
    
    boolean ergebnis = false;
    final KatalogIOListe katalogInfos = WiBeFabrik.holenKatalogInformation().holenKatalogeInfoListe();
    final KatalogWO aktuellerKatalog = WiBeFabrik.holenKatalogVerwaltung().holenKatalog();
    // Stays null when catalog management holds no current catalog, and is handed to the wizard as
    // null in that case.
    Integer katalogID = null;
    if (aktuellerKatalog != null) {
      katalogID = aktuellerKatalog.holenID();
    } 
 
    // A null catalog list fails here, before the wizard or dialog is built.
    Assert.isNotNull(katalogInfos, getClass() + ":ausfuehren:katalogInfos");
    final KatalogberichtErstellenAssistent assistent = new KatalogberichtErstellenAssistent(katalogInfos, katalogID);
    final WizardDialog dialog = new WizardDialog(holenShell(), assistent);
    assistent.init(holenWorkbench(), null);
    dialog.create();
    // Cancel leaves ergebnis false; OK sets it true even when reporting is null and nothing is
    // printed.
    if (dialog.open() == Window.OK) {
      final KatalogIO katalogInfo = assistent.holenKatalogInfo();
      Assert.isNotNull(katalogInfo, getClass() + ":ausfuehren:katalog");
            
      final IReporting reporting = FachlicheUnterstuetzung.holenReporting();
      if (reporting != null) {
        final DruckAuswahl druckAuswahl = assistent.holenDruckAuswahl();
        // The wizard returns only a KatalogIO; the full catalog is fetched by its ID for the
        // report.
        final KatalogWO katalog = WiBeFabrik.holenKatalogInformation().holenKatalog(katalogInfo.holenID());
        reporting.erstellenKatalogBericht(holenShell(), katalog, druckAuswahl);
      }
      ergebnis = true;
    }
    return ergebnis;
  }
}
