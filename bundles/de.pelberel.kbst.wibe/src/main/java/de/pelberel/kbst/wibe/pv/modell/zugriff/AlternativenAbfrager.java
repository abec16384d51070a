/*
 * Prepares a SELECT for all alternatives of one version, sorted by NAME; the version id is passed
 * as the VERSIONID property.
 */
package de.pelberel.kbst.wibe.pv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;

import java.util.Map;

/**
 * Führt den SQL-SELECT durch, mit dem alle Alternativen,
 * die zu einer Version gehören, abgefragt werden kann.
 *
 * @see de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation
 */
class AlternativenAbfrager
    extends DefaultSQLOperation
    implements SqlKonstanten {

  AlternativenAbfrager(Integer versionsId) {
    // A version without alternatives gives an empty result rather than an error. Both change-time
    // aliases are filled from the same column, matching the AENDERUNGSZEIT_ALT and
    // AENDERUNGSZEIT_NEU keys of AlternativePO.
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
            " WHERE VERSIONID = ?"+
            " ORDER BY NAME",
        SELECT_VERSIONS_ALTERNATIVEN_SPALTEN
        );

    DefaultPersistable dp = new DefaultPersistable();
    Map properties = dp.getProperties();

    properties.put("VERSIONID",versionsId);
    setPersistable(dp);
  }



} // Ende AlternativenAbfrager
