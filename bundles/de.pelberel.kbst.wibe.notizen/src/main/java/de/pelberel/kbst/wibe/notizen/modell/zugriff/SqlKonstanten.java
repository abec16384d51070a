/*
 * Holds the table and column names and the SQL statements for notes and their text parts. For each
 * statement it also holds the property keys whose values fill its ? placeholders, in placeholder
 * order. Keys ending in _ALT and _NEU are not table columns; they let the one AENDERUNGSZEIT
 * column take either the old or the new timestamp from a NotizPO.
 */
package de.pelberel.kbst.wibe.notizen.modell.zugriff;

/**
 * Interface das DB-Konstanten definiert.
 */
public interface SqlKonstanten {
  //Tabellennamen
  public static final String NOTIZEN = "NOTIZEN";
  public static final String NOTIZENTEILE = "NOTIZENTEILE";

  //Symbolische Spaltennamen
  static final String AENDERUNGSZEIT = "AENDERUNGSZEIT";
  static final String AENDERUNGSZEIT_ALT = "AENDERUNGSZEIT_ALT";
  static final String AENDERUNGSZEIT_NEU = "AENDERUNGSZEIT_NEU";
  static final String BEWERTUNGSTYPID = "BEWERTUNGSTYPID";
  static final String NAME = "NAME";
  static final String NOTIZID = "NOTIZID";
  static final String TEILID = "TEILID";
  static final String TYP = "TYP";
  static final String TEXT = "TEXT";

  static final String SELECT_MAX_ID =
	  "SELECT MAX(" + NOTIZID + ") as " +
	  NOTIZID + " FROM " + NOTIZEN;
  /**
   * Empty, because the statement has no placeholders.
   */
  static final String[] SELECT_MAX_ID_SPALTEN =
	  {
  };

  static final String SELECT_NOTIZ =
       "SELECT " + NOTIZID + "," + AENDERUNGSZEIT + " FROM " + NOTIZEN + " WHERE " + NOTIZID + "=?";
  static final String[] SELECT_NOTIZ_SPALTEN =
  {
      NOTIZID
  };

  static final String SELECT_NOTIZTEILE =
       "SELECT " + TEXT + " FROM " + NOTIZENTEILE + " WHERE " + NOTIZID + "=? ORDER BY " + TEILID;
  static final String[] SELECT_NOTIZTEILE_SPALTEN =
  {
      NOTIZID
  };

  static final String INSERT_NOTIZ =
            "INSERT INTO " + NOTIZEN + "(" + NOTIZID + "," + AENDERUNGSZEIT + ") VALUES (?,?)";
  static final String[] INSERT_NOTIZ_SPALTEN =
  {
      NOTIZID,
      AENDERUNGSZEIT_NEU
  };

  static final String INSERT_NOTIZTEIL =
           "INSERT INTO " + NOTIZENTEILE + "(" + NOTIZID + "," + TEILID + "," + TEXT + ") VALUES (?,?,?)";
  static final String[] INSERT_NOTIZTEIL_SPALTEN =
  {
      NOTIZID,
      TEILID,
      TEXT
  };

  /**
   * The old timestamp in the WHERE clause makes the update match no row if the note changed since
   * it was read; ZugriffNotizen then fails its anz==1 check.
   */
  static final String UPDATE_NOTIZ =
           "UPDATE " + NOTIZEN + " SET AENDERUNGSZEIT=? WHERE NOTIZID=? AND AENDERUNGSZEIT=?";
  static final String[] UPDATE_NOTIZ_SPALTEN =
  {
      AENDERUNGSZEIT_NEU,
      NOTIZID,
      AENDERUNGSZEIT_ALT
  };

  static final String DELETE_NOTIZ =
           "DELETE FROM " + NOTIZEN + " WHERE NOTIZID=?";
  /**
   * NotizTeileLoescher pairs this with DELETE_NOTIZ_SPALTEN, since both deletes bind only NOTIZID.
   */
  static final String DELETE_NOTIZTEILE =
           "DELETE FROM " + NOTIZENTEILE + " WHERE NOTIZID=?";
  static final String[] DELETE_NOTIZ_SPALTEN =
  {
      NOTIZID
  };

}
