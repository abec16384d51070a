package de.pelberel.kbst.wibe.pv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;
import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation.DefaultPersistable;
import de.pelberel.kbst.wibe.basis.jdbc.Persistable;

import java.sql.Timestamp;
import java.util.Date;

/**
 * Löscht Versionen.
 */
class VersionLoescher extends DefaultSQLOperation implements SqlKonstanten {
	
	/**
	 * Konstruktor für das Löschen einer einzelnen Version.
	 * @param id Der Primärschlüssel der Version.
	 * @param aenderungszeitAlt Die sich nicht geändert habende Änderungszeit zum OL-Locking.
	 */
	VersionLoescher(Integer id, Date aenderungszeitAlt) {
		// The delete takes effect only if the change time is unchanged since the row was read.
		super("DELETE FROM VERSIONEN WHERE VERSIONID = ? AND AENDERUNGSZEIT = ?",
			  DELETE_VERSION_SPALTEN);		
		Persistable p = new DefaultPersistable();
		p.getProperties().put("VERSIONID",
							  id);
		p.getProperties().put("AENDERUNGSZEIT_ALT",
				              new Timestamp(aenderungszeitAlt.getTime()));
		setPersistable(p);
	}
	
	/**
	 * Konstruktor für das Löschen aller Versionen eines Projektes.
	 * @param projektId Der Primärschlüssel des Projektes.
	 */
	VersionLoescher(Integer projektId) {
		// No change-time check is made here; every version of the project is deleted.
		super("DELETE FROM VERSIONEN WHERE PROJEKTID = ?",
			  DELETE_PROJEKTVERSIONEN_SPALTEN);		
		Persistable p = new DefaultPersistable();
		p.getProperties().put("PROJEKTID",
							  projektId);
		setPersistable(p);
	}

}
