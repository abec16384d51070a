/*
 * Reads all text parts of one note, ordered by TEILID, so that ZugriffNotizen can join them in
 * their stored order.
 */
package de.pelberel.kbst.wibe.notizen.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;

/**
 * Sucht mit einer Notiz-Surrogat-ID Notiz-Teiltexte einer Notiz.
 * 
 */
class NotizTeileAbfrager extends DefaultSQLOperation implements SqlKonstanten {
  NotizTeileAbfrager(NotizPO n) {
    super(SELECT_NOTIZTEILE,SELECT_NOTIZTEILE_SPALTEN);
    setPersistable(n);
  }
}
