/*
 * Holds one alternative's data: ids, number, name, a locked flag, a note id and old and new change
 * timestamps. These are read and written through accessors, and getProperties flattens them into a
 * new map with upper-case keys. Both full constructors pass through setzenAttribute, but only the
 * one taking a version id validates its ids and sets the version. The locked flag is also exposed
 * as a '1'/'0' char pair over the same field.
 */
package de.pelberel.kbst.wibe.hibernate.persistenz;

import de.pelberel.kbst.wibe.basis.Persistable;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.util.Assert;

/**
 * Persistente Klasse einer Alternative.
 * 
 */
public class AlternativePO implements Persistable {
	private Integer m_AlternativeId = null;

	/**
	 * Only the version-id constructor and setVersionId assign it; the seven-argument constructor
	 * leaves it null.
	 */
	private Integer m_VersionId = null;

	private Integer m_Nummer = null;

	private String m_Name = null;

	/**
	 * Three states are possible: null, TRUE or FALSE; the char accessors collapse null to '0'.
	 */
	private Boolean m_IstGesperrt = null;

	private Integer m_NotizId = null;

	private Date m_AenderungszeitAlt = null;

	private Date m_AenderungszeitNeu = null;

	public AlternativePO() {
	}

	/**
	 * Einheitliche Behandlung der Konstruktoren.
	 * 
	 * @param aenderungszeit Wird als aenderungszeit_neu gespeichert
	 * @param aenderungszeitAlternative Wird als aenderungszeit_alt gespeichert
	 */
	private void setzenAttribute(Integer alternativeId, Integer nummer, String name, Boolean istGesperrt,
			Integer notizId, Date aenderungszeit, Date aenderungszeitAlternative) {
		// Does not touch m_VersionId, so each caller that needs a version must set it itself.
		m_AlternativeId = alternativeId;
		m_Nummer = nummer;
		m_Name = name;
		m_IstGesperrt = istGesperrt;
		m_NotizId = notizId;
		m_AenderungszeitAlt = aenderungszeitAlternative;
		m_AenderungszeitNeu = aenderungszeit;
	}

	public AlternativePO(Integer vid, Integer nummer, String name, Boolean istGesperrt, Integer notizId,
			Integer aid, Date aenderungszeit, Date aenderungszeitAlternative) {
		// Assert.isTrue throws before any field is set, so a null or non-positive vid, such as 0,
		// produces no object; the next line applies the same rule to aid.
		Assert.isTrue(vid != null && vid.intValue() > 0, this.getClass() + ":vid > 0");
		Assert.isTrue(aid != null && aid.intValue() > 0, this.getClass() + ":aid > 0");
		setzenAttribute(aid, nummer, name, istGesperrt, notizId, aenderungszeit, aenderungszeitAlternative);
		m_VersionId = vid;
		m_AlternativeId = aid;
	}

	/**
	 * @param aenderungszeit Wird als aenderungszeit_neu gespeichert
	 * @param aenderungszeitAlternative Wird als aenderungszeit_alt gespeichert
	 */
	public AlternativePO(Integer alternativeId, Integer nummer, String name, Boolean istGesperrt, Integer notizId,
			Date aenderungszeit, Date aenderungszeitAlternative) {
		setzenAttribute(alternativeId, nummer, name, istGesperrt, notizId, aenderungszeit, aenderungszeitAlternative);
	}


	/**
	 * Builds a new map on each call with all eight keys, null values included, so every key is
	 * always present.
	 */
	public Map getProperties() {
		Map properties = new HashMap();
		properties.put("ALTERNATIVEID", m_AlternativeId);
		properties.put("VERSIONID", m_VersionId);
		properties.put("NUMMER", m_Nummer);
		properties.put("NAME", m_Name);
		properties.put("ISTGESPERRT", m_IstGesperrt);
		properties.put("NOTIZID", m_NotizId);
		properties.put("AENDERUNGSZEIT_ALT", m_AenderungszeitAlt);
		properties.put("AENDERUNGSZEIT_NEU", m_AenderungszeitNeu);

		return properties;
	}

	public Date getAenderungszeitAlt() {
		return m_AenderungszeitAlt;
	}

	public void setAenderungszeitAlt(Date aenderungszeitAlt) {
		m_AenderungszeitAlt = aenderungszeitAlt;
	}

	public Date getAenderungszeitNeu() {
		return m_AenderungszeitNeu;
	}

	public void setAenderungszeitNeu(Date aenderungszeitNeu) {
		m_AenderungszeitNeu = aenderungszeitNeu;
	}

	public Integer getAlternativeId() {
		return m_AlternativeId;
	}

	public void setAlternativeId(Integer alternativeId) {
		m_AlternativeId = alternativeId;
	}

	/**
	 * Returns '1' only for TRUE; FALSE and null both give '0'.
	 */
	public char getM_IstGesperrt() {
		if (m_IstGesperrt != null && m_IstGesperrt.equals(Boolean.TRUE))
			return '1';
		else
			return '0';
	}

	/**
	 * Any char other than '1', for example '0' or 'J', stores FALSE; only setIstGesperrt can put
	 * null back.
	 */
	public void setM_IstGesperrt(char istGesperrt) {
		if (istGesperrt == '1')
			m_IstGesperrt = Boolean.TRUE;
		else
			m_IstGesperrt = Boolean.FALSE;
	}

	public String getName() {
		return m_Name;
	}

	public void setName(String name) {
		m_Name = name;
	}

	public Integer getNotizId() {
		return m_NotizId;
	}

	public void setNotizId(Integer notizId) {
		m_NotizId = notizId;
	}

	public Integer getNummer() {
		return m_Nummer;
	}

	public void setNummer(Integer nummer) {
		m_Nummer = nummer;
	}

	public Integer getVersionId() {
		return m_VersionId;
	}

	public void setVersionId(Integer versionId) {
		m_VersionId = versionId;
	}

	/**
	 * Accepts null, which getM_IstGesperrt then reports as '0'.
	 */
	public void setIstGesperrt(Boolean istGesperrt) {
		m_IstGesperrt = istGesperrt;
	}

}
