/*
 * Deletes one Richtwerttabelle by id, but only while its stored change time still equals the one
 * given.
 */
package de.pelberel.kbst.wibe.kv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;
import de.pelberel.kbst.wibe.basis.jdbc.Persistable;

import java.sql.Timestamp;
import java.util.Date;

class RichtwerttabelleLoescher extends DefaultSQLOperation implements SqlKonstanten {
//	=======================================================================
//	Instanzmethoden
//	=======================================================================
	RichtwerttabelleLoescher(Integer pId, Date pAenderungszeit) {
		// If the row was changed after it was read, AENDERUNGSZEIT differs and no row is deleted.
		super("DELETE FROM RICHTWERTTABELLEN WHERE RICHTWERTTABELLENID = ? AND AENDERUNGSZEIT = ?",
				SqlKonstanten.DELETE_RICHTWERTTABELLE_SPALTEN);
		Persistable lPersistable = new DefaultPersistable();
		lPersistable.getProperties().put("RICHTWERTTABELLENID", pId);
		// The Date is stored as a Timestamp under AENDERUNGSZEIT_ALT, the key the POs use for the
		// old time. A null date throws a NullPointerException here.
		lPersistable.getProperties().put("AENDERUNGSZEIT_ALT", new Timestamp(pAenderungszeit.getTime()));
		this.setPersistable(lPersistable);
	}

}
