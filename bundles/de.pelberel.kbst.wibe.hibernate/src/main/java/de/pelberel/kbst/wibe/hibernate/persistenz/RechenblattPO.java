package de.pelberel.kbst.wibe.hibernate.persistenz;

import de.pelberel.kbst.wibe.basis.Persistable;

import java.util.HashMap;
import java.util.Map;

/**
 * Persistenz-Objekt der eine Datenbankzeile des Rechenblattes repräsentiert.
 */
public class RechenblattPO implements Persistable {
    
    /** PrimaryKey */
    private Integer m_RechenblattId = null;
    
    /** Änderungszeit alt*/
    private java.util.Date m_AenderungszeitAlt = null;

    /** Änderungszeit neu */
    private java.util.Date m_AenderungszeitNeu = null;
    
    /**
     * Konstruktor
     */
    public RechenblattPO() {
    }
    
    /**
     * Liefert dann @see #m_AenderungszeitAlt
     */
    public java.util.Date getAenderungszeitAlt() {
        return m_AenderungszeitAlt;
    }
    
    /**
     * Setzt dann @see #m_AenderungszeitAlt
     */
    public void setAenderungszeitAlt(java.util.Date aenderungszeitAlt) {
        m_AenderungszeitAlt = aenderungszeitAlt;
    }
    
    /**
     * Liefert dann @see #m_AenderungszeitNeu
     */
    public java.util.Date getAenderungszeitNeu() {
        return m_AenderungszeitNeu;
    }
    
    /**
     * Setzt dann @see #m_AenderungszeitNeu
     */
    public void setAenderungszeitNeu(java.util.Date aenderungszeitNeu) {
        m_AenderungszeitNeu = aenderungszeitNeu;
    }
    
    /**
     * Liefert dann @see #m_RechenblattId
     */
    public Integer getRechenblattId() {
        return m_RechenblattId;
    }
    
    /**
     * Setzt dann @see #m_RechenblattId
     */
    public void setRechenblattId(Integer rechenblattId) {
        m_RechenblattId = rechenblattId;
    }
    
    /**
     * Konstruktor
     * 
     * @param id PK
     * @param aenderungszeit Aenderungszeit
     * @param aenderungszeitAlt Aenderungszeit
     */
    public RechenblattPO(Integer id, java.util.Date aenderungszeit, java.util.Date aenderungszeitAlt) {
        // The first Date is the new change time and the second is the old one, which is the
        // reverse of the order in the other constructors. Swapping the arguments would swap the
        // two change times without any error.
        m_RechenblattId = id;
        m_AenderungszeitNeu = aenderungszeit;
        m_AenderungszeitAlt = aenderungszeitAlt;
    }
    /**
     * Only the key is set here; both change times stay null and appear as null in getProperties.
     */
    public RechenblattPO(Integer id) {
        m_RechenblattId = id;
    }
    
    /**
     * @see de.pelberel.kbst.wibe.basis.Persistable#getProperties()
     */
    public Map getProperties() {
        // All three keys are always present, even when their values are null.
        HashMap attributen = new HashMap();
        
        attributen.put("RECHENBLATTID", this.m_RechenblattId);
        attributen.put("AENDERUNGSZEIT_ALT", this.m_AenderungszeitAlt);
        attributen.put("AENDERUNGSZEIT_NEU", this.m_AenderungszeitNeu);
        
        return attributen;
    }
}
