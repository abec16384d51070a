/*
 * Lets the user change which catalog criteria belong to the current alternative of the open
 * project. ausfuehren first checks the current user's permission. It then needs a current version
 * and alternative, neither of them locked, and loads the project's full criteria catalog. With
 * these it opens a 400x400 selection dialog. Only when that dialog ends with OK is the project
 * marked as changed and the criteria view redrawn from the dialog's list, and only then is true
 * returned.
 */
package de.pelberel.kbst.wibe.pv.steuerung.aktionen;

import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ercp.BasisAktion;
import de.pelberel.kbst.wibe.kv.modell.KatalogIO;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.pv.ausnahmen.AlternativeGesperrtAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.VersionGesperrtAusnahme;
import de.pelberel.kbst.wibe.pv.modell.AlternativeWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektkriteriumWOListe;
import de.pelberel.kbst.wibe.pv.modell.VersionWO;
import de.pelberel.kbst.wibe.pv.sicht.ProjektPerspektive;
import de.pelberel.kbst.wibe.pv.steuerung.ProjektverwaltungSteuerungFabrik;
import de.pelberel.kbst.wibe.pv.steuerung.dialoge.KriterienauswahlBearbeitenDialog;

import org.eclipse.jface.util.Assert;
import org.eclipse.jface.window.Window;
import org.eclipse.ui.IWorkbenchWindow;

public class KriterienAuswahlBearbeitenAktion extends BasisAktion{

  KriterienAuswahlBearbeitenAktion(IWorkbenchWindow window)
    throws BenutzerNichtAngemeldetAusnahme{
    
    super(window, ProjektPerspektive.holenId());
  }

  /* Vorbedingungen pruefen */
  protected boolean erzeugenBerechtigung(){
    // Always allows the action to be created; the real permission check runs each time ausfuehren
    // is called.
    return true;
  }
  
  protected boolean ausfuehren() throws FachlicheAusnahme{
    // Berechtigung des aktuellen Benutzers pruefen
    ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().pruefenBerechtigungAktuellerBenutzer();


    ProjektWO projekt = ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().holenProjekt();
    VersionWO version = projekt.holenAktuelleVersion();
    Assert.isNotNull(version, getClass() + ":ausfuehren:version");


    // The alternative is read through the version again, so this assertion fails when the current
    // version has no current alternative.
    AlternativeWO alternative = projekt.holenAktuelleVersion().holenAktuelleAlternative();
    Assert.isNotNull(alternative, getClass() + ":ausfuehren:alternative");


    // Locks are tested before any dialog opens, so a locked version or alternative aborts with a
    // business exception and nothing changes. If both are locked, the version exception is thrown.
    if(version.istGesperrt()){
      throw new VersionGesperrtAusnahme();    
    }

    if(alternative.istGesperrt()){
      throw new AlternativeGesperrtAusnahme();    
    }


    // The project holds only catalog info; the whole catalog is loaded by its ID so the dialog can
    // offer every catalog criterion.
    KatalogIO info = projekt.holenKriterienkatalogInfo();
    KatalogWO katalog =
      WiBeFabrik.holenKatalogInformation().holenKatalog(info.holenID());

    boolean ergebnis = false;
    KriterienauswahlBearbeitenDialog dialog=
      new KriterienauswahlBearbeitenDialog(holenShell(), katalog, alternative, projekt);
    dialog.setzenGroesse(400, 400);
    if(dialog.open() == Window.OK){

      ProjektkriteriumWOListe kriterien = dialog.holenKriterien();
      Assert.isNotNull(projekt, getClass() + ":ausfuehren:kriterien");

      // The project is marked changed before the criteria view is redrawn. A cancelled dialog
      // skips both steps and returns false.
      ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().setzenProjektGeaendert();

      ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().anzeigenProjektkriterien(katalog, kriterien);
      ergebnis = true;
    }

    return ergebnis;
  }
}
