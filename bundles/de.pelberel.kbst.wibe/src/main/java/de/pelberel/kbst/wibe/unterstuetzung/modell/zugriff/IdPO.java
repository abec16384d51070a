/*
 * Holds one row of TECHNISCHE_IDS as a property map keyed by column-like names, so the generic
 * JDBC operations can read insert values from it and write query results back into it. IdEinfueger
 * binds ID, TABELLE and AENDERUNGSZEIT_NEU from this map.
 */
package de.pelberel.kbst.wibe.unterstuetzung.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.Persistable;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.util.Assert;

/**
 * PersistentObject fuer den Einfuege- bzw. Aenderungszugriff auf Technische_IDS
 *
 */
class IdPO implements Persistable
{
    private Integer m_Id = null;
    private String m_Tabelle = null;
    /**
     * Set only through setProperties; the constructor leaves it null, so a freshly built object
     * reports null for AENDERUNGSZEIT_ALT.
     */
    private Timestamp m_AenderungszeitAlt = null;
    private Timestamp m_AenderungszeitNeu = null;

    /**
     * POKonstruktor, der die gesetzten Daten erhaelt
     * @param id
     * @param aenderungszeit
     * @param tabelle
     */
  IdPO(Integer id, Timestamp aenderungszeit, String tabelle)
  {
  	m_Id = id;
    m_Tabelle = tabelle;
    m_AenderungszeitNeu = aenderungszeit;
  }
    
    /* (non-Javadoc)
     * @see de.pelberel.kbst.wibe.basis.jdbc.Persistable#getProperties()
     */
    public Map getProperties()
    {
        // A new map is built on each call, so a caller changing it does not alter the fields.
        HashMap map = new HashMap();
        
        map.put("ID", m_Id);
        map.put("TABELLE", m_Tabelle);
        map.put("AENDERUNGSZEIT_ALT", m_AenderungszeitAlt);
        map.put("AENDERUNGSZEIT_NEU", m_AenderungszeitNeu);

		return map;
    }

    /* (non-Javadoc)
     * @see de.pelberel.kbst.wibe.basis.jdbc.Persistable#setProperties(java.util.Map)
     */
    public void setProperties(Map properties)
    {
        Assert.isNotNull(properties, this.getClass()+":setProperties:properties");

        // A missing key sets the field to null; a value of another type throws ClassCastException.
        m_Id       =(Integer)   properties.get("ID");
        m_Tabelle  =(String)    properties.get("TABELLE");
		m_AenderungszeitAlt=(Timestamp) properties.get("AENDERUNGSZEIT_ALT");
		m_AenderungszeitNeu=(Timestamp) properties.get("AENDERUNGSZEIT_NEU");
    }
}
