/*
 * Binds a note's ID to SELECT_NOTIZ, so the result rows carry NOTIZID and AENDERUNGSZEIT.
 */
package de.pelberel.kbst.wibe.notizen.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;

/**
 * Sucht mit einer Notiz-Surrogat-ID eine Notiz.
 * 
 */
class NotizAbfrager extends DefaultSQLOperation implements SqlKonstanten {
  NotizAbfrager(NotizPO n) {
    super(SELECT_NOTIZ,SELECT_NOTIZ_SPALTEN);
    setPersistable(n);
  }
}
