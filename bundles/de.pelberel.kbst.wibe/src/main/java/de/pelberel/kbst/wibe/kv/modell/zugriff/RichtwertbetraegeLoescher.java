/*
 * Removes every amount row that belongs to one Richtwerttabelle, binding the table id as the only
 * parameter of the DELETE.
 */
package de.pelberel.kbst.wibe.kv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;
import de.pelberel.kbst.wibe.basis.jdbc.Persistable;

class RichtwertbetraegeLoescher extends DefaultSQLOperation implements SqlKonstanten {
//	=================================================================================================
//	Instanzmethoden
//	=================================================================================================
	RichtwertbetraegeLoescher(Integer pRichtwerttabellenId) {
		// No change time is compared, so matching rows are removed whatever their AENDERUNGSZEIT.
		super("DELETE FROM RICHTWERTBETRAEGE WHERE RICHTWERTTABELLENID = ?",
				SqlKonstanten.DELETE_RICHTWERTBETRAEGE_SPALTEN);
		Persistable lPersistable = new DefaultPersistable();
		lPersistable.getProperties().put("RICHTWERTTABELLENID", pRichtwerttabellenId);
		this.setPersistable(lPersistable);
	}

}
