package de.pelberel.kbst.wibe.ie.steuerung.aktionen;

import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ercp.BasisAktion;
import de.pelberel.kbst.wibe.ie.steuerung.assistenten.RichtwerttabelleExportierenAssistent;

import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * Iniitiert den Assistenten zum Exportieren der Richtwerttabelle eines Katalogs.
 */
public class RichtwerttabelleExportierenAktion extends BasisAktion {
  protected RichtwerttabelleExportierenAktion(IWorkbenchWindow zWorkbenchWindow)
    throws BenutzerNichtAngemeldetAusnahme {
    // The action is bound to the perspective ID "Standard".
    super(zWorkbenchWindow, "Standard");
  }

  /**
   * diese Aktion ist fuer jeden Benutzer erlaubt
   */
  protected boolean erzeugenBerechtigung() throws BenutzerNichtAngemeldetAusnahme {
    // No role check, so every user may export a guide value table, even though the signature
    // allows a login exception.
    return true;
  }

  /**
   * Offnet den Assistenten zum Exportieren einer Richtwerttabelle.
   * 
   * @return <code>true</code>, wenn die Ausfuehrung der Aktion erfolgreich
   *         war.
   */
  protected boolean ausfuehren() throws FachlicheAusnahme {
    boolean ausgefuehrt = false;
    RichtwerttabelleExportierenAssistent assistent = new RichtwerttabelleExportierenAssistent();
    WizardDialog dialog = new WizardDialog(this.holenShell(), assistent);
    // init runs before create() so the wizard pages have the workbench when they are built.
    assistent.init(this.holenWorkbench(), null);
    dialog.create();
    // Only OK counts as success; a cancelled dialog returns false.
    if (dialog.open() == WizardDialog.OK) {
      ausgefuehrt = true;
    }
    return ausgefuehrt;
  }
}
