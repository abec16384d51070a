/*
 * Carries one project attribute between a ProjektattributWO and the table PROJEKTATTRIBUTE as a
 * map keyed by column names. The constructors copy the work object's fields, keep its change time
 * as the old time and take the given time as the new one. getProperties hands these six values
 * out. setProperties fills all of them back from a row map.
 */
package de.pelberel.kbst.wibe.pv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.Persistable;
import de.pelberel.kbst.wibe.pv.modell.ProjektattributWO;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.util.Assert;

/**
 * Transportobjekt für ein Projektattribut
 *
 */
class ProjektattributPO implements Persistable {

	private Integer 	m_AttributId = null;
	private Integer 	m_ProjektId = null;
	private String 		m_Name = null;
	private String 		m_Wert = null;
	private Timestamp 	m_AenderungszeitAlt = null;
	private Timestamp	m_AenderungszeitNeu = null;
	
	/**
	 * Both arguments must be non-null. The project id is not set here. The work object's change
	 * time is copied into a new Timestamp, so this object keeps its own value.
	 */
	private void setzenAttribute(ProjektattributWO pattwo, Timestamp aenderungszeit) {
		Assert.isNotNull(pattwo,getClass()+":setzenAttribute:pattwo");
		Assert.isNotNull(aenderungszeit,getClass()+":aenderungszeit");
		
		m_AttributId = pattwo.holenID();
		m_Name = pattwo.holenName();
		m_Wert = pattwo.holenWert();
		m_AenderungszeitAlt = new Timestamp(pattwo.holenAenderungszeit().getTime());
		m_AenderungszeitNeu = aenderungszeit;
	}

	
	/**
	 * Erzeugt ein Transferobjekt für ein bestehendes Attribut<br>
	 * Es wird immer angenommen das Attribut ist grundsätzlich objektgebunden
	 * (Alternative, Projekt)
	 * @param projektId Attribut objektgebunden an Projekt
	 * @param pattwo
	 * @param id
	 * @param aenderungszeit
	 */
	ProjektattributPO(Integer projektId, ProjektattributWO pattwo, Integer id, Timestamp aenderungszeit){
		// A null or non-positive id, for example 0, fails the assertion before any field is set.
		Assert.isNotNull(projektId,getClass()+":projektId");
		Assert.isTrue((id!=null&&id.intValue()>0),getClass()+":id>0"); 
		
		setzenAttribute(pattwo, aenderungszeit);
		m_ProjektId = projektId;
		// Assigned after setzenAttribute, so the given id replaces the one read from pattwo.
		m_AttributId = id;
	}
	
	
	/**
	 * Erzeugt ein neues Attribut.
	 * @param pattwo
	 * @param aenderungszeit
	 */
	ProjektattributPO(ProjektattributWO pattwo, Timestamp aenderungszeit){
		// The project id stays null and the id is whatever pattwo.holenID() returns, without a
		// range check.
		setzenAttribute(pattwo, aenderungszeit);
	}
	
	/* (non-Javadoc)
	 * @see de.pelberel.kbst.wibe.basis.jdbc.Persistable#getProperties()
	 */
	public Map getProperties() {
		// A new map is built on every call, so putting into the returned map doesn't change this
		// object; setProperties is the way to change it.
		Map props = new HashMap();
		props.put("PROJEKTATTRIBUTID",m_AttributId);
		props.put("PROJEKTID",m_ProjektId);
		props.put("NAME",m_Name);
		props.put("WERT",m_Wert);
		props.put("AENDERUNGSZEIT_ALT",m_AenderungszeitAlt);
		props.put("AENDERUNGSZEIT_NEU",m_AenderungszeitNeu);
		
		return props;
	}

	/* (non-Javadoc)
	 * @see de.pelberel.kbst.wibe.basis.jdbc.Persistable#setProperties(java.util.Map)
	 */
	public void setProperties(Map propertyMap) {
		// Every field is overwritten. A missing key sets its field to null, and a value of another
		// type throws ClassCastException.
		Assert.isNotNull(propertyMap,getClass()+":setProperties:properties");
		m_AttributId = (Integer)propertyMap.get("PROJEKTATTRIBUTID");
		m_ProjektId = (Integer)propertyMap.get("PROJEKTID");
		m_Name = (String)propertyMap.get("NAME");
		m_Wert = (String)propertyMap.get("WERT");
		m_AenderungszeitAlt = (Timestamp)propertyMap.get("AENDERUNGSZEIT_ALT");
		m_AenderungszeitNeu = (Timestamp)propertyMap.get("AENDERUNGSZEIT_NEU");

	}

	
}
