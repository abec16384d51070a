/*
 * Queries every project criterion row of one alternative, monetary and qualitative alike, because
 * it filters on ALTERNATIVEID only.
 */
package de.pelberel.kbst.wibe.pv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;
import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation.DefaultPersistable;

import java.util.Map;

/**
 * Holt alle Projektkriterien für eine Projektvariante, entweder Monetär oder Qualitativ
 *
 */
class ProjektkriterienAbfrager extends DefaultSQLOperation implements SqlKonstanten {

	ProjektkriterienAbfrager(Integer alternativeId){
		// There is no ORDER BY, so row order is left to the database. AENDERUNGSZEIT comes back
		// under both the _ALT and _NEU aliases that ProjektkriteriumPO reads.
		super("SELECT " +
				"PROJEKTKRITERIUMID," +
				"ALTERNATIVEID," +
				"BEWERTUNGSTYP," +
				"KRITERIUMID," +
				"NOTIZID," +
				"RECHENBLATTID," +
				"AENDERUNGSZEIT AENDERUNGSZEIT_ALT," +
				"AENDERUNGSZEIT AENDERUNGSZEIT_NEU " +
				"FROM PROJEKTKRITERIEN " +
				"WHERE ALTERNATIVEID = ?",
				SELECT_PROJEKTKRITERIEN_SPALTEN);
		
		DefaultPersistable persistable = new DefaultSQLOperation.DefaultPersistable();
		Map props = persistable.getProperties();
		props.put("ALTERNATIVEID",alternativeId);
		setPersistable(persistable);		
	}
}
