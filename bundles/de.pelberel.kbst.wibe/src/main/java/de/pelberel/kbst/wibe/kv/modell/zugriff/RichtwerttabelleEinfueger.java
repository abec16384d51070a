/*
 * Inserts one Richtwerttabelle row, taking its parameter values from the given RichtwerttabellePO.
 */
package de.pelberel.kbst.wibe.kv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;

class RichtwerttabelleEinfueger extends DefaultSQLOperation implements SqlKonstanten {
//	=======================================================================
//	Instanzmethoden
//	=======================================================================
	RichtwerttabelleEinfueger(RichtwerttabellePO pPersistable) {
		// The five placeholders must stay in step with the five listed columns.
		super("INSERT INTO RICHTWERTTABELLEN(RICHTWERTTABELLENID,NAME,STARTJAHR,ENDJAHR,AENDERUNGSZEIT)"
								  .concat(" VALUES(?,?,?,?,?)"),
				SqlKonstanten.INSERT_RICHTWERTTABELLE_SPALTEN);
		this.setPersistable(pPersistable);
	}

}
