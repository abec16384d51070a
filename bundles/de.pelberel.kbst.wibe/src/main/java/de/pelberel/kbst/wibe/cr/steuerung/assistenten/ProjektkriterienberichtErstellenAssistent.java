package de.pelberel.kbst.wibe.cr.steuerung.assistenten;

import de.pelberel.kbst.wibe.DruckAuswahl;
import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.IBeobachter;
import de.pelberel.kbst.wibe.basis.Protokollierung;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktAssistent;
import de.pelberel.kbst.wibe.cr.TexteCR;
import de.pelberel.kbst.wibe.cr.steuerung.seiten.ProjektberichtErstellenSeite1;
import de.pelberel.kbst.wibe.cr.steuerung.seiten.ProjektberichtErstellenSeite3;
import de.pelberel.kbst.wibe.cr.steuerung.seiten.ProjektkriterienberichtErstellenSeite2;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.kv.ausnahmen.KriteriumNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.kv.modell.HauptgruppeIOListe;
import de.pelberel.kbst.wibe.kv.modell.HauptgruppeWO;
import de.pelberel.kbst.wibe.kv.modell.HauptgruppeWOListe;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.kv.modell.KriteriumWO;
import de.pelberel.kbst.wibe.kv.modell.KriteriumWOListe;
import de.pelberel.kbst.wibe.pv.modell.AlternativeIO;
import de.pelberel.kbst.wibe.pv.modell.AlternativeWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektIO;
import de.pelberel.kbst.wibe.pv.modell.ProjektIOListe;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektkriteriumWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektkriteriumWOListe;
import de.pelberel.kbst.wibe.pv.modell.VersionIO;
import de.pelberel.kbst.wibe.pv.modell.VersionWO;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.jface.util.Assert;
import org.eclipse.swt.widgets.Composite;

/**
 * Assistent zum Drucken von Projektkriterienberichten.<br> Dieser
 * Assistent besteht aus drei Seiten.
 * @see de.pelberel.kbst.wibe.basis.jface.AbstraktAssistent
 * @see de.pelberel.kbst.wibe.cr.steuerung.seiten.ProjektberichtErstellenSeite1
 * @see de.pelberel.kbst.wibe.cr.steuerung.seiten.ProjektberichtErstellenSeite3
 */
public class ProjektkriterienberichtErstellenAssistent extends
                                                                       AbstraktAssistent implements
                                                                                        IBeobachter {

  /**
   * ID dieses Assistenten.
   */
  public static final String ID_ASSISTENT = "ProjektkriterienberichtErstellenAssistent";

  /**
   * Auswahlseite zum Auswaehlen eines Projektberichts.
   */
  private ProjektberichtErstellenSeite1 m_Seite1;

  /**
   * Auswahlseite fuer die Hauptgruppen des Projektkriterienberichts.
   */
  private ProjektkriterienberichtErstellenSeite2 m_Seite2;

  /**
   * Druckseite für den Projektbericht.
   */
  private ProjektberichtErstellenSeite3 m_Seite3;

  /**
   * enthaelt eine Liste aller auswaehlbaren Projekte.
   */
  private ProjektIOListe m_Projekte;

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
   * enthaelt nach der Ausfuehrung die ausgewaehlten<br> Hauptgruppen.
   */
  private HauptgruppeIOListe m_Hauptgruppen = null;

  /**
   * enthaelt nach der Ausfuehrung die ausgewaehlten<br> Druckeinstellungen.
   */
  private DruckAuswahl m_DruckAuswahl = null;

  /**
   * Assistent zum Erstellen eines Projektkriterienberichts.
   * Der Konstruktor initalisiert den ProjektkriterienberichtErstellenAssistent
   * selbst mit der <br>ID ID_ASSISTENT.
   * @param projekte Liste aller selektierbaren Projekten
   */
  public ProjektkriterienberichtErstellenAssistent(ProjektIOListe projekte) {
    super(ID_ASSISTENT, TexteCR.holenText("ProjektkriterienberichtErstellenAssistentName"));

    // A missing or malformed image URL is logged and otherwise ignored.
    try {
      String str = TexteCR.holenText(this.holenId() + "Image");
      URL url = new URL(Einschub.holenURL(), str);
      setzenImage(url);
    }
    catch (MalformedURLException e) {
      Protokollierung.protokollierenFehler(Einschub.holenInstanz(), e);
    }
    m_Projekte = projekte;
  }

  /**
   * Fuegt alle Seiten dem WizardDialog hinzu.
   */
  public void addPages() {
    m_Seite1 = new ProjektberichtErstellenSeite1();
    // The wizard listens to the first page so that a change of selection there can refill the main
    // groups on page two.
    m_Seite1.anmeldenBeobachter(this);
    addPage(m_Seite1);

    m_Seite2 = new ProjektkriterienberichtErstellenSeite2();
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
    // The first page's controls must exist before the project list is set.
    super.createPageControls(pageContainer);
    m_Seite1.setzenProjektInfos(m_Projekte);
  }

  /*
   * (non-Javadoc)
   * @see de.pelberel.kbst.wibe.basis.jface.AbstraktAssistent#ausfuehren()
   */
  protected boolean ausfuehren() throws FachlicheAusnahme {
    boolean ergebnis = true;

    // A missing selection on the first page throws a NullPointerException when its ID is read.
    ProjektIO projekt = m_Seite1.holenProjekt();
    VersionIO version = m_Seite1.holenVersion();
    AlternativeIO alternative = m_Seite1.holenAlternative();
    m_Projekt = WiBeFabrik.holenProjektInformation().holenProjekt(projekt.holenID());
    m_Version = WiBeFabrik.holenProjektInformation().holenVersion(version.holenID());
    m_Alternative = WiBeFabrik.holenProjektInformation().holenAlternative(alternative.holenID());
    // Order matters: the alternative is set on the version, then the version on the project, so
    // the project reflects the user's choice.
    m_Version.setzenAktuelleAlternative(m_Alternative);
    m_Projekt.setzenAktuelleVersion(m_Version);
    m_Hauptgruppen = m_Seite2.holenHauptgruppen();
    m_DruckAuswahl = m_Seite3.holenDruckAuswahl();

    return ergebnis;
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
   * Liefert nach der Ausfuehrung<br>die ausgewaehlten Hauptgruppen
   * zurueck.
   * @return HauptgruppeIOListe
   */
  public HauptgruppeIOListe holenHauptgruppen() {
    return m_Hauptgruppen;
  }

  /*
   * (non-Javadoc)
   * @see de.pelberel.kbst.wibe.basis.IBeobachter#auswertenNachricht(int,
   *      java.lang.String)
   */
  public void auswertenNachricht(int code, String erzeugerId) throws FachlicheAusnahme {
    // Only code 10 from the first page is handled; all other codes and senders are ignored.
    switch (code) {
      // Auswahl auf der ersten Seite wurde geaendert
      case SEITE_VOLLSTAENDIG:
        // The sender is checked by its string ID, so renaming the first page's ID would silently
        // stop these updates.
        if ("ProjektberichtErstellenSeite1".equals(erzeugerId)) {

          // Fehlermeldung Test Projektkriterien löschen
          m_Seite1.setErrorMessage(null);

          AlternativeIO alternative = m_Seite1.holenAlternative();
          ProjektIO projektinfo = m_Seite1.holenProjekt();
          Assert.isNotNull(alternative,
                           this.getClass() + ":auswertenNachricht:alternative");
          Assert.isNotNull(projektinfo,
                           this.getClass() + ":auswertenNachricht:projektinfo");

          // Test ob überhaupt Projektkriterien verwaltet werden
          ProjektkriteriumWOListe listProjektkrit = WiBeFabrik.holenProjektInformation().holenProjektkriterienListe(alternative.holenID());
         
          // Without project criteria for the chosen alternative there is nothing to report, so
          // finishing is blocked and page two is not refilled.
          if (listProjektkrit.holenAnzahl() == 0) {
           m_Seite1.setErrorMessage(TexteCR.holenText("KeineProjektkriterienVorhanden"));
            // Page completion is never set back to true here, even after a later valid selection.
            m_Seite1.setPageComplete(false);		//Button "Fertigstellen" wird disabled
            break;
          }
          
          ProjektWO projekt = WiBeFabrik.holenProjektInformation().holenProjekt(projektinfo.holenID());
          KatalogWO katalog = WiBeFabrik.holenKatalogInformation().holenKatalog(projekt.holenKriterienkatalogInfo().holenID());

          // The criteria list is fetched again although it is the same query as above.
          ProjektkriteriumWOListe kriterien = WiBeFabrik.holenProjektInformation().holenProjektkriterienListe(alternative.holenID());
          // Page two gets only the main groups of the project's catalog that contain at least one
          // of the alternative's criteria.
          m_Seite2.setzenHauptgruppen(katalog.holenHauptgruppeninfos(findenHauptgruppenFuerKriterien(kriterien,
                                                                                                     katalog.holenHauptgruppen())));
        }
        break;
      default:
        break;
    }
  }

  /**
   * ermittelt die zugehoerigen HauptgruppenWOListe fuer die
   * uebergebenen Kriterien
   * @param liste ProjektkriteriumWOListe
   * @param hgListe HauptgruppeWOListe
   * @return HauptgruppeWOListe
   * @throws KriteriumNichtVorhandenAusnahme
   * @throws DatenbanktreiberNichtVorhandenAusnahme
   * @throws DatenbankverbindungNichtHergestelltAusnahme
   * @throws ZugriffVerweigertAusnahme
   */
  private HauptgruppeWOListe findenHauptgruppenFuerKriterien(
                                                             ProjektkriteriumWOListe liste,
                                                             HauptgruppeWOListe hgListe) throws KriteriumNichtVorhandenAusnahme,
                                                                                        DatenbanktreiberNichtVorhandenAusnahme,
                                                                                        DatenbankverbindungNichtHergestelltAusnahme,
                                                                                        ZugriffVerweigertAusnahme {
    // The result keeps the catalog's group order and holds each main group at most once.
    HauptgruppeWOListe ergebnis = new HauptgruppeWOListe();

    for (int i = 0; i < hgListe.holenAnzahl(); i++) {
      HauptgruppeWO hg = hgListe.holenHauptgruppe(i);

      for (int j = 0; j < liste.holenAnzahl(); j++) {
        // The flag is reset for each criterion; one matching criterion is enough to add the group.
        boolean gefunden = false;
        ProjektkriteriumWO wo = liste.holenProjektkriterium(j);
        // Each criterion is loaded from the catalog by its ID, inside the group loop, so the work
        // grows with groups times criteria.
        KriteriumWO kWO = WiBeFabrik.holenKatalogInformation().holenKriterium(wo.holenKatalogkriterium().holenID());

        // All criteria of the group, including nested ones, are collected into a fresh list for
        // the comparison.
        KriteriumWOListe kwListe = hg.holenAlleKriterien(new KriteriumWOListe());
        for (int k = 0; k < kwListe.holenAnzahl(); k++) {
          KriteriumWO vergl = kwListe.holenKriterium(k);

          // Criteria are matched by ID only; equal IDs count as the same criterion.
          if (vergl.holenID().equals(kWO.holenID())) {
            ergebnis.hinzufuegen(hg);
            gefunden = true;

            break;
          }
        }

        // Once the group is added, its remaining criteria are skipped to avoid adding it twice.
        if (gefunden) {
          break;
        }
      }
    }

    return ergebnis;
  }
}
