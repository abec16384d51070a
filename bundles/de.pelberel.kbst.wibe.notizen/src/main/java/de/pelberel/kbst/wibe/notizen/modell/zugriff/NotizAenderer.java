package de.pelberel.kbst.wibe.notizen.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;

/**
 * Klasse zum aendern/aktualisieren von Notizen aus der DB.
 * <p>Aendert die Zeit in einer Notiz in der DB wie in der NotizPO angegeben.</p>
 */
class NotizAenderer extends DefaultSQLOperation implements SqlKonstanten {
  NotizAenderer(NotizPO n) {
    // The order of the parameters, new time, then id, then old time, must match the placeholders
    // in UPDATE_NOTIZ.
    super(UPDATE_NOTIZ,UPDATE_NOTIZ_SPALTEN);
    setPersistable(n);
  }
}
