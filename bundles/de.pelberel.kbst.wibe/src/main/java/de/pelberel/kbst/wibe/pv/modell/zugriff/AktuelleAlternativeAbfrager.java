/*
 * Builds a parameterised SELECT for the alternative marked as current in one version, joining
 * ALTERNATIVEN with VERSIONEN on the version id and on AKTUELLEALTERNATIVEID. The version id is
 * passed as the VERSIONID property of a new parameter object.
 */
package de.pelberel.kbst.wibe.pv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;

import java.util.Map;

/**
 * Führt den SQL-SELECT durch, mit dem die aktuelle Alternative
 * der übergebenen Version
 * abgefragt werden kann.
 *
 * @see de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation
 */
class AktuelleAlternativeAbfrager
    extends DefaultSQLOperation
    implements SqlKonstanten {

  AktuelleAlternativeAbfrager(Integer versionId) {
    // If the version has no current alternative set, the comparison with a NULL id is not true, so
    // the query returns no row.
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
            " FROM ALTERNATIVEN,VERSIONEN"+
            " WHERE VERSIONEN.VERSIONID = ?"+
            " AND VERSIONEN.VERSIONID = ALTERNATIVEN.VERSIONID"+
            " AND VERSIONEN.AKTUELLEALTERNATIVEID = ALTERNATIVEN.ALTERNATIVEID",
        SELECT_AKTUELLEALTERNATIVE_SPALTEN
        );

    DefaultPersistable dp = new DefaultPersistable();
    Map properties = dp.getProperties();

    properties.put("VERSIONID",versionId);
    setPersistable(dp);
  }


} // Ende AktuelleAlternativeAbfrager
