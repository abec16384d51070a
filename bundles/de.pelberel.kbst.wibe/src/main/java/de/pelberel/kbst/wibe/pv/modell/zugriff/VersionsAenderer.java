package de.pelberel.kbst.wibe.pv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;

/**
 * Ändert Daten einer Projektversion in der Datenbank.
 */
class VersionsAenderer extends DefaultSQLOperation implements SqlKonstanten {

	/**
	 * Konstruktor.
	 * @param p Persistierfähige, den aktuellen Zustand der Version beschreibende Daten.
	 */
	VersionsAenderer(VersionPO p) {
		// The update applies only if the stored change time equals AENDERUNGSZEIT_ALT.
		super("UPDATE VERSIONEN SET NAME = ?,NOTIZID = ?,ISTGESPERRT = ?,AKTUELLEALTERNATIVEID = ?,AENDERUNGSZEIT = ? WHERE VERSIONID = ? AND AENDERUNGSZEIT = ?",
		      UPDATE_VERSION_SPALTEN);
		setPersistable(p);
	}
	
}
