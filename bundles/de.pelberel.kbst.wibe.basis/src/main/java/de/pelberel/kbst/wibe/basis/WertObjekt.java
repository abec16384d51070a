package de.pelberel.kbst.wibe.basis;

import java.util.Date;

import org.eclipse.jface.util.Assert;

/**
 * Wertobjekte werden benutzt, um Daten für die Anzeige aufzubereiten bzw.
 * um Benutzereingaben zu speichern.
 */
public abstract class WertObjekt
                extends Object
             implements Cloneable
    {
    /** Maximal erlaubte Länge für einen Namen. */
    public static final int LAENGE_NAME = 30;
    /** Maximal erlaubte Länge für eine Bezeichnung. */
    public static final int LAENGE_BEZEICHNUNG = 50;
    /** Maximal erlaubte Länge für eine große Beschreibung. */
    public static final int LAENGE_BESCHREIBUNG = 255;
    
    /** Primärschlüssel des WertObjektes, null, wenn neues WertObjekt. */
    private Integer m_Id = null;
    
    /** Änderungsdatum des Objektes. */
    private Date m_Aenderungszeit = null;
    
    /**
     * Kopiert Primärschlüssel und Änderungsdatum in das Zielobjekt.
     * 
     * @param zielWO  Zielobjekt
     * @return zielWO
     */
    protected WertObjekt kopieren(WertObjekt zielWO) {
        // For use by clone overrides. The Date object is shared rather than copied, so changing it
        // through one object affects the other.
        zielWO.m_Id = m_Id;
        zielWO.m_Aenderungszeit = m_Aenderungszeit;
        return zielWO;
        } //kopieren
    
    /**
     * Konstruiert ein leeres WertObjekt.
     */
    protected WertObjekt() {
        super();
        m_Id = null;
        // A null id marks a new object. The change time starts at the current time.
        m_Aenderungszeit = new Date(System.currentTimeMillis());
        }
    
    /**
     * Konstruiert ein neues WertObjekt mit Primärschlüssel.
     */
    protected WertObjekt(Integer id) {
        m_Id = id;
        // The change time starts at the current time, even when an existing id is passed.
        m_Aenderungszeit = new Date(System.currentTimeMillis());
        }
    
    /**
     * Konstruiert ein neues WertObjekt mit Primärschlüssel und Änderungsdatum.
     */
    protected WertObjekt(Integer id, Date aenderungszeit)
        {
        super();
        // The id may be null. The change time must not be.
        Assert.isNotNull(aenderungszeit, new StringBuffer().append(getClass()).append(":aenderungszeit").toString());
        m_Id = id;
        m_Aenderungszeit = aenderungszeit;
        } //WertObjekt

    /**
     * Muss von abgeleiteten Klassen überschrieben werden; die Basisimplementierung
     * erzeugt einen Assert-Fehler.
     * 
     * @return <CODE>null</CODE>
     * @see #kopieren
     */
    public Object clone()
        {
        // Assert.isTrue(false) always throws, so the null is never returned. Every class used with
        // WertObjektListe.kopieren must override clone.
        Assert.isTrue(false, new StringBuffer().append(getClass()).append(":clone").toString());
        return null;
        } //clone
    
    /**
     * Holt den Primärschlüssel des Wertobjektes.
     * 
     * @return Primärschlüssel, <CODE>null</CODE>, wenn nicht gesetzt
     */
    public Integer holenID() {return m_Id;}
    
    /**
     * Setzt den Primärschlüssel des Wertobjektes.
     * 
     * @param id Primärschlüssel
     */
    public void setzenID(Integer id) {
    	// Accepts null, which marks the object as new again.
    	m_Id = id;
    	}

    /**
     * Holt das Änderungsdatum.
     * 
     * @return Änderungsdatum
     */
    public Date holenAenderungszeit() {return m_Aenderungszeit;}

    /**
     * Setzt das Änderungsdatum.
     * 
     * @param aenderungszeit Änderungsdatum
     */
    public void setzenAenderungszeit(Date aenderungszeit) {
	    // Null is rejected, so the change time never becomes null after construction.
	    Assert.isNotNull(aenderungszeit, new StringBuffer().append(getClass()).append(":aenderungszeit").toString());
    	m_Aenderungszeit = aenderungszeit;
    	}
    } //WertObjekt
