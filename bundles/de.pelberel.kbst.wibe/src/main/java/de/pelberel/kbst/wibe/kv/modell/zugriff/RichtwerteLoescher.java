/*
 * Deletes all Richtwerte of one Richtwerttabelle, binding the table id as the only parameter.
 */
package de.pelberel.kbst.wibe.kv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;
import de.pelberel.kbst.wibe.basis.jdbc.Persistable;

class RichtwerteLoescher extends DefaultSQLOperation implements SqlKonstanten {
//	=======================================================================
//	Instanzmethoden
//	=======================================================================
	RichtwerteLoescher(Integer pRichtwerttabellenId) {
		// No change time is compared, so rows are removed whatever their AENDERUNGSZEIT; a table
		// without Richtwerte simply matches no row.
		super("DELETE FROM RICHTWERTE WHERE RICHTWERTTABELLENID = ?",
			  SqlKonstanten.DELETE_RICHTWERTE_SPALTEN);
		Persistable lPersistable = new DefaultPersistable();
		lPersistable.getProperties().put("RICHTWERTTABELLENID", pRichtwerttabellenId);
		this.setPersistable(lPersistable);
	}

}
