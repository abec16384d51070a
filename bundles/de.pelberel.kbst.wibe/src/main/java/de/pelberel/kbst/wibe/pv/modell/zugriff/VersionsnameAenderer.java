package de.pelberel.kbst.wibe.pv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;

/**
 * Speichert den Namen einer bestehenden Version neu.
 */
class VersionsnameAenderer extends DefaultSQLOperation implements SqlKonstanten {

	/**
	 * Konstruktor.
	 * @param p Persistierfähige, den aktuellen Zustand der Version beschreibende Daten.
	 */
	VersionsnameAenderer(VersionPO p) {
		// The name changes only if the stored change time still equals the old one.
		super("UPDATE VERSIONEN SET NAME = ?,AENDERUNGSZEIT = ? WHERE VERSIONID = ? AND AENDERUNGSZEIT = ?",
		      UPDATE_VERSIONSNAME_SPALTEN);
		setPersistable(p);
	}
	
}
