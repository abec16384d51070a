/*
 * Builds the single-row query that reads one formula by its ID. The ID is the only parameter value
 * it carries.
 */
package de.pelberel.kbst.wibe.berechnungen.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;
import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation.DefaultPersistable;

import java.util.Map;

/**
 * Führt einen Select auf der Tabelle Formeln aus.
 */
public class FormelAbfrager  extends DefaultSQLOperation  implements SqlKonstanten{

    /**
     * Konstruktor
     *
     * @param id 
     *               die gewünschte Formel-ID
     */
    public FormelAbfrager(Integer id) {
        // AENDERUNGSZEIT is returned under the name AENDERUNGSZEIT_ALT. That is the key
        // BerechnungenWertObjektErzeuger.erzeugenFormel and FormelPO read as the change time last
        // seen.
        super("SELECT FORMELID, FORMEL," +
                "AENDERUNGSZEIT AS AENDERUNGSZEIT_ALT " +
              "FROM FORMELN WHERE FORMELID =?",
              SqlKonstanten.SELECT_FORMEL_SPALTEN);
        
        DefaultPersistable dp = new DefaultPersistable();
        Map properties = dp.getProperties();

        properties.put("FORMELID", id);
        setPersistable(dp);
    }
}
