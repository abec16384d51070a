package de.pelberel.kbst.wibe.ie.steuerung.aktionen;

import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ercp.BasisAktion;
import de.pelberel.kbst.wibe.ie.steuerung.assistenten.RichtwerttabelleImportierenAssistent;
import de.pelberel.kbst.wibe.kv.modell.RichtwerttabelleWO;
import de.pelberel.kbst.wibe.kv.sicht.KatalogPerspektive;
import de.pelberel.kbst.wibe.kv.steuerung.KatalogverwaltungSteuerungFabrik;

import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * Iniitiert den Assistenten zum Importieren einer Richtwerttabelle.
 */
public class RichtwerttabelleImportierenAktion extends BasisAktion {
  public RichtwerttabelleImportierenAktion(IWorkbenchWindow zWorkbenchWindow)
    throws BenutzerNichtAngemeldetAusnahme {
    super(zWorkbenchWindow, KatalogPerspektive.holenId());
  }

  /**
   * Feststellen, ob sich der aktuelle BenutzerWO zur Benutzung der
   * Aktion berechtigt ist.
   * 
   * @return <code>true</code>, wenn der aktuelle Benutzer diese Aktion
   *         ausfuehren darf; sonst <code>false</code>.
   */
  protected boolean erzeugenBerechtigung()
    throws BenutzerNichtAngemeldetAusnahme {
    // Only catalog authors may import guide value tables.
    return WiBeFabrik.holenBenutzerInformation()
      .istAngemeldeterBenutzerKatalogautor();
  }

  /**
   * Offnet den Assistenten zum Importieren einer Richtwerttabelle.
   * 
   * @return <code>true</code>, wenn das Ausfuehren der Aktion erfolgreich
   *         abgeschlossen wurde; sonst <code>false</code>.
   */
  protected boolean ausfuehren() throws FachlicheAusnahme {
    // Pending catalog changes are saved first; if that is refused or fails, the import does not
    // start.
    if (!KatalogverwaltungSteuerungFabrik.holenKatalogVerwaltung()
      .speichernWennNotwendig(this.m_Window)) {
      return false;
    }
    RichtwerttabelleImportierenAssistent assistent = new RichtwerttabelleImportierenAssistent();
    WizardDialog dialog = new WizardDialog(this.holenShell(), assistent);
    assistent.init(this.holenWorkbench(), null);
    dialog.create();
    if (dialog.open() == WizardDialog.OK) {
      // A finished wizard may still yield no table; in that case nothing is marked as changed and
      // the action reports false.
      RichtwerttabelleWO richtwerttabelle = assistent.holenRichtwerttabelle();
      if (richtwerttabelle != null) {
        // The catalog is marked as changed before the table is shown, so the import is saved
        // later.
        WiBeFabrik.holenKatalogVerwaltung().setzenKatalogGeaendert();
        WiBeFabrik.holenKatalogVerwaltung().anzeigenRichtwerttabelle(
          richtwerttabelle);
        return true;
      }
    }
    return false;
  }
}
