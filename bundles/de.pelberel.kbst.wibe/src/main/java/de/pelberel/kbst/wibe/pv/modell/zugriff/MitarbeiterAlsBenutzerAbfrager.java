/*
 * Counts MITARBEITER rows for a user, either over all projects or limited to one project. Both
 * constructors return the count in a column named ANZAHL.
 */
package de.pelberel.kbst.wibe.pv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;

import java.util.Map;

/**
 * Zählt die Mitarbeitereinträge eines Benutzers, wahlweise beschränkt
 * auf ein Projekt.
 */
class MitarbeiterAlsBenutzerAbfrager
  extends DefaultSQLOperation
  implements SqlKonstanten {

  MitarbeiterAlsBenutzerAbfrager(Integer benutzerID) {
    // COUNT(*) always yields exactly one row, with 0 when the user has no entries.
    super(
        "SELECT COUNT(*) AS ANZAHL"+
        " FROM MITARBEITER"+
        " WHERE BENUTZERID = ?",
        SELECT_MITARBEITER_BENUTZER_SPALTEN
        );

    DefaultPersistable dp = new DefaultPersistable();
    Map properties = dp.getProperties();

    properties.put("BENUTZERID",benutzerID);
    setPersistable(dp);
  }

  MitarbeiterAlsBenutzerAbfrager(ProjektWO projekt, Integer benutzerID) {
    super(
        "SELECT COUNT(*) AS ANZAHL FROM MITARBEITER"+
        " WHERE BENUTZERID = ?"+
        " AND PROJEKTID = ?",
        SELECT_PROJEKTMITARBEITER_BENUTZER_SPALTEN
        );
    DefaultPersistable dp = new DefaultPersistable();
    Map properties = dp.getProperties();

    // projekt must not be null, because its id is read here. The value goes under PROJEKTID next
    // to BENUTZERID.
    properties.put("PROJEKTID",projekt.holenID());
    properties.put("BENUTZERID",benutzerID);
    setPersistable(dp);
  }

}
