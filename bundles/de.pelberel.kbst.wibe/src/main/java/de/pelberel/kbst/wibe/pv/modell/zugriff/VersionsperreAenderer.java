package de.pelberel.kbst.wibe.pv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;

/**
 * Speichert den Sperrstatus einer bestehenden Version neu.
 */
class VersionsperreAenderer extends DefaultSQLOperation implements SqlKonstanten {

	/**
	 * Konstruktor.
	 * @param p Persistierfähige, den aktuellen Zustand der Version beschreibende Daten.
	 */
	VersionsperreAenderer(VersionPO p) {
		// The lock status changes only if the stored change time still equals the old one.
		super("UPDATE VERSIONEN SET ISTGESPERRT = ?,AENDERUNGSZEIT = ? WHERE VERSIONID = ? AND AENDERUNGSZEIT = ?",
		      UPDATE_VERSIONSSPERRE_SPALTEN);
		setPersistable(p);
	}
	
}
