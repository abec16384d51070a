/*
 * Prepares the three user queries on the BENUTZER table and turns a read row back into a
 * BenutzerWO. Each constructor picks an SQL text and its parameter key list from SqlKonstanten.
 * The keyed variants put the search value into a DefaultPersistable under the key named in that
 * list.
 */
package de.pelberel.kbst.wibe.bv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.Datenbankzugriff;
import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;
import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation.DefaultPersistable;
import de.pelberel.kbst.wibe.basis.jdbc.Persistable;
import de.pelberel.kbst.wibe.bv.modell.BenutzerWO;

import java.sql.Timestamp;
import java.util.Map;

class BenutzerAbfrager extends DefaultSQLOperation implements SqlKonstanten
{
    /**
     * No WHERE parameter, so the key list is null; only this variant sets its own Datenbankzugriff
     * as connector.
     */
    BenutzerAbfrager()
    {
    	super(SELECT_BENUTZER_OHNE_WIBE, null);
    	setJDBCConnector(new Datenbankzugriff()); 
    }

    BenutzerAbfrager(Integer benutzerId)
    {
    	super(SELECT_BENUTZER_PK, SELECT_BENUTZER_SPALTEN_PK);
        DefaultPersistable dp = new DefaultPersistable();
        Map properties = dp.getProperties();
        properties.put(BENUTZERID, benutzerId);
        setPersistable(dp);
    }

    BenutzerAbfrager(String anmeldeName)
    {
    	super(SELECT_BENUTZER_AK, SELECT_BENUTZER_SPALTEN_AK);
        DefaultPersistable dp = new DefaultPersistable();
        Map properties = dp.getProperties();
        properties.put(ANMELDENAME, anmeldeName);
        setPersistable(dp);
    }

    /**
     * The old change time is read from the alias AENDERUNGSZEIT_ALT of the SELECT; each value is
     * cast, so a map entry of another type fails with ClassCastException.
     */
    static BenutzerWO erzeugenBenutzerWO(Persistable p)
    {
        Map m = p.getProperties();
        BenutzerWO benutzer = new BenutzerWO((Integer)m.get(BENUTZERID), (Timestamp)m.get("AENDERUNGSZEIT_ALT"), (String)m
                .get(ANMELDENAME), (String)m.get(KENNWORT));

        benutzer.setzenVorname((String)m.get(VORNAME));
        benutzer.setzenNachname((String)m.get(NACHNAME));
        benutzer.setzenWiBeBeauftragter((Boolean)m.get(ISTWIBEBEAUFTRAGTER));
        benutzer.setzenProjektleiter((Boolean)m.get(ISTPROJEKTLEITER));
        benutzer.setzenController((Boolean)m.get(ISTCONTROLLER));
        benutzer.setzenKatalogautor((Boolean)m.get(ISTKATALOGAUTOR));

        return benutzer;
    }
}
