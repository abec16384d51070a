package de.pelberel.kbst.wibe.cr.steuerung.dialoge;

import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FeldNichtGefuelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktDialog;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.cr.TexteCR;
import de.pelberel.kbst.wibe.cr.ausnahmen.KatalogNichtGesetztAusnahme;
import de.pelberel.kbst.wibe.cr.modell.AnalyseModellFabrik;
import de.pelberel.kbst.wibe.cr.modell.AnalyseWO;
import de.pelberel.kbst.wibe.cr.modell.IKennwertAchsenInfoListeErzeuger;
import de.pelberel.kbst.wibe.cr.modell.KennwertAchseIO;
import de.pelberel.kbst.wibe.cr.modell.KennwertAchseIOListe;
import de.pelberel.kbst.wibe.cr.modell.KennwertAchsenInfoListeErzeuger;
import de.pelberel.kbst.wibe.cr.sicht.masken.KennwerteXYAuswahlMaske;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.kv.ausnahmen.KatalogNichtVorhandenAusnahme;

import org.eclipse.jface.util.Assert;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * Dialog zum Formatieren einer Diagrammanalyse. Dabei hat der Anwender die
 * Moeglichkeit, den Inhalt der X- bzw. Y-Achse des Diagramms zu aendern.<br>
 */
public class AnalyseFormatierenDialog extends AbstraktDialog
{
  /**
   * {@link AnalyseFormatierenDialog AnalyseFormatierenDialog}
   */
  public static final String ID_DIALOG = "AnalyseFormatierenDialog";

  /**
   * Analysenobjekt, das formatiert werden soll.
   */
  private AnalyseWO m_Analyse = null;

  /**
   * Liste mit den kennwertabhaengigen Achseninformationen.
   */
  private KennwertAchseIOListe m_Werte = null;

  /**
   * Kennwert, der zur Einteilung der X-Achse verwendet werden soll.
   */
  private KennwertAchseIO m_KennwertX = null;

  /**
   * Kennwert, der zur Einteilung der Y-Achse verwendet werden soll.
   */
  private KennwertAchseIO m_KennwertY = null;

  /**
   * Maske zur Auswahl der Kennwerte fuer X- und Y-Achse.
   */
  private KennwerteXYAuswahlMaske m_Maske = null;

  /**
   * Methode zum Erzeugen der Maske, in der der Anwender die anzuwendende
   * Formatierung waehlen kann.
   * 
   * @param parent
   *            Container, in dem die Maske dargestellt werden soll.
   * @return Erzeugte Maske.
   */
  protected AbstraktMaske erzeugenMaske(Composite parent)
  {
    m_Maske =
      new KennwerteXYAuswahlMaske(parent, true, m_Analyse.holenName());
    m_Maske.anmeldenBeobachter(this);
    m_Maske.setzenKontextHilfe(Einschub.holenId(), ID_DIALOG);
    // X and Y share one list, so either axis can use any catalogue value.
    m_Maske.setzenKennwertlisteX(m_Werte);
    m_Maske.setzenKennwertlisteY(m_Werte);
    m_Maske.setzenAuswahlX(ermittelnAuswahl(m_Werte, m_Analyse.holenKennwertX()));
    m_Maske.setzenAuswahlY(ermittelnAuswahl(m_Werte, m_Analyse.holenKennwertY()));

    return m_Maske;
  }

  /**
   * Methode zum Ermitteln der dem Kennwertachsenobjekt entsprechenden
   * Daten-Informationen.
   * 
   * @param werte
   *            Liste der erlaubten Kennwerte.
   * @param achseIO
   *            Auszuwaehlendes Kennwert-Achsenobjekt, das zugehoerige
   *            Daten-Info-Objekt ist zu suchen.
   * @return Gefundenes Daten-Info-Objekt.
   */
  private KennwertAchseIO ermittelnAuswahl(KennwertAchseIOListe werte,
    KennwertAchseIO achseIO)
  {
    if (achseIO == null)
    {
      return null;
    }
    for (int i = 0; i < werte.holenAnzahl(); i++)
    {
      // An entry matches on equal ID or, failing that, on equal name, and the first match wins.
      // Entries whose ID or name is null cannot match on that field.
      if ((werte.holenKennwertAchseInfo(i).holenID() != null
        && werte.holenKennwertAchseInfo(i).holenID().equals(achseIO.holenID()))
        || (werte.holenKennwertAchseInfo(i).holenName() != null
          && werte.holenKennwertAchseInfo(i).holenName().equals(
            achseIO.holenName())))
      {
        // The list entry is returned instead of the analysis's own axis object, so the mask is
        // preselected with an instance it actually holds.
        return werte.holenKennwertAchseInfo(i);
      }
    }
    // With no match the axis keeps no preselection.
    return null;
  }

  /**
   * {@inheritDoc}
   * 
   * @see de.pelberel.kbst.wibe.basis.jface.AbstraktDialog#ausfuehren()
   */
  protected boolean ausfuehren() throws FachlicheAusnahme
  {
    boolean ergebnis;

    m_KennwertX = m_Maske.holenKennwertXAuswahl();
    m_KennwertY = m_Maske.holenKennwertYAuswahl();

    // At least one axis must be chosen; a single null axis is allowed and passed on as is.
    if (m_KennwertX == null && m_KennwertY == null)
    {
      throw new FeldNichtGefuelltAusnahme("");
    }

    // Both axes are set before formatting, because the model reformats the analysis from these
    // values.
    m_Analyse.setzenKennwertX(m_KennwertX);
    m_Analyse.setzenKennwertY(m_KennwertY);

    // Herstellen der Analyse mit reformatierten Daten.
    m_Analyse = AnalyseModellFabrik.holenAnalyseModell().formatierenAnalyse(m_Analyse);

    ergebnis = true;
    return ergebnis;
  }

  /**
   * Standard-Konstruktor.
   * 
   * @param parentShell
   *            Parent-Shell fuer den neuen Dialog.
   * @param analyse
   *            Analyse, die formatiert werden soll.
   * @throws KatalogNichtGesetztAusnahme
   *             Der benoetigte Katalog ist nicht gesetzt.
   * @throws KatalogNichtVorhandenAusnahme
   *             Der gesetzte Katalog ist unbekannt (falscher Katalog
   *             ausgewaehlt).
   * @throws DatenbanktreiberNichtVorhandenAusnahme
   *             Der Treiber fuer den Datenbankzugriff ist nicht vorhanden.
   * @throws DatenbankverbindungNichtHergestelltAusnahme
   *             Die Verbindung zur Datenbank ist nicht herstellbar.
   * @throws ZugriffVerweigertAusnahme
   *             Der Benutzer verfuegt nicht ueber ausreichende Rechte, um auf
   *             das angeforderte Objekt zugreifen zu duerfen.
   */
  public AnalyseFormatierenDialog(Shell parentShell, AnalyseWO analyse)
    throws KatalogNichtGesetztAusnahme, KatalogNichtVorhandenAusnahme,
    DatenbanktreiberNichtVorhandenAusnahme,
    DatenbankverbindungNichtHergestelltAusnahme,
    ZugriffVerweigertAusnahme
  {
    super(ID_DIALOG, parentShell, TexteCR
      .holenText("AnalyseFormatierenDialog.Titel"));

    // Checked before the catalogue lookup below, which reads the analysis's catalogue info.
    Assert.isNotNull(analyse, getClass() + ":analyse");

    m_Analyse = analyse;

    IKennwertAchsenInfoListeErzeuger erzeuger =
      new KennwertAchsenInfoListeErzeuger();
    // The axis choices are built from the catalogue of the analysis, so both axes offer the same
    // values.
    erzeuger.setzenKatalog(WiBeFabrik.holenKatalogInformation().holenKatalog(
      m_Analyse.holenKatalogInfo().holenID()));
    m_Werte = erzeuger.erzeugenKennwertListe();
  }

  /**
   * Liefert die bearbeitete Analyse zurueck.
   * 
   * @return Bearbeitete Analyse.
   */
  public AnalyseWO holenAnalyse()
  {
    return m_Analyse;
  }
}
