package de.pelberel.kbst.wibe.ie.steuerung.aktionen;

import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ercp.BasisAktion;
import de.pelberel.kbst.wibe.ie.steuerung.assistenten.KatalogImportierenAssistent;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.kv.sicht.KatalogPerspektive;
import de.pelberel.kbst.wibe.kv.steuerung.KatalogverwaltungSteuerungFabrik;

import org.eclipse.jface.util.Assert;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * Iniitiert den Assistenten zum Importieren eines Katalogs.
 */
public class WiBe2005KatalogImportierenAktion extends BasisAktion {
  WiBe2005KatalogImportierenAktion(IWorkbenchWindow zWorkbenchWindow)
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
    // Only catalog authors may import catalogs.
    return WiBeFabrik.holenBenutzerInformation()
      .istAngemeldeterBenutzerKatalogautor();
  }

  /**
   * Offnet den Assistenten zum Importieren eines Katalogs.
   * 
   * @return <code>true</code>, wenn die Ausfuehrung der Aktion erfolgreich
   *         war.
   */
  protected boolean ausfuehren() throws FachlicheAusnahme {
    // Pending catalog changes are saved first; if that is refused or fails, the import does not
    // start.
    if (!KatalogverwaltungSteuerungFabrik.holenKatalogVerwaltung()
      .speichernWennNotwendig(this.m_Window)) {
      return false;
    }
    KatalogImportierenAssistent assistent = new KatalogImportierenAssistent();
    WizardDialog dialog = new WizardDialog(this.holenShell(), assistent);
    assistent.init(this.holenWorkbench(), null);
    dialog.create();
    if (dialog.open() == WizardDialog.OK) {
      KatalogWO katalog = assistent.holenKatalog();
      // After OK the wizard must deliver a catalog; null is treated as a broken contract, not as a
      // cancel.
      Assert.isNotNull(katalog, this.getClass() + ":ausfuehren:katalog");
      // The catalog is marked as changed before it is shown, so the import is saved later.
      WiBeFabrik.holenKatalogVerwaltung().setzenKatalogGeaendert();
      WiBeFabrik.holenKatalogVerwaltung().anzeigenKatalog(katalog);
      return true;
    }
    return false;
  }
}
