/*
 * Carries one amount row between a RichtwertbetragWO and the database layer as a Persistable. The
 * constructor checks the new id and change time. It then copies the value object's fields together
 * with the table and Richtwert ids given by the caller, and replaces the id. getProperties exposes
 * the fields as a map keyed by column names, keeping the old and new change times apart under
 * AENDERUNGSZEIT_ALT and AENDERUNGSZEIT_NEU. setProperties fills the fields back from such a map.
 */
package de.pelberel.kbst.wibe.kv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.Persistable;
import de.pelberel.kbst.wibe.kv.modell.RichtwertbetragWO;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.util.Assert;

class RichtwertbetragPO implements Persistable {
//	=======================================================================
//	Instanzattribute
//	=======================================================================
	private Integer m_RichtwertbetragId = null;
	private Integer m_RichtwerttabelleId = null;
	private Integer m_RichtwertId = null;
	private Integer m_Jahr = null;
	private BigDecimal m_BetragHW = null;
	private BigDecimal m_BetragNH = null;
	// bisherige Aenderungszeit aus dem Wertobjekt
	private Timestamp m_AenderungszeitAlt = null;
	// neu zu schreibende Aenderungszeit
	private Timestamp m_AenderungszeitNeu = null;
//	=======================================================================
//	Instanzmethoden
//	=======================================================================
	private void setzenAttribute(Integer pRichtwerttabelleId, Integer pRichtwertId, RichtwertbetragWO pWO) {
		// All three inputs must be non-null. The value object's change time must also be set, or
		// getTime throws a NullPointerException.
		Assert.isNotNull(pRichtwerttabelleId, new StringBuffer().append(this.getClass())
							.append(":setzenAttribute:richtwerttabelleId").toString());
		Assert.isNotNull(pRichtwertId, new StringBuffer().append(this.getClass())
							.append(":setzenAttribute:richtwertId").toString());
		Assert.isNotNull(pWO, new StringBuffer().append(this.getClass())
							.append(":setzenAttribute:wo").toString());
		m_RichtwertbetragId = pWO.holenID();
		m_RichtwerttabelleId = pRichtwerttabelleId;
		m_RichtwertId = pRichtwertId;
		m_Jahr = pWO.holenJahr();
		m_BetragHW = pWO.holenBetragHW();
		m_BetragNH = pWO.holenBetragNH();
		// The Date from the value object becomes a Timestamp with the same milliseconds.
		m_AenderungszeitAlt = new Timestamp((pWO.holenAenderungszeit()).getTime());
	}
	/**
	 * Null, zero and negative ids are rejected; for example, pId 0 fails with a message ending
	 * ":id=0".
	 */
	RichtwertbetragPO(Integer pRichtwerttabelleId, Integer pRichtwertId, RichtwertbetragWO pWO, Integer pId, Timestamp pAenderungszeit) {
		Assert.isTrue(pId != null && pId.intValue() > 0, new StringBuffer().append(this.getClass())
					.append(":id=").append(pId).toString());
		Assert.isNotNull(pAenderungszeit, new StringBuffer().append(this.getClass())
							.append(":aenderungszeit").toString());
		// The id is assigned after setzenAttribute so that it overrides the value object's id: an
		// object holding 5 with pId 17 yields RICHTWERTBETRAGSID 17.
		this.setzenAttribute(pRichtwerttabelleId, pRichtwertId, pWO);
		m_RichtwertbetragId = pId;
		m_AenderungszeitNeu = pAenderungszeit;
	}
	public Map getProperties() {
		// A new map is built on each call, so changes to the returned map do not reach the fields.
		HashMap result = new HashMap();
		result.put("RICHTWERTBETRAGSID", m_RichtwertbetragId);
		result.put("RICHTWERTTABELLENID", m_RichtwerttabelleId);
		result.put("RICHTWERTID", m_RichtwertId);
		result.put("JAHR", m_Jahr);
		result.put("BETRAGHW", m_BetragHW);
		result.put("BETRAGNH", m_BetragNH);
		result.put("AENDERUNGSZEIT_ALT", m_AenderungszeitAlt);
		result.put("AENDERUNGSZEIT_NEU", m_AenderungszeitNeu);
		return result;
	}
	public void setProperties(Map pProperties) {
		Assert.isNotNull(pProperties, new StringBuffer().append(this.getClass())
							.append(":setProperties:properties").toString());
		// A missing key sets its field to null, and a value of another type fails the cast with a
		// ClassCastException.
		m_RichtwertbetragId = (Integer)pProperties.get("RICHTWERTBETRAGSID");
		m_RichtwerttabelleId = (Integer)pProperties.get("RICHTWERTTABELLENID");
		m_RichtwertId = (Integer)pProperties.get("RICHTWERTID");
		m_Jahr = (Integer)pProperties.get("JAHR");
		m_BetragHW = (BigDecimal)pProperties.get("BETRAGHW");
		m_BetragNH = (BigDecimal)pProperties.get("BETRAGNH");
		m_AenderungszeitAlt = (Timestamp)pProperties.get("AENDERUNGSZEIT_ALT");
		m_AenderungszeitNeu = (Timestamp)pProperties.get("AENDERUNGSZEIT_NEU");
	}
	
}
