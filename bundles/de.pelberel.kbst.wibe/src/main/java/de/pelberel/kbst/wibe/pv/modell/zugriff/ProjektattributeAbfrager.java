/*
 * Queries all attribute rows of one project, sorted by NAME, with the project id under PROJEKTID
 * as the only parameter.
 */
package de.pelberel.kbst.wibe.pv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;
import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation.DefaultPersistable;

import java.util.Map;

/**
 * Holt Projektattribute für ein Projekt aus der Datenbank
 *
 */
class ProjektattributeAbfrager extends DefaultSQLOperation implements SqlKonstanten {

	ProjektattributeAbfrager(Integer projektId){
		// Both change-time aliases receive the stored AENDERUNGSZEIT, so each row starts with
		// equal old and new times.
		super("SELECT " +
				  "PROJEKTATTRIBUTID," +
				  "PROJEKTID," +
				  "NAME," +
				  "WERT," +
				  "AENDERUNGSZEIT AENDERUNGSZEIT_ALT," +
				  "AENDERUNGSZEIT AENDERUNGSZEIT_NEU " +
			  "FROM PROJEKTATTRIBUTE " +
			  "WHERE PROJEKTID = ? " +
			  "ORDER BY NAME",
			  SELECT_PROJEKTATTRIBUTE_SPALTEN);
		
		DefaultPersistable persistable = new DefaultSQLOperation.DefaultPersistable();
		Map props = persistable.getProperties();
		props.put("PROJEKTID",projektId);
		setPersistable(persistable);		
	}
}
