/*
 * Queries one project criterion row by its id, with the same columns as the per-alternative query.
 */
package de.pelberel.kbst.wibe.pv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;
import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation.DefaultPersistable;

import java.util.Map;

class ProjektkriteriumAbfrager extends DefaultSQLOperation implements SqlKonstanten {

	ProjektkriteriumAbfrager(Integer projektkriteriumId){
		// BEWERTUNGSTYP holds the monetary or qualitative type code. RECHENBLATTID can be null, as
		// ProjektkriteriumPO sets it for qualitative criteria.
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
				"WHERE PROJEKTKRITERIUMID = ?",
				SELECT_PROJEKTKRITERIUM_SPALTEN);
		
		DefaultPersistable persistable = new DefaultSQLOperation.DefaultPersistable();
		Map props = persistable.getProperties();
		props.put("PROJEKTKRITERIUMID",projektkriteriumId);
		setPersistable(persistable);		
	}
}
