package de.pelberel.kbst.wibe.hibernate.persistenz;

import de.pelberel.kbst.wibe.basis.Persistable;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.util.Assert;

/**
 * Persistable record of a Richtwerttabelle: a name, a range from start year to end year, and the
 * old and new change timestamps.
 */
public class RichtwerttabellePO implements Persistable
{
    private Integer                                         m_RichtwerttabellenId  = null;

    private String                                          m_Name                 = null;

    private Integer                                         m_Startjahr            = null;

    private Integer                                         m_Endjahr              = null;

    private Date                                            m_AenderungszeitAlt    = null;

    private Date                                            m_AenderungszeitNeu    = null;

    /**
     * Construktor
     */
    public RichtwerttabellePO()
    {
        // Runs no checks, so the id and timestamps stay null until they are set.
        super();
    }

    /**
     * Konstruktor für RichtwerttabellePO. <br>
     * Dem Attribut aenderungszeitNeu wird der Wert übergeben.
     * @param id                 Schlüssel
     * @param name               Name
     * @param startJahr          Startjahr der Datentabelle
     * @param endeJahr           Endjahr der Datentabelle
     * @param aenderungszeit     Date Zeitstempel des aktuellen Datenobjekts
     * @param aenderungszeitAlt  Date Zeitstempel des Alten Datenobjekts
     */
    public RichtwerttabellePO( Integer id, String name, Integer startJahr, Integer endeJahr, Date aenderungszeit, Date aenderungszeitAlt )
    {
        // The id must be non-null and positive. Otherwise jface Assert throws with a message such
        // as "id=-1".
        Assert.isTrue( (id != null) && (id.intValue( ) > 0), getClass( ) + ":" + "id=" + id );
        // Only the new timestamp is required. The name, both years and the old timestamp may be
        // null, and nothing checks that the start year is no later than the end year.
        Assert.isNotNull( aenderungszeit, getClass( ) + ":" + "aenderungszeit" );

        m_Name = name;
        m_Startjahr = startJahr;
        m_Endjahr = endeJahr;
        m_AenderungszeitAlt = aenderungszeitAlt;
        m_RichtwerttabellenId = id;
        m_AenderungszeitNeu = aenderungszeit;
    }

    /**
     * @see de.pelberel.kbst.wibe.basis.Persistable#getProperties()
     */
    public Map getProperties()
    {
        // A fresh map on each call, with null fields kept as null entries. The keys must match
        // what the Persistable consumer looks up.
        HashMap properties = new HashMap( );

        properties.put( "RICHTWERTTABELLENID", m_RichtwerttabellenId );
        properties.put( "NAME", m_Name );
        properties.put( "STARTJAHR", m_Startjahr );
        properties.put( "ENDJAHR", m_Endjahr );
        properties.put( "AENDERUNGSZEIT_ALT", m_AenderungszeitAlt );
        properties.put( "AENDERUNGSZEIT_NEU", m_AenderungszeitNeu );

        return properties;
    }

    /**
     * @return Gibt Wert von m_AenderungszeitAlt zurück.
     */
    public Date getAenderungszeitAlt()
    {
        return m_AenderungszeitAlt;
    }

    /**
     * Setzt m_AenderungszeitAlt mit übergebenem Wert. <br>
     * @param aenderungszeitAlt Wert für m_AenderungszeitAlt
     */
    public void setAenderungszeitAlt( Date aenderungszeitAlt )
    {
        m_AenderungszeitAlt = aenderungszeitAlt;
    }

    /**
     * @return Gibt Wert von m_AenderungszeitNeu zurück.
     */
    public Date getAenderungszeitNeu()
    {
        return m_AenderungszeitNeu;
    }

    /**
     * Setzt m_AenderungszeitNeu mit übergebenem Wert. <br>
     * @param aenderungszeitNeu Wert für m_AenderungszeitNeu
     */
    public void setAenderungszeitNeu( Date aenderungszeitNeu )
    {
        m_AenderungszeitNeu = aenderungszeitNeu;
    }

    /**
     * @return Gibt Wert von m_Endjahr zurück.
     */
    public Integer getEndjahr()
    {
        return m_Endjahr;
    }

    /**
     * Setzt m_Endjahr mit übergebenem Wert. <br>
     * @param endjahr Wert für m_Endjahr
     */
    public void setEndjahr( Integer endjahr )
    {
        m_Endjahr = endjahr;
    }

    /**
     * @return Gibt Wert von m_Name zurück.
     */
    public String getName()
    {
        return m_Name;
    }

    /**
     * Setzt m_Name mit übergebenem Wert. <br>
     * @param name Wert für m_Name
     */
    public void setName( String name )
    {
        m_Name = name;
    }

    /**
     * @return Gibt Wert von m_RichtwerttabellenId zurück.
     */
    public Integer getRichtwerttabellenId()
    {
        return m_RichtwerttabellenId;
    }

    /**
     * Setzt m_RichtwerttabellenId mit übergebenem Wert. <br>
     * @param richtwerttabellenId Wert für m_RichtwerttabellenId
     */
    public void setRichtwerttabellenId( Integer richtwerttabellenId )
    {
        m_RichtwerttabellenId = richtwerttabellenId;
    }

    /**
     * @return Gibt Wert von m_Startjahr zurück.
     */
    public Integer getStartjahr()
    {
        return m_Startjahr;
    }

    /**
     * Setzt m_Startjahr mit übergebenem Wert. <br>
     * @param startjahr Wert für m_Startjahr
     */
    public void setStartjahr( Integer startjahr )
    {
        m_Startjahr = startjahr;
    }

}
