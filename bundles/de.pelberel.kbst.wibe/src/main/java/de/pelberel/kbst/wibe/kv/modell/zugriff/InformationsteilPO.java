/*
 * Carries one information part, a numbered text belonging to an information object, as a property
 * map for the INFORMATIONSTEILE statements.
 */
package de.pelberel.kbst.wibe.kv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.Persistable;

import java.sql.Timestamp;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.util.Assert;

class InformationsteilPO implements Persistable
{
    private Integer m_InformationsteilId;

    private Integer m_InformationId;

    private Integer m_Nummer;

    private String m_Text;

    private Timestamp m_AenderungszeitAlt;

    private Timestamp m_AenderungszeitNeu;

    /**
     * The old change time is always null here, and the new one is a Timestamp copy of
     * aenderungszeit, which must not be null or getTime throws.
     */
    InformationsteilPO(Integer informationsteilId, Integer informationId, Integer nummer, String text, Date aenderungszeit)
    {
        m_InformationsteilId = informationsteilId;

        m_InformationId = informationId;

        m_Nummer = nummer;

        m_Text = text;

        m_AenderungszeitAlt = null;

        m_AenderungszeitNeu = new Timestamp(aenderungszeit.getTime());

    }

    /**
     * Returns a new map with all six keys on each call, null values included.
     */
    public Map getProperties()
    {
        Map properties = new HashMap();

        properties.put("INFORMATIONSTEILID", m_InformationsteilId);

        properties.put("INFORMATIONID", m_InformationId);

        properties.put("NUMMER", m_Nummer);

        properties.put("TEXT", m_Text);

        properties.put("AENDERUNGSZEIT_ALT", m_AenderungszeitAlt);

        properties.put("AENDERUNGSZEIT_NEU", m_AenderungszeitNeu);

        return properties;
    }

    /**
     * Replaces every field from the map; a missing key leaves its field null, and a value of
     * another type throws ClassCastException.
     */
    public void setProperties(Map properties)
    {
        Assert.isNotNull(properties, new StringBuffer().append(this.getClass()).append(":setProperties:properties").toString());

        m_InformationsteilId = (Integer) properties.get("INFORMATIONSTEILID");

        m_InformationId = (Integer) properties.get("INFORMATIONID");

        m_Nummer = (Integer) properties.get("NUMMER");

        m_Text = (String) properties.get("TEXT");

        m_AenderungszeitAlt = (Timestamp) properties.get("AENDERUNGSZEIT_ALT");

        m_AenderungszeitNeu = (Timestamp) properties.get("AENDERUNGSZEIT_NEU");
    }
}
