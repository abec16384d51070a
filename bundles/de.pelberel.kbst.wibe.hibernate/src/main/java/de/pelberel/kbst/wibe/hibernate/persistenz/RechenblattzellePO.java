package de.pelberel.kbst.wibe.hibernate.persistenz;

import de.pelberel.kbst.wibe.basis.Persistable;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * Persistenz-Objekt der eine Datenbankzeile der Rechenblattzelle repräsentiert.
 */
public class RechenblattzellePO implements Persistable {
    
    /** PrimaryKey Object*/
    private RechenblattzellenId id = null;
    
    /** Anzahl */
    private BigDecimal m_Anzahl = null;
    
    /** Betrag HW */
    private BigDecimal m_BetragHW = null;
    
    /** Betrag in NH*/
    private BigDecimal m_BetragNH = null;

    
    
    /**
     * Konstruktor
     */
    public RechenblattzellePO() {
    }
    
    /**
     * Konstruktor
     */
    public RechenblattzellePO(
            Integer rblid,
            Integer zeilennr,
            Integer jahr,
            BigDecimal anzahl, BigDecimal betragHW, BigDecimal betragNH,
                              Integer formelHWID, Integer formelNHID) {
        // The sheet id, line number and year form the key object. The amounts and formula keys are
        // kept separately.
        id = new RechenblattzellenId(rblid, zeilennr, jahr);
        m_Anzahl = anzahl;
        m_BetragHW = betragHW;
        m_BetragNH = betragNH;
        // The two formula keys are set here, but getProperties leaves them out, so they never
        // reach the map.
        m_FormelHWId = formelHWID;
        m_FormelNHId = formelNHID;
    }
    
    /**
     * Map mit allen Attributen
     * @return Map
     */
    public Map getProperties() {
        // Throws a NullPointerException if id is null, which is the case after the no-argument
        // constructor until setId is called.
        HashMap attribute = new HashMap();
        attribute.put("RECHENBLATTID", id.getRechenblattid());
        attribute.put("ZEILENNUMMER", id.getZeilennummer());
        
        // The three key parts become the separate entries RECHENBLATTID, ZEILENNUMMER and JAHR,
        // followed by the three amounts. Null amounts are put in as null.
        attribute.put("JAHR", id.getJahr());
        attribute.put("ANZAHL", m_Anzahl);
        attribute.put("BETRAGHW", m_BetragHW);
        attribute.put("BETRAGNH", m_BetragNH);
        
        return attribute;
    }
    
    /**
     * Liefert dann @see #m_Anzahl
     */
    public BigDecimal getAnzahl() {
        return m_Anzahl;
    }
    
    /**
     * Setzt dann @see #m_Anzahl
     */
    public void setAnzahl(BigDecimal anzahl) {
        m_Anzahl = anzahl;
    }
    
    /**
     * Liefert dann @see #m_BetragHW
     */
    public BigDecimal getBetragHW() {
        return m_BetragHW;
    }
    
    /**
     * Setzt dann @see #m_BetragHW
     */
    public void setBetragHW(BigDecimal betragHW) {
        m_BetragHW = betragHW;
    }
    
    /**
     * Liefert dann @see #m_BetragNH
     */
    public BigDecimal getBetragNH() {
        return m_BetragNH;
    }
    
    /**
     * Setzt dann @see #m_BetragNH
     */
    public void setBetragNH(BigDecimal betragNH) {
        m_BetragNH = betragNH;
    }
    
    /**
     * Liefert dann @see #id
     */
    public RechenblattzellenId getId() {
        return id;
    }
    
    /**
     * Setzt dann @see #id
     */
    public void setId(RechenblattzellenId id) {
        this.id = id;
    }

    /**
     * Fremdschlüssel zur Formel HW
     */
    private Integer m_FormelHWId = null;

    /**
     * Liefert dann @see #m_FormelHWId
     */
    public Integer getFormelHWId() {
        return m_FormelHWId;
    }

    /**
     * Setzt dann @see #m_FormelHWId
     */
    public void setFormelHWId(Integer FormelHWId) {
        m_FormelHWId = FormelHWId;
    }

    /**
     * Fremdschlüssel zur Formel NH
     */
    private Integer m_FormelNHId = null;

    /**
     * Liefert dann @see #m_FormelNHId
     */
    public Integer getFormelNHId() {
        return m_FormelNHId;
    }

    /**
     * Setzt dann @see #m_FormelNHId
     */
    public void setFormelNHId(Integer FormelNHId) {
        m_FormelNHId = FormelNHId;
    }

}
