/*
 * Prepares the query for all lines of one sheet, putting the sheet id into a DefaultPersistable's
 * map under RECHENBLATTID, the only key its column list names.
 */
package de.pelberel.kbst.wibe.berechnungen.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;

import java.util.Map;

class RechenblattzeilenAbfrager extends DefaultSQLOperation implements SqlKonstanten { 

	RechenblattzeilenAbfrager(Integer blattId) {
		super (SELECT_RECHENBLATTZEILEN, SELECT_RECHENBLATTZEILEN_SPALTEN);
		DefaultPersistable dp = new DefaultPersistable();
		Map properties = dp.getProperties();
		properties.put(RECHENBLATTID, blattId);
		setPersistable(dp);
	}

}
