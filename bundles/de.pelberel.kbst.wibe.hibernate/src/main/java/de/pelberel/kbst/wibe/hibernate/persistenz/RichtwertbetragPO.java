package de.pelberel.kbst.wibe.hibernate.persistenz;

import de.pelberel.kbst.wibe.basis.Persistable;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.util.Assert;

/**
 * Persistable record of one amount for a Richtwert in a Richtwerttabelle and a year. It holds an
 * HW and an NH amount plus the old and new change timestamps.
 */
public class RichtwertbetragPO implements Persistable
{
    private Integer                                         m_RichtwertbetragId    = null;

    private Integer                                         m_RichtwerttabelleId   = null;

    private Integer                                         m_RichtwertId          = null;

    private Integer                                         m_Jahr                 = null;

    private BigDecimal                                   m_BetragHW             = null;

    private BigDecimal                                   m_BetragNH             = null;

    private Date                                            m_AenderungszeitAlt    = null;

    private Date                                            m_AenderungszeitNeu    = null;

    /**
     * Construktor
     */
    public RichtwertbetragPO()
    {
        // Runs no checks and leaves every field null, so the setters must fill the object.
        super();
    }

    /**
     * Gibt den Wert von m_AenderungszeitAlt zurück.
     * @return m_AenderungszeitAlt
     */
    public Date getAenderungszeitAlt()
    {
        return m_AenderungszeitAlt;
    }

    /**
     * Setzt die Belegung für m_AenderungszeitAlt.
     * @param aenderungszeitAlt den Wert für m_AenderungszeitAlt
     */
    public void setAenderungszeitAlt( Date aenderungszeitAlt )
    {
        m_AenderungszeitAlt = aenderungszeitAlt;
    }

    /**
     * Gibt den Wert von m_AenderungszeitNeu zurück.
     * @return m_AenderungszeitNeu
     */
    public Date getAenderungszeitNeu()
    {
        return m_AenderungszeitNeu;
    }

    /**
     * Setzt die Belegung für m_AenderungszeitNeu.
     * @param aenderungszeitNeu den Wert für m_AenderungszeitNeu
     */
    public void setAenderungszeitNeu( Date aenderungszeitNeu )
    {
        m_AenderungszeitNeu = aenderungszeitNeu;
    }

    /**
     * Gibt den Wert von m_BetragHW zurück.
     * @return m_BetragHW
     */
    public BigDecimal getBetragHW()
    {
        return m_BetragHW;
    }

    /**
     * Setzt die Belegung für m_BetragHW.
     * @param betragHW den Wert für m_BetragHW
     */
    public void setBetragHW( BigDecimal betragHW )
    {
        m_BetragHW = betragHW;
    }

    /**
     * Gibt den Wert von m_BetragNH zurück.
     * @return m_BetragNH
     */
    public BigDecimal getBetragNH()
    {
        return m_BetragNH;
    }

    /**
     * Setzt die Belegung für m_BetragNH.
     * @param betragNH den Wert für m_BetragNH
     */
    public void setBetragNH( BigDecimal betragNH )
    {
        m_BetragNH = betragNH;
    }

    /**
     * Gibt den Wert von m_Jahr zurück.
     * @return m_Jahr
     */
    public Integer getJahr()
    {
        return m_Jahr;
    }

    /**
     * Setzt die Belegung für m_Jahr.
     * @param jahr den Wert für m_Jahr
     */
    public void setJahr( Integer jahr )
    {
        m_Jahr = jahr;
    }

    /**
     * Gibt den Wert von m_RichtwertbetragId zurück.
     * @return m_RichtwertbetragId
     */
    public Integer getRichtwertbetragId()
    {
        return m_RichtwertbetragId;
    }

    /**
     * Setzt die Belegung für m_RichtwertbetragId.
     * @param richtwertbetragId den Wert für m_RichtwertbetragId
     */
    public void setRichtwertbetragId( Integer richtwertbetragId )
    {
        m_RichtwertbetragId = richtwertbetragId;
    }

    /**
     * Gibt den Wert von m_RichtwertId zurück.
     * @return m_RichtwertId
     */
    public Integer getRichtwertId()
    {
        return m_RichtwertId;
    }

    /**
     * Setzt die Belegung für m_RichtwertId.
     * @param richtwertId den Wert für m_RichtwertId
     */
    public void setRichtwertId( Integer richtwertId )
    {
        m_RichtwertId = richtwertId;
    }

    /**
     * Gibt den Wert von m_RichtwerttabelleId zurück.
     * @return m_RichtwerttabelleId
     */
    public Integer getRichtwerttabelleId()
    {
        return m_RichtwerttabelleId;
    }

    /**
     * Setzt die Belegung für m_RichtwerttabelleId.
     * @param richtwerttabelleId den Wert für m_RichtwerttabelleId
     */
    public void setRichtwerttabelleId( Integer richtwerttabelleId )
    {
        m_RichtwerttabelleId = richtwerttabelleId;
    }

    /**
     * Konstruktor für RichtwertbetragPO.
     * Dem Attribut aenderungszeitNeu wird der Wert übergeben.
     * @param richtwerttabelleId Integer Schlüssel für die Richtwerttabelle für das der Richtwertbetrag zuständig ist
     * @param richtwertId        Integer Schlüssel für den Richtwert für den der Richtwertbetrag zuständig ist
     * @param id                 Integer eindeutiger Schlüssel für den Richtwertbetrag
     * @param jahr               Integer Jahr für den dieser Betrag zuständig ist
     * @param betragHW           BigDecimal Betrag eines Höherwertigensystems
     * @param betragNH           BigDecimal Betrag eines Niederwertigensystems
     * @param aenderungszeit     Date Zeitstempel des aktuellen Datenobjekts
     * @param aenderungszeitAlt  Date Zeitstempel des Alten Datenobjekts
     */
    public RichtwertbetragPO( Integer richtwerttabelleId, Integer richtwertId, Integer id, Integer jahr, BigDecimal betragHW, BigDecimal betragNH, Date aenderungszeit, Date aenderungszeitAlt )
    {
        // The id must be non-null and greater than zero. Otherwise jface Assert throws, and the
        // message carries the class and the value, for example "id=0" or "id=null".
        Assert.isTrue( (id != null) && (id.intValue( ) > 0), getClass( ) + ":" + "id=" + id );
        // Only the new timestamp is required. The old timestamp, the year and both amounts may be
        // null.
        Assert.isNotNull( aenderungszeit, getClass( ) + ":" + "aenderungszeit" );
        // Both foreign keys must be present. Unlike the id, they are not checked for being
        // positive.
        Assert.isNotNull( richtwerttabelleId, getClass( ) + ":" + "setzenAttribute:richtwerttabelleId" );
        Assert.isNotNull( richtwertId, getClass( ) + ":" + "setzenAttribute:richtwertId" );

        // All checks run before any field is set, so a failed assert never leaves a half-filled
        // object behind.
        m_RichtwerttabelleId = richtwerttabelleId;
        m_RichtwertId = richtwertId;
        m_Jahr = jahr;
        m_BetragHW = betragHW;
        m_BetragNH = betragNH;
        m_AenderungszeitAlt = aenderungszeitAlt;
        m_RichtwertbetragId = id;
        m_AenderungszeitNeu = aenderungszeit;
    }

    /**
     * @see de.pelberel.kbst.wibe.basis.Persistable#getProperties()
     */
    public Map getProperties()
    {
        // A new map is built on every call, so changes to it never reach the fields. Null fields
        // are stored as null values, which HashMap accepts.
        HashMap properties = new HashMap( );

        // These key strings are the contract with the Persistable consumer. Note the spelling
        // RICHTWERTBETRAGSID, which differs from the field name, so renaming a key breaks every
        // lookup by that name.
        properties.put( "RICHTWERTBETRAGSID", m_RichtwertbetragId );
        // This key is spelled RICHTWERTTABELLENID, the same as in RichtwerttabellePO, while the
        // field here is m_RichtwerttabelleId.
        properties.put( "RICHTWERTTABELLENID", m_RichtwerttabelleId );
        properties.put( "RICHTWERTID", m_RichtwertId );
        properties.put( "JAHR", m_Jahr );
        properties.put( "BETRAGHW", m_BetragHW );
        properties.put( "BETRAGNH", m_BetragNH );
        properties.put( "AENDERUNGSZEIT_ALT", m_AenderungszeitAlt );
        properties.put( "AENDERUNGSZEIT_NEU", m_AenderungszeitNeu );

        return properties;
    }
}
