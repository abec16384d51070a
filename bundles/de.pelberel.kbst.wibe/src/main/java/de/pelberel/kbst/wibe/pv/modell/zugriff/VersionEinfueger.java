package de.pelberel.kbst.wibe.pv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;

/**
 * Erzeugt einen neuen Eintrag für eine Version in die Datenbank.
 */
class VersionEinfueger extends DefaultSQLOperation implements SqlKonstanten {

	/**
	 * Konstruktor.
	 * @param p Persistierfähige, den Zustand der Version beschreibende Daten.
	 */
	VersionEinfueger(VersionPO p) {
		// All eight values come from the VersionPO. PROJEKTID is set only by the constructor that
		// takes pid and vid.
		super("INSERT INTO VERSIONEN(VERSIONID,VERSIONEN.PROJEKTID,VERSIONEN.NUMMER,VERSIONEN.NAME,VERSIONEN.ISTGESPERRT,VERSIONEN.NOTIZID,VERSIONEN.AKTUELLEALTERNATIVEID,AENDERUNGSZEIT) VALUES(?,?,?,?,?,?,?,?)",
			  INSERT_VERSION_SPALTEN);
		setPersistable(p);
	}

}
