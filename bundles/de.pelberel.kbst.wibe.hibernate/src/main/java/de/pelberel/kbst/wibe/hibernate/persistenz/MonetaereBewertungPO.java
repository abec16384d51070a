package de.pelberel.kbst.wibe.hibernate.persistenz;

import de.pelberel.kbst.wibe.basis.Persistable;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.util.Assert;

/**
 * PersistenceObject implementations of attribute monetarybalancing
 *
 */
public class MonetaereBewertungPO implements Persistable {
	
	/**
	 * Composite key of project criterion and year. It is null after the no-argument constructor
	 * until setId is called, and getProperties reads it without a check.
	 */
	private MonetaerebewertungenId id;
	
	/**
	 * Erzeugt eine leere MonetaereBewertungPO.
	 */
	public MonetaereBewertungPO() {
		// Leaves every field null. Fields are then filled through the setters or setId.
		super();
	}

	/**
	 * Gibt das Datum der alten Änderungszeit (vor Bearbeitung durch den Benutzer) zurück.
	 * @return
	 */
	public Date getAenderungszeitAlt() {
		return m_AenderungszeitAlt;
	}
	
	/**
	 * Setzt die alte Änderungszeit (vor Bearbeitung durch den Benutzer)
	 * @param aenderungszeitAlt - null zulässig
	 */
	public void setAenderungszeitAlt(Date aenderungszeitAlt) {
		m_AenderungszeitAlt = aenderungszeitAlt;
	}
	
	/**
	 * Gibt das DAtum der geänderten Zeit zurück
	 * @return
	 */
	public Date getAenderungszeitNeu() {
		return m_AenderungszeitNeu;
	}
	
	/**
	 * Setzt die neue Änderungszeit.
	 * ACHTUNG: Muss immer gesetzt sein(manuell oder per Default)
	 * @param aenderungszeitNeu
	 */
	public void setAenderungszeitNeu(Date aenderungszeitNeu) {
		m_AenderungszeitNeu = aenderungszeitNeu;
	}
	
	/**
	 * Gibt den monetären Betrag in Haushaltswirksamkeit zurück
	 * @return
	 */
	public BigDecimal getBetragHW() {
		return m_BetragHW;
	}
	
	/**
	 * Setzt den monetären Betrag in Haushaltswirksamkeit
	 * @param betragHW
	 */
	public void setBetragHW(BigDecimal betragHW) {
		m_BetragHW = betragHW;
	}
	
	/**
	 * Gibt den monetären Betrag in Nicht-Haushaltswirksamkeit
	 * @return
	 */
	public BigDecimal getBetragNH() {
		return m_BetragNH;
	}
	
	/**
	 * Setzt den monetären Betrag in Nicht-Haushaltswirksamkeit
	 * @param betragNH
	 */
	public void setBetragNH(BigDecimal betragNH) {
		m_BetragNH = betragNH;
	}
	
	/**
	 * Gibt die Id der Formel zur Berechnung des Haushaltswirksamkeit-Betrages zurück.
	 * Diese steht in der Tabelle Formelversion
	 * @return
	 */
	public Integer getFormelHWId() {
		return m_FormelHWId;		
	}
	
	/**
	 * Setzt die ID der Formel zur Berechnung der Haushaltswirksamkeit
	 * @param formelHWId
	 */
	public void setFormelHWId(Integer formelHWId) {
		m_FormelHWId = formelHWId;
	}
	
	/**
	 * Gibt die Id der Formel zur Berechnung des Nicht-Haushaltswirksamkeit-Betrages zurück.
	 * Diese steht in der Tabelle Formelversion.
	 * @return
	 */
	public Integer getFormelNHId() {
		return m_FormelNHId;
	}
	
	/**
	 * Setzt die ID zur Formel für die Berechnung.
	 * @param formelNHId
	 */
	public void setFormelNHId(Integer formelNHId) {
		m_FormelNHId = formelNHId;
	}
	
	/**
	 *  Gibt das Risiko der Haushaltswirksamkeit zurück
	 * @return
	 */
	public BigDecimal getRisikoHW() {
		return m_RisikoHW;
	}
	
	/**
	 * Setzt das Risiko der Haushaltswirksamkeit
	 * @param risikoHW
	 */
	public void setRisikoHW(BigDecimal risikoHW) {
		m_RisikoHW = risikoHW;
	}
	
	/**
	 * Gibt das Risiko der Nicht-Haushaltswirksamkeit zurück
	 * @return
	 */
	public BigDecimal getRisikoNH() {
		return m_RisikoNH;
	}
	
	/**
	 * Setzt das Risiko der Nicht-Haushaltswirksamkeit
	 * @param risikoNH
	 */
	public void setRisikoNH(BigDecimal risikoNH) {
		m_RisikoNH = risikoNH;
	}
	
	private BigDecimal m_BetragHW = null;
	private BigDecimal m_BetragNH = null;
	private Integer m_FormelHWId = null;
	private Integer m_FormelNHId = null;
	private BigDecimal m_RisikoHW = null;
	private BigDecimal m_RisikoNH = null;
	private Date m_AenderungszeitAlt = null;
	private Date m_AenderungszeitNeu = null;

	/**
	 * Erzeugt eine monetaere Bewertung in alle erlaubten Parametern
	 * @param projektkriteriumid
	 * @param jahr
	 * @param betragHW
	 * @param betragNH
	 * @param formelHW
	 * @param formelNH
	 * @param risikoHW
	 * @param risikoNH
	 * @param aenderungszeit
	 * @param aenderungszeitAlt
	 */
	public MonetaereBewertungPO(Integer projektkriteriumid,Integer jahr,BigDecimal betragHW,BigDecimal betragNH,Integer formelHW,Integer formelNH,BigDecimal risikoHW,BigDecimal risikoNH,Date aenderungszeit,Date aenderungszeitAlt){
		// The criterion id must be present and greater than zero. A null or zero id fails the
		// assertion before any field is assigned.
		Assert.isTrue(projektkriteriumid!=null && projektkriteriumid.intValue()>0,this.getClass()+":id>0");
		// The new change time is required. The old change time may be null, for example for a
		// record that has not been stored yet.
		Assert.isNotNull(aenderungszeit,this.getClass()+":aenderungszeit");
		
		// The year is passed on unchecked and may be null here.
		id = new MonetaerebewertungenId (projektkriteriumid, jahr);
		m_BetragHW = betragHW;
		m_BetragNH = betragNH;
		m_FormelHWId = formelHW;
		m_FormelNHId = formelNH;
		m_RisikoHW = risikoHW;
		m_RisikoNH = risikoNH;
		m_AenderungszeitAlt= aenderungszeitAlt;
		// The aenderungszeit parameter is stored as the new change time. The old and new change
		// times arrive in reverse order compared with their field names.
		m_AenderungszeitNeu= aenderungszeit;
	}


	@Override
	public Map getProperties() {
		// Keys are the column names. Null fields are still put into the map, so every key is
		// always present.
		HashMap properties = new HashMap();
		// Key columns are read from the id object, not from fields of their own.
		properties.put("PROJEKTKRITERIUMID", id.getProjektkriteriumid());
		properties.put("JAHR", id.getJahr());
		properties.put("BETRAGHW", m_BetragHW);
		properties.put("BETRAGNH", m_BetragNH);
		properties.put("FORMELHWID", m_FormelHWId);
		properties.put("FORMELNHID", m_FormelNHId);
		properties.put("RISIKOHW", m_RisikoHW);
		properties.put("RISIKONH", m_RisikoNH);
		// Both the old and new change times are handed over, so the map carries the time before
		// editing and the time after it.
		properties.put("AENDERUNGSZEIT_ALT", m_AenderungszeitAlt);
		properties.put("AENDERUNGSZEIT_NEU", m_AenderungszeitNeu);
		return properties;
	}


	public MonetaerebewertungenId getId() {
		return this.id;
	}

	public void setId(MonetaerebewertungenId pId) {
		this.id = pId;
	}

}
