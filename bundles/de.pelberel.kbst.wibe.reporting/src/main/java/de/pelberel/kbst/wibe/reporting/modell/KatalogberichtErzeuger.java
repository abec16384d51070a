/*
 * Builds the printed catalogue report. The constructor stores the catalogue and puts type and name
 * entries into the inherited parameter map. generierenReport() compiles the cover, table and
 * overall content templates as subreports and adds them to that map, along with the catalogue's
 * title, author and comment and a new table data source. It then fills the frame template with
 * this map. All template paths are resolved against holenVerzeichnis().
 */
package de.pelberel.kbst.wibe.reporting.modell;

import de.pelberel.kbst.wibe.kv.modell.KatalogWO;

import java.io.IOException;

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
 * Rahmen für einen Katalogbericht.
 */
public class KatalogberichtErzeuger extends AbstrakterBerichtErzeuger
{
    /** Typ des Berichts */
    public static final String TYP = "Kriterienkatalogbericht";
    
    /** zu berichtender Katalog */
    private KatalogWO m_Katalog;
    
    /**
     * setzt Abhängigkeiten.
     * @param katalog zu berichtender Katalog
     * @throws IOException wenn der Erzeuger nicht angelegt werden kann
     */
    public KatalogberichtErzeuger(KatalogWO katalog) throws IOException
    {
        super();
        
        Assert.isNotNull(katalog, getClass() + ":katalog");

        m_Katalog = katalog;
        
        // These two entries are set once per instance; generierenReport() adds its keys to the
        // same map, and on a later call it replaces the earlier values.
        m_Parameter.put("Reporttyp", TYP);
        m_Parameter.put("Reportbezeichnung", m_Katalog.holenName());
    }
    
    /**
     * @see de.pelberel.kbst.wibe.reporting.modell.AbstrakterBerichtErzeuger#generierenReport()
     */
    public JasperPrint generierenReport() throws JRException, IOException
    {
        JasperReport bericht;
        
        bericht = JasperCompileManager.compileReport(
            holenVerzeichnis() + "reports/DeckblattHoch.xml");        
        m_Parameter.put("Titel", m_Katalog.holenBezeichnung());
        // A missing author or comment becomes an empty string, so these two parameters are not
        // null.
        m_Parameter.put("Autor", (m_Katalog.holenAutor() == null) ? "" : m_Katalog.holenAutor());
        m_Parameter.put("Kommentar", (m_Katalog.holenKommentar() == null) ? "" : m_Katalog.holenKommentar());
        m_Parameter.put("Subreport_Deckblatt", bericht);

        bericht = JasperCompileManager.compileReport(
            holenVerzeichnis() + "reports/Katalogtabelle.xml");        
        // A new data source is built on each call because KatalogberichtDaten advances its index
        // as it is read and has nothing that moves it back.
        m_Parameter.put("Tabelle_Daten", new KatalogberichtDaten(m_Katalog));
        m_Parameter.put("Subreport_Tabelle", bericht);
        
        bericht = JasperCompileManager.compileReport(
            holenVerzeichnis() + "reports/Kataloggesamtbericht.xml");
        m_Parameter.put("Subreport_Inhalt", bericht);
        
        // Unlike the subreports, the frame is first loaded into a JasperDesign and then compiled
        // from that object.
        JasperDesign jasperDesign
            = JRXmlLoader.load(
                holenVerzeichnis() + "reports/BerichtrahmenHoch.xml");
        
        bericht = JasperCompileManager.compileReport(jasperDesign);
        
        // The no-argument JREmptyDataSource supplies a single record, so the frame is printed once
        // and its content comes from the parameters and subreports.
        return JasperFillManager.fillReport(bericht, m_Parameter, 
            new JREmptyDataSource());
    }
}
