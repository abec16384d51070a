package de.pelberel.kbst.wibe.hibernate.persistenz;

import de.pelberel.kbst.wibe.basis.Persistable;

import java.util.HashMap;
import java.util.Map;

/**
 * Persistenz-Objekt der eine Datenbankzeile der Rechenblattzeile repräsentiert.
 */
public class RechenblattzeilePO implements Persistable {
    
    /** PrimaryKey */
    private RechenblattzeilenId m_RechenblattId = null;
    
    /** Bezeichnung */
    private String m_Bezeichnung = null;
    
    /**
     * Konstruktor
     */
    public RechenblattzeilePO() {
    }
    
    /** 
     * Liefert dann @see #m_Bezeichnung
     */
    public String getBezeichnung() {
        return m_Bezeichnung;
    }
    
    /** 
     * Setzt dann @see #m_Bezeichnung
     */
    public void setBezeichnung(String bezeichnung) {
        m_Bezeichnung = bezeichnung;
    }
    
    /**
     * Konstruktor
     * 
     * @param rechenblattId
     * @param bezeichnung
     * @param zeile
     */
    public RechenblattzeilePO(Integer rechenblattId, String bezeichnung, Integer zeile) {
        // The sheet id and the line number are stored only inside the composite key, and either
        // may be null.
        m_RechenblattId = new RechenblattzeilenId(rechenblattId, zeile);
	    m_Bezeichnung = bezeichnung;
    }

    /**
     * @see de.pelberel.kbst.wibe.basis.Persistable#getProperties()
     */
    public Map getProperties() {
        // Throws a NullPointerException if the key is null, which is the case after the
        // no-argument constructor unless setRechenblattId was called first.
        HashMap properties = new HashMap();
        properties.put("RECHENBLATTID", m_RechenblattId.getRechenblattid());
        // The composite key is split into two separate entries, so the reader of the map gets two
        // plain columns instead of the key object.
        properties.put("ZEILENNUMMER", m_RechenblattId.getZeilennummer());
        
        properties.put("BEZEICHNUNG", m_Bezeichnung);
        
        return properties;
    }
    
    /**
     * @return Returns the rechenblattId.
     */
    public RechenblattzeilenId getRechenblattId() {
        return m_RechenblattId;
    }
    
    /**
     * @param rechenblattId The rechenblattId to set.
     */
    public void setRechenblattId(RechenblattzeilenId rechenblattId) {
        m_RechenblattId = rechenblattId;
    }
}
