/*
 * Assembles the overall project report with JasperReports. The constructor rejects null inputs and
 * stores the report type, version and project name. generierenReport then compiles each section
 * template from the report directory and puts the results into the shared parameter map: every
 * compiled subreport, its data source, the formatted header, key figure and version values, and
 * the print flags from the content selection. The map is read only by the final fillReport call on
 * the landscape frame template, so the puts may come in any order as long as all come before that
 * call. When notes are selected, the notes manager is probed first, so the helper methods that
 * read note texts can treat its absence as already handled and leave the text empty.
 */
package de.pelberel.kbst.wibe.reporting.modell;

import de.pelberel.kbst.wibe.ProjektberichtKapitelUndNotizenAuswahl;
import de.pelberel.kbst.wibe.basis.swt.BetragEingabefeld;
import de.pelberel.kbst.wibe.basis.swt.FliessZahlEingabeFeld;
import de.pelberel.kbst.wibe.cr.modell.BerichtkriteriumIOListe;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.pv.modell.KennwertIO;
import de.pelberel.kbst.wibe.pv.modell.KennwertIOListe;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;
import de.pelberel.kbst.wibe.reporting.TexteReporting;
import de.pelberel.kbst.wibe.unterstuetzung.FachlicheUnterstuetzung;
import de.pelberel.kbst.wibe.unterstuetzung.ausnahmen.BerechnungenNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.unterstuetzung.ausnahmen.NotizverwaltungNichtVorhandenAusnahme;

import java.io.IOException;
import java.text.DateFormat;

import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.design.JasperDesign;
import net.sf.jasperreports.engine.xml.JRXmlLoader;

import org.eclipse.jface.util.Assert;

/**
 * Erzeugen des Projektgesamtberichts für ein Projekt.
 */
public class ProjektgesamtberichtErzeuger extends AbstrakterBerichtErzeuger
{

    /** Berichttyp */
    public final static String TYP = "Projektgesamtbericht";

    /** Projekt */
    private ProjektWO m_Projekt;

    /** Kriterienkatalog */
    private KatalogWO m_Katalog;

    /** Inhaltsauswahl */
    private ProjektberichtKapitelUndNotizenAuswahl m_Auswahl;

    /** Kennwerte */
    private KennwertIOListe m_Kennwerte;

    /** Kriterien */
    private BerichtkriteriumIOListe m_Kriterien;

    /** Berichttyp kurz oder lang */
    private boolean m_istKurzversion;

    /**
     * Konstruktor
     * 
     * @param projekt
     *            Projekt
     * @param katalog
     *            Katalog
     * @param auswahl
     *            Auswahl der Inhalte
     * @param kriterien
     *            Berichtkriterien
     * @param kennwerte
     *            Kennwerte
     * @param istKurzversion
     *            Kurzversion des Berichts?
     * @throws IOException
     *             wenn das Berichtverzeichnis nicht vorhanden ist
     */
    public ProjektgesamtberichtErzeuger(ProjektWO projekt, KatalogWO katalog,
            ProjektberichtKapitelUndNotizenAuswahl auswahl,
            BerichtkriteriumIOListe kriterien, KennwertIOListe kennwerte,
            boolean istKurzversion) throws IOException
    {
        // Each null argument is rejected with a message built from the runtime class and the
        // argument name, so the methods below dereference these fields without further checks.
        super();
        Assert.isNotNull(projekt, getClass() + ":ProjektgesamtBerichtErzeuger:projekt");
        Assert.isNotNull(katalog, getClass() + ":ProjektgesamtBerichtErzeuger:katalog");
        Assert.isNotNull(auswahl, getClass() + ":ProjektgesamtBerichtErzeuger:auswahl");
        Assert
                .isNotNull(kriterien, getClass()
                        + ":ProjektgesamtBerichtErzeuger:kriterien");
        Assert.isNotNull(kennwerte, getClass()
                + ":ProjektgesamtBerichtErzeuger:kennwerte");

        // Apart from the project name used just below, these values are read only when
        // generierenReport runs.
        m_Auswahl = auswahl;
        m_Projekt = projekt;
        m_Katalog = katalog;
        m_Kennwerte = kennwerte;
        m_Kriterien = kriterien;
        m_istKurzversion = istKurzversion;

        // Frame parameters: type and version are texts looked up via TexteReporting, and the flag
        // picks the key, so true selects the text for Kurzversion and false the one for
        // Langversion.
        m_Parameter.put("Reporttyp", TexteReporting.holenText("Projektgesamtbericht"));
        m_Parameter.put("Reportversion", TexteReporting //
                .holenText(istKurzversion ? "Kurzversion" : "Langversion"));
        // The frame label is the project name, while the cover title set in generierenReport uses
        // the project designation.
        m_Parameter.put("Reportbezeichnung", m_Projekt.holenName());
    }

    /**
     * Erzeugen des Reports
     * 
     * @return Report
     * @throws JRException
     *             wenn Vorlage nicht geöffnet werden konnte
     * @throws IOException
     *             wenn das Berichtverzeichnis nicht vorhanden ist
     * @throws NotizverwaltungNichtVorhandenAusnahme
     *             wenn ein Zugriff auf die Notizverwaltung nicht möglich war
     * @throws BerechnungenNichtVorhandenAusnahme
     *             wenn für das Projekt keine Berechnungen existieren
     */
    public JasperPrint generierenReport() throws JRException, IOException,
            NotizverwaltungNichtVorhandenAusnahme, BerechnungenNichtVorhandenAusnahme
    {
        // One variable holds each freshly compiled template in turn; every template is stored
        // under its own key before the next compile, so reassigning loses nothing.
        JasperReport bericht;

        // getestet, sonst wird ggf. sehr spät bemerkt, dass
        // im Subreport keine Notizverwaltung vorhanden ist
        if (m_Auswahl.hatNotizAuswahl()) {
            // Only the exception matters here: the returned manager is discarded, and if it is
            // missing the exception leaves generierenReport before any template is compiled.
            // Without a note selection the probe is skipped.
            FachlicheUnterstuetzung.holenNotizverwaltung();
        }

        // Deckblatt
        bericht = JasperCompileManager.compileReport(holenVerzeichnis()
                + "reports/DeckblattQuer.xml");
        // Every compile reads its XML from holenVerzeichnis plus a relative path; a missing or
        // invalid template ends the whole method with JRException.
        m_Parameter.put("Titel", m_Projekt.holenBezeichnung());
        m_Parameter.put("Subreport_Deckblatt", bericht);

        // Kopfdaten
        fuellenKopfdaten();
        // The header values come from fuellenKopfdaten, which also reads the project note and
        // relies on the probe above when the notes manager is missing.
        bericht = JasperCompileManager.compileReport(holenVerzeichnis()
                + "reports/Projektkopfdaten.xml");
        m_Parameter.put("Subreport_Projektkopfdaten", bericht);

        // Attribute
        bericht = JasperCompileManager.compileReport(holenVerzeichnis()
                + "reports/Projektattribute.xml");
        m_Parameter.put("Subreport_Projektattribute", bericht);
        // Project attributes reach their subreport as a separate data source object passed as a
        // parameter, not through the frame's own data source.
        m_Parameter.put("Projektattribute_Daten", new AttributeDaten(m_Projekt
                .holenProjektattribute()));

        // MonetaerenKennwerte
        fuellenMonetaereKennwerte();
        // Unlike the qualitative figures below, the monetary key figures are flattened into single
        // string parameters by fuellenMonetaereKennwerte.
        bericht = JasperCompileManager.compileReport(holenVerzeichnis()
                + "reports/MonetaereKennwerte.xml");
        m_Parameter.put("Subreport_MonetaereKennwerte", bericht);

        // QualitativeKennwerte
        bericht = JasperCompileManager.compileReport(holenVerzeichnis()
                + "reports/QualitativeKennwerte.xml");
        m_Parameter.put("Subreport_QualitativeKennwerte", bericht);
        // The same key figure list that supplied the monetary values above is wrapped whole as the
        // qualitative data source.
        m_Parameter.put("Kennwerte_Daten", new QualitativeKennwerteDaten(m_Kennwerte));
        
        
        // Betraege
        bericht = JasperCompileManager.compileReport(holenVerzeichnis()
                + "reports/Betraege.xml");
        m_Parameter.put("Subreport_Betraege", bericht);
        // Amounts are built from the project plus only the monetary criteria, with the
        // short-version flag handed through.
        m_Parameter.put("Betraege_Daten", new BetraegeDaten(//
                m_Projekt, m_Kriterien.holenMonetaereBerichtkriterien(),
                m_istKurzversion));

        // Kennzahlen
        bericht = JasperCompileManager.compileReport(holenVerzeichnis()
                + "reports/Kennzahlen.xml");
        m_Parameter.put("Subreport_Kennzahlen", bericht);
        // The version/alternative values are filled under the key figure heading; placement does
        // not matter, since nothing in the map is read before the fill.
        fuellenVersionAlternative();
        
        // Version/Alternative
        bericht = JasperCompileManager.compileReport(holenVerzeichnis()
                + "reports/VersionAlternative.xml");
        m_Parameter.put("Subreport_VersionAlternative", bericht);

        // Bewertungen
        bericht = JasperCompileManager.compileReport(holenVerzeichnis()
                + "reports/BewertungenQuer.xml");
        m_Parameter.put("Subreport_Bewertungen", bericht);

        // Rechenblatt
        bericht = JasperCompileManager.compileReport(holenVerzeichnis()
                + "reports/RechenblattQuer.xml");
        // The assessment and calculation sheet templates get no data parameter in this method.
        m_Parameter.put("Subreport_Rechenblatt", bericht);

        // Kriterien/Notizen und Rechenblaetter
        m_Parameter.put("KriterienNotizen_drucken", new Boolean(m_Auswahl
                .istBewertungenNotizenGewaehlt()));
        // The flags are stored as Boolean objects for the templates; the notes flag is also passed
        // into both criteria data sources below.
        m_Parameter.put("Rechenblaetter_drucken", new Boolean(m_Auswahl
                .istRechenblaetterGewaehlt()));

        // Monetaere Kriterien
        bericht = JasperCompileManager.compileReport(holenVerzeichnis()
                + "reports/MonetaereProjektkriterienHoch.xml");
        m_Parameter.put("Subreport_MonetaereBewertungen", bericht);
        // The monetary criteria list is fetched again rather than reused from the amounts section,
        // and is passed together with the short flag and the notes flag.
        m_Parameter.put("MonetaereBewertungen_Daten",
                new MonetaereBewertungenDaten(m_Kriterien
                        .holenMonetaereBerichtkriterien(), m_istKurzversion,
                        m_Auswahl.istBewertungenNotizenGewaehlt()));

        // Qualitative Kriterien
        bericht = JasperCompileManager.compileReport(holenVerzeichnis()
                + "reports/QualitativeProjektkriterienHoch.xml");
        m_Parameter.put("Subreport_QualitativeBewertungen", bericht);
        // Unlike the monetary data source, the qualitative one also receives the criteria catalog.
        m_Parameter.put("QualitativeBewertungen_Daten",
                new QualitativeBewertungenDaten(m_Katalog, m_Kriterien
                        .holenQualitativeBerichtkriterien(), m_istKurzversion,
                        m_Auswahl.istBewertungenNotizenGewaehlt()));

        // drucken
        m_Parameter.put("Kopfdaten_drucken", new Boolean(m_Auswahl
                .istKopfdatenGewaehlt()));
        // All section subreports and their data are prepared above regardless of the selection;
        // the selection reaches the templates only through these flags.
        m_Parameter.put("Attribute_drucken", new Boolean(m_Auswahl
                .istAttributeGewaehlt()));
        m_Parameter.put("Kennzahlen_drucken", new Boolean(m_Auswahl
                .istKennzahlenGewaehlt()));
        m_Parameter.put("VersionAlternative_drucken", new Boolean(m_Auswahl
                .istVersionAlternativeGewaehlt()));
        m_Parameter.put("Kriterien_drucken", new Boolean(m_Auswahl
                .istBewertungenGewaehlt()));

        // The content template is compiled last and bundles the sections; its empty data source
        // yields a single record by default in JasperReports, so the content is rendered once.
        bericht = JasperCompileManager.compileReport(holenVerzeichnis()
                + "reports/Projektgesamtbericht.xml");
        m_Parameter.put("Subreport_Inhalt", bericht);
        m_Parameter.put("Inhalt_Daten", new JREmptyDataSource());

        // The frame is loaded into a JasperDesign and compiled from that object, unlike the
        // templates above, which are compiled straight from their paths.
        JasperDesign jasperDesign = JRXmlLoader.load(holenVerzeichnis()
                + "reports/BerichtrahmenQuer.xml");
        bericht = JasperCompileManager.compileReport(jasperDesign);
        // The frame gets the whole parameter map, carrying every subreport, data source and value,
        // plus an empty data source of its own; errors from filling propagate to the caller.
        return JasperFillManager.fillReport(bericht, m_Parameter,
                new JREmptyDataSource());
    }

    /**
     * füllen der Kopfdaten
     */
    private void fuellenKopfdaten()
    {
        // DateFormat.getDateInstance uses the default style and the JVM default locale, so the
        // date text depends on the machine's locale.
        DateFormat df = DateFormat.getDateInstance();

        // Bezeichnungs-Werte
        m_Parameter.put("Bezeichnung_Wert", m_Projekt.holenBezeichnung());
        // The catalog name comes from the project's own catalog info, not from m_Katalog.
        m_Parameter.put("Katalog_Wert", m_Projekt.holenKriterienkatalogInfo()
                .holenName());

        // A missing date is printed as an empty string. The same reset-then-format pattern repeats
        // for start and end, so a project without an end date shows an empty Projektende_Wert.
        String text = "";
        if (m_Projekt.holenAnlagedatum() != null) {
            text = df.format(m_Projekt.holenAnlagedatum());
        }
        m_Parameter.put("Anlagedatum_Wert", text);

        text = "";
        if (m_Projekt.holenProjektstart() != null) {
            text = df.format(m_Projekt.holenProjektstart());
        }
        m_Parameter.put("Projektstart_Wert", text);

        text = "";
        if (m_Projekt.holenProjektende() != null) {
            text = df.format(m_Projekt.holenProjektende());
        }
        m_Parameter.put("Projektende_Wert", text);

        // Berechnungsdaten-Werte
        m_Parameter.put("Basisjahr_Wert", String.valueOf(m_Projekt.holenBasisjahr()));

        // Useful life and the number of calculation years, like the base year, are turned into
        // text with String.valueOf, without locale formatting.
        m_Parameter.put("Nutzungsdauer_Wert", String.valueOf(m_Projekt
                .holenNutzungsdauer()));

        m_Parameter.put("Anzahl_Berechnungsjahre_Wert", String
                .valueOf(m_Projekt.holenBerechnungsjahre()));

        // The interest rate goes through the numeric input field's formatter, with both numeric
        // arguments set to 3.
        m_Parameter.put("Zinssatz_Wert", FliessZahlEingabeFeld.formatieren(m_Projekt
                .holenZinssatz(), 3, 3));

        // The Boolean is unboxed and rendered as the fixed words ja or nein, not looked up through
        // TexteReporting.
        String abzinsung = (m_Projekt.holenAbzinsung().booleanValue()) ? "ja" : "nein";
        m_Parameter.put("Abzinsung_Wert", abzinsung);

        // Bearbeitung-Werte
        m_Parameter.put("Bearbeiter_Wert", m_Projekt.holenBearbeiter());

        m_Parameter.put("Projektleiter_Wert", m_Projekt.holenProjektleiter());

        // Notiz
        m_Parameter.put("ProjektNotiz_drucken", new Boolean(m_Auswahl
                .istKopfdatenNotizenGewaehlt()));

        // The note text stays empty when the project has no note ID or the notes manager is
        // missing. The catch relies on generierenReport having probed the manager, which it does
        // only when notes are selected.
        text = "";
        if (m_Projekt.holenNotizId() != null) {
            try {
                text = FachlicheUnterstuetzung.holenNotizverwaltung().holenNotiztext(
                        m_Projekt.holenNotizId());
            }
            catch (NotizverwaltungNichtVorhandenAusnahme ausnahme) {
                // wird bereits vor dem Aufruf der Funktion getestet
            }
        }
        m_Parameter.put("Notiz_Wert", text);
    }

    /**
     * Füllen der Werte für die monetären Kennwerte
     */
    private void fuellenMonetaereKennwerte()
    {
        // Each of the four monetary key figures is looked up by its KennwertIO constant and
        // written as a pair of parameters: its designation and its amount formatted by
        // BetragEingabefeld. The keys for the HW and NH figures start with Teilkapitalwert.
        KennwertIO kennwert;

        // Kapitalwert
        kennwert = m_Kennwerte.holenMonetaerenKennwert(KennwertIO.KAPITALWERT);
        // bezeichnung
        m_Parameter.put("Kapitalwertbezeichnung_Wert", kennwert.holenBezeichnung());
        // wert
        m_Parameter.put("Kapitalwert_Wert", BetragEingabefeld.formatieren(kennwert
                .holenWert()));

        // Kapitalwert HW
        kennwert = m_Kennwerte.holenMonetaerenKennwert(KennwertIO.KAPITALWERTHW);
        // bezeichnung
        m_Parameter.put("TeilkapitalwertHWbezeichnung_Wert", kennwert.holenBezeichnung());
        // wert
        m_Parameter.put("TeilkapitalwertHW_Wert", BetragEingabefeld
                .formatieren(kennwert.holenWert()));

        // Kapitalwert NH
        kennwert = m_Kennwerte.holenMonetaerenKennwert(KennwertIO.KAPITALWERTNH);
        // bezeichnung
        m_Parameter.put("TeilkapitalwertNHbezeichnung_Wert", kennwert.holenBezeichnung());
        // wert
        m_Parameter.put("TeilkapitalwertNH_Wert", BetragEingabefeld
                .formatieren(kennwert.holenWert()));

        // Risikokapitalwert
        kennwert = m_Kennwerte.holenMonetaerenKennwert(KennwertIO.RISIKOKAPITALWERT);
        // bezeichnung
        m_Parameter.put("Risikokapitalwertbezeichnung_Wert", kennwert.holenBezeichnung());
        // wert
        m_Parameter.put("Risikokapitalwert_Wert", BetragEingabefeld
                .formatieren(kennwert.holenWert()));
    }

    /**
     * Ermittlung der Namen für Version und Alternative
     */
    private void fuellenVersionAlternative()
    {
        // The names come from the project's current version and from that version's current
        // alternative.
        m_Parameter.put("Versionname_Wert", m_Projekt.holenAktuelleVersion().holenName());
        m_Parameter.put("Alternativename_Wert", m_Projekt.holenAktuelleVersion()
                .holenAktuelleAlternative().holenName());

        m_Parameter.put("VersionAlternativeNotizen_drucken", new Boolean(m_Auswahl
                .istVersionAlternativeNotizenGewaehlt()));

        // Same pattern as the project note: no note ID, or a missing notes manager, gives an empty
        // text.
        String text = "";
        if (m_Projekt.holenAktuelleVersion().holenNotizId() != null) {
            try {
                text = FachlicheUnterstuetzung.holenNotizverwaltung().holenNotiztext(
                        m_Projekt.holenAktuelleVersion().holenNotizId());
            }
            catch (NotizverwaltungNichtVorhandenAusnahme ausnahme) {
                // wird bereits vor dem Aufruf der Funktion getestet
            }
        }
        m_Parameter.put("Versionnotiz_Wert", text);

        text = "";
        // The alternative note is looked up separately from the version note, so either can be
        // present without the other, and each missing one prints empty.
        if (m_Projekt.holenAktuelleVersion().holenAktuelleAlternative().holenNotizId() != null) {
            try {
                text = FachlicheUnterstuetzung.holenNotizverwaltung().holenNotiztext(
                        m_Projekt.holenAktuelleVersion().holenAktuelleAlternative()
                                .holenNotizId());
            }
            catch (NotizverwaltungNichtVorhandenAusnahme ausnahme) {
                // wird bereits vor dem Aufruf der Funktion getestet
            }
        }
        m_Parameter.put("Alternativenotiz_Wert", text);
    }
}
