/*
 * Holds one formula: its id, its text and old and new change timestamps. getProperties copies
 * these four fields into a new map keyed FORMELID, FORMEL, AENDERUNGSZEIT_ALT and
 * AENDERUNGSZEIT_NEU.
 */
package de.pelberel.kbst.wibe.hibernate.persistenz;

import de.pelberel.kbst.wibe.basis.Persistable;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Persistente Klasse einer Formel.
 * 
 *  
 */
public class FormelPO implements Persistable {
	public Date getAenderungszeitAlt() {
		return m_AenderungszeitAlt;
	}

	public void setAenderungszeitAlt(Date aenderungszeit) {
		m_AenderungszeitAlt = aenderungszeit;
	}
	
	public Date getAenderungszeitNeu() {
		return m_AenderungszeitNeu;
	}

	public void setAenderungszeitNeu(Date aenderungszeit) {
		m_AenderungszeitNeu = aenderungszeit;
	}

	public Integer getFormelId() {
		return m_FormelId;
	}

	public void setFormelId(Integer id) {
		m_FormelId = id;
	}

	public String getFormelText() {
		return m_FormelText;
	}

	public void setFormelText(String formel) {
		m_FormelText = formel;
	}
	
	
	private Integer m_FormelId = null;

	/**
	 * Spalte FORMEL.
	 */
	private String m_FormelText = null;
	
	private Date m_AenderungszeitAlt = null;
	private Date m_AenderungszeitNeu = null;


	public FormelPO() {

	}

	/**
	 * @param aenderungszeit Wird als aenderungszeit_neu gespeichert
	 * @param formelAenderungszeit Wird als aenderungszeit_alt gespeichert
	 */
	public FormelPO(Integer id, Date aenderungszeit, String formel,
			Date formelAenderungszeit) {
		// No argument is checked, so a null id or null text is stored as given.
		m_FormelId = id;
		m_FormelText = formel;
		m_AenderungszeitAlt = formelAenderungszeit;
		m_AenderungszeitNeu = aenderungszeit;
	}

	/**
	 * Sets only the id; the text and both timestamps stay null until they are set, yet they still
	 * appear as null values in getProperties.
	 */
	public FormelPO(Integer id) {
		m_FormelId = id;
	}


	/**
	 * @see de.pelberel.kbst.wibe.basis.Persistable#getProperties()
	 */
	public Map getProperties() {
		// The text is stored under the key FORMEL rather than a name matching the FormelText
		// accessors; all four keys are present even when their values are null.
		Map properties = new HashMap();
		properties.put("FORMELID", m_FormelId);
		properties.put("FORMEL", m_FormelText);
		properties.put("AENDERUNGSZEIT_ALT", m_AenderungszeitAlt);
		properties.put("AENDERUNGSZEIT_NEU", m_AenderungszeitNeu);

		return properties;

	}

}
