/*
 * Builds the rows of a comparison table for an analysis. It starts with three label rows that hold
 * each element's project, version and alternative name. After them comes one row per key figure,
 * holding that figure's formatted value for every element. Key figure names come from the first
 * element, and values are filled column by column, one element at a time. A single
 * IKennwertlisteErzeuger from WiBeFabrik is reused for all elements: for each one,
 * ermittelnKennwerte loads project, catalog, version, alternative and criteria into it, and only
 * then does erzeuger.erzeugen() compute the figures, so the two calls must stay in that order.
 */
package de.pelberel.kbst.wibe.cr.modell;

import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.basis.swt.BetragEingabefeld;
import de.pelberel.kbst.wibe.bv.ausnahmen.BenutzerNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.cr.TexteCR;
import de.pelberel.kbst.wibe.kv.ausnahmen.KatalogNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.kv.ausnahmen.KriteriumNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.pv.ausnahmen.AktuelleAlternativeNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.AktuelleVersionNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.AlternativeNichtGesetztAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.AlternativeNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.ProjektNichtGesetztAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.ProjektNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.ProjektkriterienNichtGesetztAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.VersionNichtGesetztAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.VersionNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.modell.AlternativeWO;
import de.pelberel.kbst.wibe.pv.modell.IKennwertlisteErzeuger;
import de.pelberel.kbst.wibe.pv.modell.KennwertIO;
import de.pelberel.kbst.wibe.pv.modell.KennwertIOListe;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektkriteriumWOListe;
import de.pelberel.kbst.wibe.pv.modell.VersionWO;

import org.eclipse.jface.util.Assert;

public class AnalyseAnzeigeElementeErzeuger implements
    IAnalyseAnzeigeElementeErzeuger
{
  /**
   * Analysis whose elements become the table columns; it stays null until setzenAnalyse is called,
   * and erzeugen reads it without a check, so it must be set first.
   */
  private AnalyseWO m_Analyse;

  public AnalyseAnzeigeElementeErzeuger()
  {
    super();
  }

  public void setzenAnalyse(final AnalyseWO analyse)
  {
    m_Analyse = analyse;
  }

  /**
   * The result order is fixed: Projekt, Version, Alternative, then the key figures in name order.
   * For example, 3 elements, 2 qualitative figures and 4 entries in MONETAEREKENNWERT give 3 + 6 =
   * 9 rows, each holding 3 values.
   */
  public AnalyseAnzeigeElementIOListe erzeugen()
    throws ProjektNichtGesetztAusnahme,
      VersionNichtGesetztAusnahme,
      AlternativeNichtGesetztAusnahme,
      ProjektkriterienNichtGesetztAusnahme,
      VersionNichtVorhandenAusnahme,
      AlternativeNichtVorhandenAusnahme,
      KriteriumNichtVorhandenAusnahme,
      ProjektNichtVorhandenAusnahme,
      KatalogNichtVorhandenAusnahme,
      BenutzerNichtVorhandenAusnahme,
      DatenbanktreiberNichtVorhandenAusnahme,
      DatenbankverbindungNichtHergestelltAusnahme,
      AktuelleVersionNichtVorhandenAusnahme,
      AktuelleAlternativeNichtVorhandenAusnahme,
      BenutzerNichtAngemeldetAusnahme,
      ZugriffVerweigertAusnahme
  {
    AnalyseAnzeigeElementIOListe liste = new AnalyseAnzeigeElementIOListe();
    // Every row array gets this length, one slot per element in list order.
    int anzahlElemente = m_Analyse.holenElemente().holenAnzahl();

    String[] projekteNamen = new String[anzahlElemente];
    String[] versionenNamen = new String[anzahlElemente];
    String[] alternativenNamen = new String[anzahlElemente];
    AnalyseelementWO element;

    // Column i of each label row belongs to element i; holenName is called directly on the
    // element's project, version and alternative info, so all three must be set.
    for (int i = 0; i < anzahlElemente; i++)
    {
      element = m_Analyse.holenElemente().holenAnalyseelement(i);
      projekteNamen[i] = element.holenProjektInfo().holenName();
      versionenNamen[i] = element.holenVersionInfo().holenName();
      alternativenNamen[i] = element.holenAlternativeInfo().holenName();
    }

    liste.hinzufuegen(new AnalyseAnzeigeElementIO(TexteCR.holenText("Projekt"),
      projekteNamen));
    liste.hinzufuegen(new AnalyseAnzeigeElementIO(TexteCR.holenText("Version"),
      versionenNamen));
    liste.hinzufuegen(new AnalyseAnzeigeElementIO(TexteCR
      .holenText("Alternative"), alternativenNamen));

    IKennwertlisteErzeuger erzeuger = WiBeFabrik.holenKennwerteErzeuger();
    // Names are taken from element 0 only, so the analysis needs at least one element, and every
    // other element is expected to yield the same qualitative figures in the same order.
    String[] kennwertNamen =
      erzeugenKennwertNamen(erzeuger, m_Analyse.holenElemente()
        .holenAnalyseelement(0), anzahlElemente);

    // Rows are key figures and columns are elements, i.e. werte[figure][element], matching one
    // AnalyseAnzeigeElementIO per figure with one value per element.
    String[][] werte = erzeugenKennwertTabelle(kennwertNamen.length,
      anzahlElemente);

    erzeugenKennwerte(erzeuger, kennwertNamen, werte, m_Analyse.holenElemente());

    // Row i of werte pairs with kennwertNamen[i] because both methods write the monetary figures
    // first and the qualitative ones after.
    for (int i = 0; i < kennwertNamen.length; i++)
    {
      liste.hinzufuegen(new AnalyseAnzeigeElementIO(kennwertNamen[i],
        werte[i]));
    }

    return (liste);
  }

  /**
   * Computes the figures for one element only to read their names. Monetary names come first, in
   * KennwertIO.MONETAEREKENNWERT order, then the qualitative names in list order. The returned
   * length also sizes the value table.
   */
  private String[] erzeugenKennwertNamen(
    final IKennwertlisteErzeuger erzeuger,
    final AnalyseelementWO element,
    final int anzahlElemente)
    throws ProjektNichtGesetztAusnahme,
      VersionNichtGesetztAusnahme,
      AlternativeNichtGesetztAusnahme,
      ProjektkriterienNichtGesetztAusnahme,
      VersionNichtVorhandenAusnahme,
      AlternativeNichtVorhandenAusnahme,
      KriteriumNichtVorhandenAusnahme,
      ProjektNichtVorhandenAusnahme,
      KatalogNichtVorhandenAusnahme,
      BenutzerNichtVorhandenAusnahme,
      DatenbanktreiberNichtVorhandenAusnahme,
      DatenbankverbindungNichtHergestelltAusnahme,
      AktuelleVersionNichtVorhandenAusnahme,
      AktuelleAlternativeNichtVorhandenAusnahme,
      BenutzerNichtAngemeldetAusnahme,
      ZugriffVerweigertAusnahme
  {
    Assert.isNotNull(element, new StringBuffer().append(getClass()).append(
      "erzeugenKennwertNamen:element").toString());

    // Must run before erzeuger.erzeugen(), which computes from the project, version, alternative
    // and criteria set here.
    ermittelnKennwerte(element, erzeuger);

    KennwertIOListe kennwerte = erzeuger.erzeugen();
    final int anzahlMonetaereKennwerte = KennwertIO.MONETAEREKENNWERT.length;
    final int anzahlQualitativeKennwerte =
      kennwerte.holenQualitativeKennwerte().holenAnzahl();
    String[] kennwertNamen =
      new String[anzahlMonetaereKennwerte + anzahlQualitativeKennwerte];

    int pos = 0;
    // pos runs across both loops, so qualitative names start right after the last monetary one,
    // for example at index 4 when there are four monetary figures.
    for (int m = 0; m < anzahlMonetaereKennwerte; m++, pos++)
    {
      kennwertNamen[pos] = kennwerte.holenMonetaerenKennwert(
        KennwertIO.MONETAEREKENNWERT[m]).holenName();
    }

    for (int q = 0; q < anzahlQualitativeKennwerte; q++, pos++)
    {
      kennwertNamen[pos] =
        kennwerte.holenQualitativeKennwerte().holenKennwertInfo(q)
          .holenName();
    }

    return (kennwertNamen);
  }

  /**
   * Allocates the empty table; every cell stays null until erzeugenKennwerte writes it.
   */
  private String[][] erzeugenKennwertTabelle(final int anzahlKennwerte,
    final int anzahlElemente)
  {
    String[][] werte = new String[anzahlKennwerte][anzahlElemente];

    return (werte);
  }

  /**
   * Fills column i of werte for element i, recomputing all figures each time with the shared
   * erzeuger after loading that element's data.
   */
  private void erzeugenKennwerte(
    final IKennwertlisteErzeuger erzeuger,
    final String[] kennwertNamen,
    final String[][] werte,
    final AnalyseelementWOListe elemente)
    throws ProjektNichtGesetztAusnahme,
      VersionNichtGesetztAusnahme,
      AlternativeNichtGesetztAusnahme,
      ProjektkriterienNichtGesetztAusnahme,
      VersionNichtVorhandenAusnahme,
      AlternativeNichtVorhandenAusnahme,
      KriteriumNichtVorhandenAusnahme,
      ProjektNichtVorhandenAusnahme,
      KatalogNichtVorhandenAusnahme,
      BenutzerNichtVorhandenAusnahme,
      DatenbanktreiberNichtVorhandenAusnahme,
      DatenbankverbindungNichtHergestelltAusnahme,
      AktuelleVersionNichtVorhandenAusnahme,
      AktuelleAlternativeNichtVorhandenAusnahme,
      BenutzerNichtAngemeldetAusnahme,
      ZugriffVerweigertAusnahme
  {
    Assert.isNotNull(kennwertNamen, new StringBuffer().append(getClass())
      .append("erzeugenKennwerte:kennwertNamen").toString());
    Assert.isNotNull(elemente, new StringBuffer().append(getClass()).append(
      "erzeugenKennwerte:elemente").toString());

    final int length = kennwertNamen.length;
    final int anzahlElemente = elemente.holenAnzahl();

    KennwertIOListe kennwerte;
    int pos;

    for (int i = 0; i < anzahlElemente; i++)
    {
      // Replaces the erzeuger state left from the previous element, so the following erzeugen()
      // reflects only element i.
      ermittelnKennwerte(elemente.holenAnalyseelement(i), erzeuger);

      kennwerte = erzeuger.erzeugen();

      KennwertIO kapitalwert =
        kennwerte.holenMonetaerenKennwert(KennwertIO.KAPITALWERT);
      KennwertIO kapitalwerthw =
        kennwerte.holenMonetaerenKennwert(KennwertIO.KAPITALWERTHW);
      KennwertIO kapitalwertnh =
        kennwerte.holenMonetaerenKennwert(KennwertIO.KAPITALWERTNH);
      KennwertIO risikokapitalwert =
        kennwerte.holenMonetaerenKennwert(KennwertIO.RISIKOKAPITALWERT);
      kennwerte.holenQualitativeKennwerte();

      // Rows 0 to 3 are written in the fixed order KAPITALWERT, KAPITALWERTHW, KAPITALWERTNH,
      // RISIKOKAPITALWERT; they line up with the names only while that order matches
      // KennwertIO.MONETAEREKENNWERT.
      pos = 0;
      werte[pos++][i] = BetragEingabefeld.formatieren(kapitalwert.holenWert());
      werte[pos++][i] =
        BetragEingabefeld.formatieren(kapitalwerthw.holenWert());
      werte[pos++][i] =
        BetragEingabefeld.formatieren(kapitalwertnh.holenWert());
      werte[pos++][i] =
        BetragEingabefeld.formatieren(risikokapitalwert.holenWert());

      // Qualitative values continue after the monetary rows. The table rows were sized from
      // element 0, so each element must supply no more qualitative figures than that.
      for (int q = 0; q < kennwerte.holenQualitativeKennwerte()
        .holenAnzahl(); q++, pos++)
      {
        werte[pos][i] =
          BetragEingabefeld.formatieren(kennwerte
            .holenQualitativeKennwerte().holenKennwertInfo(q).holenWert());
      }
    }
  }

  /**
   * Loads the project, its criteria catalog, the version, the alternative and the project criteria
   * through WiBeFabrik, using the IDs on the element, and hands them to the erzeuger. The criteria
   * list is looked up by the alternative's ID.
   */
  private void ermittelnKennwerte(
    final AnalyseelementWO element,
    final IKennwertlisteErzeuger erzeuger)
    throws VersionNichtVorhandenAusnahme,
      AlternativeNichtVorhandenAusnahme,
      KriteriumNichtVorhandenAusnahme,
      ProjektNichtVorhandenAusnahme,
      KatalogNichtVorhandenAusnahme,
      BenutzerNichtVorhandenAusnahme,
      DatenbanktreiberNichtVorhandenAusnahme,
      DatenbankverbindungNichtHergestelltAusnahme,
      AktuelleVersionNichtVorhandenAusnahme,
      AktuelleAlternativeNichtVorhandenAusnahme,
      BenutzerNichtAngemeldetAusnahme,
      ZugriffVerweigertAusnahme
  {
    AlternativeWO alternative;
    KatalogWO katalog = null;
    ProjektWO projekt = null;
    VersionWO version;
    ProjektkriteriumWOListe kriterien;

    projekt = WiBeFabrik.holenProjektInformation().holenProjekt(
      element.holenProjektInfo().holenID());

    Assert
      .isTrue(
        katalog == null
          || (katalog != null && katalog.holenID().equals(
            projekt.holenKriterienkatalogInfo().holenID())),
        new StringBuffer().append(getClass()).append(
          "setzenwerte:unterschiedliche kataloge").toString());

    if (katalog == null)
    {
      // The catalog ID comes from the loaded project, so the project lookup has to happen before
      // this one.
      katalog =
        WiBeFabrik.holenKatalogInformation().holenKatalog(
          projekt.holenKriterienkatalogInfo().holenID());
      erzeuger.setzenKatalog(katalog);
    }

    version = WiBeFabrik.holenProjektInformation().holenVersion(
      element.holenVersionInfo().holenID());

    alternative =
      WiBeFabrik.holenProjektInformation().holenAlternative(
        element.holenAlternativeInfo().holenID());

    kriterien =
      WiBeFabrik.holenProjektInformation().holenProjektkriterienListe(
        element.holenAlternativeInfo().holenID());

    // A failed version, alternative or criteria lookup throws before any of these four setters
    // run.
    erzeuger.setzenProjekt(projekt);
    erzeuger.setzenVersion(version);
    erzeuger.setzenAlternative(alternative);
    erzeuger.setzenProjektkriterien(kriterien);
  }
}
