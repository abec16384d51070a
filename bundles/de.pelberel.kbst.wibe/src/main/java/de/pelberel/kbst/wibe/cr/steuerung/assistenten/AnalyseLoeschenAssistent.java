/*
 * Runs a single-page wizard that deletes an analysis. The constructor loads the list of all
 * analyses, which is handed to page 1 once its controls exist. On finish, the selected entry must
 * pass a security prompt and is then loaded in full by ID. It is removed through the analysis
 * model, and the controlling administration is told that data changed. holenAnalyse then returns
 * the deleted object.
 */
package de.pelberel.kbst.wibe.cr.steuerung.assistenten;

import de.pelberel.kbst.wibe.basis.Protokollierung;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktAssistent;
import de.pelberel.kbst.wibe.basis.jface.Benutzerhinweis;
import de.pelberel.kbst.wibe.cr.TexteCR;
import de.pelberel.kbst.wibe.cr.ausnahmen.AnalyseNichtGefundenAusnahme;
import de.pelberel.kbst.wibe.cr.modell.AnalyseIO;
import de.pelberel.kbst.wibe.cr.modell.AnalyseModellFabrik;
import de.pelberel.kbst.wibe.cr.modell.AnalyseWO;
import de.pelberel.kbst.wibe.cr.modell.AnalysenIOListe;
import de.pelberel.kbst.wibe.cr.steuerung.ControllingReportingSteuerungFabrik;
import de.pelberel.kbst.wibe.cr.steuerung.seiten.AnalyseLoeschenSeite1;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.unterstuetzung.sicht.SicherheitsAbfrage;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.swt.widgets.Composite;

/**
 * Klasse für einen Wizard zum Löschen von Analysen.<br>
 * 
 */
public class AnalyseLoeschenAssistent extends AbstraktAssistent
{
  // ID des Assistenten
  public static final String ID_ASSISTENT = "AnalyseLoeschenAssistent";
  // Seite des Assistenten
  private AnalyseLoeschenSeite1 m_Seite1;
  // Liste mit den Analysen
  private AnalysenIOListe m_Analysen;
  // Analyse zum Löschen
  private AnalyseWO m_Analyse;
  
  /**
   * Standardkonstruktor Assistent Analyse Loeschen.
   */
  public AnalyseLoeschenAssistent() 
  throws DatenbanktreiberNichtVorhandenAusnahme, 
         DatenbankverbindungNichtHergestelltAusnahme,
         ZugriffVerweigertAusnahme
  {
    // The declared database and access exceptions can arise from loading the analysis list below;
    // a malformed image URL is only logged.
    super(ID_ASSISTENT, TexteCR.holenText("AnalyseLoeschenAssistentName"));
    try
    {
      setzenImage(new URL(Einschub.holenURL(),
                          TexteCR.holenText(holenId() + "Image")));
    }
    catch(MalformedURLException e)
    {
      Protokollierung.protokollierenFehler(Einschub.holenInstanz(), e); 
    }
    // Infos der Analysen belegen
    m_Analysen = AnalyseModellFabrik.holenAnalyseInformation()
                                    .holenAnalysenInfoListe();
  }

  public void addPages() 
  {
    m_Seite1 = new AnalyseLoeschenSeite1();
    addPage(m_Seite1);
  }
    
  public void createPageControls(Composite pageContainer) 
  {
    super.createPageControls(pageContainer);
    // The list is handed over only after super.createPageControls has built the page's controls.
    m_Seite1.setzenAnalysenInfos(m_Analysen);
  }

  /**
   * The wizard observes no page, so no message needs evaluating.
   */
  protected void auswertenNachricht(int nachricht, String erzeugerId)
  throws FachlicheAusnahme
  {
  }
  
  /**
   * Diese Methode löscht die vom Benutzer ausgewählte Analyse.
   * 
   * @return boolean  Erfolgsstatus
   */
  protected boolean ausfuehren() 
  throws FachlicheAusnahme
  {
    // Returns false only when the user declines the prompt. After confirmation it returns true
    // even if the analysis was not found; the user then sees the exception's message and m_Analyse
    // keeps its previous value, which is null on first use.
    boolean ergebnis = false;
    AnalyseIO analyse = m_Seite1.holenAusgewaehlteAnalyse();
    if(SicherheitsAbfrage.oeffnen(getShell(), 
                                  TexteCR.holenText("AnalyseLoeschenFrage"),
                                  analyse.holenText()))
    {
      // Analyse zum Löschen anfordern
      try
      {
        // loeschenAnalyse takes the full AnalyseWO, while the page supplies only the info object
        // with ID and text, so the analysis is loaded first.
        m_Analyse = AnalyseModellFabrik.holenAnalyseInformation()
                                       .holenAnalyse(analyse.holenID());
        // Im Modell löschen
        AnalyseModellFabrik.holenAnalyseModell().loeschenAnalyse(m_Analyse);
        // Beobachter informieren, dass sich die Daten geändert haben
        ControllingReportingSteuerungFabrik.holenControllingVerwaltung()
                                           .setzenDatenGeaendert();
      }
      catch(AnalyseNichtGefundenAusnahme a)
      {
    	// Benutzer informieren, dass die Analyse nicht gefunden wurde
        Benutzerhinweis.oeffnen(getShell(), a.holenMeldung());
      }
      ergebnis = true;
    }
    return ergebnis;
  }

  /**
   * Gibt die gelöschte Analyse zurück.
   * 
   * @return AnalyseWO
   */
  public AnalyseWO holenAnalyse()
  {
    return m_Analyse;
  }
}
