/*
 * Controller for the controlling perspective that opens, refreshes, closes and saves analyses.
 * Each analysis is shown in its own AnalyseSicht, identified by the view id together with the
 * analysis ID as a string. For example, analysis 42 is addressed with the secondary id "42". An
 * unsaved-changes flag is set from outside, cleared by speichern and zuruecksetzen, and read by
 * speichernWennNotwendig to decide whether the user must be asked about saving. The analysis model
 * is fetched once in the constructor and kept for the controller's lifetime.
 */
package de.pelberel.kbst.wibe.cr.steuerung;

import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.basis.ercp.BasisAktion;
import de.pelberel.kbst.wibe.basis.ercp.ERCPUnterstuetzung;
import de.pelberel.kbst.wibe.bv.ausnahmen.BenutzerNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.cr.IControllingVerwaltung;
import de.pelberel.kbst.wibe.cr.ausnahmen.KeineAnalyseGeoeffnetAusnahme;
import de.pelberel.kbst.wibe.cr.modell.AnalyseAnzeigeElementIOListe;
import de.pelberel.kbst.wibe.cr.modell.AnalyseAnzeigeElementeErzeuger;
import de.pelberel.kbst.wibe.cr.modell.AnalyseModellFabrik;
import de.pelberel.kbst.wibe.cr.modell.AnalyseWO;
import de.pelberel.kbst.wibe.cr.modell.IAnalyseAnzeigeElementeErzeuger;
import de.pelberel.kbst.wibe.cr.modell.IAnalyseModell;
import de.pelberel.kbst.wibe.cr.sicht.ControllingPerspektive;
import de.pelberel.kbst.wibe.cr.sicht.sichten.AnalyseSicht;
import de.pelberel.kbst.wibe.cr.steuerung.aktionen.ControllingReportingAktionenFabrik;
import de.pelberel.kbst.wibe.kv.ausnahmen.KatalogNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.kv.ausnahmen.KriteriumNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.AktuelleAlternativeNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.AktuelleVersionNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.AlternativeNichtGesetztAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.AlternativeNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.ProjektNichtGesetztAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.ProjektNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.ProjektkriterienNichtGesetztAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.VersionNichtGesetztAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.VersionNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.unterstuetzung.sicht.SpeichernAbfrage;

import org.eclipse.jface.util.Assert;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchWindow;

class ControllingReportingSteuerung implements IControllingVerwaltung
{
  /**
   * Model obtained from AnalyseModellFabrik at construction; speichern marks it valid and
   * zuruecksetzen resets it.
   */
  private IAnalyseModell m_Modell;
  /**
   * Stays true from setzenDatenGeaendert until speichern, or a zuruecksetzen that completes
   * without an exception.
   */
  private boolean m_DatenGeaendert = false;
  private boolean m_istSicherheitssystemEingeschaltet = false;
  
  ControllingReportingSteuerung() throws DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme,
                                         ZugriffVerweigertAusnahme
  {
    m_Modell = AnalyseModellFabrik.holenAnalyseModell();
  }
  
  public AnalyseWO holenAktuelleAnalyse() throws KeineAnalyseGeoeffnetAusnahme
  {
    // An active view of the controlling perspective that is not an AnalyseSicht is treated like a
    // missing view.
    final Object aktiveSicht = ERCPUnterstuetzung.holenAktiveSicht(
      ControllingPerspektive.holenId());
    final AnalyseSicht sicht = (aktiveSicht instanceof AnalyseSicht) ? (AnalyseSicht) aktiveSicht : null;
    
    // An AnalyseSicht that holds no analysis yet counts as "no analysis open" as well.
    if ((sicht != null) && (sicht.holenAnalyse() != null))
    {
      return sicht.holenAnalyse();
    }
    throw new KeineAnalyseGeoeffnetAusnahme();
  }
  
  public void anzeigenAnalyse(AnalyseWO analyse)
    throws ProjektNichtGesetztAusnahme, VersionNichtGesetztAusnahme, AlternativeNichtGesetztAusnahme,
           ProjektkriterienNichtGesetztAusnahme, ProjektNichtVorhandenAusnahme, KatalogNichtVorhandenAusnahme,
           BenutzerNichtVorhandenAusnahme, VersionNichtVorhandenAusnahme, AlternativeNichtVorhandenAusnahme,
           KriteriumNichtVorhandenAusnahme, DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme,
           AktuelleVersionNichtVorhandenAusnahme, AktuelleAlternativeNichtVorhandenAusnahme, BenutzerNichtAngemeldetAusnahme, ZugriffVerweigertAusnahme
  {
    // Closes any view already open for this analysis, so that it is then shown again under the
    // same secondary id.
    entfernenAnalyse(analyse); 
    final AnalyseSicht sicht = (AnalyseSicht) ERCPUnterstuetzung.anzeigenSicht(
      ControllingPerspektive.holenId(), AnalyseSicht.holenId(), analyse.holenID().toString());

    // A null view stops here, before the display elements are built.
    Assert.isNotNull(sicht, getClass() + ":anzeigenAnalyse:sicht");

    // Display elements are rebuilt from the analysis on every call rather than taken over from an
    // earlier view.
    final IAnalyseAnzeigeElementeErzeuger erzeuger = new AnalyseAnzeigeElementeErzeuger();
    erzeuger.setzenAnalyse(analyse);
    final AnalyseAnzeigeElementIOListe elemente = erzeuger.erzeugen();
    
    sicht.setzenAnalyseWerte(analyse, elemente);    
  }

  public boolean istAnalyseGeoeffnet(AnalyseWO analyse)
  {
    // Looks up the view by the same id pair that anzeigenAnalyse and entfernenAnalyse use.
    return ERCPUnterstuetzung.istSichtAktiv(
      ControllingPerspektive.holenId(), AnalyseSicht.holenId(), analyse.holenID().toString());
  }
  
  public void entfernenAnalyse(AnalyseWO analyse)
  {
    ERCPUnterstuetzung.loeschenSicht(ControllingPerspektive.holenId(), AnalyseSicht.holenId(),
                                     analyse.holenID().toString());
  }
  
  public void setzenDatenGeaendert()
  {
    m_DatenGeaendert = true;
  }
  
  public boolean istSpeichernNotwendig()
  {
    return m_DatenGeaendert;
  }
  
  /**
   * Returns true when the caller may go on: no unsaved changes, the user chose to discard them, or
   * the save action was not cancelled. Returns false if the user cancels the dialog or the save
   * action reports it was aborted. Any other dialog result falls through and also yields true.
   */
  public boolean speichernWennNotwendig(IWorkbenchWindow window) throws FachlicheAusnahme
  {
    if (istSpeichernNotwendig())
    {
      // 0 = speichern, 1 = verwerfen, 2 = abbrechen
      final int rc = SpeichernAbfrage.oeffnen(window.getShell());
      switch (rc)
      {
        // Discarding reverts the model and refreshes the open views through zuruecksetzen; a
        // failure there propagates as FachlicheAusnahme.
        case 1:                     zuruecksetzen();
                                    break;
                                    
        case 0:                     BasisAktion aktion = ControllingReportingAktionenFabrik.ANALYSESPEICHERN.erzeugen(window);
                                    aktion.run();
                                    // A cancelled save leaves the changes pending, so the caller
                                    // must not continue.
                                    if (aktion.istAbgebrochen())
                                    {
                                      return false;
                                    }
                                    break;
                                    
        case 2:
                                    return false;
      }
    }

    return true;
  }
  
  public void speichern()
  {
    // The model is marked valid before the flag is cleared.
    m_Modell.gueltigsetzen();
    m_DatenGeaendert = false;
  }

  public void zuruecksetzen() throws FachlicheAusnahme 
  {
    // The model is reset first, so each open view below is rebuilt from the reverted data.
    m_Modell.zuruecksetzen();
    
    final IViewPart[] views = ERCPUnterstuetzung.holenSichten(ControllingPerspektive.holenId());
    for(int i = 0; i < views.length; i++)
    {
      if (views[i] instanceof AnalyseSicht)
      {
        final AnalyseSicht sicht = (AnalyseSicht)views[i];
        final Integer analyseID = sicht.holenAnalyse().holenID();
        try
        {
          // The analysis is fetched again by its ID instead of reusing the object the view holds,
          // so the view shows the reset state.
          final AnalyseWO analyse = AnalyseModellFabrik.holenAnalyseInformation().holenAnalyse(analyseID); 
          anzeigenAnalyse(analyse);        
        }
        catch(FachlicheAusnahme ausnahme)
        {
          // If an analysis can no longer be loaded or shown, its view is closed and the exception
          // rethrown. Views later in the array are then not refreshed, and the flag stays set.
          ERCPUnterstuetzung.loeschenSicht(ControllingPerspektive.holenId(), AnalyseSicht.holenId(), 
                                           analyseID.toString());
          throw ausnahme;
        }
      }  
    }
    // Cleared only after every open analysis view has been rebuilt.
    m_DatenGeaendert = false;
  }
}
