/*
 * Inserts one project attribute row, filling the five placeholders from the given
 * ProjektattributPO with the column list INSERT_PROJEKTATTRIBUT_SPALTEN.
 */
package de.pelberel.kbst.wibe.pv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;

class ProjektattributEinfueger extends DefaultSQLOperation implements SqlKonstanten {
	
	ProjektattributEinfueger(ProjektattributPO persistable){
		super("INSERT INTO PROJEKTATTRIBUTE" +
					"(" +
						"PROJEKTATTRIBUTID," +
						"PROJEKTID," +
						"NAME," +
						"WERT," +
						"AENDERUNGSZEIT" +
					") " +
						"VALUES (?,?,?,?,?)", 
				INSERT_PROJEKTATTRIBUT_SPALTEN);

		setPersistable(persistable);		
	}

}
