/*
 * Builds the DELETE of one group row, matched by id and by change time. The time is stored as
 * AENDERUNGSZEIT_ALT, the key the read path uses for the stored time, so if the row was changed
 * after that time was read, nothing is deleted.
 */
package de.pelberel.kbst.wibe.kv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;
import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation.DefaultPersistable;
import de.pelberel.kbst.wibe.basis.jdbc.Persistable;

import java.util.Date;

class GruppeLoescher extends DefaultSQLOperation implements SqlKonstanten
{
    GruppeLoescher(Integer gruppeId, Date aenderungszeit)
    {
        super("DELETE FROM GRUPPEN " +
            "WHERE GRUPPEID = ? " +
            "AND AENDERUNGSZEIT = ?",
                SqlKonstanten.DELETE_GRUPPE_SPALTEN);
        Persistable p = new DefaultPersistable();
        p.getProperties().put("GRUPPEID", gruppeId);
        p.getProperties().put("AENDERUNGSZEIT_ALT", aenderungszeit);
        setPersistable(p);
    }
}
