package de.pelberel.kbst.wibe.pv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;
import de.pelberel.kbst.wibe.basis.jdbc.Persistable;

/**
 * Führt den DELETE durch,
 * mit dem alle monetären Bewertungen zu einem Kriterium
 * aus der Datenbank gelöscht werden.
 * Die zugehörige WizardObjekt-Klasse ist MonetaereBewertungWO
 *
 * @see de.pelberel.kbst.wibe.pv.modell.MonetaereBewertungWO
 */
class MonetareBewertungenLoescher
    extends DefaultSQLOperation
    implements SqlKonstanten {

  /**
   * Removes all valuations of the criterion without a timestamp check.
   */
  MonetareBewertungenLoescher(Integer kriteriumId) {
    super(
        "DELETE FROM MONETAEREBEWERTUNGEN"+
            " WHERE PROJEKTKRITERIUMID"+
            " = ?"
        ,DELETE_MONETAEREBEWERTUNGEN_SPALTEN
        );

    Persistable p = new DefaultPersistable();

    p.getProperties().put("PROJEKTKRITERIUMID",kriteriumId);

    setPersistable(p);
  }

} // Ende MonetareBewertungenLoescher
