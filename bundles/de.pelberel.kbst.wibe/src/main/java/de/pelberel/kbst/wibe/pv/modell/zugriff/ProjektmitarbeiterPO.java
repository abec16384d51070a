/*
 * Holds one project-member row (employee, project and user ids plus a change time) for the JDBC
 * layer. The layer reads it as a map keyed by column name through getProperties and writes results
 * back through setProperties.
 */
package de.pelberel.kbst.wibe.pv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.Persistable;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.util.Assert;

/**
 * Datencontainer zur Übergabe an die Datenbank.
 */
class ProjektmitarbeiterPO implements Persistable {

	private Integer m_Mitarbeiter_Id = null;
	private Integer m_Projekt_Id     = null;
	private Integer m_Benutzer_Id    = null;
	private Timestamp m_AenderungszeitAlt = null;
	private Timestamp m_AenderungszeitNeu = null;

	ProjektmitarbeiterPO(Integer mitarbeiter_id, Integer projekt_id, Integer benutzer_id, Timestamp aenderungszeit) {
		m_Mitarbeiter_Id     = mitarbeiter_id;
		m_Projekt_Id         = projekt_id;
		m_Benutzer_Id        = benutzer_id;
		// Old and new change time start as the same value; only setProperties can later make them
		// differ.
		m_AenderungszeitAlt = aenderungszeit;
		m_AenderungszeitNeu = aenderungszeit;
	}
	
	/* (non javadoc)
	 * @see de.pelberel.kbst.wibe.basis.jdbc.Persistable#getProperties()
	 */
	public Map getProperties() {
		// Builds a new map on each call, so edits to the returned map never reach the fields. Null
		// fields go in as null values.
		Map properties = new HashMap();
		properties.put("MITARBEITERID", m_Mitarbeiter_Id);
		properties.put("PROJEKTID", m_Projekt_Id);
		properties.put("BENUTZERID", m_Benutzer_Id);
		properties.put("AENDERUNGSZEIT_ALT", m_AenderungszeitAlt);
		properties.put("AENDERUNGSZEIT_NEU", m_AenderungszeitNeu);
		return properties;
	}

	/* (non javadoc)
	 * @see de.pelberel.kbst.wibe.basis.jdbc.Persistable#setProperties(java.util.Map)
	 */
	public void setProperties(Map properties) {
		// A missing key sets its field to null, and a value of another type throws
		// ClassCastException.
		Assert.isNotNull(properties, getClass() + ":setProperties:properties");
		m_Mitarbeiter_Id     = (Integer)properties.get("MITARBEITERID");
		m_Projekt_Id         = (Integer)properties.get("PROJEKTID");
		m_Benutzer_Id        = (Integer)properties.get("BENUTZERID");
		m_AenderungszeitAlt = (Timestamp)properties.get("AENDERUNGSZEIT_ALT");
		m_AenderungszeitNeu = (Timestamp)properties.get("AENDERUNGSZEIT_NEU");
	}

}
