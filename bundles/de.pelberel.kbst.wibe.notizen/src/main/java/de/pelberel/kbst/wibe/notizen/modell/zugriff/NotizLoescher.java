/*
 * Deletes the NOTIZEN row whose ID the NotizPO holds; only NOTIZID is bound, so its timestamps
 * play no part.
 */
package de.pelberel.kbst.wibe.notizen.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;

/**
 * Löscht mit einer Notiz-Surrogat-ID eine Notiz.
 * 
 */
class NotizLoescher extends DefaultSQLOperation implements SqlKonstanten {
  NotizLoescher(NotizPO n) {
    super(DELETE_NOTIZ,DELETE_NOTIZ_SPALTEN);
    setPersistable(n);
  }
}
