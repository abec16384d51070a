/*
 * Carries one group's column values between a group object and the GRUPPEN statements as a flat
 * property map. A constructor copies the fields from a GruppeWO through setzenAttribute and adds
 * catalogue, parent and change-time values. getProperties then hands these values to an insert or
 * update, and setProperties fills the fields back from a map. Two change times are kept: the old
 * one taken from the group object, and a new one the caller passes in.
 */
package de.pelberel.kbst.wibe.kv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.Persistable;
import de.pelberel.kbst.wibe.kv.modell.GruppeWO;
import de.pelberel.kbst.wibe.kv.modell.QualitativeHauptgruppeWO;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.util.Assert;

class GruppePO implements
    Persistable
{
    private Integer m_GruppeId;

    private Integer m_Bewertungstyp;

    private Integer m_Index;

    private String m_Bezeichnung;

    private Integer m_InformationId;

    private Boolean m_IstHauptgruppe;

    private String m_Kennwertname;

    private String m_Kennwertbezeichnung;

    private Integer m_ObergruppeId;

    private Integer m_KatalogId;

    /**
     * Copied from the group object on every construction path.
     */
    private Timestamp m_AenderungszeitAlt;

    /**
     * Supplied by the caller; the constructor that takes only a catalogue and a parent id leaves
     * it null.
     */
    private Timestamp m_AenderungszeitNeu;

    /**
     * Fills every field except m_AenderungszeitNeu. The group must not be null, which the
     * assertion checks, and a null result from holenAenderungszeit throws at getTime. The key
     * figure fields are set only for qualitative main groups, so for every other kind they keep
     * their initial null.
     */
    private void setzenAttribute(GruppeWO gruppe, Integer katalogId, Integer obergruppeId)
    {
        Assert.isNotNull(gruppe, new StringBuffer().append(this.getClass()).append(":setzenAttribute").append(":gruppe").toString());

        m_GruppeId = gruppe.holenID();

        m_AenderungszeitAlt = new Timestamp(gruppe.holenAenderungszeit().getTime());

        m_KatalogId = katalogId;

        m_Bewertungstyp = gruppe.holenBewertungstyp();

        m_Index = gruppe.holenPosition();

        m_Bezeichnung = gruppe.holenBezeichnung();

        // A group without an information object stores a null INFORMATIONID.
        m_InformationId = gruppe.holenInformation() == null ? null : gruppe.holenInformation().holenID();

        if (gruppe.istHauptgruppe())
        {
            m_IstHauptgruppe = Boolean.TRUE;

            if (gruppe.istQualitativ())
            {
                m_Kennwertname = ((QualitativeHauptgruppeWO) gruppe).holenKennwertname();

                m_Kennwertbezeichnung = ((QualitativeHauptgruppeWO) gruppe).holenKennwertbezeichnung();
            }
        }
        else
        {
            m_IstHauptgruppe = Boolean.FALSE;
        }

        m_ObergruppeId = obergruppeId;

    }

    /**
     * Takes id and old change time from the group itself; the catalogue id is required, and no new
     * change time is set.
     */
    GruppePO(GruppeWO gruppe, Integer katalogId, Integer obergruppeId)
    {
        Assert.isNotNull(katalogId, new StringBuffer().append(this.getClass()).append(":katalogId").toString());

        setzenAttribute(gruppe, katalogId, obergruppeId);
    }

    /**
     * For a group with a given id and a new change time; the id must be positive, and the time and
     * catalogue id must not be null.
     */
    GruppePO(GruppeWO gruppe, Integer gruppeId, Timestamp aenderungszeit, Integer katalogId, Integer obergruppeId)
    {
        Assert.isTrue(gruppeId != null && gruppeId.intValue() > 0, new StringBuffer().append(this.getClass()).append(":gruppeId=")
                .append(gruppeId).toString());
        Assert.isNotNull(aenderungszeit, new StringBuffer().append(this.getClass()).append(":aenderungszeit").toString());
        Assert.isNotNull(katalogId, new StringBuffer().append(this.getClass()).append(":katalogId").toString());

        // setzenAttribute sets m_GruppeId from the group, so the passed id has to be assigned
        // after it, or it would be overwritten.
        setzenAttribute(gruppe, katalogId, obergruppeId);

        m_GruppeId = gruppeId;

        m_AenderungszeitNeu = aenderungszeit;
    }

    /**
     * Leaves the catalogue id null; the id and the old time come from the group.
     */
    GruppePO(GruppeWO gruppe, Timestamp aenderungszeit, Integer obergruppeId)
    {
        Assert.isNotNull(aenderungszeit, new StringBuffer().append(this.getClass()).append(":aenderungszeit").toString());

        setzenAttribute(gruppe, null, obergruppeId);

        m_AenderungszeitNeu = aenderungszeit;
    }

    /**
     * Builds a new map on each call with all twelve keys, null values included, so changing the
     * returned map does not change this object.
     */
    public Map getProperties()
    {
        Map properties = new HashMap();

        properties.put("GRUPPEID", m_GruppeId);
        properties.put("KATALOGID", m_KatalogId);
        properties.put("BEZEICHNUNG", m_Bezeichnung);
        properties.put("BEWERTUNGSTYP", m_Bewertungstyp);
        properties.put("ISTHAUPTGRUPPE", m_IstHauptgruppe);
        properties.put("OBERGRUPPEID", m_ObergruppeId);

        properties.put("REIHENFOLGE", m_Index);

        properties.put("KENNWERTNAME", m_Kennwertname);

        properties.put("KENNWERTBEZEICHNUNG", m_Kennwertbezeichnung);

        properties.put("INFORMATIONID", m_InformationId);

        properties.put("AENDERUNGSZEIT_ALT", m_AenderungszeitAlt);

        properties.put("AENDERUNGSZEIT_NEU", m_AenderungszeitNeu);

        return properties;
    }

    /**
     * Overwrites every field from the map; an absent key sets its field to null, and a value of
     * another type throws ClassCastException.
     */
    public void setProperties(Map properties)
    {
        Assert.isNotNull(properties, new StringBuffer().append(this.getClass()).append(":setProperties:properties").toString());

        m_GruppeId = (Integer) properties.get("GRUPPEID");

        m_KatalogId = (Integer) properties.get("KATALOGID");

        m_Bezeichnung = (String) properties.get("BEZEICHNUNG");

        m_Bewertungstyp = (Integer) properties.get("BEWERTUNGSTYP");

        m_IstHauptgruppe = (Boolean) properties.get("ISTHAUPTGRUPPE");

        m_ObergruppeId = (Integer) properties.get("OBERGRUPPEID");

        m_Index = (Integer) properties.get("REIHENFOLGE");

        m_Kennwertname = (String) properties.get("KENNWERTNAME");

        m_Kennwertbezeichnung = (String) properties.get("KENNWERTBEZEICHNUNG");

        m_InformationId = (Integer) properties.get("INFORMATIONID");

        m_AenderungszeitAlt = (Timestamp) properties.get("AENDERUNGSZEIT_ALT");

        m_AenderungszeitNeu = (Timestamp) properties.get("AENDERUNGSZEIT_NEU");
    }
}
