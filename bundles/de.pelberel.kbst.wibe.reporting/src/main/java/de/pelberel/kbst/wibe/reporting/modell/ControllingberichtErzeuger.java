/*
 * Builds the landscape controlling report for one analysis. The constructor stores the analysis
 * name, display elements and chart, and adds the type and title parameters to the inherited
 * parameter map, which already holds the logo path. generierenReport compiles the cover,
 * portfolio, table and content subreports from XML files under the plugin's reports directory. It
 * puts them and their data into the same map, then compiles the landscape frame and fills it. Each
 * call recompiles all templates and overwrites the same map entries.
 */
package de.pelberel.kbst.wibe.reporting.modell;

import de.pelberel.kbst.wibe.cr.modell.AnalyseAnzeigeElementIOListe;
import de.pelberel.kbst.wibe.cr.modell.AnalyseWO;

import java.awt.image.BufferedImage;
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
import org.jfree.chart.JFreeChart;

/**
 * Liefert den Controllingbericht für eine gegebene Analyse
 */
public class ControllingberichtErzeuger extends AbstrakterBerichtErzeuger
{
	/**
	 * Standardmäßiger Typ
	 */
	public static final String TYP = "Controllingbericht";
    
	private String m_Name;
	private AnalyseAnzeigeElementIOListe m_Elemente;
	private JFreeChart m_Portfolio;

	/**
	* Erzeugt den ControllingberichtErzeuger
	* @param analyse Die Analyse
	* @param elemente Liste mit Anzeigelementen
	* @param portfolio Grafikinformationen
	* @throws IOException Ausnahme
	*/
	public ControllingberichtErzeuger(AnalyseWO analyse, AnalyseAnzeigeElementIOListe elemente, JFreeChart portfolio) throws IOException
	{
		// All three arguments are required. A null fails here instead of later during report
		// generation.
		Assert.isNotNull(analyse, new StringBuffer().append(getClass()).append(":analyse").toString());
		Assert.isNotNull(elemente, new StringBuffer().append(getClass()).append(":elemente").toString());
		Assert.isNotNull(portfolio, new StringBuffer().append(getClass()).append(":portfolio").toString());

        m_Name = analyse.holenName();
        m_Elemente = elemente;
        m_Portfolio = portfolio;
		m_Parameter.put("Reporttyp", TYP);
		m_Parameter.put("Reportbezeichnung", m_Name);
	}

	/**
	* Erzeugt den Bericht
	* @return Der erzeugte Bericht
	*/
	public JasperPrint generierenReport() throws JRException, IOException
	{
		// Deckblatt einbinden
		JasperReport deckblattQuer = JasperCompileManager.compileReport(new StringBuffer(holenVerzeichnis()).append("reports/DeckblattQuer.xml").toString());
		// The analysis name is used both as cover title and, via the constructor, as report label.
		m_Parameter.put("Titel", m_Name);
		m_Parameter.put("Subreport_Deckblatt", deckblattQuer);

		// Portfolio einbinden
		JasperReport portfolio = JasperCompileManager.compileReport(new StringBuffer(holenVerzeichnis()).append("reports/Portfolio.xml").toString());
        // The chart is drawn as a fixed 400 by 400 pixel image at generation time, so later
        // changes to the chart show up in each new report.
        BufferedImage bild = m_Portfolio.createBufferedImage(400, 400);
		m_Parameter.put("Chart", bild);
		m_Parameter.put("Subreport_Portfolio", portfolio);

		// Tabelle bauen
		JasperReport tabelle = JasperCompileManager.compileReport(new StringBuffer(holenVerzeichnis()).append("reports/Controllingtabelle.xml").toString());
		m_Parameter.put("Subreport_Tabelle", tabelle);
		// A new data source is created per call because ControllingtabelleDaten is a one-pass
		// cursor that cannot be rewound.
		m_Parameter.put("Tabelle_Daten", new ControllingtabelleDaten(m_Elemente));
        
		// Bericht bauen
		JasperReport bericht = JasperCompileManager.compileReport(new StringBuffer(holenVerzeichnis()).append("reports/Controllingbericht.xml").toString());
		m_Parameter.put("Subreport_Inhalt", bericht);

		// Unlike the subreports, the frame is loaded as a JasperDesign first and then compiled.
		JasperDesign hauptReport = JRXmlLoader.load(new StringBuffer(holenVerzeichnis()).append("reports/BerichtrahmenQuer.xml").toString());
		bericht = JasperCompileManager.compileReport(hauptReport);

		// The default JREmptyDataSource yields a single empty record, so the frame's bands print
		// once. All content comes through the subreports and data stored in the parameters.
		return JasperFillManager.fillReport(bericht, m_Parameter, new JREmptyDataSource());
	}
}
