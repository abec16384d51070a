package de.pelberel.kbst.wibe.pv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;
import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation.DefaultPersistable;

import java.util.Map;

/**
 * Liest Daten aller Projektversionen aus der Datenbank.
 */
class VersionenAbfrager extends DefaultSQLOperation implements SqlKonstanten {

	/**
	 * @param projektId Der Identifikator des Projektes, zu dem die abzufragenden Versionen gehören.
	 */
	VersionenAbfrager(Integer projektId) {
		// Versions come back sorted by name.
		super("SELECT VERSIONEN.VERSIONID,VERSIONEN.PROJEKTID,VERSIONEN.NUMMER,VERSIONEN.NAME,VERSIONEN.ISTGESPERRT,VERSIONEN.NOTIZID,VERSIONEN.AKTUELLEALTERNATIVEID,VERSIONEN.AENDERUNGSZEIT AENDERUNGSZEIT_ALT,VERSIONEN.AENDERUNGSZEIT AENDERUNGSZEIT_NEU FROM VERSIONEN WHERE PROJEKTID = ? ORDER BY NAME",
			  SELECT_PROJEKT_VERSIONEN_SPALTEN);
		// Entsprechend dem Standardmuster wird der mit dieser Instanz Persistable verknüpft 
		// und kann auf diese Weise mit den für den sql-Aufruf nötigen Daten befüllt werden.
		DefaultPersistable dp = new DefaultPersistable();
		Map properties = dp.getProperties();
		// PROJEKTID binds the single WHERE placeholder.
		properties.put("PROJEKTID", projektId);
		setPersistable(dp);		
	}
}
