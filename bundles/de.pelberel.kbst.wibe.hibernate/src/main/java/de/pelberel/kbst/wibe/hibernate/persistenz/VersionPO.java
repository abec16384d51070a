package de.pelberel.kbst.wibe.hibernate.persistenz;

import de.pelberel.kbst.wibe.basis.Persistable;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.util.Assert;

/**
 * Persistable record of a project version. It holds the number, the name, a lock flag, a note
 * reference, the current alternative and the old and new change timestamps.
 */
public class VersionPO implements Persistable
{

    private Integer m_VersionId = null;

    private Integer m_ProjektId = null;

    private Integer m_Nummer = null;

    private String  m_Name = null;

    private Boolean m_IstGesperrt = null;

    private Integer m_NotizId = null;

    private Integer m_AktuelleAlternativeId = null;

    private Date    m_AenderungszeitAlt = null;

    private Date    m_AenderungszeitNeu = null;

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
     * @return AktuelleAlternativeId Gibt Wert von m_AktuelleAlternativeId zurück.
     */
    public Integer getAktuelleAlternativeId()
    {
        return m_AktuelleAlternativeId;
    }

    /**
     * Setzt m_AktuelleAlternativeId mit übergebenem Wert. <br>
     * @param aktuelleAlternativeId Wert für m_AktuelleAlternativeId
     */
    public void setAktuelleAlternativeId( Integer aktuelleAlternativeId )
    {
        m_AktuelleAlternativeId = aktuelleAlternativeId;
    }

    /**
     * Getter des Flag 'IstGesperrt' als char-Darstellung des Boolean-Werts.
     * @return '1' wenn Boolean TRUE enthält, sonst '0'
     */
    public char getM_IstGesperrt()
    {
        // A null flag counts as not locked, so it yields '0' rather than throwing.
        if (m_IstGesperrt != null)
        {
            // Only Boolean.TRUE gives '1'.
            if (m_IstGesperrt.equals( Boolean.TRUE ))
            {
                return '1';
            }
        }
        // Both null and FALSE end up here.
        return '0';
    }

    /**
     * Setter des Flag 'IstGesperrt' aus einer char-Darstellung.
     * @param in '1' setzt Boolean TRUE, sonst Boolean FALSE
     */
    public void setM_IstGesperrt( char in )
    {
        // Any char other than '1', including '0', ' ' or 'J', stores FALSE. A null flag read and
        // written back therefore becomes FALSE, never null again.
        if (in == '1')
        {
            m_IstGesperrt = Boolean.TRUE;
        }
        else
        {
            m_IstGesperrt = Boolean.FALSE;
        }
    }

    public String getName()
    {
        return m_Name;
    }

    public void setName( String name )
    {
        m_Name = name;
    }

    public Integer getNotizId()
    {
        return m_NotizId;
    }

    public void setNotizId( Integer notizId )
    {
        m_NotizId = notizId;
    }

    public Integer getNummer()
    {
        return m_Nummer;
    }

    public void setNummer( Integer nummer )
    {
        m_Nummer = nummer;
    }

    public Integer getProjektId()
    {
        return m_ProjektId;
    }

    public void setProjektId( Integer projektId )
    {
        m_ProjektId = projektId;
    }

    public Integer getVersionId()
    {
        return m_VersionId;
    }

    public void setVersionId( Integer versionId )
    {
        m_VersionId = versionId;
    }

    /**
     * Konstruktor für Hibernate
     */
    public VersionPO()
    {
        // Runs no checks, so the project and version ids may stay null.
        super();
    }

    /**
     * Konstruktor für VersionPO. Dem Attribut aenderungszeitNeu
     * wird der Wert übergeben.
     * @param pid pid (Fremdschlüssel) für Projekt
     * @param nummer nummer 
     * @param name   name für die Version
     * @param istGesperrt istGesperrt Version ist gesperrt
     * @param notizId notizId Notiz zur Version
     * @param alternativeId alternativeId id der aktuellen Alternative
     * @param vid vid Schlüssel
     * @param aenderungszeit aenderungszeit Date Zeitstempel des aktuellen Datenobjekts
     * @param aenderungszeitAlt  Date Zeitstempel des Alten Datenobjekts
     */
    public VersionPO( Integer pid, Integer nummer, String name, Boolean istGesperrt, Integer notizId, Integer alternativeId,
                      Integer vid, Date aenderungszeit, Date aenderungszeitAlt )
    {
        // The project id must be non-null and positive. Otherwise jface Assert throws with the
        // message "pid > 0".
        Assert.isTrue( (pid != null) && (pid.intValue( ) > 0), getClass( ) + ":" + "pid > 0" );
        // The same rule applies to the version id. Unlike the other persistence classes, the new
        // timestamp is not checked here and may be null.
        Assert.isTrue( (vid != null) && (vid.intValue( ) > 0), getClass( ) + ":" + "vid > 0" );

        // The ids are assigned last. The checks above have already run, so the order of these
        // assignments does not matter.
        m_Nummer = nummer;
        m_Name = name;
        m_IstGesperrt = istGesperrt;
        m_NotizId = notizId;
        m_AktuelleAlternativeId = alternativeId;
        m_AenderungszeitAlt = aenderungszeitAlt;
        m_AenderungszeitNeu = aenderungszeit;
        m_VersionId = vid;
        m_ProjektId = pid;
    }

    /**
     * @see de.pelberel.kbst.wibe.basis.Persistable#getProperties()
     */
    public Map getProperties()
    {
        // The lock flag goes into the map as the Boolean itself (possibly null), not as the
        // '1'/'0' char the char getter returns.
        HashMap properties = new HashMap( );

        properties.put( "VERSIONID", m_VersionId );
        properties.put( "PROJEKTID", m_ProjektId );
        properties.put( "NUMMER", m_Nummer );
        properties.put( "NAME", m_Name );
        properties.put( "ISTGESPERRT", m_IstGesperrt );
        properties.put( "NOTIZID", m_NotizId );
        properties.put( "AKTUELLEALTERNATIVEID", m_AktuelleAlternativeId );
        properties.put( "AENDERUNGSZEIT_ALT", m_AenderungszeitAlt );
        properties.put( "AENDERUNGSZEIT_NEU", m_AenderungszeitNeu );

        return properties;
    }

    /**
     * Setzt istGesperrt
     * @param istGesperrt istGesperrt
     */
    public void setIstGesperrt( Boolean istGesperrt )
    {
        // Unlike the char setter, this keeps null as null.
        m_IstGesperrt = istGesperrt;
    }

}
