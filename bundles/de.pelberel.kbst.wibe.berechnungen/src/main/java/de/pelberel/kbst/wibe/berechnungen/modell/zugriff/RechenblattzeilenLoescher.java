/*
 * Delete operation that removes every line of the sheet whose id the given RechenblattPO holds.
 */
package de.pelberel.kbst.wibe.berechnungen.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;

class RechenblattzeilenLoescher extends DefaultSQLOperation implements SqlKonstanten {
	RechenblattzeilenLoescher(RechenblattPO r) {
		super(DELETE_RECHENBLATTZEILEN, DELETE_RECHENBLATTZEILEN_SPALTEN);
		setPersistable(r);
	}
}
