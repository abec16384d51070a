/*
 * Delete operation that removes all cells, across every line, of the sheet whose id the given
 * RechenblattPO holds.
 */
package de.pelberel.kbst.wibe.berechnungen.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;

class RechenblattzellenLoescher extends DefaultSQLOperation implements SqlKonstanten {
	RechenblattzellenLoescher(RechenblattPO r) {
		super(DELETE_RECHENBLATTZELLEN, DELETE_RECHENBLATTZELLEN_SPALTEN);
		setPersistable(r);
	}
}
