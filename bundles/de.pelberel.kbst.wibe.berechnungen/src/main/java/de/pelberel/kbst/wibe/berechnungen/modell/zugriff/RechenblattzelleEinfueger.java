/*
 * Insert operation for one cell, pairing INSERT_RECHENBLATTZELLE and its column list with the
 * given Persistable, such as a RechenblattzellePO.
 */
package de.pelberel.kbst.wibe.berechnungen.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;
import de.pelberel.kbst.wibe.basis.jdbc.Persistable;

public class RechenblattzelleEinfueger extends DefaultSQLOperation 
	implements SqlKonstanten {
	
	public RechenblattzelleEinfueger(Persistable r) {
		super (INSERT_RECHENBLATTZELLE, INSERT_RECHENBLATTZELLE_SPALTEN);
		setPersistable(r);
	}
}
