/*
 * Holds one analysis element: its own id, the analysis and alternative it links to, an RGB colour
 * triple and old and new change timestamps. The full constructor requires the element id, the new
 * timestamp and the analysis id to be non-null. The setters and the no-argument constructor accept
 * any value. getProperties copies the eight fields into a new map with upper-case keys.
 */
package de.pelberel.kbst.wibe.hibernate.persistenz;

import de.pelberel.kbst.wibe.basis.Persistable;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.util.Assert;

/**
 * Persistente Klasse eines Analyseelements.
 * 
 */
public class AnalyseElementPO implements Persistable {
    
	private Integer m_AnalyseId = null;
    
	private Integer m_AlternativeId = null;

    
	private Integer m_AnalyseElementId = null;

	public AnalyseElementPO() {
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
    
	public void setAlternativeId(Integer id) {
		m_AlternativeId = id;
	}
    
	public Integer getAnalyseElementId() {
		return m_AnalyseElementId;
	}
    
	public void setAnalyseElementId(Integer elementId) {
		m_AnalyseElementId = elementId;
	}
    
	public Integer getAnalyseId() {
		return m_AnalyseId;
	}
    
	public void setAnalyseId(Integer id) {
		m_AnalyseId = id;
	}
    
	public Integer getBlau() {
		return m_Blau;
	}
    
	public void setBlau(Integer blau) {
		m_Blau = blau;
	}
    
	public Integer getGruen() {
		return m_Gruen;
	}
    
	public void setGruen(Integer gruen) {
		m_Gruen = gruen;
	}
    
	public Integer getRot() {
		return m_Rot;
	}
    
	public void setRot(Integer rot) {
		m_Rot = rot;
	}
    
	/**
	 * The colour components are stored as given; no range such as 0 to 255 is checked in this
	 * class.
	 */
	private Integer m_Rot = null;
    
	private Integer m_Blau = null;
    
	private Integer m_Gruen = null;
    
	private Date m_AenderungszeitNeu = null;

	private Date m_AenderungszeitAlt = null;

	public AnalyseElementPO(Integer alternativeId, Integer rot, Integer gruen, Integer blau,
			Integer id, Date aenderungszeit, Integer analyseId, Date aenderungszeitAlternative) {
		// Each Assert.isNotNull throws before any field is set, so a missing id, aenderungszeit or
		// analyseId produces no object. alternativeId, the colours and the old timestamp may still
		// be null.
		Assert.isNotNull(id, this.getClass() + ":id");
		Assert.isNotNull(aenderungszeit, this.getClass() + ":aenderungszeit");
		Assert.isNotNull(analyseId, this.getClass() + ":analyseId");
		m_AnalyseElementId = id;
		// The aenderungszeit argument becomes the new timestamp and aenderungszeitAlternative the
		// old one, the same mapping AlternativePO uses.
		m_AenderungszeitNeu = aenderungszeit;
		m_AenderungszeitAlt = aenderungszeitAlternative;
		m_AnalyseId = analyseId;
		m_AlternativeId = alternativeId;
		m_Rot = rot;
		m_Gruen = gruen;
		m_Blau = blau;
	}

	/**
	 * Null fields are still put into the map, so all eight keys are present on every call.
	 */
	public Map getProperties() {
		Map properties = new HashMap();
		properties.put("ANALYSEELEMENTID", m_AnalyseElementId);
		properties.put("ALTERNATIVEID", m_AlternativeId);
		properties.put("ANALYSEID", m_AnalyseId);
		properties.put("ROT", m_Rot);
		properties.put("GRUEN", m_Gruen);
		properties.put("BLAU", m_Blau);
		properties.put("AENDERUNGSZEIT_ALT", m_AenderungszeitAlt);
		properties.put("AENDERUNGSZEIT_NEU", m_AenderungszeitNeu);

		return properties;
	}
}
