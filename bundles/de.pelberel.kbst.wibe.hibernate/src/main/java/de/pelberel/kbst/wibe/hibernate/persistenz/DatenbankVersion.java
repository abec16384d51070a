/*
 * Persistent record of the database schema version, holding an id and a version string;
 * getProperties exposes both under the column names ID and VERSION.
 */
package de.pelberel.kbst.wibe.hibernate.persistenz;

import de.pelberel.kbst.wibe.basis.Persistable;

import java.util.HashMap;
import java.util.Map;

/**
 * Die Version des Datenbankschemas; es gibt genau eine Zeile mit der Id 1.
 */
public class DatenbankVersion implements Persistable
{
	private Integer m_Id = null;

	private String m_Version = null;

	public DatenbankVersion()
	{
	}

	/**
	 * Builds a new map on every call, so callers can change it without touching the fields.
	 */
	public Map getProperties()
	{
		HashMap properties = new HashMap();
		properties.put("ID", m_Id);
		properties.put("VERSION", m_Version);
		return properties;
	}

	public Integer getId()
	{
		return m_Id;
	}

	public void setId(Integer id)
	{
		m_Id = id;
	}

	public String getVersion()
	{
		return m_Version;
	}

	public void setVersion(String version)
	{
		m_Version = version;
	}
}
