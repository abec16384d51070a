/*
 * Builds the queries that read several GRUPPEN rows at once, each ordered by REIHENFOLGE. One
 * reads either the main groups or the other groups of a catalogue, as the Boolean selects; the
 * other reads the direct subgroups of a parent group. Both select the same columns as the
 * single-row query, with the change time under AENDERUNGSZEIT_ALT.
 */
package de.pelberel.kbst.wibe.kv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;
import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation.DefaultPersistable;
import de.pelberel.kbst.wibe.basis.jdbc.Persistable;

import java.util.Map;

class GruppenAbfrager extends DefaultSQLOperation implements SqlKonstanten
{
    /**
     * With istHauptgruppe TRUE only the catalogue's main groups match, and with FALSE only the
     * others; the catalogue id is stored under KATALOGID.
     */
    GruppenAbfrager(Integer katatlogId, Boolean istHauptgruppe)
    {
        super("SELECT " +
            "GRUPPEID," +
            "KATALOGID," +
            "ISTHAUPTGRUPPE," +
            "BEWERTUNGSTYP," +
            "REIHENFOLGE," +
            "BEZEICHNUNG," +
            "INFORMATIONID," +
            "OBERGRUPPEID," +
            "KENNWERTNAME," +
            "KENNWERTBEZEICHNUNG," +
            "AENDERUNGSZEIT AENDERUNGSZEIT_ALT " +
            "FROM GRUPPEN " +
            "WHERE KATALOGID = ? " +
            "AND ISTHAUPTGRUPPE = ? " +
            "ORDER BY REIHENFOLGE",
                SqlKonstanten.SELECT_KATALOG_HAUPTGRUPPEN_SPALTEN);
        Persistable dp = new DefaultPersistable();
        Map properties = dp.getProperties();
        properties.put("KATALOGID", katatlogId);
        properties.put("ISTHAUPTGRUPPE", istHauptgruppe);
        setPersistable(dp);
    }

    /**
     * The id is bound as OBERGRUPPEID, so the result is the groups whose parent is that group, not
     * the group itself.
     */
    GruppenAbfrager(Integer gruppeId)
    {
        super("SELECT " +
            "GRUPPEID," +
            "KATALOGID," +
            "ISTHAUPTGRUPPE," +
            "BEWERTUNGSTYP," +
            "REIHENFOLGE," +
            "BEZEICHNUNG," +
            "INFORMATIONID," +
            "OBERGRUPPEID," +
            "KENNWERTNAME," +
            "KENNWERTBEZEICHNUNG," +
            "AENDERUNGSZEIT AENDERUNGSZEIT_ALT " +
            "FROM GRUPPEN " +
            "WHERE OBERGRUPPEID = ? " +
            "ORDER BY REIHENFOLGE",
                SqlKonstanten.SELECT_GRUPPE_UNTERGRUPPEN_SPALTEN);
        Persistable dp = new DefaultPersistable();
        Map properties = dp.getProperties();
        properties.put("OBERGRUPPEID", gruppeId);
        setPersistable(dp);
    }
}
