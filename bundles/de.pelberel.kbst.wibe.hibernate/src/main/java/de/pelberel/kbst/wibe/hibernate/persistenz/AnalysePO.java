/*
 * Holds the settings of one analysis: id, name, description and two axis start values. It also
 * holds a catalogue id and, for each of the X and Y axes, a group id and a Kennwert name, plus old
 * and new change timestamps. The twelve-argument constructor fills every field without any checks.
 * getProperties flattens the fields into a new map with upper-case keys.
 */
package de.pelberel.kbst.wibe.hibernate.persistenz;

import de.pelberel.kbst.wibe.basis.Persistable;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class AnalysePO implements Persistable {
    
	private Integer m_AnalyseId = null;
    
	private String m_Name = null;
    
	private String m_Bezeichnung = null;

	/**
	 * BigDecimal keeps the axis start exact, so a value such as 0.1 is not rounded the way a
	 * double would be.
	 */
	private BigDecimal m_StartAchseX = null;

	private BigDecimal m_StartAchseY = null;
    
	private Integer m_KatalogId = null;

	/**
	 * Paired with m_KennwertNameX; getProperties stores it under KENNWERTGRUPPEIDX, not GRUPPEIDX.
	 */
	private Integer m_GruppeIdX = null;

	private Integer m_GruppeIdY = null;

	private String m_KennwertNameX = null;

	private String m_KennwertNameY = null;

    
	private Date m_AenderungszeitNeu = null;

	private Date m_AenderungszeitAlt = null;

	public AnalysePO() {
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
    
	public Integer getAnalyseId() {
		return m_AnalyseId;
	}

	public void setAnalyseId(Integer id) {
		m_AnalyseId = id;
	}

	public String getBezeichnung() {
		return m_Bezeichnung;
	}
    
	public void setBezeichnung(String bezeichnung) {
		m_Bezeichnung = bezeichnung;
	}
    
	public Integer getGruppeIdX() {
		return m_GruppeIdX;
	}
    
	public void setGruppeIdX(Integer gruppeIdX) {
		m_GruppeIdX = gruppeIdX;
	}
    
	public Integer getGruppeIdY() {
		return m_GruppeIdY;
	}
    
	public void setGruppeIdY(Integer gruppeIdY) {
		m_GruppeIdY = gruppeIdY;
	}
    
	public Integer getKatalogId() {
		return m_KatalogId;
	}
    
	public void setKatalogId(Integer katalogId) {
		m_KatalogId = katalogId;
	}

	public String getKennwertNameX() {
		return m_KennwertNameX;
	}
    
	public void setKennwertNameX(String kennwertNameX) {
		m_KennwertNameX = kennwertNameX;
	}
    
	public String getKennwertNameY() {
		return m_KennwertNameY;
	}
    
	public void setKennwertNameY(String kennwertNameY) {
		m_KennwertNameY = kennwertNameY;
	}

	public String getName() {
		return m_Name;
	}

	public void setName(String name) {
		m_Name = name;
	}
    
	public BigDecimal getStartAchseX() {
		return m_StartAchseX;
	}
    
	public void setStartAchseX(BigDecimal startAchseX) {
		m_StartAchseX = startAchseX;
	}
    
	public BigDecimal getStartAchseY() {
		return m_StartAchseY;
	}
    
	public void setStartAchseY(BigDecimal startAchseY) {
		m_StartAchseY = startAchseY;
	}
    
	/**
	 * The parameter order differs from the map order: gruppeXId and gruppeYId come before the two
	 * Kennwert names, so positional callers must follow this signature. Null is accepted for every
	 * argument.
	 */
	public AnalysePO(Integer id, String name, String bezeichnung, BigDecimal startX, BigDecimal startY,
			Integer katalogId, Integer gruppeXId, Integer gruppeYId, String kennwertXName, String kennwertYName,
			Date aenderungszeit, Date aenderungszeitAlt) {
		m_AnalyseId = id;
		// aenderungszeit becomes the new timestamp and aenderungszeitAlt the old one.
		m_AenderungszeitNeu = aenderungszeit;
		m_AenderungszeitAlt = aenderungszeitAlt;
		m_Name = name;
		m_Bezeichnung = bezeichnung;
		m_StartAchseX = startX;
		m_StartAchseY = startY;
		m_KatalogId = katalogId;
		m_KennwertNameX = kennwertXName;
		m_GruppeIdX = gruppeXId;
		m_KennwertNameY = kennwertYName;
		m_GruppeIdY = gruppeYId;
	}

	/**
	 * Returns a new map with all twelve keys on every call, null values included. The keys match
	 * the upper-cased field names except for the two group ids, so code reading the map must use
	 * these exact strings.
	 */
	public Map getProperties() {
		Map properties = new HashMap();
		properties.put("ANALYSEID", m_AnalyseId);
		properties.put("NAME", m_Name);
		properties.put("BEZEICHNUNG", m_Bezeichnung);
		properties.put("STARTACHSEX", m_StartAchseX);
		properties.put("STARTACHSEY", m_StartAchseY);
		properties.put("KENNWERTNAMEX", m_KennwertNameX);
		properties.put("KENNWERTNAMEY", m_KennwertNameY);
		properties.put("KENNWERTGRUPPEIDX", m_GruppeIdX);
		properties.put("KENNWERTGRUPPEIDY", m_GruppeIdY);
		properties.put("KATALOGID", m_KatalogId);
		properties.put("AENDERUNGSZEIT_ALT", m_AenderungszeitAlt);
		properties.put("AENDERUNGSZEIT_NEU", m_AenderungszeitNeu);

		return properties;
	}
}
