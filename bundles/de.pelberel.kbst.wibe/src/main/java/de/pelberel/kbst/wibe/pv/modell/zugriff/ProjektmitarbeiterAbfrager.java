/*
 * Queries the staff rows of one project from MITARBEITER. Each row has the staff id, project id
 * and user id, plus the change time under both the _ALT and _NEU aliases.
 */
package de.pelberel.kbst.wibe.pv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;
import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation.DefaultPersistable;

import java.util.Map;

/**
 * Holt die Projektmitarbeiter eines Projektes aus der Datenbank.<br>
 * Auszulesende Attribute: 
 * - ProjektmitarbeiterId
 * - ProjektId (Parent)
 * - BenutzerId (allerdings nicht dessen Inhalte) 
 *
 */
class ProjektmitarbeiterAbfrager extends DefaultSQLOperation implements SqlKonstanten {

	ProjektmitarbeiterAbfrager(Integer projektId){
		super("SELECT " +
				  "MITARBEITERID," +
				  "PROJEKTID," +
				  "BENUTZERID," +
				  "AENDERUNGSZEIT AENDERUNGSZEIT_ALT," +
				  "AENDERUNGSZEIT AENDERUNGSZEIT_NEU " +
			  "FROM MITARBEITER " +
			  "WHERE PROJEKTID = ?",
			  SELECT_PROJEKTMITARBEITER_SPALTEN);
		
		DefaultPersistable persistable = new DefaultSQLOperation.DefaultPersistable();
		Map props = persistable.getProperties();
		// PROJEKTID is the only parameter. The user's own data is not read, only the user id.
		props.put("PROJEKTID",projektId);
		
		setPersistable(persistable);		
	}
}
