/*
 * Lets the user rate the project criteria of the current alternative, one main group at a time.
 * ausfuehren checks permission and locks, then loads the project's catalog and the alternative's
 * project criteria. It offers only those catalog main groups that contain at least one project
 * criterion. The chosen group decides which rating dialog opens: a qualitative group gets the
 * qualitative dialog and a monetary group the monetary one. Each dialog receives a list narrowed
 * by one of the two helper methods. Only OK in the rating dialog marks the project changed and
 * refreshes the criteria view.
 */
package de.pelberel.kbst.wibe.pv.steuerung.aktionen;

import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ercp.BasisAktion;
import de.pelberel.kbst.wibe.kv.modell.HauptgruppeWO;
import de.pelberel.kbst.wibe.kv.modell.HauptgruppeWOListe;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.kv.modell.KriteriumWO;
import de.pelberel.kbst.wibe.kv.modell.KriteriumWOListe;
import de.pelberel.kbst.wibe.pv.ausnahmen.AlternativeGesperrtAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.VersionGesperrtAusnahme;
import de.pelberel.kbst.wibe.pv.modell.MonetaeresProjektkriteriumWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektkriteriumWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektkriteriumWOListe;
import de.pelberel.kbst.wibe.pv.modell.ProjektverwaltungModellFabrik;
import de.pelberel.kbst.wibe.pv.modell.QualitativesProjektkriteriumWO;
import de.pelberel.kbst.wibe.pv.sicht.ProjektPerspektive;
import de.pelberel.kbst.wibe.pv.steuerung.ProjektverwaltungSteuerungFabrik;
import de.pelberel.kbst.wibe.pv.steuerung.dialoge.HauptgruppeAuswahlDialog;
import de.pelberel.kbst.wibe.pv.steuerung.dialoge.MonetaereKriterienBewertenDialog;
import de.pelberel.kbst.wibe.pv.steuerung.dialoge.QualitativeKriterienBewertenDialog;

import org.eclipse.jface.util.Assert;
import org.eclipse.jface.window.Window;
import org.eclipse.ui.IWorkbenchWindow;

/**
     Command to activate rating of criteria
*/
public class KriterienBewertenAktion extends BasisAktion{

  KriterienBewertenAktion(IWorkbenchWindow window)
    throws BenutzerNichtAngemeldetAusnahme{
    
    super(window, ProjektPerspektive.holenId());
  }


  protected boolean erzeugenBerechtigung(){
    // Always allows creation; user permission is checked on each run inside ausfuehren.
    return true;
  }


  protected boolean ausfuehren() throws FachlicheAusnahme{
    boolean ergebnis = false;


    // Berechtigung des aktuellen Benutzers pruefen
    ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().pruefenBerechtigungAktuellerBenutzer();


    ProjektWO projekt = ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().holenProjekt();
    if(projekt.holenAktuelleVersion().istGesperrt()){
      throw new VersionGesperrtAusnahme();    
    }
    // The alternative lock is tested only after the version lock, so a locked version takes
    // precedence.
    if(projekt.holenAktuelleVersion().holenAktuelleAlternative().istGesperrt()){
      throw new AlternativeGesperrtAusnahme();    
    }

    Integer katalogID = projekt.holenKriterienkatalogInfo().holenID();
    KatalogWO katalog = WiBeFabrik.holenKatalogInformation().holenKatalog(katalogID);


    // The criteria come from the project information service by alternative ID, not from the
    // project object itself.
    Integer alternativeID = projekt.holenAktuelleVersion().holenAktuelleAlternative().holenID();
    ProjektkriteriumWOListe projektkriterien =
      ProjektverwaltungModellFabrik.holenProjektInformation().holenProjektkriterienListe(alternativeID);


    HauptgruppeWOListe alleHauptgruppen = katalog.holenHauptgruppen();
    HauptgruppeWOListe benutzteHauptgruppen = new HauptgruppeWOListe();


    // A main group counts as used when any project criterion's catalog criterion names it as its
    // main group. The break adds each group at most once. Example: groups A, B and C with criteria
    // only in A and C give [A, C] in catalog order. With no project criteria the selection dialog
    // receives an empty list.
    for(int i=0; i < alleHauptgruppen.holenAnzahl(); i++){
      HauptgruppeWO hauptgruppe = alleHauptgruppen.holenHauptgruppe(i);
      for(int j=0; j < projektkriterien.holenAnzahl(); j++){
        ProjektkriteriumWO kriterium = projektkriterien.holenProjektkriterium(j);
        if(hauptgruppe.holenBezeichnung().equals(kriterium.holenKatalogkriterium().holenHauptgruppenname()) == true){
          benutzteHauptgruppen.hinzufuegen(hauptgruppe);
          break;
        }
      }
    }


    // Dialog oeffen
    HauptgruppeAuswahlDialog dialog = new HauptgruppeAuswahlDialog(holenShell(), katalog.holenHauptgruppeninfos(benutzteHauptgruppen));
    
    if(dialog.open() == Window.OK){
    
      // The dialog returns a key, not a group object, so the group is looked up again in the
      // catalog.
      HauptgruppeWO hauptgruppe = katalog.holenHauptgruppe(dialog.holenHauptgruppe());
      Assert.isNotNull(hauptgruppe, getClass() + ":ausfuehren:hauptgruppe");


      // The qualitative test comes first. A group that is neither qualitative nor monetary opens
      // no rating dialog, leaves ergebnis false and changes nothing.
      if(hauptgruppe.istQualitativ()){      
        ProjektkriteriumWOListe qualListe = holenQualitativeProjektkriterien(projektkriterien, hauptgruppe);

        QualitativeKriterienBewertenDialog qualDialog =
          new QualitativeKriterienBewertenDialog(holenShell(), qualListe, katalog,
                                                 projekt.holenAktuelleVersion().holenAktuelleAlternative());

        qualDialog.setzenGroesse(600, 300);
    
        if(qualDialog.open() == Window.OK){
          // The variable is replaced by the dialog's list, and that list is what the refresh below
          // shows.
          projektkriterien = qualDialog.holenProjektKriterien();
          ergebnis = true;
        }
      }
      else if(hauptgruppe.istMonetaer()){
        ProjektkriteriumWOListe monListe = holenMonetaereProjektkriterien(projektkriterien, hauptgruppe);
        MonetaereKriterienBewertenDialog monDialog =
          new MonetaereKriterienBewertenDialog(holenShell(), monListe, projekt);

        monDialog.setzenGroesse(600, 500);
    
        if(monDialog.open() == Window.OK){
          projektkriterien = monDialog.holenProjektKriterien();
          ergebnis = true;
        }
      }

      // Cancelling either the group dialog or the rating dialog leaves ergebnis false, so the
      // project is neither marked changed nor redrawn.
      if(ergebnis == true){
        ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().setzenProjektGeaendert();
        ProjektverwaltungSteuerungFabrik.holenProjektVerwaltung().anzeigenProjektkriterien(katalog, projektkriterien);
      }
    }

    return ergebnis;
  }


  /**
   * Keeps the qualitative project criteria whose catalog criterion ID matches some criterion of
   * the given main group, in the input list's order. Example: qualitative criteria with IDs 3 and
   * 7, where the group holds 7 and 9, yield only the criterion with ID 7.
   */
  private ProjektkriteriumWOListe holenQualitativeProjektkriterien(ProjektkriteriumWOListe liste, HauptgruppeWO hauptgruppe){
    ProjektkriteriumWOListe ergebnis = new ProjektkriteriumWOListe();

    for(int i=0; i < liste.holenAnzahl(); i++){
      ProjektkriteriumWO wo = liste.holenProjektkriterium(i);
      if(wo instanceof QualitativesProjektkriteriumWO){
        // Jetzt noch pruefen ob Projektkriterium zu aktueller Hauptgruppe gehoert
        KriteriumWOListe krits = hauptgruppe.holenAlleKriterien(new KriteriumWOListe());
        for(int j=0; j < krits.holenAnzahl(); j++){
          KriteriumWO k = krits.holenKriterium(j);
          // IDs are compared with equals because they are Integer objects; == would compare
          // references.
          if(wo.holenKatalogkriterium().holenID().equals(k.holenID()) == true){
            ergebnis.hinzufuegen(wo);
            break;
          }
        }
      }
    }
    return ergebnis;
  }


  /**
   * Uses the same ID filter as the qualitative helper, but keeps only monetary project criteria.
   */
  private ProjektkriteriumWOListe holenMonetaereProjektkriterien(ProjektkriteriumWOListe liste, HauptgruppeWO hauptgruppe){
    ProjektkriteriumWOListe ergebnis = new ProjektkriteriumWOListe();

    for(int i=0; i < liste.holenAnzahl(); i++){
      ProjektkriteriumWO wo = liste.holenProjektkriterium(i);
      if(wo instanceof MonetaeresProjektkriteriumWO){
        // Jetzt noch pruefen ob Projektkriterium zu aktueller Hauptgruppe gehoert
        KriteriumWOListe krits = hauptgruppe.holenAlleKriterien(new KriteriumWOListe());
        for(int j=0; j < krits.holenAnzahl(); j++){
          KriteriumWO k = krits.holenKriterium(j);
          if(wo.holenKatalogkriterium().holenID().equals(k.holenID()) == true){
            ergebnis.hinzufuegen(wo);
            break;
          }
        }
      }
    }
    return ergebnis;
  }
}
