/*
 * Builds the INSERT of one GRUPPEN row with all eleven columns, taking every value, the group id
 * included, from a GruppePO through the INSERT_GRUPPE_SPALTEN column list.
 */
package de.pelberel.kbst.wibe.kv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;

class GruppeEinfueger extends DefaultSQLOperation implements SqlKonstanten
{
    GruppeEinfueger(GruppePO p)
    {
        super("INSERT INTO GRUPPEN(" +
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
            "AENDERUNGSZEIT) " +
            "VALUES(?,?,?,?,?,?,?,?,?,?,?)",
                SqlKonstanten.INSERT_GRUPPE_SPALTEN);
        setPersistable(p);
    }
}
