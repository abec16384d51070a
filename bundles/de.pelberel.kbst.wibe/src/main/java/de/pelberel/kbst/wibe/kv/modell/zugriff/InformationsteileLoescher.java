/*
 * Builds the DELETE that removes every part of one information object by INFORMATIONID, with no
 * change-time check; an id without parts deletes nothing.
 */
package de.pelberel.kbst.wibe.kv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;
import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation.DefaultPersistable;
import de.pelberel.kbst.wibe.basis.jdbc.Persistable;

class InformationsteileLoescher extends DefaultSQLOperation implements SqlKonstanten
{
    InformationsteileLoescher(Integer informationId)
    {
        super("DELETE FROM INFORMATIONSTEILE " +
            "WHERE INFORMATIONID = ?",
                SqlKonstanten.DELETE_INFORMATIONSTEILE_SPALTEN);
        Persistable p = new DefaultPersistable();
        p.getProperties().put("INFORMATIONID", informationId);
        setPersistable(p);
    }
}
