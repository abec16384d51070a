/*
 * Holds one cell's keys and values as a Persistable. The constructor copies the sheet id, line
 * number and year, plus the count and both amounts from a RechenblattzelleWO. The property map
 * uses exactly the six SqlKonstanten keys that the cell insert's column list names.
 */
package de.pelberel.kbst.wibe.berechnungen.modell.zugriff;

import de.pelberel.kbst.wibe.RechenblattzelleWO;
import de.pelberel.kbst.wibe.basis.jdbc.Persistable;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.util.Assert;

class RechenblattzellePO implements Persistable {
	private Integer   m_RechenblattId = null;
	private Integer   m_Zeilennummer = null;
	private Integer   m_Jahr = null;
	private BigDecimal m_Anzahl = null;
	private BigDecimal m_BetragHW = null;
	private BigDecimal m_BetragNH = null;

	RechenblattzellePO(Integer rechenblattId, Integer zeilennummer, Integer jahr, RechenblattzelleWO zelle) {
		m_RechenblattId = rechenblattId;
		m_Zeilennummer = zeilennummer;
		m_Jahr = jahr;
		m_Anzahl = zelle.holenAnzahl();
		m_BetragHW = zelle.holenBetragHW();
		m_BetragNH = zelle.holenBetragNH();
	}

	/**
	 * Builds a new map on each call, so changes to the returned map do not reach the fields; all
	 * six keys are present even when a value is null.
	 */
	public Map getProperties() {
		HashMap properties = new HashMap();
        
		properties.put(SqlKonstanten.RECHENBLATTID, m_RechenblattId);
		properties.put(SqlKonstanten.ZEILENNUMMER, m_Zeilennummer);
		properties.put(SqlKonstanten.JAHR, m_Jahr);
		properties.put(SqlKonstanten.ANZAHL, m_Anzahl);
		properties.put(SqlKonstanten.BETRAGHW, m_BetragHW);
		properties.put(SqlKonstanten.BETRAGNH, m_BetragNH);
		return properties;
	}

	/**
	 * Replaces all six fields from the map; a missing key sets its field to null, and a value of
	 * the wrong type throws ClassCastException.
	 */
	public void setProperties(Map properties) {
		Assert.isNotNull(properties, this.getClass() + ":setProperties" + ":properties");
		Assert.isNotNull(properties, this.getClass() + ":setProperties" + ":properties");
		m_RechenblattId = (Integer)properties.get(SqlKonstanten.RECHENBLATTID);
		m_Zeilennummer = (Integer)properties.get(SqlKonstanten.ZEILENNUMMER);
		m_Jahr = (Integer)properties.get(SqlKonstanten.JAHR);
		m_Anzahl = (BigDecimal)properties.get(SqlKonstanten.ANZAHL);
		m_BetragHW = (BigDecimal)properties.get(SqlKonstanten.BETRAGHW);
		m_BetragNH = (BigDecimal)properties.get(SqlKonstanten.BETRAGNH);
	}


}
