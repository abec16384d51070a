package de.pelberel.kbst.wibe.cr.steuerung.assistenten;

import de.pelberel.kbst.wibe.DruckAuswahl;
import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.IBeobachter;
import de.pelberel.kbst.wibe.basis.Protokollierung;
import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktAssistent;
import de.pelberel.kbst.wibe.bv.ausnahmen.BenutzerNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.cr.TexteCR;
import de.pelberel.kbst.wibe.cr.modell.NotizIO;
import de.pelberel.kbst.wibe.cr.modell.NotizIOListe;
import de.pelberel.kbst.wibe.cr.steuerung.seiten.ProjektberichtErstellenSeite1;
import de.pelberel.kbst.wibe.cr.steuerung.seiten.ProjektberichtErstellenSeite3;
import de.pelberel.kbst.wibe.cr.steuerung.seiten.ProjektnotizenberichtErstellenSeite2;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.kv.ausnahmen.KatalogNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.kv.ausnahmen.KriteriumNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.AktuelleAlternativeNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.AktuelleVersionNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.AlternativeNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.ProjektNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.VersionNichtVorhandenAusnahme;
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

import org.eclipse.swt.widgets.Composite;

/**
 * Dieser Assistent dient dem Erzeugen eines Berichts bestehend aus den
 * Projektnotizen. <br>
 */
public class ProjektnotizenberichtErstellenAssistent extends AbstraktAssistent
  implements IBeobachter
{
  /**
   * {@link ProjektnotizenberichtErstellenAssistent ProjektnotizenberichtErstellenAssistent}
   */
  public static final String ID_ASSISTENT =
    "ProjektnotizenberichtErstellenAssistent";

  /**
   * Die erste im Assistent dargestellte Seite.
   */
  private ProjektberichtErstellenSeite1 m_Seite1;

  /**
   * Die zweite im Assistent dargestellte Seite.
   */
  private ProjektnotizenberichtErstellenSeite2 m_Seite2;

  /**
   * Die dritte im Assistent dargestellte Seite.
   */
  private ProjektberichtErstellenSeite3 m_Seite3;

  /**
   * Liste mit bereits vorhandenen Projekten.
   */
  private ProjektIOListe m_ProjektListe;

  /**
   * Auf der ersten Seite ausgewaehltes {@link ProjektWO Projekt}.
   */
  private ProjektWO m_Projekt = null;

  /**
   * Auf der ersten Seite ausgewaehlte {@link VersionWO Version}.
   */
  private VersionWO m_Version = null;

  /**
   * Auf der ersten Seite ausgewaehlte {@link AlternativeWO Alternative}.
   */
  private AlternativeWO m_Alternative = null;

  /**
   * Auf der zweiten Seite ausgewaehlte {@link NotizIOListe Notizen}.
   */
  private NotizIOListe m_NotizenAuswahl = null;

  /**
   * Auf der letzten Seite ausgewaehlte Druckoptionen.
   */
  private DruckAuswahl m_DruckAuswahl = null;

  /**
   * Dieser Konstruktor erzeugt einen neuen
   * {@link ProjektnotizenberichtErstellenAssistent ProjektnotizenberichtErstellenAssistent}.
   * 
   * @param projekte
   *            Liste mit bereits vorhandenen Projekten.
   */
  public ProjektnotizenberichtErstellenAssistent(ProjektIOListe projekte)
  {
    super(ProjektnotizenberichtErstellenAssistent.ID_ASSISTENT,
      TexteCR.holenText("ProjektnotizenberichtErstellenAssistentName"));
    try
    {
      // A malformed image URL is only logged; the wizard then runs without its image.
      setzenImage(new URL(Einschub.holenURL(),
        TexteCR.holenText(holenId() + "Image")));
    }
    catch (MalformedURLException e)
    {
      Protokollierung.protokollierenFehler(Einschub.holenInstanz(), e);
    }
    // Used only once the page controls exist, in createPageControls.
    m_ProjektListe = projekte;
  }

  /**
   * Methode zum Hinzufuegen aller Seiten in den Assistent.
   */
  public void addPages()
  {
    // Only page 1 is observed: its selection messages trigger the note lookup that fills page 2.
    m_Seite1 = new ProjektberichtErstellenSeite1();
    m_Seite1.anmeldenBeobachter(this);
    addPage(m_Seite1);

    m_Seite2 = new ProjektnotizenberichtErstellenSeite2();
    addPage(m_Seite2);

    m_Seite3 = new ProjektberichtErstellenSeite3();
    addPage(m_Seite3);
  }

  /**
   * {@inheritDoc}
   * 
   * @see de.pelberel.kbst.wibe.basis.jface.AbstraktAssistent#createPageControls(org.eclipse.swt.widgets.Composite)
   */
  public void createPageControls(Composite pageContainer)
  {
    super.createPageControls(pageContainer);
    // This needs the controls built by the super call, so it must come after it.
    m_Seite1.setzenProjektInfos(m_ProjektListe);
  }

  /**
   * {@inheritDoc}
   * 
   * @see de.pelberel.kbst.wibe.basis.jface.AbstraktAssistent#ausfuehren()
   */
  protected boolean ausfuehren() throws FachlicheAusnahme
  {
    // Always true: a failing lookup ends the method by exception rather than by a false result.
    boolean ergebnis = true;

    ProjektIO projekt = m_Seite1.holenProjekt();
    VersionIO version = m_Seite1.holenVersion();
    AlternativeIO alternative = m_Seite1.holenAlternative();
    // The wizard pages hold only base data, so the working objects are reloaded here by ID; those
    // kept from the last selection check may belong to an earlier selection.
    m_Projekt = WiBeFabrik.holenProjektInformation().holenProjekt(projekt.holenID());
    m_Version = WiBeFabrik.holenProjektInformation().holenVersion(version.holenID());
    m_Alternative = WiBeFabrik.holenProjektInformation().holenAlternative(alternative.holenID());
    // The alternative is registered on the version before the version is registered on the
    // project, so the project chain is fully set when callers read it via holenProjekt().
    m_Version.setzenAktuelleAlternative(m_Alternative);
    m_Projekt.setzenAktuelleVersion(m_Version);

    // These two selections are read only at finish time; until the wizard completes,
    // holenNotizenAuswahl() and holenDruckAuswahl() return null.
    m_NotizenAuswahl = m_Seite2.holenNotizenAuswahl();
    m_DruckAuswahl = m_Seite3.holenDruckAuswahl();

    return ergebnis;
  }

  /**
   * Liefert die vom Anwender getroffene Auswahl, wie der Bericht gedruckt
   * werden soll.
   * 
   * @return Die vom Anwender getroffene Auswahl, wie der Bericht gedruckt
   *         werden soll.
   */
  public DruckAuswahl holenDruckAuswahl()
  {
    return m_DruckAuswahl;
  }

  /**
   * Liefert das vom Anwender auf der ersten Seite des Assistenten
   * ausgewaehlte {@link ProjektWO Projekt}.
   * 
   * @return Das vom Anwender auf der ersten Seite des Assistenten
   *         ausgewaehlte {@link ProjektWO Projekt}.
   */
  public ProjektWO holenProjekt()
  {
    return m_Projekt;
  }

  /**
   * Liefert eine {@link NotizIOListe Liste}, die die vom Anwender ausgewaehlten
   * {@link NotizIO Notizen} enthaelt.
   * 
   * @return Empfangene Liste.
   */
  public NotizIOListe holenNotizenAuswahl()
  {
    return m_NotizenAuswahl;
  }

  /**
   * {@inheritDoc}
   * 
   * @see de.pelberel.kbst.wibe.basis.IBeobachter#auswertenNachricht(int,
   *      java.lang.String)
   */
  public void auswertenNachricht(int nachricht, String erzeugerId)
    throws FachlicheAusnahme
  {
    switch (nachricht)
    {
      // Message 10 is acted on only when it comes from page 1, the only page this wizard registers
      // with as observer; other message codes and senders are ignored.
      case SEITE_VOLLSTAENDIG:
        if ("ProjektberichtErstellenSeite1".equals(erzeugerId))
        {
          // The old error is cleared first so that a new selection with notes does not keep
          // showing the message from an earlier empty one.
          m_Seite1.setErrorMessage(null);
          ProjektIO projekt = m_Seite1.holenProjekt();
          VersionIO version = m_Seite1.holenVersion();
          AlternativeIO alternative = m_Seite1.holenAlternative();

          NotizIOListe auswahl = erstellenAuswahl(projekt, version, alternative);
          // An empty list blocks the wizard on page 1, so page 2 is never reached with nothing to
          // choose from.
          if (auswahl.holenAnzahl() < 1)
          {
            m_Seite1.setPageComplete(false);
            m_Seite1.setErrorMessage(TexteCR.holenText("KeineNotizenVorhanden"));
          }
          else
          {
            // The page completeness is not set back to true here, so after an empty selection it
            // stays false unless something else resets it.
            m_Seite2.setzenNotizenAuswahl(auswahl);
          }
        }
        break;

      default:
        break;
    }

  }

  /**
   * Methode zum Ermitteln aller mit einem Projekt bzw. dessen Komponenten
   * verbundenen Notizen.
   * 
   * @param projekt
   *            Basisdaten zu einem Projekt.
   * @param version
   *            Basisdaten zu einer aktuellen Version des Projektes.
   * @param alternative
   *            Basisdaten zu einer aktuellen Alternative.
   * @return Liste bestehend aus allen im Kontext des Projektes stehenden
   *         Notizen.
   * @throws ProjektNichtVorhandenAusnahme
   *             Projekt nicht vorhanden.
   * @throws DatenbankverbindungNichtHergestelltAusnahme
   *             Kommunikationsfehler mit der Datenbank.
   * @throws VersionNichtVorhandenAusnahme
   *             Version nicht vorhanden.
   * @throws AlternativeNichtVorhandenAusnahme
   *             Alternative nicht vorhanden.
   * @throws BenutzerNichtVorhandenAusnahme
   *             Benutzer nicht korrekt gemeldet.
   * @throws KatalogNichtVorhandenAusnahme
   *             Katalog nicht vorhanden.
   * @throws DatenbanktreiberNichtVorhandenAusnahme
   *             JDBC-Treiber nicht vorhanden.
   * @throws AktuelleVersionNichtVorhandenAusnahme
   *             Notwendige Version nicht angemeldet.
   * @throws AktuelleAlternativeNichtVorhandenAusnahme
   *             Notwendige Alternative nicht angemeldet.
   * @throws BenutzerNichtAngemeldetAusnahme
   *             Anwender muss sich erst anmelden.
   * @throws ZugriffVerweigertAusnahme
   *             Mangelnde Berechtigung erlaubt den angeforderten Zugriff nicht.
   * @throws BenutzerNichtAngemeldetAusnahme
   *             Anwender nicht angemeldet.
   * @throws ZugriffVerweigertAusnahme
   *             Funktionalitaet ist nur fuer bestimmten Nutzerkreis zulaessig
   *             und diese Berechtigung ist vorliegend nicht gegeben.
   */
  private NotizIOListe erstellenAuswahl(ProjektIO projekt, VersionIO version,
    AlternativeIO alternative) throws AlternativeNichtVorhandenAusnahme,
    KriteriumNichtVorhandenAusnahme, VersionNichtVorhandenAusnahme,
    ProjektNichtVorhandenAusnahme, KatalogNichtVorhandenAusnahme,
    BenutzerNichtVorhandenAusnahme, DatenbanktreiberNichtVorhandenAusnahme,
    DatenbankverbindungNichtHergestelltAusnahme,
    AktuelleVersionNichtVorhandenAusnahme,
    AktuelleAlternativeNichtVorhandenAusnahme,
    BenutzerNichtAngemeldetAusnahme,
    ZugriffVerweigertAusnahme
  {
    // Notes are collected in a fixed order: project, version, alternative, then the criteria of
    // the alternative. Objects with no note ID are skipped, so the list can be empty.
    NotizIOListe auswahl = new NotizIOListe();

    // These assignments also update the fields that ausfuehren() sets again at finish time.
    m_Projekt = WiBeFabrik.holenProjektInformation().holenProjekt(projekt.holenID());
    if (m_Projekt.holenNotizId() != null)
    {
      // Each note is paired with the base object it belongs to, so the report can name its source.
      auswahl.hinzufuegen(new NotizIO(m_Projekt.holenNotizId(), projekt));
    }

    m_Version = WiBeFabrik.holenProjektInformation().holenVersion(version.holenID());
    if (m_Version.holenNotizId() != null)
    {
      auswahl.hinzufuegen(new NotizIO(m_Version.holenNotizId(), version));
    }

    m_Alternative = WiBeFabrik.holenProjektInformation().holenAlternative(alternative.holenID());
    if (m_Alternative.holenNotizId() != null)
    {
      auswahl.hinzufuegen(new NotizIO(m_Alternative.holenNotizId(),
        alternative));
    }

    // Only the criteria of the selected alternative are searched, not those of other alternatives
    // of the version.
    ProjektkriteriumWOListe kriterien =
      WiBeFabrik.holenProjektInformation().holenProjektkriterienListe(m_Alternative.holenID());
    for (int k = 0; k < kriterien.holenAnzahl(); k++)
    {
      ProjektkriteriumWO kriterium = kriterien.holenProjektkriterium(k);
      if (kriterium.holenNotizID() != null)
      {
        // A criterion's note is tied to its catalogue criterion rather than the project criterion
        // itself.
        auswahl
          .hinzufuegen(new NotizIO(kriterium.holenNotizID(), kriterium
            .holenKatalogkriterium()));
      }
    }

    return auswahl;
  }
}
