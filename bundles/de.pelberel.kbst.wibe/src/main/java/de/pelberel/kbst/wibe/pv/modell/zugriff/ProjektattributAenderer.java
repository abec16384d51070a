/*
 * Updates the name, value and change time of one project attribute, taking every value from the
 * given ProjektattributPO.
 */
package de.pelberel.kbst.wibe.pv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;

/**
 * Ändert Wert (und ggf. Name) eines Projektattributes.
 *
 */
class ProjektattributAenderer extends DefaultSQLOperation implements SqlKonstanten {
	
	ProjektattributAenderer(ProjektattributPO persistable){
		// The row changes only while its stored AENDERUNGSZEIT still equals the value compared in
		// the WHERE clause. If another write changed it in between, no row matches.
		super("UPDATE PROJEKTATTRIBUTE " +
					"SET " +
						"NAME = ? ," +
						"WERT = ? ," +
						"AENDERUNGSZEIT = ?  " +
					"WHERE " +
						"PROJEKTATTRIBUTID = ?  AND " +
						"AENDERUNGSZEIT = ? ", 
				UPDATE_PROJEKTATTRIBUT_SPALTEN);
		setPersistable(persistable);		
	}

}
