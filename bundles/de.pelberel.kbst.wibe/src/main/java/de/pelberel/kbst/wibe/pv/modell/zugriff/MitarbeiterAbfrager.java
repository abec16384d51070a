/*
 * Prepares a SELECT that reads one MITARBEITER row by its id, together with the project id, the
 * user id and the change time under both the _ALT and _NEU aliases.
 */
package de.pelberel.kbst.wibe.pv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;

import java.util.Map;

/**
 * Führt den SQL-SELECT durch, mit dem ein Mitarbeiter vollständig abgefragt werden kann
 *
 * @see de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation
 */
class MitarbeiterAbfrager
    extends DefaultSQLOperation
    implements SqlKonstanten {

  MitarbeiterAbfrager(Integer mitarbeiterId) {
    super(
        "SELECT "+
        "MITARBEITERID"+
        ",PROJEKTID"+
        ",BENUTZERID"+
        ",AENDERUNGSZEIT AENDERUNGSZEIT_ALT"+
        ",AENDERUNGSZEIT AENDERUNGSZEIT_NEU"+
        " FROM MITARBEITER"+
        " WHERE MITARBEITERID = ?",
        SELECT_MITARBEITER_SPALTEN
    );

    DefaultPersistable dp = new DefaultPersistable();
    Map properties = dp.getProperties();

    // Only this one key is set, matching the single placeholder in the WHERE clause.
    properties.put("MITARBEITERID",mitarbeiterId);
    setPersistable(dp);
  }

} //Ende MitarbeiterAbfrager
