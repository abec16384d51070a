/*
 * Holds one named attribute value that belongs to a project, together with its old and new change
 * time, and turns these into a key-value map for persistence. The full constructor checks the
 * attribute id and the new change time; the setters and the no-argument constructor do no checks.
 */
package de.pelberel.kbst.wibe.hibernate.persistenz;

import de.pelberel.kbst.wibe.basis.Persistable;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.util.Assert;

public class ProjektattributPO implements Persistable {

	public ProjektattributPO(){}
	
	/**
	 * Only attributid and aenderungszeitNeu must be non-null; projektid, name, wert and
	 * aenderungszeitAlt may be null. Note that projektid comes after wert in the argument list.
	 */
	public ProjektattributPO(Integer attributid, String name, String wert, Integer projektid, Date aenderungszeitAlt, Date aenderungszeitNeu){
		Assert.isNotNull(attributid,this.getClass()+":setzenAttribute:pattwo");
		Assert.isNotNull(aenderungszeitNeu, this.getClass()+":aenderungszeit");

		m_AttributId = attributid;
		m_Name = name;
		m_Wert = wert;
		m_AenderungszeitAlt = aenderungszeitAlt;
		m_AenderungszeitNeu = aenderungszeitNeu;
		m_ProjektId = projektid;
	}
	
	@Override
	public Map getProperties() {
		// The attribute id is stored under PROJEKTATTRIBUTID, not ATTRIBUTID. A new map is built
		// on each call, and unset fields appear as null entries.
		Map properties = new HashMap();

		properties.put("PROJEKTATTRIBUTID",m_AttributId);
		properties.put("PROJEKTID",m_ProjektId);
		properties.put("NAME",m_Name);
		properties.put("WERT",m_Wert);
		properties.put("AENDERUNGSZEIT_ALT",m_AenderungszeitAlt);
		properties.put("AENDERUNGSZEIT_NEU",m_AenderungszeitNeu);
		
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

	public Integer getAttributId() {
		return m_AttributId;
	}

	public void setAttributId(Integer attributId) {
		m_AttributId = attributId;
	}

	public String getName() {
		return m_Name;
	}

	public void setName(String name) {
		m_Name = name;
	}

	public Integer getProjektId() {
		return m_ProjektId;
	}

	public void setProjektId(Integer projektId) {
		m_ProjektId = projektId;
	}

	public String getWert() {
		return m_Wert;
	}

	public void setWert(String wert) {
		m_Wert = wert;
	}

	private Integer m_AttributId = null;

	private Integer m_ProjektId = null;

	private String m_Name = null;

	private String m_Wert = null;
	
	private Date m_AenderungszeitAlt=null;
	
	private Date m_AenderungszeitNeu=null;

}
