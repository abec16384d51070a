/*
 * Carries one user's column values between a BenutzerWO and the SQL operations. The values travel
 * as a map keyed by the SqlKonstanten column names plus AENDERUNGSZEIT_ALT and AENDERUNGSZEIT_NEU.
 * The constructor fills the fields from the value object. getProperties exposes them for the
 * INSERT, UPDATE and DELETE key lists, and setProperties loads them back from a map.
 */
package de.pelberel.kbst.wibe.bv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.Persistable;
import de.pelberel.kbst.wibe.bv.modell.BenutzerWO;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.util.Assert;

class BenutzerPO implements Persistable
{
    private Integer          m_BenutzerId                = null;

    private String           m_Anmeldename               = null;

    private String           m_Kennwort                  = null;

    private String           m_Vorname                   = null;

    private String           m_Nachname                  = null;

    private Boolean          m_istWiBeBeauftragter       = Boolean.FALSE;

    private Boolean          m_istProjektleiter          = Boolean.FALSE;

    private Boolean          m_istController             = Boolean.FALSE;

    private Boolean          m_istKatalogautor           = Boolean.FALSE;

    /**
     * Change time last read; UPDATE and DELETE put it in their WHERE clause, so a row changed in
     * between no longer matches.
     */
    private Timestamp        m_AenderungszeitAlt         = null;

    /**
     * Change time to store; INSERT and UPDATE write it into AENDERUNGSZEIT.
     */
    private Timestamp        m_AenderungszeitNeu         = null;

    /**
     * The id comes from the argument, not from the value object, so a value object can be stored
     * under a freshly drawn id.
     */
    BenutzerPO(BenutzerWO benutzer, Integer id, Timestamp aenderungszeit)
    {
        Assert.isNotNull(benutzer, this.getClass() + ":benutzer");

        m_BenutzerId = id;
        // The value object must carry a change time, since getTime is called on it; the PO keeps
        // its own Timestamp object built from the milliseconds.
        m_AenderungszeitAlt = new Timestamp(benutzer.holenAenderungszeit().getTime());
        m_AenderungszeitNeu = aenderungszeit;

        m_Anmeldename = benutzer.holenAnmeldename();
        m_Kennwort = benutzer.holenKennwort();
        m_Vorname = benutzer.holenVorname();
        m_Nachname = benutzer.holenNachname();

        m_istWiBeBeauftragter = benutzer.holenWiBeBeauftragter();
        m_istProjektleiter = benutzer.holenProjektleiter();
        m_istController = benutzer.holenController();
        m_istKatalogautor = benutzer.holenKatalogautor();
    }

    public Map getProperties()
    {
        // A new map is built on every call, so changing it does not touch the fields.
        HashMap properties = new HashMap();
        properties.put(SqlKonstanten.BENUTZERID, m_BenutzerId);
        properties.put(SqlKonstanten.ANMELDENAME, m_Anmeldename);
        properties.put(SqlKonstanten.KENNWORT, m_Kennwort);
        properties.put(SqlKonstanten.NACHNAME, m_Nachname);
        properties.put(SqlKonstanten.VORNAME, m_Vorname);        
        properties.put(SqlKonstanten.ISTWIBEBEAUFTRAGTER, m_istWiBeBeauftragter);
        properties.put(SqlKonstanten.ISTPROJEKTLEITER, m_istProjektleiter);
        properties.put(SqlKonstanten.ISTCONTROLLER, m_istController);
        properties.put(SqlKonstanten.ISTKATALOGAUTOR, m_istKatalogautor);
        properties.put("AENDERUNGSZEIT_ALT", m_AenderungszeitAlt);
        properties.put("AENDERUNGSZEIT_NEU", m_AenderungszeitNeu);

        return properties;
    }

    public void setProperties(Map properties)
    {
        Assert.isNotNull(properties, this.getClass() + ":setProperties:properties");

        // Every field is overwritten; a key missing from the map leaves that field null, including
        // the Boolean flags.
        m_BenutzerId = (Integer)properties.get(SqlKonstanten.BENUTZERID);
        m_Anmeldename = (String)properties.get(SqlKonstanten.ANMELDENAME);
        m_Kennwort = (String)properties.get(SqlKonstanten.KENNWORT);
        m_Nachname = (String)properties.get(SqlKonstanten.NACHNAME);
        m_Vorname = (String)properties.get(SqlKonstanten.VORNAME);

        m_istWiBeBeauftragter = (Boolean)properties.get(SqlKonstanten.ISTWIBEBEAUFTRAGTER);
        m_istProjektleiter = (Boolean)properties.get(SqlKonstanten.ISTPROJEKTLEITER);
        m_istController = (Boolean)properties.get(SqlKonstanten.ISTCONTROLLER);
        m_istKatalogautor = (Boolean)properties.get(SqlKonstanten.ISTKATALOGAUTOR);

        m_AenderungszeitAlt = (Timestamp)properties.get("AENDERUNGSZEIT_ALT");
        m_AenderungszeitNeu = (Timestamp)properties.get("AENDERUNGSZEIT_NEU");
    }
}
