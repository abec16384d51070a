package de.pelberel.kbst.wibe.notizen.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;

/**
 * Trägt eine Notiz-Surrogat-ID und eine Notiz-Änderungszeit in die Datenbank ein. 
 * 
 */
class NotizEinfueger extends DefaultSQLOperation implements SqlKonstanten {
  NotizEinfueger(NotizPO n) {
    // Stores the new change time from AENDERUNGSZEIT_NEU in the AENDERUNGSZEIT column.
    super(INSERT_NOTIZ,INSERT_NOTIZ_SPALTEN);
    setPersistable(n);
  }
}
