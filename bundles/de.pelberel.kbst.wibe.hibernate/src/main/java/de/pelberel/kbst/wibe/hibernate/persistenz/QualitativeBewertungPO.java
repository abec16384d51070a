package de.pelberel.kbst.wibe.hibernate.persistenz;

import de.pelberel.kbst.wibe.basis.Persistable;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.util.Assert;

/**
 * Persistenz-Objekt der eine Datenbankzeile der qualitativen Bewertung repräsentiert.
 */
public class QualitativeBewertungPO implements Persistable {

    /** PrimaryKey*/
    private Integer m_ProjektkriteriumId = null;
    
    /** Wert */
    private Integer m_Wert = null;
    
    /** Änderungszeit */
    private java.util.Date m_AenderungszeitAlt = null;
    private java.util.Date m_AenderungszeitNeu = null;
    
	/**
	 * Standard-Constructor.
	 */
    public QualitativeBewertungPO() {
    }

    /**
     * Konstruktor
     * 
     * @param id PK
     * @param bewertung Bewertung
     * @param zeitAlt alte Änderungszeit
     * @param zeitNeu neue Änderungszeit
     */
    public QualitativeBewertungPO(Integer id, Integer bewertung,
    							  java.util.Date zeitAlt, java.util.Date zeitNeu) {
    	// The id must be non-null and greater than zero, so 0 or a negative value fails as well.
    	// Here only the old change time is required; zeitNeu may be null, which is the reverse of
    	// ProjektkriteriumPO.
    	Assert.isNotNull(bewertung, this.getClass().toString() + ":bewertung");
        Assert.isTrue(((id != null) && (id.intValue() > 0)), this.getClass().toString() + ":id>0");
        Assert.isNotNull(zeitAlt, this.getClass().toString() + ":aenderungszeit");
        
        m_ProjektkriteriumId = id;
        m_Wert = bewertung;
        // The new change time is assigned before the old one. The order has no effect, because the
        // two fields are independent.
        m_AenderungszeitNeu = zeitNeu;
        m_AenderungszeitAlt = zeitAlt;
    }
    
    /**
     * @see de.pelberel.kbst.wibe.basis.Persistable#getProperties()
     */
    public Map getProperties() {
        // Exactly four keys are written, null values included, into a new map on each call.
        HashMap attributen = new HashMap();
        
        attributen.put(
        		"PROJEKTKRITERIUMID", 
        		m_ProjektkriteriumId);
        attributen.put("WERT", m_Wert);
        attributen.put(
        		"AENDERUNGSZEIT_ALT", 
        		m_AenderungszeitAlt);
        attributen.put(
        		"AENDERUNGSZEIT_NEU", 
        		m_AenderungszeitNeu);
       
        return attributen;
    }
    
    /**
     * @return Returns the aenderungszeitAlt.
     */
    public java.util.Date getAenderungszeitAlt() {
        return m_AenderungszeitAlt;
    }
    /**
     * @param aenderungszeitAlt The aenderungszeitAlt to set.
     */
    public void setAenderungszeitAlt(java.util.Date aenderungszeitAlt) {
        this.m_AenderungszeitAlt = aenderungszeitAlt;
    }
    /**
     * @return Returns the aenderungszeitNeu.
     */
    public java.util.Date getAenderungszeitNeu() {
        return m_AenderungszeitNeu;
    }
    /**
     * @param aenderungszeitNeu The aenderungszeitNeu to set.
     */
    public void setAenderungszeitNeu(java.util.Date aenderungszeitNeu) {
        this.m_AenderungszeitNeu = aenderungszeitNeu;
    }
    /**
     * @return Returns the projektkriteriumId.
     */
    public Integer getProjektkriteriumId() {
        return m_ProjektkriteriumId;
    }
    /**
     * @param projektkriteriumId The projektkriteriumId to set.
     */
    public void setProjektkriteriumId(Integer projektkriteriumId) {
        this.m_ProjektkriteriumId = projektkriteriumId;
    }
    /**
     * @return Returns the wert.
     */
    public Integer getWert() {
        return m_Wert;
    }
    /**
     * @param wert The wert to set.
     */
    public void setWert(Integer wert) {
        this.m_Wert = wert;
    }
}
