package de.pelberel.kbst.wibe.notizen.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;

/**
 * Loescht Teile eines Notiztextes aus der DB.
 */
class NotizTeileLoescher extends DefaultSQLOperation implements SqlKonstanten {
  NotizTeileLoescher(NotizPO n) {
    // The statement shares DELETE_NOTIZ_SPALTEN because both statements bind NOTIZID alone.
    super(DELETE_NOTIZTEILE,DELETE_NOTIZ_SPALTEN);
    setPersistable(n);
  }
}
