/*
 * Builds the project criteria report with JasperReports. The constructor stores the project, the
 * criteria and the short flag, and puts the report type, version and project name into the
 * inherited parameter map. generierenReport compiles the cover, assessment, calculation sheet,
 * monetary criteria, qualitative criteria and content templates into that map, then fills the
 * landscape frame over an empty data source. All values reach the templates only as parameters, so
 * the keys must match the names the XML templates read.
 */
package de.pelberel.kbst.wibe.reporting.modell;

import de.pelberel.kbst.wibe.cr.modell.BerichtkriteriumIOListe;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;
import de.pelberel.kbst.wibe.reporting.TexteReporting;
import de.pelberel.kbst.wibe.unterstuetzung.ausnahmen.BerechnungenNichtVorhandenAusnahme;

import java.io.IOException;

import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.design.JasperDesign;
import net.sf.jasperreports.engine.xml.JRXmlLoader;

/**
 * Verwaltungfachlichkeit für die Erzeugung des Projektkriterienberichts.
 */
public class ProjektkriterienberichtErzeuger extends AbstrakterBerichtErzeuger
{

    /** Berichttyp */
    public final static String TYP = "Projektkriterienbericht";

    /** Projekt */
    private ProjektWO m_Projekt;

    /** Auswahl der zu druckenden Projektkriterien */
    private BerichtkriteriumIOListe m_Kriterien;

    /** liegt eine Kurzversion des Berichts vor? */
    private boolean m_istKurzversion;

    /**
     * Konstruktor
     * 
     * @param projekt
     *            Projekt
     * @param kriterien
     *            die zu druckenden Kriterien
     * @param istKurzversion
     *            Kurzversion des Projektkriterienberichts?
     * @throws IOException
     *             wenn das Berichtverzeichnis nicht vorhanden ist
     */
    public ProjektkriterienberichtErzeuger(ProjektWO projekt,
            BerichtkriteriumIOListe kriterien, boolean istKurzversion)
            throws IOException
    {
        super();
        m_Projekt = projekt;
        m_Kriterien = kriterien;
        m_istKurzversion = istKurzversion;

        // The type text is looked up by the report type key, and the flag picks the Kurzversion or
        // Langversion text.
        m_Parameter
                .put("Reporttyp", TexteReporting.holenText("Projektkriterienbericht"));
        m_Parameter.put("Reportversion", TexteReporting //
                .holenText(istKurzversion ? "Kurzversion" : "Langversion"));
        // The project is dereferenced here without a prior null check, so a null project fails in
        // the constructor with a NullPointerException.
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
     * @throws BerechnungenNichtVorhandenAusnahme
     *             wenn das Projekt noch keine Berechnungen hat
     */
    public JasperPrint generierenReport() throws JRException, IOException,
            BerechnungenNichtVorhandenAusnahme
    {
        // This variable is reused for each compiled template; each template is stored under its
        // own key before the next compile, so none is lost.
        JasperReport bericht;

        // Deckblatt
        bericht = JasperCompileManager.compileReport(holenVerzeichnis()
                + "reports/DeckblattQuer.xml");
        // The cover title is the project designation, whereas the frame label set in the
        // constructor uses its name.
        m_Parameter.put("Titel", m_Projekt.holenBezeichnung());
        m_Parameter.put("Subreport_Deckblatt", bericht);

        bericht = JasperCompileManager.compileReport(holenVerzeichnis()
                + "reports/BewertungenQuer.xml");
        m_Parameter.put("Subreport_Bewertungen", bericht);

        bericht = JasperCompileManager.compileReport(holenVerzeichnis()
                + "reports/RechenblattQuer.xml");
        m_Parameter.put("Subreport_Rechenblatt", bericht);

        bericht = JasperCompileManager.compileReport(holenVerzeichnis()
                + "reports/MonetaereProjektkriterienQuer.xml");
        m_Parameter.put("Subreport_MonetareProjektkriterien", bericht);
        // Monetary and qualitative criteria get separate data sources, each built from the
        // project, its part of the criteria list and the short flag.
        m_Parameter.put("MonetaereKriterien_Daten",
                new MonetaereProjektkriterienDaten(m_Projekt, m_Kriterien
                        .holenMonetaereBerichtkriterien(), m_istKurzversion));

        bericht = JasperCompileManager.compileReport(holenVerzeichnis()
                + "reports/QualitativeProjektkriterienQuer.xml");
        m_Parameter.put("Subreport_QualitativeProjektkriterien", bericht);
        m_Parameter.put("QualitativeKriterien_Daten",
                new QualitativeProjektkriterienDaten(m_Projekt, m_Kriterien
                        .holenQualitativeBerichtkriterien(), m_istKurzversion));

        bericht = JasperCompileManager.compileReport(holenVerzeichnis()
                + "reports/Projektkriterienbericht.xml");
        // Unlike the overall report, no data source parameter is set for the content template
        // here.
        m_Parameter.put("Subreport_Inhalt", bericht);

        // The frame is loaded as a JasperDesign and compiled, then filled with the complete
        // parameter map and an empty data source; template or fill errors propagate as
        // JRException.
        JasperDesign jasperDesign = JRXmlLoader.load(holenVerzeichnis()
                + "reports/BerichtrahmenQuer.xml");
        bericht = JasperCompileManager.compileReport(jasperDesign);
        return JasperFillManager.fillReport(bericht, m_Parameter,
                new JREmptyDataSource());
    }

}
