/*
 * Runs a single-page wizard that opens an existing analysis. The constructor reads all analysis
 * infos, and page 1 lists them once its controls exist. On finish, the selected entry is loaded in
 * full by its ID, and the caller fetches it through holenAnalyse.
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
import de.pelberel.kbst.wibe.cr.steuerung.seiten.AnalyseOeffnenSeite1;
import de.pelberel.kbst.wibe.ercp.Einschub;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.swt.widgets.Composite;

/**
 * Klasse für einen Wizard zum Öffnen einer Analyse.<br>
 */
public class AnalyseOeffnenAssistent extends AbstraktAssistent
{
  // ID des Assistenten
  public static final String ID_ASSISTENT = "AnalyseOeffnenAssistent";
  // Seite des Assistenten
  private AnalyseOeffnenSeite1 m_Seite1;
  // Liste mit den Analysen
  private AnalysenIOListe m_Analysen;
  // Analyse zum Bearbeiten
  private AnalyseWO m_Analyse;
  
  
  /**
   * Standardkonstruktor Assistent Analyse Oeffnen.
   */
  public AnalyseOeffnenAssistent() 
  throws DatenbanktreiberNichtVorhandenAusnahme, 
         DatenbankverbindungNichtHergestelltAusnahme,
         ZugriffVerweigertAusnahme
  {
    // The declared database and access exceptions can arise from loading the analysis list below;
    // a malformed image URL is only logged.
    super(ID_ASSISTENT, TexteCR.holenText("AnalyseOeffnenAssistentName"));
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
    m_Seite1 = new AnalyseOeffnenSeite1();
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
   * Diese Methode liest die ausgewählte Analyse aus dem Modell aus.
   *
   * @return boolean  Ergebnisstatus
   */
  protected boolean ausfuehren() 
  throws FachlicheAusnahme
  {
    // Always returns true. If the analysis is not found, the user sees the exception's message and
    // m_Analyse keeps its previous value, so holenAnalyse can return null when nothing was loaded
    // before.
    boolean ergebnis = true;
    AnalyseIO analyse = m_Seite1.holenAusgewaehlteAnalyse();
    // Analyse anfordern
    try
    {
      m_Analyse = AnalyseModellFabrik.holenAnalyseInformation()
                                     .holenAnalyse(analyse.holenID());
    }
    catch(AnalyseNichtGefundenAusnahme a)
    {
      // Benutzer informieren, dass die Analyse nicht gefunden wurde
      Benutzerhinweis.oeffnen(getShell(), a.holenMeldung());
    }
    return ergebnis;
  }

  /**
   * Gibt die ausgewählte Analyse zurück.
   * 
   * @return AnalyseWO
   */
  public AnalyseWO holenAnalyse()
  {
    return m_Analyse;
  }
}
