/*
 * Updates a catalog's descriptive columns with optimistic locking: the row changes only if
 * KATALOGID and the stored AENDERUNGSZEIT still match, and the new change time is written in the
 * same statement. NAME is not updated.
 */
package de.pelberel.kbst.wibe.kv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;

class KatalogAenderer extends DefaultSQLOperation implements SqlKonstanten {

	KatalogAenderer(KatalogPO persistable) {
		super("UPDATE KATALOGE SET BEZEICHNUNG = ?,AUTOR = ?,KOMMENTAR = ?,KAPITALWERTNAME = ?,KAPITALWERTBEZEICHNUNG = ?,TEILKAPITALWERTHWNAME = ?,TEILKAPITALWERTHWBEZEICHNUNG = ?,TEILKAPITALWERTNHNAME = ?,TEILKAPITALWERTNHBEZEICHNUNG = ?,RISIKONAME = ?,RISIKOBEZEICHNUNG = ?,AENDERUNGSZEIT = ? WHERE KATALOGID = ? AND AENDERUNGSZEIT = ?", UPDATE_KATALOG_SPALTEN);
		setPersistable(persistable);
	}

}
