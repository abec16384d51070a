package de.pelberel.kbst.wibe.pv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;
import de.pelberel.kbst.wibe.basis.jdbc.Persistable;

import java.sql.Timestamp;

/**
 * Klasse fuer das Loeschen eines Projektes.
 */
class ProjektLoescher extends DefaultSQLOperation implements SqlKonstanten {

	/**
	 * Standardkonstruktor.
	 * 
	 * @param id
	 *            ID des zu loeschenden Projektes.
	 * @param atime
	 *            Letzte Aenderungszeit des Projektes
	 */
	ProjektLoescher(Integer id, java.util.Date atime) {
		// Deletes only if the change time still matches, so a row modified in between is not
		// removed.
		super("DELETE FROM PROJEKTE WHERE PROJEKTID = ? AND AENDERUNGSZEIT = ?", DELETE_PROJEKT_SPALTEN);
		Persistable prop = new DefaultPersistable();
		prop.getProperties().put("PROJEKTID", id);
		// The old time is stored under AENDERUNGSZEIT_ALT, the key the WHERE clause compares
		// against; atime must not be null or getTime fails.
		prop.getProperties().put("AENDERUNGSZEIT_ALT", new Timestamp(atime.getTime()));
		this.setPersistable(prop);
	}
}
