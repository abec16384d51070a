/*
 * Prepares the query for the cells of one line, putting the sheet id and line number under
 * RECHENBLATTID and ZEILENNUMMER, the two keys its column list names in placeholder order.
 */
package de.pelberel.kbst.wibe.berechnungen.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;

import java.util.Map;

class RechenblattzellenAbfrager extends DefaultSQLOperation implements SqlKonstanten { 

	RechenblattzellenAbfrager(Integer blattId, Integer nummer) {
		super (SELECT_RECHENBLATTZELLEN, SELECT_RECHENBLATTZELLEN_SPALTEN);
		DefaultPersistable dp = new DefaultPersistable();
		Map properties = dp.getProperties();
		properties.put(RECHENBLATTID, blattId);
		properties.put(ZEILENNUMMER, nummer);
		setPersistable(dp);
	}

}
