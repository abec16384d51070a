/*
 * Runs a three-page wizard that builds a new analysis from a chosen catalog. All three pages share
 * one AnalyseErzeuger and fill it with their selections. The wizard observes page 1, and when that
 * page reports itself complete, the catalog chosen there is used to fill page 2 with an
 * alternatives tree and page 3 with the possible key-figure axes. On finish, ausfuehren lets the
 * builder produce the analysis and stores it through the analysis model, and holenAnalyse returns
 * the stored object.
 */
package de.pelberel.kbst.wibe.cr.steuerung.assistenten;

import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.IBeobachter;
import de.pelberel.kbst.wibe.basis.Protokollierung;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktAssistent;
import de.pelberel.kbst.wibe.cr.TexteCR;
import de.pelberel.kbst.wibe.cr.modell.AlternativenBaumErzeuger;
import de.pelberel.kbst.wibe.cr.modell.AlternativenbaumWO;
import de.pelberel.kbst.wibe.cr.modell.AnalyseErzeuger;
import de.pelberel.kbst.wibe.cr.modell.AnalyseModellFabrik;
import de.pelberel.kbst.wibe.cr.modell.AnalyseWO;
import de.pelberel.kbst.wibe.cr.modell.IAnalyseBaumErzeuger;
import de.pelberel.kbst.wibe.cr.modell.IAnalyseErzeuger;
import de.pelberel.kbst.wibe.cr.modell.IKennwertAchsenInfoListeErzeuger;
import de.pelberel.kbst.wibe.cr.modell.KennwertAchseIOListe;
import de.pelberel.kbst.wibe.cr.modell.KennwertAchsenInfoListeErzeuger;
import de.pelberel.kbst.wibe.cr.steuerung.seiten.AnalyseErstellenSeite1;
import de.pelberel.kbst.wibe.cr.steuerung.seiten.AnalyseErstellenSeite2;
import de.pelberel.kbst.wibe.cr.steuerung.seiten.AnalyseErstellenSeite3;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.kv.modell.KatalogIO;
import de.pelberel.kbst.wibe.kv.modell.KatalogIOListe;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.swt.widgets.Composite;

/**
 * Klasse für einen erweiterten Wizard zum Erstellen einer neuen Analyse.<br>
 */
public class AnalyseErstellenAssistent extends AbstraktAssistent
                                       implements IBeobachter
{
  // ID des Assistenten
  public static final String ID_ASSISTENT = "AnalyseErstellenAssistent";
  // Seiten des Assistenten
  private AnalyseErstellenSeite1 m_Seite1;
  /**
   * Pages 2 and 3 get their content from auswertenNachricht, not when they are created.
   */
  private AnalyseErstellenSeite2 m_Seite2;
  private AnalyseErstellenSeite3 m_Seite3;
  // Info des ausgewählten Katalog
  private KatalogIO m_KatalogInfo;
  // Liste mit den Infos der Kataloge
  private KatalogIOListe m_KatalogInfos;
  // Erzeuger der Analyse
  private IAnalyseErzeuger m_Erzeuger = null;
  // Analyse
  private AnalyseWO m_Analyse;
  
  /**
   * Standardkonstruktor Assistent Analyse Erstellen.
   * 
   * @param infos Liste mit den Infos der Kataloge.
   */
  public AnalyseErstellenAssistent(KatalogIOListe infos)
  {
    // The image URL is resolved relative to the plug-in URL, using the text under the wizard ID
    // plus "Image"; a malformed URL is only logged, so the wizard still opens without an image.
    super(ID_ASSISTENT, TexteCR.holenText("AnalyseErstellenAssistentName"));
    try
    {
      setzenImage(new URL(Einschub.holenURL(),
                          TexteCR.holenText(holenId() + "Image")));
    }
    catch(MalformedURLException e)
    {
      Protokollierung.protokollierenFehler(Einschub.holenInstanz(), e); 
    }
    // This single builder is handed to all three pages, so selections made on any page end up in
    // the same analysis.
    m_Erzeuger = new AnalyseErzeuger();
    m_KatalogInfos = infos;
  }

  public void addPages() 
  {
    m_Seite1 = new AnalyseErstellenSeite1(m_Erzeuger);
    // Only page 1 registers the wizard as observer; messages from the other pages are not received
    // here.
    m_Seite1.anmeldenBeobachter(this);
    addPage(m_Seite1);
    m_Seite2 = new AnalyseErstellenSeite2(m_Erzeuger);
    addPage(m_Seite2);
    m_Seite3 = new AnalyseErstellenSeite3(m_Erzeuger);
    addPage(m_Seite3);
  }
    
  public void createPageControls(Composite pageContainer) 
  {
    super.createPageControls(pageContainer);
    // The catalog infos are set only after super.createPageControls has built the page controls.
    m_Seite1.setzenKatalogInfos(m_KatalogInfos);
  }

  /**
   * Erstellt eine komplette Analyse mit dem Modell.
   * 
   * @return true, wenn kein Fehler auftrat.
   */
  protected boolean ausfuehren() 
  throws FachlicheAusnahme
  {
    boolean ergebnis = true;
    // m_Analyse is replaced by the object anlegenAnalyse returns, so holenAnalyse yields the
    // stored analysis rather than the builder's draft. The method returns true whenever no
    // FachlicheAusnahme is thrown.
    m_Analyse = m_Erzeuger.erzeugen();
    m_Analyse = AnalyseModellFabrik.holenAnalyseModell()
                                      .anlegenAnalyse(m_Analyse);
    return ergebnis;
  }

  /**
   * Only SEITE_VOLLSTAENDIG from the producer ID "AnalyseErstellenSeite1" does any work; every
   * other message or producer is ignored. Each such message rebuilds the contents of pages 2 and 3
   * from the builder's current catalog, so completing page 1 again with another catalog replaces
   * them.
   */
  public void auswertenNachricht(int nachricht, String erzeugerId)
  throws FachlicheAusnahme    
  {
    switch(nachricht)
    {
      case SEITE_VOLLSTAENDIG:
        // danach sollen die Infos zum Auswählen der Alternativen und Kennwerte angezeigt werden
        if("AnalyseErstellenSeite1".equals(erzeugerId))
        {
          // Infos der Alternativen der Alternativenseite zuteilen
          IAnalyseBaumErzeuger baumErzeuger = new AlternativenBaumErzeuger();
          baumErzeuger.setzenKatalog(m_Erzeuger.holenAktuellenKatalog());
          AlternativenbaumWO baum = baumErzeuger.erzeugen();
          m_Seite2.setzenAlternativenInfos(baum);
          // Infos der Kennwerte der Kennwertseite zuteilen
          KatalogWO katalog = WiBeFabrik.holenKatalogInformation().holenKatalog(
                                              m_Erzeuger.holenAktuellenKatalog().holenID());
          IKennwertAchsenInfoListeErzeuger erzeuger = new KennwertAchsenInfoListeErzeuger();
          erzeuger.setzenKatalog(katalog);
          KennwertAchseIOListe werte = erzeuger.erzeugenKennwertListe();
          m_Seite3.setzenMoeglicheKennwerte(werte);
        }
      break;
    }
  }

  /**
   * Gibt die neu angelegte Analyse zurück.
   * 
   * @return AnalyseWO
   */
  public  AnalyseWO holenAnalyse()
  {
    return m_Analyse;
  }
}
