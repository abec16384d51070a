package de.pelberel.kbst.wibe.cr.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.Persistable;
import de.pelberel.kbst.wibe.cr.modell.AnalyseelementWO;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.util.Assert;

/**
 * Persistable Objekt (PO) für Analysenelemente
 * 
 */
class AnalyseElementPO implements Persistable
{
    // Felder, die als Konstruktorparameter belegt werden
    private Integer m_AnalyseId = null;

    private Integer m_AlternativeId = null;

    private Integer m_AnalyseElementId = null;

    private Integer m_Rot = null;
    private Integer m_Blau = null;
    private Integer m_Gruen = null;

    /**
     * The new time is the one to be written. The old one is the time read before, against which
     * the stored row is matched.
     */
    private Timestamp m_AenderungszeitNeu = null;
    private Timestamp m_AenderungszeitAlt = null;

    /**
     * @param element das ursprünglich vorhandene Analysenelement
     * @param id neue ID für zu sichernde Analysenelement.
     * @param aenderungszeit neue Änderungszeit für das zu sichernde Analysenelement
     * @param analyseId die ID der Analyse, die dieses Analysenelement enthält
     */
    AnalyseElementPO(AnalyseelementWO element, Integer id, Timestamp aenderungszeit,
            Integer analyseId)
    {
        //
        // Testen der übergebenen Parameter.
        //
        Assert.isNotNull(element, getClass() + ":" + "element");
        // Like element, id, aenderungszeit and analyseId must not be null. Each assertion fails
        // with a runtime exception naming class and parameter.
        Assert.isNotNull(id, getClass() + ":" + "id");
        Assert.isNotNull(aenderungszeit, getClass() + ":" + "aenderungszeit");
        Assert.isNotNull(analyseId, getClass() + ":" + "analyseId");
        //
        // Belegen der Felder mit den Parametern und den übrigen Belegungen.
        //
        m_AnalyseElementId = id;
        m_AenderungszeitNeu = aenderungszeit;
        // A new Timestamp is built from the element's time in milliseconds, so later changes to
        // the element's date object do not reach this PO.
        m_AenderungszeitAlt = new Timestamp(element.holenAenderungszeit().getTime());
        m_AnalyseId = analyseId;
        // The element must have an alternative and a colour. A missing one fails here with a
        // NullPointerException.
        m_AlternativeId = element.holenAlternativeInfo().holenID();
        m_Rot = element.holenFarbe().holenRot();
        m_Gruen = element.holenFarbe().holenGruen();
        m_Blau = element.holenFarbe().holenBlau();
    }

    /**
     * Returns a fresh map on each call. The keys are the table's column names plus the two
     * change-time keys.
     */
    public Map getProperties()
    {
        // Erzeugen der SQL-Struktur, die die Properties
        // enthält.

        Map properties = new HashMap();

        properties.put("ANALYSEELEMENTID", m_AnalyseElementId);

        properties.put("ALTERNATIVEID", m_AlternativeId);

        properties.put("ANALYSEID", m_AnalyseId);

        properties.put("ROT", m_Rot);
        properties.put("GRUEN", m_Gruen);
        properties.put("BLAU", m_Blau);

        properties.put("AENDERUNGSZEIT_ALT", m_AenderungszeitAlt);
        properties.put("AENDERUNGSZEIT_NEU", m_AenderungszeitNeu);

        return properties;
    }

    public void setProperties(Map properties)
    {
        Assert.isNotNull(properties, getClass() + ":" + "setProperties:" + "properties");

        // A missing key sets its field to null, and a value of another type fails with a
        // ClassCastException.
        m_AnalyseElementId = (Integer) properties.get("ANALYSEELEMENTID");

        m_AlternativeId = (Integer) properties.get("ALTERNATIVEID");

        m_AnalyseId = (Integer) properties.get("ANALYSEID");

        m_Rot = (Integer) properties.get("ROT");
        m_Gruen = (Integer) properties.get("GRUEN");
        m_Blau = (Integer) properties.get("BLAU");

        m_AenderungszeitAlt = (Timestamp) properties.get("AENDERUNGSZEIT_ALT");
        m_AenderungszeitNeu = (Timestamp) properties.get("AENDERUNGSZEIT_NEU");
    }
}
