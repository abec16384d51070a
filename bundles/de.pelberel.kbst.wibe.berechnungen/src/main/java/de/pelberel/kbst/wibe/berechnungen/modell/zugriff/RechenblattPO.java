/*
 * Carries one calculation sheet row as a property map keyed by column name: the sheet ID, plus the
 * change time last read and the new one. The full constructor takes the old time from the value
 * object and the new time from its argument. The ID-only constructor leaves both times null.
 */
package de.pelberel.kbst.wibe.berechnungen.modell.zugriff;

import de.pelberel.kbst.wibe.RechenblattWO;
import de.pelberel.kbst.wibe.basis.jdbc.Persistable;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.util.Assert;

/**
 * Klasse zum Zugriff auf die Tabelle Rechenblaetter
 */
class RechenblattPO implements Persistable {
      
    private Integer   m_RechenblattId      = null;
    private Timestamp m_AenderungszeitAlt  = null;
    private Timestamp m_AenderungszeitNeu  = null;

    public RechenblattPO(Integer id, Timestamp aenderungszeit, RechenblattWO blatt) {
        m_RechenblattId = id;
        m_AenderungszeitNeu = aenderungszeit;
        // The value object must carry a change time, or this throws a NullPointerException.
        m_AenderungszeitAlt = new Timestamp(blatt.holenAenderungszeit().getTime());
    }

    public RechenblattPO(Integer id) {
        m_RechenblattId = id;
    }

    public Map getProperties( ) {
        HashMap properties = new HashMap(); 
        properties.put("RECHENBLATTID", m_RechenblattId);
        properties.put("AENDERUNGSZEIT_ALT", m_AenderungszeitAlt);
        properties.put("AENDERUNGSZEIT_NEU", m_AenderungszeitNeu);
        return properties;
    }
    
    /**
     * Keys missing from the map set their fields to null, and a null map fails the assertion.
     */
    public void setProperties (Map properties) { 
        Assert.isNotNull(properties, this.getClass() + 
                                     ":setProperties" +
                                     ":properties");
        m_RechenblattId = (Integer) properties.get("RECHENBLATTID");
        m_AenderungszeitAlt = (Timestamp) properties.get("AENDERUNGSZEIT_ALT");
        m_AenderungszeitNeu = (Timestamp) properties.get("AENDERUNGSZEIT_NEU");
    }
}
