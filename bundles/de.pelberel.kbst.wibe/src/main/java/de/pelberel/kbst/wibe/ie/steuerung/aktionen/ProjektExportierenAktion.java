package de.pelberel.kbst.wibe.ie.steuerung.aktionen;

import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ercp.BasisAktion;
import de.pelberel.kbst.wibe.ie.steuerung.assistenten.ProjektExportierenAssistent;
import de.pelberel.kbst.wibe.pv.sicht.ProjektPerspektive;

import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * Iniitiert den Assistenten zum Exportieren eines Projekts.
 */
public class ProjektExportierenAktion extends BasisAktion {
  ProjektExportierenAktion(IWorkbenchWindow zWorkbenchWindow)
    throws BenutzerNichtAngemeldetAusnahme {
    // The action is bound to the project perspective.
    super(zWorkbenchWindow, ProjektPerspektive.holenId());
  }

  /**
   * diese Aktion ist fuer jeden Benutzer erlaubt
   */
  protected boolean erzeugenBerechtigung() {
    // No role check, so every user may export projects.
    return true;
  }

  /**
   * Offnet den Assistenten zum Exportieren eines Projekts.
   * 
   * @return <code>true</code>, wenn die Ausfuehrung der Aktion erfolgreich
   *         war.
   */
  protected boolean ausfuehren() throws FachlicheAusnahme {
    boolean ausgefuehrt = false;
    ProjektExportierenAssistent assistent = new ProjektExportierenAssistent();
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
