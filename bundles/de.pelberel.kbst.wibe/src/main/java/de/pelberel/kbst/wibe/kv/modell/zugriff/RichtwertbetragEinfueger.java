/*
 * Inserts one amount row into RICHTWERTBETRAEGE, taking the parameter values from the
 * RichtwertbetragPO it is given.
 */
package de.pelberel.kbst.wibe.kv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;

class RichtwertbetragEinfueger extends DefaultSQLOperation implements SqlKonstanten {
//	=================================================================================================
//	Instanzmethoden
//	=================================================================================================
	RichtwertbetragEinfueger(RichtwertbetragPO pPersistable) {
		// The seven placeholders must stay in step with the seven listed columns. The PO supplies
		// the old and the new change time under separate keys.
		super("INSERT INTO RICHTWERTBETRAEGE(RICHTWERTBETRAGSID,RICHTWERTTABELLENID,RICHTWERTID,JAHR,BETRAGHW,BETRAGNH,AENDERUNGSZEIT)"
								 .concat(" VALUES(?,?,?,?,?,?,?)"),
				SqlKonstanten.INSERT_RICHTWERTBETRAG_SPALTEN);
		this.setPersistable(pPersistable);
	}

}
