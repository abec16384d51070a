package de.pelberel.kbst.wibe.pv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;
import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation.DefaultPersistable;

import java.util.Map;

/**
 * Liest daten einer Projektversion aus der Datenbank.
 */
class VersionAbfrager extends DefaultSQLOperation implements SqlKonstanten {

	/**
	 * @param id Der Primärschlüssel der Version.
	 */
	VersionAbfrager(Integer id) {
		// Both aliases read the same column, so a loaded version starts with equal old and new
		// change times.
		super("SELECT VERSIONEN.VERSIONID,VERSIONEN.PROJEKTID,VERSIONEN.NUMMER,VERSIONEN.NAME,VERSIONEN.ISTGESPERRT,VERSIONEN.NOTIZID,VERSIONEN.AKTUELLEALTERNATIVEID,VERSIONEN.AENDERUNGSZEIT AENDERUNGSZEIT_ALT,VERSIONEN.AENDERUNGSZEIT AENDERUNGSZEIT_NEU FROM VERSIONEN WHERE VERSIONID = ?",
			  SELECT_VERSIONEN_SPALTEN);
		// Entsprechend dem Standardmuster wird der mit dieser Instanz Persistable verknüpft 
		// und kann auf diese Weise mit den für den sql-Aufruf nötigen Daten befüllt werden.
		DefaultPersistable dp = new DefaultPersistable();
		Map properties = dp.getProperties();
		// VERSIONID is the only parameter and binds the placeholder in the WHERE clause.
		properties.put("VERSIONID", id);
		setPersistable(dp);		
	}
	
}
