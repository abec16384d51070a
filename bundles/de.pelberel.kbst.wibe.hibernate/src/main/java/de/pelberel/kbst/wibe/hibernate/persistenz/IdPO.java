/*
 * Carries an id together with a table name and a pair of change times. getProperties exposes these
 * four values as a fresh map keyed ID, TABELLE, AENDERUNGSZEIT_ALT and AENDERUNGSZEIT_NEU.
 */
package de.pelberel.kbst.wibe.hibernate.persistenz;

import de.pelberel.kbst.wibe.basis.Persistable;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class IdPO implements Persistable
{
	private Integer m_Id 					= null;
	private String 	m_Tabelle 				= null;
	private Date 	m_AenderungszeitAlt 	= null;
	private Date 	m_AenderungszeitNeu 	= null; 
	
	public  IdPO()
	{
	}
	
	/**
	 * The single date goes into AenderungszeitNeu, not Alt, so Alt stays null until
	 * setAenderungszeitAlt is called. The parameter order is id, date, table, which differs from
	 * the field order.
	 */
	public IdPO(Integer id, Date aenderungszeit, String tabelle)
	{
		m_Id 				= id;
		m_Tabelle 			= tabelle;
		m_AenderungszeitNeu = aenderungszeit;
	}
	
	// Zugriffsmethoden fuer die Properties
	public Map getProperties() 
	{
		// Fields that were never set appear as null values in the returned map.
		HashMap properties = new HashMap();
	    properties.put("ID", m_Id);
		properties.put("TABELLE", m_Tabelle);
		properties.put("AENDERUNGSZEIT_ALT", m_AenderungszeitAlt);
		properties.put("AENDERUNGSZEIT_NEU", m_AenderungszeitNeu);
		return properties;
	}
	// Getter und Setter der Attribute ----------------------------------------------------------------------------------------
	public Date getAenderungszeitAlt()
	{
		return m_AenderungszeitAlt;
	}

	public void setAenderungszeitAlt(Date aenderungszeitAlt)
	{
		m_AenderungszeitAlt = aenderungszeitAlt;
	}

	public Date getAenderungszeitNeu()
	{
		return m_AenderungszeitNeu;
	}

	public void setAenderungszeitNeu(Date aenderungszeitNeu)
	{
		m_AenderungszeitNeu = aenderungszeitNeu;
	}

	public Integer getId()
	{
		return m_Id;
	}

	public void setId(Integer id)
	{
		m_Id = id;
	}

	public String getTabelle()
	{
		return m_Tabelle;
	}

	public void setTabelle(String tabelle)
	{
		m_Tabelle = tabelle;
	}
	
}
