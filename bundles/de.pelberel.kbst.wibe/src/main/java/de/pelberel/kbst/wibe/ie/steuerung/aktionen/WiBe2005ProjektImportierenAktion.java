/*
 * Opens the project import wizard and, on success, shows the imported project together with its
 * criteria. Only users for whom istAngemeldeterBenutzerProjektleiter is true may run it.
 * ausfuehren first lets the project administration save pending changes, then runs the wizard and
 * marks the project as changed before displaying it. It then loads the criteria of the current
 * alternative of the current version, and the project's criteria catalogue, and passes both to
 * anzeigenProjektkriterien.
 */
package de.pelberel.kbst.wibe.ie.steuerung.aktionen;

import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ercp.BasisAktion;
import de.pelberel.kbst.wibe.ie.steuerung.assistenten.ProjektImportierenAssistent;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.pv.modell.AlternativeWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektkriteriumWOListe;
import de.pelberel.kbst.wibe.pv.modell.VersionWO;
import de.pelberel.kbst.wibe.pv.sicht.ProjektPerspektive;
import de.pelberel.kbst.wibe.pv.steuerung.ProjektverwaltungSteuerungFabrik;

import org.eclipse.jface.util.Assert;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * Iniitiert den Assistenten zum Importieren eines Projekt.
 */
public class WiBe2005ProjektImportierenAktion extends BasisAktion {
  WiBe2005ProjektImportierenAktion(IWorkbenchWindow zWorkbenchWindow)
    throws BenutzerNichtAngemeldetAusnahme {
    // Ties the action to the project perspective's ID.
    super(zWorkbenchWindow, ProjektPerspektive.holenId());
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
    // Permission depends only on whether the logged-in user is a project leader.
    return WiBeFabrik.holenBenutzerInformation().istAngemeldeterBenutzerProjektleiter();
  }

  /**
   * Offnet den Assistenten zum Importieren eines Projekts.
   * 
   * @return <code>true</code>, wenn die Ausfuehrung der Aktion erfolgreich
   *         war.
   */
  protected boolean ausfuehren() throws FachlicheAusnahme {
    // When speichernWennNotwendig returns false, the import is abandoned before any wizard opens
    // and the action reports failure.
    if (!ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung()
      .speichernWennNotwendig(this.m_Window)) {
      return false;
    }
    ProjektImportierenAssistent assistent = new ProjektImportierenAssistent();
    WizardDialog dialog = new WizardDialog(this.holenShell(), assistent);
    // init runs before dialog.create(), which builds the wizard's pages.
    assistent.init(this.holenWorkbench(), null);
    dialog.create();
    // Any result other than OK, such as cancel, skips all updates and returns false.
    if (dialog.open() == WizardDialog.OK) {
      ProjektWO projekt = assistent.holenProjekt();
      Assert.isNotNull(projekt, this.getClass() + ":ausfuehren:projekt");
      // Marking the project as changed makes the imported data count as unsaved.
      WiBeFabrik.holenProjektVerwaltung().setzenProjektGeaendert();
      WiBeFabrik.holenProjektVerwaltung().anzeigenProjekt(projekt);
      // Criteria are taken from the current alternative of the current version, and each link in
      // that chain is asserted non-null.
      VersionWO version = projekt.holenAktuelleVersion();
      Assert.isNotNull(version, this.getClass() + ":ausfuehren:version");
      AlternativeWO alternative = version.holenAktuelleAlternative();
      Assert.isNotNull(alternative, this.getClass() + ":ausfuehren:alternative");
      ProjektkriteriumWOListe kriterien = WiBeFabrik
        .holenProjektInformation().holenProjektkriterienListe(
          alternative.holenID());
      Assert.isNotNull(projekt, this.getClass() + ":ausfuehren:projekt");
      // The catalogue is looked up by the ID in the project's catalogue info, so it must be known
      // to the catalogue information.
      KatalogWO katalog = WiBeFabrik.holenKatalogInformation().holenKatalog(
        projekt.holenKriterienkatalogInfo().holenID());
      Assert.isNotNull(katalog, this.getClass() + ":ausfuehren:katalog");
      WiBeFabrik.holenProjektVerwaltung().anzeigenProjektkriterien(katalog,
        kriterien);
      // true is returned only after the project and its criteria have been displayed.
      return true;
    }
    return false;
  }
}
