package de.pelberel.kbst.wibe.pv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;

/**
 * Führt über eine AlternativePO den UPDATE durch,
 * mit dem die Alternative in der Datenbank aktualisiert wird.
 * Die zugehörige WizardObjekt-Klasse ist AlternativeWO
 *
 * @see de.pelberel.kbst.wibe.pv.modell.AlternativeWO
 */
class AlternativeAenderer
    extends DefaultSQLOperation
    implements SqlKonstanten {

  /**
   * If the stored AENDERUNGSZEIT no longer equals the old timestamp, the UPDATE touches no row;
   * the new timestamp replaces it on success.
   */
  AlternativeAenderer(AlternativePO p) {
    super(
        "UPDATE ALTERNATIVEN"+
            " SET NAME"+
            " = ?,ISTGESPERRT"+
            "= ?,NOTIZID"+
            "= ?,AENDERUNGSZEIT"+
            " = ?" +
            " WHERE ALTERNATIVEID"+
            " = ? AND AENDERUNGSZEIT"+    // Optimistisches Sperren über die
            " = ?",                       // alte Änderungszeit.
        UPDATE_ALTERNATIVE_SPALTEN
        );
    // The placeholder order is bound from the PO's properties via UPDATE_ALTERNATIVE_SPALTEN, so
    // that list must follow the SET and WHERE order.
    setPersistable(p);
  }


} // Ende AlternativeAenderer
