/*
 * Builds the query for a single project attribute row, selected by its id.
 */
package de.pelberel.kbst.wibe.pv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;
import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation.DefaultPersistable;

import java.util.Map;

class ProjektattributAbfrager extends DefaultSQLOperation implements SqlKonstanten {

	ProjektattributAbfrager(Integer projektAttributId){
		// AENDERUNGSZEIT is read twice, under the aliases AENDERUNGSZEIT_ALT and
		// AENDERUNGSZEIT_NEU. ProjektattributPO uses the same keys, so after loading, both change
		// times hold the stored value.
		super("SELECT " +
				  "PROJEKTATTRIBUTID," +
				  "PROJEKTID," +
				  "NAME," +
				  "WERT," +
				  "AENDERUNGSZEIT AENDERUNGSZEIT_ALT," +
				  "AENDERUNGSZEIT AENDERUNGSZEIT_NEU " +
			  "FROM PROJEKTATTRIBUTE " +
			  "WHERE PROJEKTATTRIBUTID = ?",
			  SELECT_PROJEKTATTRIBUT_SPALTEN);
		
		DefaultPersistable persistable = new DefaultSQLOperation.DefaultPersistable();
		Map props = persistable.getProperties();
		// The id is the only parameter and is kept in a fresh DefaultPersistable under its column
		// name.
		props.put("PROJEKTATTRIBUTID",projektAttributId);
		
		setPersistable(persistable);		
	}
}
