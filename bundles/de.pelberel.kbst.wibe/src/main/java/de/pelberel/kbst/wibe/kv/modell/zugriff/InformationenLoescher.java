/*
 * Builds the DELETE that removes the information parts referenced through the INFORMATIONID
 * columns of any group or criterion of one catalogue. Because the subqueries read GRUPPEN and
 * KRITERIEN, this has to run while those rows still exist; otherwise their parts are not found.
 */
package de.pelberel.kbst.wibe.kv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;
import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation.DefaultPersistable;
import de.pelberel.kbst.wibe.basis.jdbc.Persistable;

class InformationenLoescher extends DefaultSQLOperation implements SqlKonstanten
{
    InformationenLoescher(Integer katalogId)
    {
        super("DELETE FROM INFORMATIONSTEILE " +
            "WHERE INFORMATIONID IN (SELECT INFORMATIONID FROM GRUPPEN WHERE KATALOGID = ?) " +
            "OR INFORMATIONID IN (SELECT INFORMATIONID FROM KRITERIEN WHERE KATALOGID = ?)",
                SqlKonstanten.DELETE_INFORMATIONEN_SPALTEN);
        // The map holds the catalogue id only once, under KATALOGID, while the SQL has two
        // placeholders; the column list passed above decides which property each placeholder
        // takes.
        Persistable p = new DefaultPersistable();
        p.getProperties().put("KATALOGID", katalogId);
        setPersistable(p);
    }
}
