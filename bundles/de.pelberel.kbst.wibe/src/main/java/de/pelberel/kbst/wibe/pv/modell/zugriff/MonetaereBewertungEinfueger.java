package de.pelberel.kbst.wibe.pv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;

/**
 * Führt über eine MonetaereBewertungPO den INSERT durch,
 * mit dem ein Objekt der monetären Bewertung in der
 * Datenbank gespeichert wird.
 * Die zugehörige WizardObjekt-Klasse ist MonetaereBewertungWO
 *
 * @see de.pelberel.kbst.wibe.pv.modell.MonetaereBewertungWO
 */
class MonetaereBewertungEinfueger
    extends DefaultSQLOperation
    implements SqlKonstanten {

  /**
   * Nine placeholders, bound in the order of INSERT_MONETAEREBEWERTUNG_SPALTEN; that list and the
   * column list must stay in step.
   */
  MonetaereBewertungEinfueger(MonetaereBewertungPO p) {
    super(
        "INSERT INTO MONETAEREBEWERTUNGEN"+
            " (PROJEKTKRITERIUMID"+
            ",JAHR"+
            ",BETRAGHW"+
            ",BETRAGNH"+
            ",FORMELHWID"+
            ",FORMELNHID"+
            ",RISIKOHW"+
            ",RISIKONH"+
            ",AENDERUNGSZEIT"+
            ")"+
            " VALUES (?,?,?,?,?,?,?,?,?)",
        INSERT_MONETAEREBEWERTUNG_SPALTEN
        );
    setPersistable(p);
  }


} // Ende MonetaereBewertungEinfueger
