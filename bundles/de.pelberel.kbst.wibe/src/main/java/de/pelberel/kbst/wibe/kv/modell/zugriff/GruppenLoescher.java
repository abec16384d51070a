/*
 * Builds the DELETE that removes every group row of one catalogue at once, with no change-time
 * check; the catalogue id, stored under KATALOGID, is the only parameter.
 */
package de.pelberel.kbst.wibe.kv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;
import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation.DefaultPersistable;
import de.pelberel.kbst.wibe.basis.jdbc.Persistable;

class GruppenLoescher extends DefaultSQLOperation implements SqlKonstanten
{
    GruppenLoescher(Integer katalogId)
    {
        super("DELETE FROM GRUPPEN WHERE KATALOGID = ?",
                SqlKonstanten.DELETE_GRUPPEN_SPALTEN);
        Persistable p = new DefaultPersistable();
        p.getProperties().put("KATALOGID", katalogId);
        setPersistable(p);
    }
}
