/*
 * Inserts one project criterion row with all seven columns, taking the values from the given
 * ProjektkriteriumPO with the column list INSERT_PROJEKTKRITERIUM_SPALTEN.
 */
package de.pelberel.kbst.wibe.pv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;

class ProjektkriteriumEinfueger extends DefaultSQLOperation implements SqlKonstanten {
	
	ProjektkriteriumEinfueger(ProjektkriteriumPO persistable){
		// RECHENBLATTID may be inserted as null, since ProjektkriteriumPO leaves it null for
		// qualitative criteria.
		super("INSERT INTO PROJEKTKRITERIEN" +
					"(" +
					"PROJEKTKRITERIUMID," +
					"ALTERNATIVEID," +
					"BEWERTUNGSTYP," +
					"KRITERIUMID," +
					"NOTIZID," +
					"RECHENBLATTID," +
					"AENDERUNGSZEIT" +
					") " +
					"VALUES (?,?,?,?,?,?,?)", 
				INSERT_PROJEKTKRITERIUM_SPALTEN);
		setPersistable(persistable);		
	}

}
