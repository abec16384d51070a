/*
 * Builds the controlling and reporting actions for a workbench window from a fixed set of factory
 * constants. A caller picks a constant and calls erzeugen with the window. The constant asserts
 * the window is non-null, constructs its action class, stamps the action with the constant's ID
 * and sets the label from TexteCR by key. The ID is the only state and is set once per constant
 * when the class loads. Some constants share an ID and differ only in the flag or print selection
 * they hand to the action, and sometimes in the text key.
 */
package de.pelberel.kbst.wibe.cr.steuerung.aktionen;

import de.pelberel.kbst.wibe.DruckAuswahl;
import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ercp.BasisAktion;
import de.pelberel.kbst.wibe.cr.TexteCR;

import org.eclipse.jface.util.Assert;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * The only constructor is private, so the anonymous subclasses declared inside this class are the
 * only instances; other code can use these constants but cannot create further factories.
 */
public abstract class ControllingReportingAktionenFabrik {

  /**
   * Action ID copied onto every action this factory builds; it is not unique across constants,
   * e.g. both project overall report factories hold projektgesamtbericht.
   */
  private java.lang.String m_AktionenID;

  private ControllingReportingAktionenFabrik(final java.lang.String ID) {
    m_AktionenID = ID;
  }

  /**
   * Returns the ID given at construction; each erzeugen implementation reads it here so the built
   * action carries its factory's ID.
   */
  public java.lang.String holenID() {
    return m_AktionenID;
  }

  /**
   * Builds a new action on every call; nothing is cached, so two calls with the same window yield
   * two distinct actions. The declared exception can propagate from the action constructors, which
   * declare it too.
   */
  public abstract BasisAktion erzeugen(IWorkbenchWindow fenster) throws BenutzerNichtAngemeldetAusnahme;

  /** Parametrisierte Aktion ANALYSENEU erzeugen. */
  public static final ControllingReportingAktionenFabrik ANALYSENEU =
    new ControllingReportingAktionenFabrik("analyseneu") {
      public BasisAktion erzeugen(final IWorkbenchWindow fenster) throws BenutzerNichtAngemeldetAusnahme {
        // A null window fails this assertion before any action object is created; the message
        // names the anonymous factory class through getClass().
        Assert.isNotNull(fenster, getClass() + ":erzeugen:fenster");
        final BasisAktion aktion = new AnalyseNeuAktion(fenster);
        // The ID is set on the finished action, so it always equals this factory's ID rather than
        // anything the action class chooses.
        aktion.setzenID(holenID());
        // The label is looked up by key in TexteCR; the key is spelled differently from the ID
        // (AnalyseNeu vs analyseneu).
        aktion.setText(TexteCR.holenText("AnalyseNeu"));
        return aktion;
      }
    };

  /** Parametrisierte Aktion ANALYSEFORMATIEREN erzeugen. */
  public static final ControllingReportingAktionenFabrik ANALYSEFORMATIEREN =
    new ControllingReportingAktionenFabrik("analyseformatieren") {
      public BasisAktion erzeugen(final IWorkbenchWindow fenster) throws BenutzerNichtAngemeldetAusnahme {
        Assert.isNotNull(fenster, getClass() + ":erzeugen:fenster");
        final BasisAktion aktion = new AnalyseFormatierenAktion(fenster);
        aktion.setzenID(holenID());
        aktion.setText(TexteCR.holenText("AnalyseFormatieren"));
        return aktion;
      }
    };

  /** Parametrisierte Aktion ANALYSEOEFFNEN erzeugen. */
  public static final ControllingReportingAktionenFabrik ANALYSEOEFFNEN =
    new ControllingReportingAktionenFabrik("analyseoeffnen") {
      public BasisAktion erzeugen(final IWorkbenchWindow fenster) throws BenutzerNichtAngemeldetAusnahme {
        Assert.isNotNull(fenster, getClass() + ":erzeugen:fenster");
        final BasisAktion aktion = new AnalyseOeffnenAktion(fenster);
        aktion.setzenID(holenID());
        aktion.setText(TexteCR.holenText("AnalyseOeffnen"));
        return aktion;
      }
    };

  /** Parametrisierte Aktion ANALYSESCHLIESSEN erzeugen. */
  public static final ControllingReportingAktionenFabrik ANALYSESCHLIESSEN =
    new ControllingReportingAktionenFabrik("analyseschliessen") {
      public BasisAktion erzeugen(final IWorkbenchWindow fenster) throws BenutzerNichtAngemeldetAusnahme {
        Assert.isNotNull(fenster, getClass() + ":erzeugen:fenster");
        // The class built here is AnalysenSchliessenAktion, while the ID and text key use the
        // singular form AnalyseSchliessen.
        final BasisAktion aktion = new AnalysenSchliessenAktion(fenster);
        aktion.setzenID(holenID());
        aktion.setText(TexteCR.holenText("AnalyseSchliessen"));
        return aktion;
      }
    };

  /** Parametrisierte Aktion ANALYSELOESCHEN erzeugen. */
  public static final ControllingReportingAktionenFabrik ANALYSELOESCHEN =
    new ControllingReportingAktionenFabrik("analyseloeschen") {
      public BasisAktion erzeugen(final IWorkbenchWindow fenster) throws BenutzerNichtAngemeldetAusnahme {
        Assert.isNotNull(fenster, getClass() + ":erzeugen:fenster");
        final BasisAktion aktion = new AnalyseLoeschenAktion(fenster);
        aktion.setzenID(holenID());
        aktion.setText(TexteCR.holenText("AnalyseLoeschen"));
        return aktion;
      }
    };

  /** Parametrisierte Aktion ANALYSESPEICHERN erzeugen. */
  public static final ControllingReportingAktionenFabrik ANALYSESPEICHERN =
    new ControllingReportingAktionenFabrik("analysespeichern") {
      public BasisAktion erzeugen(final IWorkbenchWindow fenster) throws BenutzerNichtAngemeldetAusnahme {
        Assert.isNotNull(fenster, getClass() + ":erzeugen:fenster");
        final BasisAktion aktion = new AnalyseSpeichernAktion(fenster);
        aktion.setzenID(holenID());
        // This uses the text key "AnalyseSpeichern", so the save action shows its own text.
        aktion.setText(TexteCR.holenText("AnalyseSpeichern"));
        return aktion;
      }
    };

  /** Parametrisierte Aktion KATALOGBERICHT erzeugen. */
  public static final ControllingReportingAktionenFabrik KATALOGBERICHT =
    new ControllingReportingAktionenFabrik("katalogbericht") {
      public BasisAktion erzeugen(final IWorkbenchWindow fenster) throws BenutzerNichtAngemeldetAusnahme {
        Assert.isNotNull(fenster, getClass() + ":erzeugen:fenster");
        // The constructor of KatalogberichtErstellenAktion declares
        // BenutzerNichtAngemeldetAusnahme, which passes straight through erzeugen to the caller.
        final BasisAktion aktion = new KatalogberichtErstellenAktion(fenster);
        aktion.setzenID(holenID());
        aktion.setText(TexteCR.holenText("KatalogberichtErstellen"));
        return aktion;
      }
    };

  /** Parametrisierte Aktion PROJEKTGESAMTBERICHT erzeugen. */
  public static final ControllingReportingAktionenFabrik PROJEKTGESAMTBERICHTLANGVERSION =
    new ControllingReportingAktionenFabrik("projektgesamtbericht") {
      public BasisAktion erzeugen(final IWorkbenchWindow fenster) throws BenutzerNichtAngemeldetAusnahme {
        Assert.isNotNull(fenster, getClass() + ":erzeugen:fenster");
        // false selects the long version: the constructor stores it as m_istKurzversion, which is
        // forwarded unchanged to the report generation.
        final ProjektgesamtberichtErstellenAktion aktion =
          new ProjektgesamtberichtErstellenAktion(fenster, false);
        // Shares the ID projektgesamtbericht with PROJEKTGESAMTBERICHTKURZVERSION, so the ID alone
        // does not tell the two variants apart; the flag and the label key LangversionErstellen
        // do.
        aktion.setzenID(holenID());
        aktion.setText(TexteCR.holenText("LangversionErstellen"));
        return aktion;
      }
    };

  /** Parametrisierte Aktion PROJEKTGESAMTBERICHT erzeugen. */
  public static final ControllingReportingAktionenFabrik PROJEKTGESAMTBERICHTKURZVERSION =
    new ControllingReportingAktionenFabrik("projektgesamtbericht") {
      public BasisAktion erzeugen(final IWorkbenchWindow fenster) throws BenutzerNichtAngemeldetAusnahme {
        Assert.isNotNull(fenster, getClass() + ":erzeugen:fenster");
        // true selects the short version; apart from this flag and the text key
        // KurzversionErstellen, this factory matches the long-version one, ID included.
        final ProjektgesamtberichtErstellenAktion aktion =
          new ProjektgesamtberichtErstellenAktion(fenster, true);
        aktion.setzenID(holenID());
        aktion.setText(TexteCR.holenText("KurzversionErstellen"));
        return aktion;
      }
    };

  /** Parametrisierte Aktion PROJEKTKRITERIENBERICHTLANGVERSION erzeugen. */
  public static final ControllingReportingAktionenFabrik PROJEKTKRITERIENBERICHTLANGVERSION =
    new ControllingReportingAktionenFabrik("projektkriterienbericht") {
      public BasisAktion erzeugen(final IWorkbenchWindow fenster) throws BenutzerNichtAngemeldetAusnahme {
        Assert.isNotNull(fenster, getClass() + ":erzeugen:fenster");
        // Same long/short split as the overall report: false here, paired with the label key
        // LangversionErstellen and the ID projektkriterienbericht shared with the short variant.
        final ProjektkriterienberichtErstellenAktion aktion =
          new ProjektkriterienberichtErstellenAktion(fenster, false);
        aktion.setzenID(holenID());
        aktion.setText(TexteCR.holenText("LangversionErstellen"));
        return aktion;
      }
    };

  /** Parametrisierte Aktion PROJEKTKRITERIENBERICHTKURZVERSION erzeugen. */
  public static final ControllingReportingAktionenFabrik PROJEKTKRITERIENBERICHTKURZVERSION =
    new ControllingReportingAktionenFabrik("projektkriterienbericht") {
      public BasisAktion erzeugen(final IWorkbenchWindow fenster) throws BenutzerNichtAngemeldetAusnahme {
        Assert.isNotNull(fenster, getClass() + ":erzeugen:fenster");
        // true picks the short variant; the label keys are the same ones the overall report
        // factories use.
        final ProjektkriterienberichtErstellenAktion aktion =
          new ProjektkriterienberichtErstellenAktion(fenster, true);
        aktion.setzenID(holenID());
        aktion.setText(TexteCR.holenText("KurzversionErstellen"));
        return aktion;
      }
    };

  /** Parametrisierte Aktion PROJEKTNOTIZENBERICHT erzeugen. */
  public static final ControllingReportingAktionenFabrik PROJEKTNOTIZENBERICHT =
    new ControllingReportingAktionenFabrik("projektnotizenbericht") {
      public BasisAktion erzeugen(final IWorkbenchWindow fenster) throws BenutzerNichtAngemeldetAusnahme {
        Assert.isNotNull(fenster, getClass() + ":erzeugen:fenster");
        final BasisAktion aktion = new ProjektnotizenberichtErstellenAktion(fenster);
        aktion.setzenID(holenID());
        aktion.setText(TexteCR.holenText("ProjektnotizenberichtErstellen"));
        return aktion;
      }
    };

  /** Parametrisierte Aktion CONTROLLINGBERICHT erzeugen. */
  public static final ControllingReportingAktionenFabrik CONTROLLINGBERICHT =
    new ControllingReportingAktionenFabrik("controllingbericht") {
      public BasisAktion erzeugen(final IWorkbenchWindow fenster) throws BenutzerNichtAngemeldetAusnahme {
        Assert.isNotNull(fenster, getClass() + ":erzeugen:fenster");
        // The action's constructor passes the window to BasisAktion; any
        // BenutzerNichtAngemeldetAusnahme from there reaches the caller of erzeugen.
        final BasisAktion aktion = new ControllingberichtErstellenAktion(fenster);
        aktion.setzenID(holenID());
        aktion.setText(TexteCR.holenText("ControllingberichtErstellen"));
        return aktion;
      }
    };

  /** Parametrisierte Aktion AKTUELLENBERICHT_DRUCKEN erzeugen. */
  public static final ControllingReportingAktionenFabrik AKTUELLENBERICHT_DRUCKEN =
    new ControllingReportingAktionenFabrik("aktuellerBericht") {
      public BasisAktion erzeugen(final IWorkbenchWindow fenster) throws BenutzerNichtAngemeldetAusnahme {
        Assert.isNotNull(fenster, getClass() + ":erzeugen:fenster");
        // A fresh DruckAuswahl is created on each call, so actions built by separate calls do not
        // share a selection object.
        final DruckAuswahl auswahl = new DruckAuswahl();
        // The selection value 1 is the only difference from AKTUELLENBERICHT_DRUCKVORSCHAU, which
        // passes 3; both build AktuellenBerichtDruckenAktion with ID and label key
        // aktuellerBericht.
        auswahl.setzenAuswahl(1);
        final BasisAktion aktion = new AktuellenBerichtDruckenAktion(fenster, auswahl);
        aktion.setzenID(holenID());
        aktion.setText(TexteCR.holenText("aktuellerBericht"));
        return aktion;
      }
    };

  /** Parametrisierte Aktion AKTUELLENBERICHT_DRUCKVORSCHAU erzeugen. */
  public static final ControllingReportingAktionenFabrik AKTUELLENBERICHT_DRUCKVORSCHAU =
    new ControllingReportingAktionenFabrik("aktuellerBericht") {
      public BasisAktion erzeugen(final IWorkbenchWindow fenster) throws BenutzerNichtAngemeldetAusnahme {
        Assert.isNotNull(fenster, getClass() + ":erzeugen:fenster");
        final DruckAuswahl auswahl = new DruckAuswahl();
        // Passes 3 instead of 1; everything else, including the action class, ID and label, is
        // identical to AKTUELLENBERICHT_DRUCKEN.
        auswahl.setzenAuswahl(3);
        final BasisAktion aktion = new AktuellenBerichtDruckenAktion(fenster, auswahl);
        aktion.setzenID(holenID());
        aktion.setText(TexteCR.holenText("aktuellerBericht"));
        return aktion;
      }
    };

}
