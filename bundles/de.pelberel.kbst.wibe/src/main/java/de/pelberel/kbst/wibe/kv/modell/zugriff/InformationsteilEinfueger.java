/*
 * Builds the INSERT of one row into INFORMATIONSTEILE with its five columns, taking every value,
 * the id included, from an InformationsteilPO.
 */
package de.pelberel.kbst.wibe.kv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;

class InformationsteilEinfueger extends DefaultSQLOperation implements SqlKonstanten
{
    InformationsteilEinfueger(InformationsteilPO p)
    {
        super("INSERT INTO INFORMATIONSTEILE(" +
            "INFORMATIONSTEILID," +
            "INFORMATIONID," +
            "NUMMER," +
            "TEXT," +
            "AENDERUNGSZEIT) " +
            "VALUES (?,?,?,?,?)",
                SqlKonstanten.INSERT_INFORMATIONSTEIL_SPALTEN);
        setPersistable(p);
    }
}
