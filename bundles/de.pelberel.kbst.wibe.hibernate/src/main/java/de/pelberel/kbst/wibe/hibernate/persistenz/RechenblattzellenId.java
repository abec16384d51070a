package de.pelberel.kbst.wibe.hibernate.persistenz;

import java.io.Serializable;

/**
 * Klasse fuer einen zusammengesetzten Schluessel, bestehend aus der Rechenblatt Id,
 * der Zeilennummer und dem Jahr. Es wird ueberprueft, ob diese Klasse auf andere
 * Objekte zutrifft.
 * Enthaelt get- und set-Methoden, sowie eine 'equals' und 'hashCode' Methode.
 */
public class RechenblattzellenId implements Serializable {
    
    /** Nummer des Rechenblattes.*/
    private Integer rechenblattid;
    
    /** Nummer der Zeile.*/
    private Integer zeilennummer;
    
    /** Jahr der RBZelle.*/
    private Integer jahr;
    
    /**
     * Standard-Constructor.
     */
    public RechenblattzellenId() {
    }
    
    /**
     * @param rblid Nummer des Rechenblattes
     * @param zeilennr Nummer der Zeile
     * @param jahr Jahr der Zelle
     */
    public RechenblattzellenId(Integer rblid, Integer zeilennr, Integer jahr) {
        rechenblattid = rblid;
        zeilennummer = zeilennr;
        this.jahr = jahr;
    }
    
    /**
     * Gibt Rechenblattid zurueck, @see #rechenblattid
     */
    public Integer getRechenblattid() {
        return this.rechenblattid;
    }
    
    /**
     * Setzt @see #rechenblattid
     */
    public void setRechenblattid(Integer rblid) {
        this.rechenblattid = rblid;
    }
    
    /**
     * Gibt Zeilennummer zurueck, @see #zeilennummer
     */
    public Integer getZeilennummer() {
        return this.zeilennummer;
    }
    
    /**
     * Setzt @see #zeilennummer
     */
    public void setZeilennummer(Integer zeilennr) {
        this.zeilennummer = zeilennr;
    }
    
    /**
     * Gibt Jahr zurueck, @see #jahr
     */
    public Integer getJahr() {
        return this.jahr;
    }
    
    /**
     * Setzt @see #jahr
     */
    public void setJahr(Integer jahr) {
        this.jahr = jahr;
    }
    
    /**
     * Prueft ob das Objekt auf diese Klasse zutrifft, indem es die Variablen dieser
     * Klasse und der Klasse von der das Objekt genommen wurde auf Gleichheit vergleicht.
     * 
     * @param other Objekt das verglichen werden soll
     * @return boolean True, wenn das Objekt zutrifft. Sonst False.
     */
    public boolean equals(Object other) {
        // All three parts must be equal for two ids to be equal, and a null matches only null. Any
        // change to the fields compared here must be matched in hashCode.
        if ( (this == other ) ) return true;
        if ( (other == null ) ) return false;
        if ( !(other instanceof RechenblattzellenId) ) return false;
        RechenblattzellenId castOther = (RechenblattzellenId) other;
        
        //	Ueberpruefung auf die Gleichheit
        if ( 
                (this.getRechenblattid()==castOther.getRechenblattid() 
                        || ( this.getRechenblattid()!=null && this.getRechenblattid().equals(castOther.getRechenblattid()) ))	
                        && 
                        (this.getZeilennummer()==castOther.getZeilennummer()
                                || ( this.getZeilennummer()!=null && this.getZeilennummer().equals(castOther.getZeilennummer())) )
                                &&
                                (this.getJahr()==castOther.getJahr()
                                        || ( this.getJahr()!=null && this.getJahr().equals(castOther.getJahr())) )
            )
            return true; 
            else
                return false;
    }
    
    /**
     * @see java.lang.Object#hashCode()
     */
    public int hashCode() {
        // Throws a NullPointerException if any of the three parts is null, although equals accepts
        // null. Example: sheet 1, line 2 and year 2000 give ((17*37+1)*37+2)*37+2000 = 864541,
        // which stays within int range for small values.
        int result = 17;
        
        result = 37 * result + this.getRechenblattid().intValue();
        result = 37 * result + this.getZeilennummer().intValue();
        result = 37 * result + this.getJahr().intValue();
        
        return result;
    }
}
