/*
 * Deletes staff rows of MITARBEITER, either one by staff id and change time or all of a project by
 * project id.
 */
package de.pelberel.kbst.wibe.pv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;
import de.pelberel.kbst.wibe.basis.jdbc.Persistable;

import java.sql.Timestamp;
import java.util.Date;

/**
 * Löscht ein Projektmitarbeiter
 *
 */
class ProjektmitarbeiterLoescher extends DefaultSQLOperation implements SqlKonstanten {
	
	/**
	 * Deletes only while the row's AENDERUNGSZEIT still equals aenderungszeit, passed under
	 * AENDERUNGSZEIT_ALT. A null time throws NullPointerException.
	 */
	ProjektmitarbeiterLoescher(Integer mitarbeiterId, Date aenderungszeit){
		super("DELETE FROM MITARBEITER WHERE MITARBEITERID = ? AND AENDERUNGSZEIT = ?",
				DELETE_PROJEKTMITARBEITER_SPALTEN);
		
		Persistable persistable = new DefaultSQLOperation.DefaultPersistable();
		persistable.getProperties().put("MITARBEITERID",mitarbeiterId);
		persistable.getProperties().put("AENDERUNGSZEIT_ALT",new Timestamp(aenderungszeit.getTime()));
		setPersistable(persistable);		
	}
	
	/**
	 * Removes all staff rows of the project, without any change-time condition.
	 */
	ProjektmitarbeiterLoescher(Integer projektId){
		super("DELETE FROM MITARBEITER WHERE PROJEKTID = ?",
				DELETE_PROJEKT_PROJEKTMITARBEITER_SPALTEN);
		
		Persistable persistable = new DefaultSQLOperation.DefaultPersistable();
		persistable.getProperties().put("PROJEKTID",projektId);
		setPersistable(persistable);		
	}

}
