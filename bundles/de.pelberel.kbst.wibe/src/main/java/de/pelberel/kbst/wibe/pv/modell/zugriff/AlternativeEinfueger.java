package de.pelberel.kbst.wibe.pv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;

/**
 * Führt über eine AlternativePO den INSERT durch,
 * mit dem die Alternative in der Datenbank gespeichert wird.
 * Die zugehörige WizardObjekt-Klasse ist AlternativeWO
 *
 * @see de.pelberel.kbst.wibe.pv.modell.AlternativeWO
 */
class AlternativeEinfueger
    extends DefaultSQLOperation
    implements SqlKonstanten {

  /**
   * Seven placeholders, bound in the order given by INSERT_ALTERNATIVE_SPALTEN; that list and the
   * column list must stay in step.
   */
  AlternativeEinfueger(AlternativePO p) {
    super(
        "INSERT INTO ALTERNATIVEN"+
            " (ALTERNATIVEID"+
            ",ALTERNATIVEN.VERSIONID"+
            ",ALTERNATIVEN.NUMMER"+
            ",ALTERNATIVEN.NAME"+
            ",ALTERNATIVEN.ISTGESPERRT"+
            ",ALTERNATIVEN.NOTIZID"+
            ",AENDERUNGSZEIT"+
            ")"+
            " VALUES (?,?,?,?,?,?,?)",
        INSERT_ALTERNATIVE_SPALTEN
        );
    setPersistable(p);
  }


} // Ende AlternativeEinfueger
