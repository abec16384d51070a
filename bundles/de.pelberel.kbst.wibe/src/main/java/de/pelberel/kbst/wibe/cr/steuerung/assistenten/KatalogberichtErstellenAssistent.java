package de.pelberel.kbst.wibe.cr.steuerung.assistenten;

import de.pelberel.kbst.wibe.DruckAuswahl;
import de.pelberel.kbst.wibe.basis.Protokollierung;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktAssistent;
import de.pelberel.kbst.wibe.cr.TexteCR;
import de.pelberel.kbst.wibe.cr.steuerung.seiten.KatalogberichtErstellenSeite1;
import de.pelberel.kbst.wibe.cr.steuerung.seiten.KatalogberichtErstellenSeite2;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.kv.modell.KatalogIO;
import de.pelberel.kbst.wibe.kv.modell.KatalogIOListe;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.jface.util.Assert;
import org.eclipse.swt.widgets.Composite;

/**
 * Assistent zum Drucken von Katalogberichten. Dieser Assistent besteht
 * aus zwei Seiten.
 * @see de.pelberel.kbst.wibe.basis.jface.AbstraktAssistent
 * @see de.pelberel.kbst.wibe.cr.steuerung.seiten.KatalogberichtErstellenSeite1
 * @see de.pelberel.kbst.wibe.cr.steuerung.seiten.KatalogberichtErstellenSeite2
 */
public class KatalogberichtErstellenAssistent extends AbstraktAssistent {

  /**
   * ID dieses Assistenten.
   */
  public static final String ID_ASSISTENT = "KatalogberichtErstellenAssistent";

  /**
   * Auswahlseite zum Auswaehlen eines Katalogberichts.
   */
  private KatalogberichtErstellenSeite1 m_Seite1;

  /**
   * Druckseite fuer den Katalogbericht.
   */
  private KatalogberichtErstellenSeite2 m_Seite2;

  /**
   * enthaelt nach der Ausfuehrung den ausgewaehlten Katalogbericht.
   */
  private KatalogIO m_KatalogInfo;

  /**
   * enthaelt eine Liste aller Kataloge.
   */
  private KatalogIOListe m_KatalogInfos;
  
  /**
   * Prepositionierung der Auswahl.
   */
  private Integer m_KatalogID;
  
  /**
   * enthaelt nach der Ausfuehrung die ausgewaehlten<br> Druckeinstellungen.
   */
  private DruckAuswahl m_DruckAuswahl = null;

  /**
   * Assistent zum Erstellen der Katalogberichten. Dieser Assistent besteht
   * aus zwei Seiten. <br>Der Konstruktor initalisiert den Katalogbericht selbst mit
   * der <br>ID ID_ASSISTENT.
   * @param katalogInfos Liste aller selektierbaren Kataloge
   * @param katalogId ID des vorausgewaehlten Katalogs
   */
  public KatalogberichtErstellenAssistent(KatalogIOListe katalogInfos,
                                          Integer katalogId) {
    super(ID_ASSISTENT, TexteCR.holenText("KatalogberichtErstellenAssistentName"));

    // Das Image wird gesetzt
    try {
      String str = TexteCR.holenText(this.holenId() + "Image");
      URL url = new URL(Einschub.holenURL(), str);
      setzenImage(url);
    }
    catch (MalformedURLException e) {
      Protokollierung.protokollierenFehler(Einschub.holenInstanz(), e);
    }
    m_KatalogID = katalogId;
    m_KatalogInfos = katalogInfos;
  }

  /**
   * Fuegt alle Seiten dem WizardDialog hinzu.
   */
  public void addPages() {
    // The order of addPage calls fixes the page order: catalog selection, then print settings.
    m_Seite1 = new KatalogberichtErstellenSeite1();
    addPage(m_Seite1);

    m_Seite2 = new KatalogberichtErstellenSeite2();
    addPage(m_Seite2);
  }

  /**
   * Wird vor dem Oeffnen des Dialogs aufgerufen und meldet alle
   * auszuwaehlenden Katalogberichte auf der ersten<br> Seite an.
   * @param pageContainer der Parent Container
   */
  public void createPageControls(Composite pageContainer) {
    // The page controls must exist before the first page can take the catalog list and a
    // preselection.
    super.createPageControls(pageContainer);
    m_Seite1.hinzufuegenKatalogInfos(m_KatalogInfos);
    // Every catalog whose ID equals the preset ID is selected in turn, so with duplicates the last
    // match wins. A null preset ID matches nothing and leaves the selection empty.
    for (int i = 0; i < m_KatalogInfos.holenAnzahl(); i++) {
      // The comparison is called on the catalog's ID, so a catalog with a null ID throws here.
      if (m_KatalogInfos.holenKriterienkatalogInfo(i).holenID().equals(m_KatalogID)) {
        m_Seite1.setzenKatalogauswahl(m_KatalogInfos.holenKriterienkatalogInfo(i));
      }
    }
  }

  /*
   * (non-Javadoc)
   * @see de.pelberel.kbst.wibe.basis.jface.AbstraktAssistent#ausfuehren()
   */
  protected boolean ausfuehren() throws FachlicheAusnahme {
    // Read only at finish; before that, holenKatalogInfo returns null.
    m_KatalogInfo = m_Seite1.holenAuswahl();
    // A missing catalog selection aborts through this assertion.
    Assert.isNotNull(m_KatalogInfo,
                     this.getClass() + ":ausfuehren:m_KatalogInfo");
    m_DruckAuswahl = m_Seite2.holenDruckAuswahl();
    return true;
  }

  /**
   * Liefert nach der Ausfuehrung<br>hier nur einen Katalog zurueck.
   * @return KatalogIO
   */
  public KatalogIO holenKatalogInfo() {
    return m_KatalogInfo;
  }

  /**
   * Liefert beim Aufruf die ausgewaehlten Druckeinstellungen zurueck.
   * @return DruckAuswahl
   */
  public DruckAuswahl holenDruckAuswahl() {
    return m_DruckAuswahl;
  }

  /*
   * (non-Javadoc)
   * @see de.pelberel.kbst.wibe.basis.jface.AbstraktAssistent#auswertenNachricht(int, java.lang.String)
   */

  protected void auswertenNachricht(int code, String erzeugerId) throws FachlicheAusnahme {
  }
}
