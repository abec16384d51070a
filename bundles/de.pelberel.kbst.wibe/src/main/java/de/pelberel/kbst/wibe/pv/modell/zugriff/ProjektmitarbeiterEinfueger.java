/*
 * Inserts one MITARBEITER row whose four values come from the given ProjektmitarbeiterPO, passed
 * with the column list IINSERT_PROJEKTMITARBEITER_SPALTEN.
 */
package de.pelberel.kbst.wibe.pv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;

class ProjektmitarbeiterEinfueger extends DefaultSQLOperation implements SqlKonstanten {
	
	ProjektmitarbeiterEinfueger(ProjektmitarbeiterPO persistable){
		super("INSERT INTO MITARBEITER " +
					"(" +
						"PROJEKTID ," +
						"MITARBEITERID ," +
						"BENUTZERID ," +
						"AENDERUNGSZEIT" +
					") " +
						"VALUES (?,?,?,?)", 
				IINSERT_PROJEKTMITARBEITER_SPALTEN);

		setPersistable(persistable);		
	}

}
