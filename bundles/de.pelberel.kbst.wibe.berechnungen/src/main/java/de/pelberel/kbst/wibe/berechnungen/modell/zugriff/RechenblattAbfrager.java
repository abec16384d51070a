/*
 * Builds the query that reads one calculation sheet's ID and change time by its ID.
 */
package de.pelberel.kbst.wibe.berechnungen.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;
import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation.DefaultPersistable;

import java.util.Map;

/**
 * Führt einen Query auf der Tabelle Rechenblaetter durch.
 */
class RechenblattAbfrager  extends DefaultSQLOperation  implements SqlKonstanten{
    
    /**
     * Konstruktor 
     *
     * @param blattId
     *                      Rechenblatt-ID
     */
    RechenblattAbfrager(Integer blattId) {
        // AENDERUNGSZEIT comes back as AENDERUNGSZEIT_ALT. That is the key under which
        // BerechnungenWertObjektErzeuger.erzeugenRechenblatt and RechenblattPO hold the change
        // time last read.
        super("SELECT RECHENBLATTID," +
              "AENDERUNGSZEIT AS AENDERUNGSZEIT_ALT " +
              "FROM RECHENBLAETTER WHERE RECHENBLATTID =?",
              SqlKonstanten.SELECT_RECHENBLATT_SPALTEN);

        DefaultPersistable dp = new DefaultPersistable();
        Map properties = dp.getProperties();

        // The sheet ID is the only parameter value the query needs.
        properties.put("RECHENBLATTID", blattId);
        setPersistable(dp);
    }
}
