/*
 * Lets a catalog author edit the Kriterien of one Hauptgruppe in the currently open catalog.
 * ausfuehren first refuses when no catalog is open or the catalog is used by a project. It then
 * shows a Hauptgruppe selection dialog over a clone of the catalog. Depending on the chosen group,
 * it opens a qualitative or a monetary editing dialog. Only when that dialog returns Kriterien
 * does the action re-fetch the catalog by ID, mark it changed, display it, and report success.
 */
package de.pelberel.kbst.wibe.kv.steuerung.aktionen;

import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ercp.BasisAktion;
import de.pelberel.kbst.wibe.kv.ausnahmen.KatalogInVerwendungAusnahme;
import de.pelberel.kbst.wibe.kv.ausnahmen.KeinKatalogGeoeffnetAusnahme;
import de.pelberel.kbst.wibe.kv.modell.HauptgruppeIO;
import de.pelberel.kbst.wibe.kv.modell.HauptgruppeWO;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.kv.modell.KatalogverwaltungModellFabrik;
import de.pelberel.kbst.wibe.kv.modell.KriteriumWOListe;
import de.pelberel.kbst.wibe.kv.modell.RichtwerttabelleIOListe;
import de.pelberel.kbst.wibe.kv.sicht.KatalogPerspektive;
import de.pelberel.kbst.wibe.kv.steuerung.KatalogverwaltungSteuerungFabrik;
import de.pelberel.kbst.wibe.kv.steuerung.dialoge.HauptgruppeAuswahlDialog;
import de.pelberel.kbst.wibe.kv.steuerung.dialoge.MonetaereKriterienBearbeitenDialog;
import de.pelberel.kbst.wibe.kv.steuerung.dialoge.QualitativeKriterienBearbeitenDialog;

import org.eclipse.jface.util.Assert;
import org.eclipse.jface.window.Window;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * The constructor is package-private, so instances come from the factory in this package.
 */
public class KriterienBearbeitenAktion extends BasisAktion
{
  /**
   * Standardkonstruktor. <br>Setzt die Perspektive, in der diese Aktion wirksam
   * wird.
   * 
   * @param window
   */
  KriterienBearbeitenAktion(IWorkbenchWindow window) throws BenutzerNichtAngemeldetAusnahme
  {
    // Binds the action to the catalog perspective ID given to BasisAktion.
    super(window, KatalogPerspektive.holenId());
  }

  /**
   * Legt fest, ob die Aktion aktiv oder inaktiv ist.
   * 
   * @return <b>true</b>, wenn die Aktion ausgefuehrt werden darf, <br><b>false</b>,
   * wenn nicht.
   */
  protected boolean erzeugenBerechtigung() throws BenutzerNichtAngemeldetAusnahme
  {
    // The action is permitted only while the logged-in user is a catalog author.
    return WiBeFabrik.holenBenutzerInformation().istAngemeldeterBenutzerKatalogautor();
  }

  protected boolean ausfuehren() throws FachlicheAusnahme
  {
    boolean ergebnis = false;
    
    // Works on whatever catalog the catalog management currently holds. Null means nothing is open
    // and ends the action with KeinKatalogGeoeffnetAusnahme.
    KatalogWO katalog = KatalogverwaltungSteuerungFabrik.holenKatalogVerwaltung().holenKatalog();
    if (katalog == null)
      throw new KeinKatalogGeoeffnetAusnahme();
    
    // Pruefe ob Katalog bereits in Verwendung ist
    if (WiBeFabrik.holenProjektInformation().istKatalogVerwendet(katalog.holenID()))
      throw new KatalogInVerwendungAusnahme(katalog.holenName());
    
    // The dialogs receive the result of clone(), not the instance held by the catalog management.
    katalog = (KatalogWO) katalog.clone();
    
    // Dialog anlegen
    
    HauptgruppeAuswahlDialog dialog = new HauptgruppeAuswahlDialog(holenShell(), katalog
      .holenHauptgruppeninfos(katalog.holenHauptgruppen()));

    // Oeffne Dialog
    if (dialog.open() == Window.OK)
    {
      HauptgruppeIO hauptgruppeninfo = dialog.holenHauptgruppe();
      // After OK, the selection dialog is expected to have a Hauptgruppe chosen. A null choice
      // fails the assertion.
      Assert.isNotNull(
        hauptgruppeninfo,
        getClass() + ":ausfuehren:hauptgruppeninfo");

      HauptgruppeWO hauptgruppe = katalog.holenHauptgruppe(hauptgruppeninfo);
      Assert.isNotNull(hauptgruppe, getClass() + ":ausfuehren:hauptgruppe");
      

      // The list is filled by holenAlleKriterien from an empty KriteriumWOListe passed in.
      KriteriumWOListe alleKriterien = hauptgruppe.holenAlleKriterien(new KriteriumWOListe());
      KriteriumWOListe geaenderteKriterien = null;
      // A Hauptgruppe that is neither qualitative nor monetary opens no editor, so
      // geaenderteKriterien stays null and the action returns false.
      if (hauptgruppe.istQualitativ())
      {
        QualitativeKriterienBearbeitenDialog qdialog =
          new QualitativeKriterienBearbeitenDialog (holenShell(), katalog, hauptgruppe, alleKriterien);
        if (qdialog.open() == Window.OK)
        {
           geaenderteKriterien = qdialog.holenKriterien();
        }
      }
      else if (hauptgruppe.istMonetaer())
      {
        // Only the monetary editor gets the Richtwerttabelle info list, fetched from the model
        // each time the action runs.
        RichtwerttabelleIOListe richtwerttabellen =
          KatalogverwaltungModellFabrik.holenKatalogInformation().holenRichtwerttabelleInfoliste(); 
          
          
        MonetaereKriterienBearbeitenDialog mdialog = 
          new MonetaereKriterienBearbeitenDialog (holenShell(), katalog, hauptgruppe, 
            alleKriterien, richtwerttabellen);
        if (mdialog.open() == Window.OK)
        {
           geaenderteKriterien = mdialog.holenKriterien();
        }
      }
      
      // Cancelling either editing dialog leaves this null, so nothing is marked changed.
      if (geaenderteKriterien != null)
      {
        // Replaces the clone with the catalog fetched again by its ID. The display then receives
        // that instance, not the clone the dialogs were given.
        katalog =
          KatalogverwaltungModellFabrik.holenKatalogInformation().holenKatalog(katalog.holenID());
        KatalogverwaltungSteuerungFabrik.holenKatalogVerwaltung().setzenKatalogGeaendert();
        KatalogverwaltungSteuerungFabrik.holenKatalogVerwaltung().anzeigenKatalog(katalog);
        ergebnis = true;
      }
    }
    // The result is true only when an editing dialog returned Kriterien. Cancelling any dialog
    // yields false.
    return ergebnis;
  }

}
