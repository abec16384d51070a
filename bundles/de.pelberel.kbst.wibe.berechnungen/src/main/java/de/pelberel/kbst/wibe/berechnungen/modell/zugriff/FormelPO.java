/*
 * Carries one formula row between the value object and the SQL operations, as a property map keyed
 * by column name. The full constructor pairs the change time last read with a new one, which
 * time-checked updates and deletes need. The ID-only constructor leaves the text and both times
 * null.
 */
package de.pelberel.kbst.wibe.berechnungen.modell.zugriff;

import de.pelberel.kbst.wibe.FormelWO;
import de.pelberel.kbst.wibe.basis.jdbc.Persistable;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.util.Assert;

/**
 * Klasse zum Zugriff auf die Tabelle Formeln
 */
class FormelPO implements Persistable{
      
    private Integer   m_FormelId = null;
    private String    m_FormelText = null;
    private Timestamp m_AenderungszeitAlt = null;
    private Timestamp m_AenderungszeitNeu = null;

    public FormelPO (Integer id, Timestamp aenderungszeit, FormelWO formel) {
        m_FormelId = id;
        m_FormelText = formel.holenFormel();
        // The value object must carry a change time, or this throws a NullPointerException. The
        // time is copied into a new Timestamp rather than shared.
        m_AenderungszeitAlt = new Timestamp(formel.holenAenderungszeit().getTime());
        m_AenderungszeitNeu = aenderungszeit;
    }

    public FormelPO (Integer id) {
        m_FormelId = id;
    }

    public Map getProperties( ) {
        // A new map is built on each call, so edits made to the returned map do not reach the
        // fields.
        HashMap properties = new HashMap(); 
        properties.put("FORMELID", m_FormelId);
        properties.put("FORMEL", m_FormelText);
        properties.put("AENDERUNGSZEIT_ALT", m_AenderungszeitAlt);
        properties.put("AENDERUNGSZEIT_NEU", m_AenderungszeitNeu);
            
        return properties;
    }
    
    public void setProperties(Map properties) {
        Assert.isNotNull(properties, this.getClass() + 
                                     ":setProperties" +
                                     ":properties");
        m_FormelId = (Integer)properties.get("FORMELID");
        m_FormelText = (String)properties.get("FORMEL");
        // Keys missing from the map set their fields to null, while a null map fails the assertion
        // above.
        m_AenderungszeitAlt = (Timestamp)properties.get("AENDERUNGSZEIT_ALT");
        m_AenderungszeitNeu = (Timestamp)properties.get("AENDERUNGSZEIT_NEU");
    }
}
