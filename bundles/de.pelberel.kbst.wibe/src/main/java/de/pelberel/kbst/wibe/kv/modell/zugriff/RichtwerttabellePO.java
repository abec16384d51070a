/*
 * Carries one Richtwerttabelle between a RichtwerttabelleWO and the database layer as a
 * Persistable. The constructor checks the new id and change time, copies the value object's
 * fields, then replaces the id. getProperties exposes the fields keyed by column names, keeping
 * the old change time under AENDERUNGSZEIT_ALT apart from the new one under AENDERUNGSZEIT_NEU.
 * setProperties reads them back.
 */
package de.pelberel.kbst.wibe.kv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.Persistable;
import de.pelberel.kbst.wibe.kv.modell.RichtwerttabelleWO;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.util.Assert;

class RichtwerttabellePO implements Persistable {
//	=======================================================================
//	Instanzattribute
//	=======================================================================
	private Integer m_RichtwerttabellenId = null;
	private String m_Name = null;
	private Integer m_Startjahr = null;
	private Integer m_Endjahr = null;
	// bisherige Aenderungszeit aus dem Wertobjekt
	private Timestamp m_AenderungszeitAlt = null;
	// neu zu schreibende Aenderungszeit
	private Timestamp m_AenderungszeitNeu = null;
//	=======================================================================
//	Instanzmethoden
//	=======================================================================
	private void setzenAttribute(RichtwerttabelleWO pWO) {
		// The value object and its change time must be set; a null change time makes getTime
		// throw.
		Assert.isNotNull(pWO, new StringBuffer().append(this.getClass())
						.append(":setzenAttribute:wo").toString());
		m_RichtwerttabellenId = pWO.holenID();
		m_Name = pWO.holenName();
		m_Startjahr = pWO.holenStartjahr();
		m_Endjahr = pWO.holenEndejahr();
		m_AenderungszeitAlt = new Timestamp(pWO.holenAenderungszeit().getTime());
	}
	RichtwerttabellePO(RichtwerttabelleWO pRichtwerttabelleWO, Integer pId, Timestamp pAenderungszeit) {
		// Null, zero and negative ids fail; for example, pId -1 gives a message ending ":id=-1".
		Assert.isTrue(pId != null && pId.intValue() > 0, new StringBuffer().append(this.getClass())
						.append(":id=").append(pId).toString());
		Assert.isNotNull(pAenderungszeit, new StringBuffer().append(this.getClass())
							.append(":aenderungszeit").toString());
		// The id is set after copying, so pId overrides the value object's id. The new change time
		// is kept apart from the copied old one.
		this.setzenAttribute(pRichtwerttabelleWO);
		m_RichtwerttabellenId = pId;
		m_AenderungszeitNeu = pAenderungszeit;
	}
	public Map getProperties() {
		// A fresh map is built on each call, so edits to it leave the fields unchanged.
		HashMap result = new HashMap();
		result.put("RICHTWERTTABELLENID", m_RichtwerttabellenId);
		result.put("NAME", m_Name);
		result.put("STARTJAHR", m_Startjahr);
		result.put("ENDJAHR", m_Endjahr);
		result.put("AENDERUNGSZEIT_ALT", m_AenderungszeitAlt);
		result.put("AENDERUNGSZEIT_NEU", m_AenderungszeitNeu);
		return result;
	}
	public void setProperties(Map pProperties) {
		Assert.isNotNull(pProperties, new StringBuffer().append(this.getClass())
							.append(":setProperties:properties").toString());
		// An absent key yields a null field, and a value of another type throws a
		// ClassCastException.
		m_RichtwerttabellenId = (Integer)pProperties.get("RICHTWERTTABELLENID");
		m_Name = (String)pProperties.get("NAME");
		m_Startjahr = (Integer)pProperties.get("STARTJAHR");
		m_Endjahr = (Integer)pProperties.get("ENDJAHR");
		m_AenderungszeitAlt = (Timestamp)pProperties.get("AENDERUNGSZEIT_ALT");
		m_AenderungszeitNeu = (Timestamp)pProperties.get("AENDERUNGSZEIT_NEU");
	}
	
}
