/*
 * Prepares a SELECT for all monetary valuations stored under one PROJEKTKRITERIUMID. It returns
 * amounts, formula ids, risks and the change time under both the _ALT and _NEU aliases.
 */
package de.pelberel.kbst.wibe.pv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;

import java.util.Map;

/**
 * Führt den SQL-SELECT durch, um alle Bewertungen eines ProjektkriteriumsId
 * abzufragen.
 */
class MonetaereBewertungenAbfrager
    extends DefaultSQLOperation
    implements SqlKonstanten {

  MonetaereBewertungenAbfrager(Integer kriteriumId) {
    // There is no ORDER BY, so row order is left to the database. An unknown criterion id yields
    // an empty result.
    super(
        "SELECT "+
            "PROJEKTKRITERIUMID"+
            ",JAHR"+
            ",BETRAGHW"+
            ",BETRAGNH"+
            ",FORMELHWID"+
            ",FORMELNHID"+
            ",RISIKOHW"+
            ",RISIKONH"+
            ",AENDERUNGSZEIT AENDERUNGSZEIT_ALT"+
            ",AENDERUNGSZEIT AENDERUNGSZEIT_NEU"+
            " FROM MONETAEREBEWERTUNGEN"+
            " WHERE PROJEKTKRITERIUMID = ?",
        SELECT_MONETAEREBEWERTUNGEN_SPALTEN
        );

    DefaultPersistable dp = new DefaultPersistable();
    Map properties = dp.getProperties();

    properties.put("PROJEKTKRITERIUMID",kriteriumId);
    setPersistable(dp);
  }


} // Ende MonetaereBewertungenAbfrager
