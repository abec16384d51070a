package de.pelberel.kbst.wibe.pv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.Persistable;
import de.pelberel.kbst.wibe.pv.modell.VersionWO;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.util.Assert;

/**
 * Datencontainer zur Übergabe einer Version an die Datenbank.
 */
class VersionPO implements Persistable {

	private Integer m_VersionId =             null;
	private Integer m_ProjektId =             null;
	private Integer m_Nummer =                null;
	private String  m_Name =                  null;
	private Boolean m_IstGesperrt =           null;
	private Integer m_NotizId =               null;
	private Integer m_AktuelleAlternativeId = null;
	private Timestamp m_AenderungszeitAlt =       null;
	private Timestamp m_AenderungszeitNeu =       null;

	/**
	 * Kopiert die dem Inhalt der VersionWO entstammenden Eigenschaften in das Objekt.
	 * @param vwo Dem Modellobjekt zu entnehmende Daten.
	 * @param aenderungszeit Eine vom Applikationscode übergebene neue Änderungszeit.
	 */
	private void setzenAttribute(VersionWO vwo, Timestamp aenderungszeit) {
		Assert.isNotNull(vwo, getClass() + ":vwo");
		Assert.isNotNull(aenderungszeit, getClass() + ":aenderungszeit");
		// The constructor that takes pid and vid overwrites this ID after the call.
		m_VersionId = vwo.holenID();
		m_Nummer = vwo.holenNummer();
		m_Name = vwo.holenName();
		m_IstGesperrt = vwo.holenSperre();
		m_NotizId = vwo.holenNotizId();
		// Without a current alternative, the field stays null.
		if(vwo.holenAktuelleAlternative() != null)
			m_AktuelleAlternativeId = vwo.holenAktuelleAlternative().holenID();
		// Old is the model's change time when the row was read, and new is the caller's, so
		// updates match the old one and write the new one.
		m_AenderungszeitAlt = new Timestamp(vwo.holenAenderungszeit().getTime());
		m_AenderungszeitNeu = aenderungszeit;
	}
	
	/**
	 * Konstruktor mit Projekt- und Versionsschlüssel.
	 * @param pid Der Primärschlüssel des Projektes.
	 * @param vwo Einzelheiten über die Version.
	 * @param vid Der Primärschlüssel der Version.
	 * @param aenderungszeit Eine vom Applikationscode übergebene neue Änderungszeit.
	 */
	VersionPO(Integer pid, VersionWO vwo, Integer vid, Timestamp aenderungszeit) {
		// Both keys must be positive before attributes are set; null fails the assertion.
		Assert.isTrue(((pid != null) && pid.intValue() > 0), getClass() + ":pid > 0");
		Assert.isTrue(((vid != null) && vid.intValue() > 0), getClass() + ":vid > 0");
		setzenAttribute(vwo, aenderungszeit);
		// These assignments come after setzenAttribute, so the passed vid takes precedence over
		// the ID from vwo.
		m_VersionId = vid;
		m_ProjektId = pid;
	}
	
	/**
	 * Konstruktor ohne Projektschlüssel.
	 * @param vwo Einzelheiten über die Version.
	 * @param aenderungszeit Eine vom Applikationscode übergebene neue Änderungszeit.
	 */
	VersionPO(VersionWO vwo, Timestamp aenderungszeit) {
		// Leaves PROJEKTID null, so this is suitable for updates that do not write the project.
		setzenAttribute(vwo, aenderungszeit);
	}

	/* (non javadoc)
	 * @see de.pelberel.kbst.wibe.basis.jdbc.Persistable#getProperties()
	 */
	public Map getProperties() {
		Map properties = new HashMap();
		properties.put("VERSIONID", m_VersionId);
		properties.put("PROJEKTID", m_ProjektId);
		properties.put("NUMMER", m_Nummer);
		properties.put("NAME", m_Name);
		properties.put("ISTGESPERRT", m_IstGesperrt);
		properties.put("NOTIZID", m_NotizId);
		properties.put("AKTUELLEALTERNATIVEID", m_AktuelleAlternativeId);
		properties.put("AENDERUNGSZEIT_ALT", m_AenderungszeitAlt);
		properties.put("AENDERUNGSZEIT_NEU", m_AenderungszeitNeu);
		return properties;
	}

	/* (non javadoc)
	 * @see de.pelberel.kbst.wibe.basis.jdbc.Persistable#setProperties(java.util.Map)
	 */
	public void setProperties(Map properties) {
		// Missing keys set fields to null; a value of the wrong type fails with a
		// ClassCastException.
		Assert.isNotNull(properties, getClass() + ":setProperties:properties");
		m_VersionId = (Integer)properties.get("VERSIONID");
		m_ProjektId = (Integer)properties.get("PROJEKTID");
		m_Nummer = (Integer)properties.get("NUMMER");
		m_Name = (String)properties.get("NAME");
		m_NotizId = (Integer)properties.get("NOTIZID");
		m_IstGesperrt = (Boolean)properties.get("ISTGESPERRT");
		m_AktuelleAlternativeId = (Integer)properties.get("AKTUELLEALTERNATIVEID");
		m_AenderungszeitAlt = (Timestamp)properties.get("AENDERUNGSZEIT_ALT");
		m_AenderungszeitNeu = (Timestamp)properties.get("AENDERUNGSZEIT_NEU");
	}

}
