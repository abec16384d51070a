/*
 * Provides an action that creates a project criteria report, and it is enabled only when reporting
 * support can be obtained. It opens a wizard where the logged-in user picks a project, main groups
 * and print options. After OK, it loads the project's catalog and the project criteria of the
 * current alternative. It keeps only the criteria whose catalog criterion belongs to one of the
 * chosen main groups and turns them into report criteria. Finally it hands them to the reporting
 * component with the short-version flag that was fixed in the constructor.
 */
package de.pelberel.kbst.wibe.cr.steuerung.aktionen;

import de.pelberel.kbst.wibe.DruckAuswahl;
import de.pelberel.kbst.wibe.IReporting;
import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ercp.BasisAktion;
import de.pelberel.kbst.wibe.bv.modell.BenutzerWO;
import de.pelberel.kbst.wibe.cr.modell.BerichtkriterienErzeuger;
import de.pelberel.kbst.wibe.cr.modell.BerichtkriteriumIOListe;
import de.pelberel.kbst.wibe.cr.modell.IBerichtkriterienErzeuger;
import de.pelberel.kbst.wibe.cr.steuerung.assistenten.ProjektkriterienberichtErstellenAssistent;
import de.pelberel.kbst.wibe.kv.modell.HauptgruppeIOListe;
import de.pelberel.kbst.wibe.kv.modell.HauptgruppeWO;
import de.pelberel.kbst.wibe.kv.modell.HauptgruppeWOListe;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.kv.modell.KriteriumWO;
import de.pelberel.kbst.wibe.kv.modell.KriteriumWOListe;
import de.pelberel.kbst.wibe.pv.modell.AlternativeWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektIOListe;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektkriteriumWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektkriteriumWOListe;
import de.pelberel.kbst.wibe.unterstuetzung.FachlicheUnterstuetzung;
import de.pelberel.kbst.wibe.unterstuetzung.ausnahmen.ReportingNichtVorhandenAusnahme;

import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * Klasse zum Starten der Ausführung einer Aktion.
 */

public class ProjektkriterienberichtErstellenAktion extends BasisAktion
{
    /**
     * Set once in the constructor and passed unchanged to the reporting call, so a short and a
     * full report need two separate action instances.
     */
    private boolean m_istKurzversion; 

  protected ProjektkriterienberichtErstellenAktion(IWorkbenchWindow fenster,
                                     boolean istKurzversion)
  throws BenutzerNichtAngemeldetAusnahme
  {
    super(fenster, "Standard"); 
    m_istKurzversion = istKurzversion;
  }

  /**
   * Grants permission only when holenReporting returns without throwing;
   * ReportingNichtVorhandenAusnahme is swallowed and turns into false.
   */
  protected boolean erzeugenBerechtigung()
  {
    boolean ergebnis = false;
    try
    {
      FachlicheUnterstuetzung.holenReporting();
      ergebnis = true;
    }
    catch(ReportingNichtVorhandenAusnahme ausnahme)
    {
    }
    return ergebnis;
  }

  /**
   * Returns true whenever the wizard ends with OK, even if no reporting object was available and
   * nothing was printed; returns false on cancel.
   */
  protected boolean ausfuehren() throws FachlicheAusnahme
  {
    boolean ergebnis = false;
    BenutzerWO benutzer = WiBeFabrik.holenBenutzerInformation()
                                              .holenAngemeldeterBenutzer();
    ProjektIOListe projektAuswahl = WiBeFabrik.holenProjektInformation()
                                                  .holenProjektInfoListe(benutzer);
    ProjektkriterienberichtErstellenAssistent assistent = new ProjektkriterienberichtErstellenAssistent(projektAuswahl);
   
    WizardDialog dialog = new WizardDialog(holenShell(), assistent);
    // The wizard is initialised with the workbench before create() builds the dialog and its
    // pages.
    assistent.init(holenWorkbench(), null);
    dialog.create();
    if (dialog.open() == Window.OK)
    {
      IReporting reporting = FachlicheUnterstuetzung.holenReporting();
      // zu behandelnde Auswahl holen
      if(reporting != null)
      {
        ProjektWO projekt = assistent.holenProjekt();
        // The wizard supplies only info objects for the main groups, so the full catalog is loaded
        // by the ID from the project's catalog info and each selected group is resolved against it
        // in the loop below.
        KatalogWO katalog = WiBeFabrik.holenKatalogInformation().holenKatalog(projekt.holenKriterienkatalogInfo().holenID());
        // Ausgewählte Hauptgruppen holen, zugeordneten Katalog aufbauen, 
        // um daraus über die KriterienID die Kriterien hier zu filtern
        HauptgruppeIOListe hauptgruppeninfos = assistent.holenHauptgruppen();
        HauptgruppeWOListe hauptgruppen = new HauptgruppeWOListe();
        for(int i=0; i < hauptgruppeninfos.holenAnzahl(); i++)
        {
          hauptgruppen.hinzufuegen(katalog.holenHauptgruppe(hauptgruppeninfos.holenHauptgruppe(i)));
        }
        // The current alternative of the current version is loaded again by its ID, and its
        // project criteria list becomes the input for filtern.
        AlternativeWO alternative = WiBeFabrik.holenProjektInformation().holenAlternative(projekt.holenAktuelleVersion().holenAktuelleAlternative().holenID());
        
        ProjektkriteriumWOListe kriterien = WiBeFabrik.holenProjektInformation().holenProjektkriterienListe(alternative.holenID());
        
        IBerichtkriterienErzeuger kErzeuger = new BerichtkriterienErzeuger();
        kErzeuger.setzenKatalog(katalog);
        // The builder receives the whole catalog but only the project criteria left after
        // filtering by the selected main groups.
        kErzeuger.setzenProjektkriterien(filtern(kriterien, hauptgruppen));
        BerichtkriteriumIOListe bKriterien = kErzeuger.erzeugen();
        
        DruckAuswahl druckAuswahl = assistent.holenDruckAuswahl();
        reporting.erstellenProjektKriterienBericht(holenShell(), projekt, bKriterien,
                                                   m_istKurzversion, druckAuswahl);
      }
      ergebnis = true;
    }
    return ergebnis;
  }

  /**
   * Builds the result in the order of the main groups and, within each group, in the order of
   * holenAlleKriterien, not in the order of the input list. A project criterion matches when its
   * catalog criterion ID equals the catalog criterion's ID, and the break takes only the first
   * match per catalog criterion. Example: group A holds criteria 1 and 2 and group B holds 3,
   * while kriterien holds 3 and 1; the result is 1 then 3. Criterion 2 has no project criterion
   * and is skipped.
   */
  private ProjektkriteriumWOListe filtern(ProjektkriteriumWOListe kriterien,
		  								   HauptgruppeWOListe liste)
  {
    ProjektkriteriumWOListe ergebnis = new ProjektkriteriumWOListe();
	for(int i=0; i < liste.holenAnzahl(); i++)
	{
	  HauptgruppeWO hauptgruppe = liste.holenHauptgruppe(i);
	  KriteriumWOListe kritListe = hauptgruppe.holenAlleKriterien(new KriteriumWOListe());
	  for(int j=0; j < kritListe.holenAnzahl(); j++)
	  {
		KriteriumWO krit = kritListe.holenKriterium(j);
		for(int k=0; k<kriterien.holenAnzahl(); k++)
		{
		  ProjektkriteriumWO projKrit = kriterien.holenProjektkriterium(k);
		  if(projKrit.holenKatalogkriterium().holenID().equals(krit.holenID()))
		  {
			ergebnis.hinzufuegen(projKrit);  
			break;
		  }
		}
	  }
	}
	return ergebnis;
  }
}
