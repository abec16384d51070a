/*
 * Builds the query for all parts of one information object, ordered by NUMMER so the texts come
 * back in sequence. The change time is selected as AENDERUNGSZEIT_ALT, the key InformationsteilPO
 * uses for the old time, and the information id is the only parameter.
 */
package de.pelberel.kbst.wibe.kv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;
import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation.DefaultPersistable;
import de.pelberel.kbst.wibe.basis.jdbc.Persistable;

class InformationsteileAbfrager extends DefaultSQLOperation implements SqlKonstanten
{
    InformationsteileAbfrager(Integer informationId)
    {
        super("SELECT " +
            "INFORMATIONSTEILID," +
            "INFORMATIONID," +
            "NUMMER," +
            "TEXT," +
            "AENDERUNGSZEIT AENDERUNGSZEIT_ALT " +
            "FROM INFORMATIONSTEILE " +
            "WHERE INFORMATIONID = ? " +
            "ORDER BY NUMMER",
                SqlKonstanten.SELECT_INFORMATIONSTEILE_SPALTEN);
        Persistable p = new DefaultPersistable();
        p.getProperties().put("INFORMATIONID", informationId);
        setPersistable(p);
    }
}
