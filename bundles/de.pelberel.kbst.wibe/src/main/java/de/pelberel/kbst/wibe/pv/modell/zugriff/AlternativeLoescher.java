package de.pelberel.kbst.wibe.pv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;
import de.pelberel.kbst.wibe.basis.jdbc.Persistable;

import java.sql.Timestamp;
import java.util.Date;

/**
 * Führt den DELETE durch,
 * mit dem eine Alternative oder alle Alternativen einer Version
 * aus der Datenbank gelöscht werden.
 * Die zugehörige WizardObjekt-Klasse ist AlternativeWO
 *
 * @see de.pelberel.kbst.wibe.pv.modell.AlternativeWO
 */
class AlternativeLoescher
    extends DefaultSQLOperation
    implements SqlKonstanten {

  /**
   * Deletes one alternative only if its stored AENDERUNGSZEIT still equals ts; otherwise no row is
   * removed.
   */
  AlternativeLoescher(Integer id, Date ts) {
    super(
        "DELETE FROM ALTERNATIVEN"+
            " WHERE ALTERNATIVEID"+
            " = ?"+
            " AND AENDERUNGSZEIT"+
            " = ?"
        ,DELETE_ALTERNATIVE_SPALTEN
        );

    Persistable p = new DefaultPersistable();

    p.getProperties().put("ALTERNATIVEID",id);
    // Converted to Timestamp so the comparison in the WHERE clause is bound as a timestamp.
    p.getProperties().put("AENDERUNGSZEIT_ALT",new Timestamp(ts.getTime()));

    setPersistable(p);
  }


  /**
   * Deletes every alternative of the version, without any timestamp check.
   */
  AlternativeLoescher(Integer versionId) {
    super(
        "DELETE FROM ALTERNATIVEN"+
            " WHERE VERSIONID"+
            "= ?"
        ,DELETE_VERSIONSALTERNATIVEN_SPALTEN
        );

    Persistable p = new DefaultPersistable();

    p.getProperties().put("VERSIONID",versionId);
    setPersistable(p);

  }

} // Ende AlternativeLoescher
