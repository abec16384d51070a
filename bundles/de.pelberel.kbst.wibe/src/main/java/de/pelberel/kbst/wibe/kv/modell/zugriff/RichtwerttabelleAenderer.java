/*
 * Updates the start year, end year and change time of one Richtwerttabelle, taking the values from
 * a RichtwerttabellePO.
 */
package de.pelberel.kbst.wibe.kv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;

/**
 * NAME is not in the SET list, so a changed name in the PO leaves the stored name as it is. If the
 * stored change time no longer matches, the UPDATE affects zero rows.
 */
class RichtwerttabelleAenderer extends DefaultSQLOperation implements SqlKonstanten {
//	=======================================================================
//	Instanzmethoden
//	=======================================================================
	RichtwerttabelleAenderer(RichtwerttabellePO pPersistable) {
		// Aenderung nur, wenn die Aenderungszeit noch unveraendert ist
		super(new StringBuffer()
				.append("UPDATE RICHTWERTTABELLEN")
				.append(" SET STARTJAHR = ?,ENDJAHR = ?,AENDERUNGSZEIT = ?")
				.append(" WHERE RICHTWERTTABELLENID = ?")
				.append(" AND AENDERUNGSZEIT = ?")
				.toString(),
			  SqlKonstanten.UPDATE_RICHTWERTTABELLE_SPALTEN);
		this.setPersistable(pPersistable);
	}

}
