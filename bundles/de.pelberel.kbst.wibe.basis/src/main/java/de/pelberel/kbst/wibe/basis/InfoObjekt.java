package de.pelberel.kbst.wibe.basis;

import java.util.Date;

import org.eclipse.jface.util.Assert;

/**
 * Ein InfoObjekt wird benutzt, wenn nur Teile der Eigenschaften eines Objektes
 * in einer Liste veröffentlicht werden sollen.
 */
public abstract class InfoObjekt
    {
    /** Primärschlüssel des InfoObjektes, null, wenn nicht gesetzt. */
    private Integer m_Id = null;
    
    /** Änderungsdatum des Objektes. */
    private Date m_Aenderungszeit = null;
    
    /**
     * Konstruiert ein neues InfoObjekt mit Primärschlüssel und Änderungsdatum.
     */
    public InfoObjekt(Integer id, Date aenderungszeit)
        {
        super();
        // The change time must not be null. The id may be null.
        Assert.isNotNull(aenderungszeit, new StringBuffer().append(getClass()).append(":aenderungszeit").toString());
        m_Id = id;
        m_Aenderungszeit = aenderungszeit;
        } //InfoObjekt

    /**
     * Holt den Primärschlüssel des InfoObjektes.
     * 
     * @return Primärschlüssel, <CODE>null</CODE>, wenn nicht gesetzt
     */
    public Integer holenID() {return m_Id;}
    
    /**
     * Holt das Änderungsdatum.
     * 
     * @return Änderungsdatum
     */
    public Date holenAenderungszeit() {return m_Aenderungszeit;}
    
    /**
     * Holt den Text für die Anzeige des Objektes.
     * 
     * @return Text
     */
    public abstract String holenText();
    
    /**
     * Überprüft, ob ein anderes Objekt gleichwertig ist.
     * 
     * @param obj  Objekt, welches getestet wird
     * @return     <CODE>true</CODE>, wenn Objekte sich gleichen (gleiche Id)
     */
    public boolean equals(Object obj) {
        boolean ergebnis = false;
    	if (obj instanceof InfoObjekt) {
    		InfoObjekt io = (InfoObjekt) obj;
    		// Equality depends on the ids alone, not on class or text. Two objects without an id
    		// are always equal.
    		if ((holenID() == null && io.holenID() == null) || (holenID() != null && io.holenID() != null && holenID().equals(io.holenID())))
				ergebnis = true;
    	}
    	return ergebnis;
    	}

    /**
     * Berechnet den Hashwert passend zu equals (nur die Id zählt).
     * 
     * @return Hashwert
     */
    public int hashCode() {
    	return holenID() == null ? 0 : holenID().hashCode();
    	}
    } //InfoObjekt
