/*
 * Builds the UPDATE that writes a GruppePO's editable columns back to GRUPPEN. Because the WHERE
 * clause also matches the stored AENDERUNGSZEIT, no row is updated if that value has changed in
 * the meantime. KATALOGID, ISTHAUPTGRUPPE and BEWERTUNGSTYP stay unchanged.
 */
package de.pelberel.kbst.wibe.kv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;

class GruppeAenderer extends DefaultSQLOperation implements SqlKonstanten
{
    GruppeAenderer(GruppePO p)
    {
        super(new StringBuffer("UPDATE GRUPPEN SET REIHENFOLGE = ?,")
            .append("BEZEICHNUNG = ?,")
            .append("INFORMATIONID = ?,")
            .append("OBERGRUPPEID = ?,")
            .append("KENNWERTNAME = ?,")
            .append("KENNWERTBEZEICHNUNG = ?,")
            .append("AENDERUNGSZEIT = ? ")
            .append("WHERE GRUPPEID = ? ")
            .append("AND AENDERUNGSZEIT = ?")
            .toString(), SqlKonstanten.UPDATE_GRUPPE_SPALTEN);
        setPersistable(p);
    }
}
