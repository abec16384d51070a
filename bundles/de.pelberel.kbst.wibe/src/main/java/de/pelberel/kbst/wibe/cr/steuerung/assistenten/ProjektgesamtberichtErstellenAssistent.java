package de.pelberel.kbst.wibe.cr.steuerung.assistenten;

import de.pelberel.kbst.wibe.DruckAuswahl;
import de.pelberel.kbst.wibe.ProjektberichtKapitelUndNotizenAuswahl;
import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.Protokollierung;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktAssistent;
import de.pelberel.kbst.wibe.cr.TexteCR;
import de.pelberel.kbst.wibe.cr.steuerung.seiten.ProjektberichtErstellenSeite1;
import de.pelberel.kbst.wibe.cr.steuerung.seiten.ProjektberichtErstellenSeite3;
import de.pelberel.kbst.wibe.cr.steuerung.seiten.ProjektgesamtberichtErstellenSeite2;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.pv.modell.AlternativeIO;
import de.pelberel.kbst.wibe.pv.modell.AlternativeWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektIO;
import de.pelberel.kbst.wibe.pv.modell.ProjektIOListe;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;
import de.pelberel.kbst.wibe.pv.modell.VersionIO;
import de.pelberel.kbst.wibe.pv.modell.VersionWO;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.swt.widgets.Composite;

/**
 * Assistent zum Drucken von Projektgesamtberichten.
 *
 */
public class ProjektgesamtberichtErstellenAssistent extends AbstraktAssistent {

  /**
   * ID dieses Assistenten.
   */
  public static final String ID_ASSISTENT = "ProjektgesamtberichtErstellenAssistent";

  /**
   * Auswahlseite zum Auswaehlen eines Projektberichts.
   */
  private ProjektberichtErstellenSeite1 m_Seite1;

  /**
   * Seite 2 (Auswahl der Kapitel/Notizen)
   */
  private ProjektgesamtberichtErstellenSeite2 m_Seite2;

  /**
   * Druckseite für den Projektbericht.
   */
  private ProjektberichtErstellenSeite3 m_Seite3;

  /**
   * enthaelt eine Liste aller auswaehlbaren Projekte.
   */
  private ProjektIOListe m_ProjektListe;

  /**
   * enthaelt nach der Ausfuehrung das ausgewaehlte Projekt.
   */
  private ProjektWO m_Projekt = null;

  /**
   * enthaelt die aktuelle Version des Projektes.
   */
  private VersionWO m_Version = null;

  /**
   * enthaelt die aktuelle Alternative des Projektes.
   */
  private AlternativeWO m_Alternative = null;

  /**
   * enthaelt die ausgewaehlten Notizen bzw. Kapitel.
   */
  private ProjektberichtKapitelUndNotizenAuswahl m_NotizenAuswahl = null;

  /**
   * enthaelt nach der Ausfuehrung die ausgewaehlten<br> Druckeinstellungen.
   */
  private DruckAuswahl m_DruckAuswahl = null;

  /**
   * Assistent zum Erstellen eines Projektberichts.
   * @param projekte Liste aller selektierbaren Projekten
   */
  public ProjektgesamtberichtErstellenAssistent(ProjektIOListe projekte) {
    super(ID_ASSISTENT, TexteCR.holenText("ProjektgesamtberichtErstellenAssistentName"));

    // Das Image wird gesetzt
    try {
      String str = TexteCR.holenText(this.holenId() + "Image");
      URL url = new URL(Einschub.holenURL(), str);
      setzenImage(url);
    }
    catch (MalformedURLException e) {
      Protokollierung.protokollierenFehler(Einschub.holenInstanz(), e);
    }
    m_ProjektListe = projekte;
  }

  /**
   * Fuegt alle Seiten dem WizardDialog hinzu.
   */
  public void addPages() {
    // The first page is shared with the project criteria report; the second and third pages fix
    // chapter selection and printing in that order.
    m_Seite1 = new ProjektberichtErstellenSeite1();
    addPage(m_Seite1);

    m_Seite2 = new ProjektgesamtberichtErstellenSeite2();
    addPage(m_Seite2);

    m_Seite3 = new ProjektberichtErstellenSeite3();
    addPage(m_Seite3);
  }

  /**
   * Wird vor dem Oeffnen des Dialogs aufgerufen und es werden alle
   * auszuwaehlenden Projekte eingetragen.
   * @param pageContainer der Parent Container
   */
  public void createPageControls(Composite pageContainer) {
    // The project list can only be placed on the first page after the base class has built its
    // controls.
    super.createPageControls(pageContainer);
    m_Seite1.setzenProjektInfos(m_ProjektListe);
  }

  /*
   * (non-Javadoc)
   * @see de.pelberel.kbst.wibe.basis.jface.AbstraktAssistent#ausfuehren()
   */
  protected boolean ausfuehren() throws FachlicheAusnahme {
  	
    // Project, version and alternative must all be selected; a null selection throws a
    // NullPointerException when its ID is read.
    ProjektIO projekt = m_Seite1.holenProjekt();
    VersionIO version = m_Seite1.holenVersion();
    AlternativeIO alternative = m_Seite1.holenAlternative();
    // The full project, version and alternative are loaded again by ID instead of reusing the
    // selection objects.
    m_Projekt = WiBeFabrik.holenProjektInformation().holenProjekt(projekt.holenID());
    m_Version = WiBeFabrik.holenProjektInformation().holenVersion(version.holenID());
    m_Alternative = WiBeFabrik.holenProjektInformation().holenAlternative(alternative.holenID());
    // The alternative is attached to the version before the version is attached to the project, so
    // the returned project carries the chosen version and alternative.
    m_Version.setzenAktuelleAlternative(m_Alternative);
    m_Projekt.setzenAktuelleVersion(m_Version);
    // The chapter and note selection and the print settings are stored only at finish; their
    // getters return null before.
    m_NotizenAuswahl = m_Seite2.holenNotizenAuswahl();
    m_DruckAuswahl = m_Seite3.holenDruckAuswahl();
    
    return true;
  }

  /**
   * Liefert beim Aufruf die ausgewaehlten Druckeinstellungen zurueck.
   * @return DruckAuswahl
   */
  public DruckAuswahl holenDruckAuswahl() {
    return m_DruckAuswahl;
  }

  /**
   * Liefert nach der Ausfuehrung<br>nur das ausgewaehlt Projekt
   * zurueck.
   * @return ProjektWO
   */
  public ProjektWO holenProjekt() {
    return m_Projekt;
  }

  /**
   * ausgewaehlte Notizen und Kaptitel.
   * @return ProjektberichtKapitelUndNotizenAuswahl
   */
  public ProjektberichtKapitelUndNotizenAuswahl holenNotizauswahl() {
    return m_NotizenAuswahl;
  }

  /*
   * (non-Javadoc)
   * @see de.pelberel.kbst.wibe.basis.jface.AbstraktAssistent#auswertenNachricht(int, java.lang.String)
   */

  protected void auswertenNachricht(int code, String erzeugerId) throws FachlicheAusnahme {
  }
}
