/*
 * Prepares a SELECT for the version that a project currently points to: PROJEKTE and VERSIONEN are
 * joined on the project id, and only the row whose VERSIONID equals AKTUELLEVERSIONID is kept. The
 * project id travels as the PROJEKTID property of a new parameter object.
 */
package de.pelberel.kbst.wibe.pv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;

import java.util.Map;

/**
 * Führt den SQL-SELECT durch, mit dem die aktuelle Version des Projektes,
 * dessen ProjektId übergeben wurde, abgefragt werden kann.
 *
 * @see de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation
 */
class AktuelleVersionAbfrager
    extends DefaultSQLOperation
    implements SqlKonstanten {

  AktuelleVersionAbfrager(Integer projektId) {
    // The change time is read twice, as AENDERUNGSZEIT_ALT and AENDERUNGSZEIT_NEU, so both
    // timestamp keys are filled from one column.
    super(
        "SELECT "+
            "VERSIONEN.VERSIONID"+
            ",VERSIONEN.PROJEKTID"+
            ",VERSIONEN.NUMMER"+
            ",VERSIONEN.NAME"+
            ",VERSIONEN.ISTGESPERRT"+
            ",VERSIONEN.NOTIZID"+
            ",VERSIONEN.AKTUELLEALTERNATIVEID"+
            ",VERSIONEN.AENDERUNGSZEIT AENDERUNGSZEIT_ALT"+
            ",VERSIONEN.AENDERUNGSZEIT AENDERUNGSZEIT_NEU"+
            " FROM VERSIONEN,PROJEKTE"+
            " WHERE PROJEKTE.PROJEKTID = ?"+
            " AND PROJEKTE.PROJEKTID = VERSIONEN.PROJEKTID"+
            " AND AKTUELLEVERSIONID = VERSIONID",
        SELECT_AKTUELLEVERSION_SPALTEN
        );

    DefaultPersistable dp = new DefaultPersistable();
    Map properties = dp.getProperties();

    properties.put("PROJEKTID",projektId);
    setPersistable(dp);
  }


} // Ende AktuelleVersionAbfrager
