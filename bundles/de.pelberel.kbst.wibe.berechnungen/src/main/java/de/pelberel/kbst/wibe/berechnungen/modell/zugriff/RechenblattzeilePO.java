/*
 * Carries one line of a calculation sheet as a property map keyed by column name: the owning sheet
 * ID, the line number and the label. Unlike the formula and sheet objects, it holds no change
 * time, so nothing here supports a stored-time check.
 */
package de.pelberel.kbst.wibe.berechnungen.modell.zugriff;

import de.pelberel.kbst.wibe.RechenblattzeileWO;
import de.pelberel.kbst.wibe.basis.jdbc.Persistable;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.util.Assert;

/**
 * Klasse zum Zugriff auf die Tabelle Rechenblattzeilen
 */
class RechenblattzeilePO implements Persistable{

    private Integer m_RechenblattId = null; 
    private Integer m_Zeilennummer  = null;
    private String  m_Bezeichnung   = null;
      
    /**
     * The line number comes from the argument, not from the value object, so the caller decides
     * the numbering. The value object must not be null.
     */
    public RechenblattzeilePO(Integer id, RechenblattzeileWO zeile, Integer zeilennummer) {
        m_RechenblattId = id;
        m_Zeilennummer = zeilennummer;
        m_Bezeichnung = zeile.holenBezeichnung();
    }

    public Map getProperties( ) {
        HashMap properties = new HashMap(); 
        properties.put("RECHENBLATTID",  m_RechenblattId);
        properties.put("ZEILENNUMMER",   m_Zeilennummer);
        properties.put("BEZEICHNUNG",    m_Bezeichnung);
        return properties;
    }
    
    public void setProperties (Map properties) { 
        Assert.isNotNull(properties, this.getClass() + 
                                     ":setProperties" +
                                     ":properties");
        Assert.isNotNull(properties, this.getClass() + 
                                     ":setProperties" +
                                     ":properties");
        m_RechenblattId   = (Integer) properties.get("RECHENBLATTID");
        m_Zeilennummer    = (Integer) properties.get("ZEILENNUMMER");
        m_Bezeichnung     = (String)  properties.get("BEZEICHNUNG");
    }
}
