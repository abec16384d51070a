package de.pelberel.kbst.wibe.pv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;

/**
 * Speichert die mit der aktuellen Version verbundene aktuelle Alternative.
 */
class VersionAktuelleAlternativeAenderer extends DefaultSQLOperation implements SqlKonstanten {

	/**
	 * Konstruktor.
	 * @param p Persistierfähige, den aktuellen Zustand der Version beschreibende Daten.
	 */
	VersionAktuelleAlternativeAenderer(VersionPO p) {
		// The row is updated only if AENDERUNGSZEIT still equals the old change time; otherwise no
		// row matches.
		super("UPDATE VERSIONEN SET AKTUELLEALTERNATIVEID = ?,AENDERUNGSZEIT = ? WHERE VERSIONID = ? AND AENDERUNGSZEIT = ?",
		      UPDATE_VERSIONAKTUELLEALTERNATIVE_SPALTEN);
		setPersistable(p);
	}
	
}
