package de.pelberel.kbst.wibe.hibernate.persistenz;

import java.io.Serializable;

/**
 * Klasse fuer einen zusammengesetzten Schluessel, bestehend aus der Rechenblatt Id
 * und der Zeilennummer. Es wird ueberprueft, ob diese Klasse auf andere
 * Objekte zutrifft.
 * Enthaelt get- und set-Methoden, sowie eine 'equals' und 'hashCode' Methode.
 */
public class RechenblattzeilenId implements Serializable {
    
    /** Nummer des Rechenblattes.*/
    private Integer rechenblattid;
    
    /** Nummer der Zeile.*/
    private Integer zeilennummer;
    
    /**
     * Standard-Constructor.
     */
    public RechenblattzeilenId() {
    }
    
    /**
     * @param rblid Nummer des Rechenblattes
     * @param zeilennr Nummer der Zeile
     */
    public RechenblattzeilenId(Integer rblid, Integer zeilennr) {
        rechenblattid = rblid;
        zeilennummer = zeilennr;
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
     * Prueft ob das Objekt auf diese Klasse zutrifft, indem es die Variablen dieser
     * Klasse und der Klasse von der das Objekt genommen wurde auf Gleichheit vergleicht.
     * 
     * @param other Objekt das verglichen werden soll
     * @return boolean True, wenn das Objekt zutrifft. Sonst False.
     */
    public boolean equals(Object other) {
        // Two ids are equal when both parts are equal, and two nulls count as equal. The first
        // test is a reference comparison and only holds for the same Integer or for two nulls.
        // Otherwise equals() decides, and a null on one side only gives false.
        if ( (this == other ) ) return true;
        if ( (other == null ) ) return false;
        if ( !(other instanceof RechenblattzeilenId) ) return false;
        RechenblattzeilenId castOther = (RechenblattzeilenId) other;
        
        //	Ueberpruefung auf die Gleichheit
        if ( 
                (this.getRechenblattid()==castOther.getRechenblattid() 
                        || ( this.getRechenblattid()!=null && this.getRechenblattid().equals(castOther.getRechenblattid()) ))	
                        && 
                        (this.getZeilennummer()==castOther.getZeilennummer()
                                || ( this.getZeilennummer()!=null && this.getZeilennummer().equals(castOther.getZeilennummer())) )
            )
            return true; 
            else		
                return false;
    }
    
    /**
     * @see java.lang.Object#hashCode()
     */
    public int hashCode() {
        // Unlike equals, this throws a NullPointerException when either part is null. The ids must
        // therefore be filled in before they are used in hash-based collections. Example: sheet 2
        // and line 3 give (17*37+2)*37+3 = 23350.
        int result = 17;
        
        result = 37 * result + this.getRechenblattid().intValue();
        result = 37 * result + this.getZeilennummer().intValue();
        return result;
    }
}
