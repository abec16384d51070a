/*
 * Builds the filled project-notes report for one project. The constructor stores the report type
 * and the project name in the inherited parameter map. generierenReport adds the note texts and
 * names of the project, its current version and its current alternative. It then compiles the
 * content layout, passes it as a subreport parameter together with a ProjektnotizenDaten row
 * source, and compiles and fills the outer frame layout. The frame has no data source of its own,
 * so every parameter must be in the map before the final fill.
 */
package de.pelberel.kbst.wibe.reporting.modell;

import de.pelberel.kbst.wibe.cr.modell.NotizIOListe;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;
import de.pelberel.kbst.wibe.unterstuetzung.FachlicheUnterstuetzung;
import de.pelberel.kbst.wibe.unterstuetzung.ausnahmen.NotizverwaltungNichtVorhandenAusnahme;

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
 * Ermöglicht das Erzeugen eines Berichts, der im Wesentlichen die bei der
 * Bearbeitung eines Projektes angelegten Notizen enthält.
 */
public class ProjektnotizenberichtErzeuger extends AbstrakterBerichtErzeuger
{
    /**
     * Stored under the "Reporttyp" parameter, so the frame layout can show which kind of report it
     * frames.
     */
    public static final String TYP = "Projektnotizenbericht";

    private ProjektWO m_Projekt;
    private NotizIOListe m_Notizen;

    /**
     * Both arguments are checked with the JFace Assert, so a null argument fails at construction
     * rather than later during filling; the failure message carries the class and the argument
     * name.
     */
    public ProjektnotizenberichtErzeuger(ProjektWO projekt, NotizIOListe notizen)
	    throws IOException
    {
        Assert.isNotNull(projekt, getClass() + ":projekt");
        Assert.isNotNull(notizen, getClass() + ":notizen");

        m_Notizen = notizen;
        m_Projekt = projekt;

        m_Parameter.put("Reporttyp", TYP);
        m_Parameter.put("Reportbezeichnung", m_Projekt.holenName());
    }

    @Override
    public JasperPrint generierenReport()
	    throws JRException, IOException, NotizverwaltungNichtVorhandenAusnahme
    {
        // Each note text starts as an empty string, so a missing note reaches the report as an
        // empty field instead of null.
        String projektNotiz = "";
        String projektBez = m_Projekt.holenBezeichnung();
        String versionNotiz = "";
        // Version and alternative names are always those of the project's current version and that
        // version's current alternative; notes of other versions are not reported.
        String versionBez = m_Projekt.holenAktuelleVersion().holenName();
        String alternativeNotiz = "";
        String alternativeBez = m_Projekt.holenAktuelleVersion()
                .holenAktuelleAlternative().holenName();

        // A note text is fetched only when the note object exists and has an ID; a missing note
        // administration raises NotizverwaltungNichtVorhandenAusnahme, which is passed on to the
        // caller rather than swallowed.
        if (m_Notizen.holenProjektNotiz() != null
                && m_Notizen.holenProjektNotiz().holenID() != null)
        {
        	projektNotiz = FachlicheUnterstuetzung.holenNotizverwaltung()
        					.holenNotiztext(m_Notizen.holenProjektNotiz().holenID());
        }
        
        if (m_Notizen.holenVersionNotiz() != null
                && m_Notizen.holenVersionNotiz().holenID() != null)
        {
        	versionNotiz = FachlicheUnterstuetzung.holenNotizverwaltung()
        					.holenNotiztext(m_Notizen.holenVersionNotiz().holenID());
        }
        
        if (m_Notizen.holenAlternativeNotiz() != null
                && m_Notizen.holenAlternativeNotiz().holenID() != null)
        {
        	alternativeNotiz = FachlicheUnterstuetzung.holenNotizverwaltung()
        							.holenNotiztext(m_Notizen.holenAlternativeNotiz().holenID());
        }

        // The report layouts read these six values by exactly these keys, so renaming a key here
        // requires the same change in the layouts.
        m_Parameter.put("Projektnotiz", projektNotiz);
        m_Parameter.put("Versionnotiz", versionNotiz);
        m_Parameter.put("Alternativenotiz", alternativeNotiz);
        m_Parameter.put("Projektbezeichnung", projektBez);
        m_Parameter.put("Versionbezeichnung", versionBez);
        m_Parameter.put("Alternativebezeichnung", alternativeBez);

        // Inhalt des Berichts
        JasperReport bericht = JasperCompileManager.compileReport(holenVerzeichnis()
                + "reports/Projektnotizenbericht.xml");

        // The compiled content layout goes in as a parameter, so the frame can embed it as a
        // subreport fed by the data source stored under "Inhalt_Daten".
        m_Parameter.put("Subreport_Inhalt", bericht);
        
        m_Parameter.put("Inhalt_Daten", new ProjektnotizenDaten(m_Notizen, m_Projekt));

        // Rahmen/Deckblatt des Berichts
        JasperDesign jasperDesign = JRXmlLoader.load(holenVerzeichnis()
                + "reports/BerichtrahmenHoch.xml");
        bericht = JasperCompileManager.compileReport(jasperDesign);
        
        // JREmptyDataSource supplies a single empty record, so the frame gets its content only
        // from the parameters and the embedded subreport.
        return JasperFillManager.fillReport(bericht, m_Parameter,
                new JREmptyDataSource());
    }
}
