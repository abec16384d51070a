/*
 * Prepares a SELECT that reads one alternative by its ALTERNATIVEID, which is passed in as the
 * only parameter.
 */
package de.pelberel.kbst.wibe.pv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;

import java.util.Map;

/**
 * Führt den SQL-SELECT durch, mit dem die durch alternativeId angegebene
 * Alternative abgefragt werden kann.
 *
 * @see de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation
 */
class AlternativeAbfrager
    extends DefaultSQLOperation
    implements SqlKonstanten {

  AlternativeAbfrager(Integer alternativeId) {
    // The column aliases match the keys used by AlternativePO, so AENDERUNGSZEIT_ALT and
    // AENDERUNGSZEIT_NEU both start out with the stored change time. AlternativeLoescher compares
    // against the old one in its WHERE clause.
    super(
        "SELECT "+
            "ALTERNATIVEN.ALTERNATIVEID"+
            ",ALTERNATIVEN.VERSIONID"+
            ",ALTERNATIVEN.NUMMER"+
            ",ALTERNATIVEN.NAME"+
            ",ALTERNATIVEN.ISTGESPERRT"+
            ",ALTERNATIVEN.NOTIZID"+
            ",ALTERNATIVEN.AENDERUNGSZEIT AENDERUNGSZEIT_ALT"+
            ",ALTERNATIVEN.AENDERUNGSZEIT AENDERUNGSZEIT_NEU"+
            " FROM ALTERNATIVEN"+
            " WHERE ALTERNATIVEID = ?",
        SELECT_ALTERNATIVE_SPALTEN
        );

    DefaultPersistable dp = new DefaultPersistable();
    Map properties = dp.getProperties();

    properties.put("ALTERNATIVEID",alternativeId);
    setPersistable(dp);
  }


} // Ende AlternativeAbfrager
