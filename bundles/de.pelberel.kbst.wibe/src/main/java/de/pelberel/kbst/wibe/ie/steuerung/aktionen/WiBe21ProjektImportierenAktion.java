/*
 * Runs the WiBe21 project import wizard and then shows the imported project together with its
 * criteria. ausfuehren first asks project management to save changed data; only if that returns
 * true does it open the wizard as a modal dialog. When the wizard ends with OK, the project is
 * marked as changed and displayed, its current version and alternative are resolved, and the
 * criteria list for that alternative is shown with the catalog the project refers to.
 */
package de.pelberel.kbst.wibe.ie.steuerung.aktionen;

import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ercp.BasisAktion;
import de.pelberel.kbst.wibe.ie.steuerung.assistenten.WiBe21ProjektImportierenAssistent;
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
 * Aktion für den Start des Projekt-Import-Assistenten für WiBe21-Projekte.
 */
public class WiBe21ProjektImportierenAktion extends BasisAktion {

  /**
   * Konstruktor.
   *
   * @param fenster Referenz auf das Anwendungsfenster
   */
  WiBe21ProjektImportierenAktion(IWorkbenchWindow fenster)
          throws BenutzerNichtAngemeldetAusnahme {
    // The project perspective id is handed to the base action along with the window.
    super(fenster, ProjektPerspektive.holenId());
  }

  /**
   * Only a logged-in user who is a project leader is granted the action; the lookup can throw if
   * no user is logged in.
   */
  protected boolean erzeugenBerechtigung() throws BenutzerNichtAngemeldetAusnahme {
    return WiBeFabrik.holenBenutzerInformation().istAngemeldeterBenutzerProjektleiter();
  }

  /**
   * Führt die Aktion aus.
   *
   * @return Erfolg.
   * @throws de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme
   */
  protected boolean ausfuehren() throws FachlicheAusnahme {
    // vor dem Schließen einer ggf. offenen Maske wird der Benutzer nach dem Speichern ggf. geänderter Daten gefragt
    if (ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().speichernWennNotwendig(m_Window)) {

      // Referenz auf Wizard
      WiBe21ProjektImportierenAssistent wiBe21ProjektImportierenAssistent = new WiBe21ProjektImportierenAssistent();

      // Assistent
      WizardDialog dialog = new WizardDialog(holenShell(), wiBe21ProjektImportierenAssistent);
      // init runs before create so the wizard is set up before the dialog builds its pages; no
      // selection is passed.
      wiBe21ProjektImportierenAssistent.init(holenWorkbench(), null);
      // create builds the dialog and its pages before open shows it.
      dialog.create(); // erzeugen Dialog
      
      // Starte den Assistenten
      if (dialog.open() == WizardDialog.OK) {

        // Hole das importierte Projekt
        ProjektWO projekt = wiBe21ProjektImportierenAssistent.holenProjekt();
        // The wizard sets the project only inside its own ausfuehren, so a null here means the
        // import did not produce one.
        Assert.isNotNull(projekt, getClass() + ":ausfuehren:projekt");

        // The project is flagged as changed before it is displayed.
        WiBeFabrik.holenProjektVerwaltung().setzenProjektGeaendert();
        WiBeFabrik.holenProjektVerwaltung().anzeigenProjekt(projekt);

        // Hole die aktuelle Alternative
        VersionWO version = projekt.holenAktuelleVersion();
        Assert.isNotNull(version, getClass() + ":ausfuehren:version");

        // The criteria shown below belong to this current alternative, looked up by its ID.
        AlternativeWO alternative = version.holenAktuelleAlternative();
        Assert.isNotNull(alternative, getClass() + ":ausfuehren:alternative");

        // Anzeigen der Kriterien
        ProjektkriteriumWOListe kriterien = WiBeFabrik.holenProjektInformation().
                holenProjektkriterienListe(alternative.holenID());

        Assert.isNotNull(projekt, getClass() + ":ausfuehren:projekt");
        // The catalog is resolved through the ID in the project's criteria catalog info, not from
        // the alternative.
        KatalogWO katalog = WiBeFabrik.holenKatalogInformation().
                holenKatalog(projekt.holenKriterienkatalogInfo().holenID());
        Assert.isNotNull(katalog, getClass() + ":ausfuehren:katalog");

        WiBeFabrik.holenProjektVerwaltung().anzeigenProjektkriterien(katalog, kriterien);

        // true is returned only after the wizard finished with OK and the project and criteria
        // were displayed.
        return true;

      }
    }
    // Reached when saving was declined or the wizard was cancelled.
    return false;
  }
}
