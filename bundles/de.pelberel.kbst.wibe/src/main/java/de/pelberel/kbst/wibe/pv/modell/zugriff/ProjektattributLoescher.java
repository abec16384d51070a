/*
 * Deletes project attributes in two ways: a single row by id and change time, or all attributes of
 * a project by project id. Each constructor puts its parameters into a fresh DefaultPersistable
 * keyed by column name.
 */
package de.pelberel.kbst.wibe.pv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;
import de.pelberel.kbst.wibe.basis.jdbc.Persistable;

import java.sql.Timestamp;
import java.util.Date;

/**
 * Löscht ein Projektattribut
 *
 */
class ProjektattributLoescher extends DefaultSQLOperation implements SqlKonstanten {
	
	/**
	 * Deletes the row only while its stored AENDERUNGSZEIT still equals aenderungszeit, so a row
	 * changed in the meantime stays.
	 */
	ProjektattributLoescher(Integer projektattributId, Date aenderungszeit){
		super("DELETE FROM PROJEKTATTRIBUTE WHERE PROJEKTATTRIBUTID = ? AND AENDERUNGSZEIT = ?",
				DELETE_PROJEKTATTRIBUT_SPALTEN);
		
		Persistable persistable = new DefaultSQLOperation.DefaultPersistable();
		persistable.getProperties().put("PROJEKTATTRIBUTID",projektattributId);
		// The change time is passed under AENDERUNGSZEIT_ALT. A null aenderungszeit throws
		// NullPointerException at getTime().
		persistable.getProperties().put("AENDERUNGSZEIT_ALT",new Timestamp(aenderungszeit.getTime()));
		setPersistable(persistable);		
	}
	
	/**
	 * Removes every attribute row of the project, with no change-time condition.
	 */
	ProjektattributLoescher(Integer projektId){
		super("DELETE FROM PROJEKTATTRIBUTE WHERE PROJEKTID = ?",
				DELETE_PROJEKT_PROJEKTATTRIBUTE_SPALTEN);
		
		Persistable persistable = new DefaultSQLOperation.DefaultPersistable();
		persistable.getProperties().put("PROJEKTID",projektId);
		setPersistable(persistable);		
	}
}
