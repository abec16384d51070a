/*
 * Turns an analysis value object into flat fields for this package's SQL operations and hands them
 * over as a map keyed by column name. The constructor copies the analysis data and its current
 * change time, while the ID and the new change time come from the caller. getProperties builds a
 * new map on each call. setProperties overwrites every field from a map, so a key missing from it
 * leaves that field null.
 */
package de.pelberel.kbst.wibe.cr.modell.zugriff;

import de.pelberel.kbst.wibe.WiBeZeichenkettenlaengen;
import de.pelberel.kbst.wibe.basis.jdbc.Persistable;
import de.pelberel.kbst.wibe.cr.modell.AnalyseWO;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.util.Assert;

/**
 * Persistable Objekt (PO) für Analysen
 * 
 */
class AnalysePO implements Persistable
{

    // Felder, die als Konstruktorparameter belegt werden

    // Im Besonderen die ID und ggf. die Aenderungszeiten.

    private Integer m_AnalyseId = null;

    private String m_Name = null;
    private String m_Bezeichnung = null;

    private BigDecimal m_StartAchseX = null;
    private BigDecimal m_StartAchseY = null;

    private Integer m_KatalogId = null;
    private Integer m_GruppeIdX = null;
    private Integer m_GruppeIdY = null;
    private String m_KennwertNameX = null;
    private String m_KennwertNameY = null;

    // Die alte Änderungszeit gibt den Zustand der Analyse vor dem
    // Datenbankaufruf wieder, die neue Änderungszeit wird gespeichert.

    private Timestamp m_AenderungszeitNeu = null;
    private Timestamp m_AenderungszeitAlt = null;

    /**
     * ID and new time are taken as passed, not from analyse, so a copy can be stored under a new
     * ID; analyse, its change time, catalog info and both key figures must be non-null or a
     * NullPointerException follows.
     */
    AnalysePO(AnalyseWO analyse, Integer id, Timestamp aenderungszeit)
    {
        // Belegen der Felder mit den Parametern und den übrigen Belegungen.

        m_AnalyseId = id;

        m_AenderungszeitNeu = aenderungszeit;
        // A separate Timestamp is built from the milliseconds, so later changes to the value
        // object's date do not alter this stored old time.
        m_AenderungszeitAlt = new Timestamp(analyse.holenAenderungszeit().getTime());

        m_Name = analyse.holenName();
        m_Bezeichnung = analyse.holenBezeichnung();

        m_StartAchseX = analyse.holenStartachseX();
        m_StartAchseY = analyse.holenStartachseY();

        m_KatalogId = analyse.holenKatalogInfo().holenID();

        // Formatted to length 30, the same call AnalyseWertObjektFabrik applies when reading, so
        // stored and read names are treated alike.
        m_KennwertNameX = WiBeZeichenkettenlaengen.formatieren(analyse.holenKennwertX().holenName(),
                30);
        m_GruppeIdX = analyse.holenKennwertX().holenID();

        m_KennwertNameY = WiBeZeichenkettenlaengen.formatieren(analyse.holenKennwertY().holenName(),
                30);
        m_GruppeIdY = analyse.holenKennwertY().holenID();
    }

    @Override
    public Map getProperties()
    {
        // Erzeugen der SQL-Struktur, die die Properties
        // enthält.

        Map properties = new HashMap();

        // Keys are the table's column names, for example ANALYSEID as used in WHERE ANALYSEID=?.
        properties.put("ANALYSEID", m_AnalyseId);

        properties.put("NAME", m_Name);
        properties.put("BEZEICHNUNG", m_Bezeichnung);

        properties.put("STARTACHSEX", m_StartAchseX);
        properties.put("STARTACHSEY", m_StartAchseY);

        properties.put("KENNWERTNAMEX", m_KennwertNameX);
        properties.put("KENNWERTNAMEY", m_KennwertNameY);
        properties.put("KENNWERTGRUPPEIDX", m_GruppeIdX);
        properties.put("KENNWERTGRUPPEIDY", m_GruppeIdY);

        properties.put("KATALOGID", m_KatalogId);

        // The table has one AENDERUNGSZEIT column but two times are kept; AnalyseKennwerteAenderer
        // both sets AENDERUNGSZEIT=? and tests AENDERUNGSZEIT=? in its WHERE.
        properties.put("AENDERUNGSZEIT_ALT", m_AenderungszeitAlt);
        properties.put("AENDERUNGSZEIT_NEU", m_AenderungszeitNeu);

        return properties;
    }

    @Override
    public void setProperties(Map properties)
    {
        // Only the map itself is checked; a value of the wrong type in it throws
        // ClassCastException at its cast.
        Assert.isNotNull(properties, getClass() + ":" + "setProperties:" + "properties");

        // Belegen der Felder mit den Properties

        m_AnalyseId = (Integer) properties.get("ANALYSEID");

        m_Name = (String) properties.get("NAME");
        m_Bezeichnung = (String) properties.get("BEZEICHNUNG");

        m_StartAchseX = (BigDecimal) properties.get("STARTACHSEX");
        m_StartAchseY = (BigDecimal) properties.get("STARTACHSEY");

        m_KennwertNameX = (String) properties.get("KENNWERTNAMEX");
        m_KennwertNameY = (String) properties.get("KENNWERTNAMEY");
        m_GruppeIdX = (Integer) properties.get("KENNWERTGRUPPEIDX");
        m_GruppeIdY = (Integer) properties.get("KENNWERTGRUPPEIDY");

        m_KatalogId = (Integer) properties.get("KATALOGID");

        // Belegen der Zeiten

        m_AenderungszeitAlt = (Timestamp) properties.get("AENDERUNGSZEIT_ALT");
        m_AenderungszeitNeu = (Timestamp) properties.get("AENDERUNGSZEIT_NEU");
    }
}
