package de.pelberel.kbst.wibe.berechnungen.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;
import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation.DefaultPersistable;

import java.util.Map;

/**
 * Loescht einen bestehenden Datensatz in der Tabelle Rechenblaetter, identifizert
 * über die Rechenblatt-ID.
 */
class RechenblattLoescher  extends DefaultSQLOperation  implements SqlKonstanten{

    /**
     * Konstruktor 
     *
     * @param id 
     *             ID des zu löschenden Rechenblatts
     */
    RechenblattLoescher(Integer id) {
        // Deletes by ID alone; rows and cells in other tables are not touched by this statement.
        super("DELETE FROM RECHENBLAETTER WHERE RECHENBLATTID=?", 
              SqlKonstanten.DELETE_RECHENBLATT_ID_SPALTEN);

        DefaultPersistable dp = new DefaultPersistable();
        Map properties = dp.getProperties();

        properties.put("RECHENBLATTID", id);
        setPersistable(dp);
    }

    /**
     * Konstruktor 
     *
     * @param rechenblatt
     *                      das zu löschende Rechenblatt
     */
    RechenblattLoescher(RechenblattPO rechenblatt) {
        // Removes the sheet only while its change time still matches, so a sheet changed in the
        // meantime stays.
        super("DELETE FROM RECHENBLAETTER WHERE RECHENBLATTID=? AND " +  
                                                           "AENDERUNGSZEIT=?", 
              SqlKonstanten.DELETE_RECHENBLATT_SPALTEN);
        setPersistable(rechenblatt);
    }

}
