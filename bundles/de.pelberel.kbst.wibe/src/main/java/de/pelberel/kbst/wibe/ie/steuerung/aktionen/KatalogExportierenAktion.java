package de.pelberel.kbst.wibe.ie.steuerung.aktionen;

import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ercp.BasisAktion;
import de.pelberel.kbst.wibe.ie.steuerung.assistenten.KatalogExportierenAssistent;

import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * Iniitiert den Assistenten zum Exportieren eines Katalogs.
 */
public class KatalogExportierenAktion extends BasisAktion {
  KatalogExportierenAktion(IWorkbenchWindow zWorkbenchWindow)
    throws BenutzerNichtAngemeldetAusnahme {
    // The action is bound to the perspective ID "Standard".
    super(zWorkbenchWindow, "Standard");
  }

  /**
   * diese Aktion ist fuer jeden Benutzer erlaubt
   */
  protected boolean erzeugenBerechtigung() {
    // No role check, so every user may export catalogs.
    return true;
  }

  /**
   * Offnet den Assistenten zum Exportieren eines Katalog.
   * 
   * @return <code>true</code>, wenn die Ausfuehrung der Aktion erfolgreich
   *         war.
   */
  protected boolean ausfuehren() throws FachlicheAusnahme {
    boolean ausgefuehrt = false;
    KatalogExportierenAssistent assistent = new KatalogExportierenAssistent();
    WizardDialog dialog = new WizardDialog(this.holenShell(), assistent);
    // The wizard is initialised before dialog.create(), so its pages can use the workbench while
    // the dialog builds them.
    assistent.init(this.holenWorkbench(), null);
    dialog.create();
    // Only OK counts as success; a cancelled dialog returns false.
    if (dialog.open() == WizardDialog.OK) {
      ausgefuehrt = true;
    }
    return ausgefuehrt;
  }
}
