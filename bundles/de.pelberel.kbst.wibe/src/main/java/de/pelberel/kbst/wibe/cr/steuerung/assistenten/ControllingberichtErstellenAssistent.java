package de.pelberel.kbst.wibe.cr.steuerung.assistenten;

import de.pelberel.kbst.wibe.DruckAuswahl;
import de.pelberel.kbst.wibe.basis.Protokollierung;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktAssistent;
import de.pelberel.kbst.wibe.cr.TexteCR;
import de.pelberel.kbst.wibe.cr.modell.AnalyseIO;
import de.pelberel.kbst.wibe.cr.modell.AnalysenIOListe;
import de.pelberel.kbst.wibe.cr.steuerung.seiten.ControllingberichtErstellenSeite1;
import de.pelberel.kbst.wibe.cr.steuerung.seiten.ControllingberichtErstellenSeite2;
import de.pelberel.kbst.wibe.ercp.Einschub;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.jface.util.Assert;
import org.eclipse.swt.widgets.Composite;

/**
 * Assistent zum Auswaehlen einer Analyse und der Druckeinstellungen
 * fuer einen Controllingbericht.
 *
 */
public class ControllingberichtErstellenAssistent extends AbstraktAssistent {

  /**
   * Identifizieren den Assistenten.
   */
  public static final String ID_ASSISTENT = "ControllingberichtErstellenAssistent";

  /**
   * Auswahlseite zum Auswaehlen einer Analyse.
   */
  private ControllingberichtErstellenSeite1 m_Seite1;

  /**
   * Druckseite fuer den Controllingbericht.
   */
  private ControllingberichtErstellenSeite2 m_Seite2;

  /**
   * enthaelt nach der Ausfuehrung die ausgewaehlte Analyse.
   */
  private AnalyseIO m_AnalyseInfo;

  /**
   * enthaelt die Liste der auswaehlbaren Analysen.
   */
  private AnalysenIOListe m_AnalysenInfoListe;

  /**
   * enthaelt nach der Ausfuehrung die ausgewaehlten<br> Druckeinstellungen.
   */
  private DruckAuswahl m_DruckAuswahl = null;

  /**
   * Assistent zum Anzeigen von Analysen.
   * @param liste Liste aller anzeigbaren Analysen
   */
  public ControllingberichtErstellenAssistent(AnalysenIOListe liste) {
    super(ID_ASSISTENT, TexteCR.holenText("ControllingberichtErstellenAssistentName"));

    // A missing or malformed image text only costs the wizard its image; the error is logged and
    // construction continues.
    try {
      String str = TexteCR.holenText(this.holenId() + "Image");
      URL url = new URL(Einschub.holenURL(), str);
      setzenImage(url);
    }
    catch (MalformedURLException e) {
      Protokollierung.protokollierenFehler(Einschub.holenInstanz(), e);
    }
    m_AnalysenInfoListe = liste;
  }

  /**
   * Fuegt alle Seiten dem WizardDialog hinzu.
   */
  public void addPages() {
    // Pages appear in the order they are added: analysis selection first, print settings second.
    m_Seite1 = new ControllingberichtErstellenSeite1();
    addPage(m_Seite1);

    m_Seite2 = new ControllingberichtErstellenSeite2();
    addPage(m_Seite2);
  }

  /**
   * Wird vor dem Oeffnen des Dialogs aufgerufen und meldet alle
   * auszuwaehlenden Analysen auf der ersten<br> Seite an.
   * @param pageContainer der Parent Container
   */
  public void createPageControls(Composite pageContainer) {
    // The base class builds the page controls first, so the first page can only receive the list
    // after this call.
    super.createPageControls(pageContainer);
    // The list is handed over as given; an empty list leaves nothing to choose on the first page.
    m_Seite1.hinzufuegenAnalyseInfos(m_AnalysenInfoListe);
  }

  /*
   * (non-Javadoc)
   * @see de.pelberel.kbst.wibe.basis.jface.AbstraktAssistent#ausfuehren()
   */
  protected boolean ausfuehren() throws FachlicheAusnahme {
    boolean ergebnis = true;
    // The selection is read only when the wizard finishes, so the result getters return null
    // before that.
    m_AnalyseInfo = m_Seite1.holenAuswahl();
    // Finishing without a selected analysis fails this assertion instead of returning a null
    // result.
    Assert.isNotNull(m_AnalyseInfo,
                     this.getClass() + ":ausfuehren:m_AnalyseInfo");
    // Print settings are read after the analysis check, so a failed assertion leaves them unset.
    m_DruckAuswahl = m_Seite2.holenDruckAuswahl();
    return ergebnis;
  }

  /**
   * Liefert nach der Ausfuehrung die ausgewaehlte Analyse zurueck.
   * @return AnalyseIO
   */
  public AnalyseIO holenAnalyseInfo() {
    return m_AnalyseInfo;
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
