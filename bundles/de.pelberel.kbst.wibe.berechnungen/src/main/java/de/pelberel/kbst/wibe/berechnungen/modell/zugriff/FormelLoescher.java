/*
 * Builds a delete on FORMELN in one of two forms: by ID alone, or by ID together with the change
 * time last read.
 */
package de.pelberel.kbst.wibe.berechnungen.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;
import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation.DefaultPersistable;

import java.util.Map;

/**
 * Loescht einen bestehenden Datensatz in der Tabelle Formeln.
 */
class FormelLoescher  extends DefaultSQLOperation  implements SqlKonstanten{

    /**
     * Konstruktor 
     *
     * @param id 
     *              ID der zu löschenden Formel
     */
    FormelLoescher(Integer id) {
        // Removes the row whatever its change time. An ID that has no row deletes nothing.
        super("DELETE FROM FORMELN WHERE FORMELID=?", 
              SqlKonstanten.DELETE_FORMEL_ID_SPALTEN);

        DefaultPersistable dp = new DefaultPersistable();
        Map properties = dp.getProperties();
        properties.put("FORMELID", id);
        setPersistable(dp);
    }

    /**
     * Konstruktor 
     *
     * @param formel
     *                      Formel-Objekt
     */
    FormelLoescher(FormelPO formel) {
        // The extra AENDERUNGSZEIT condition leaves the row in place if it was changed after the
        // FormelPO's time was read.
        super("DELETE FROM FORMELN WHERE FORMELID=? AND " + 
              "AENDERUNGSZEIT=?", 
              SqlKonstanten.DELETE_FORMEL_SPALTEN);
        setPersistable(formel);
    }
}
