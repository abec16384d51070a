package de.pelberel.kbst.wibe.notizen.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;

/**
 * Traegt einen Text in eine die Notiz-Teil-Tabelle ein.
 */
class NotizTeilEinfueger extends DefaultSQLOperation implements SqlKonstanten {
  NotizTeilEinfueger(NotizTeilPO t) {
    // The parameters follow INSERT_NOTIZTEIL_SPALTEN: note id, part number, text.
    super(INSERT_NOTIZTEIL,INSERT_NOTIZTEIL_SPALTEN);
    setPersistable(t);
  }
}
