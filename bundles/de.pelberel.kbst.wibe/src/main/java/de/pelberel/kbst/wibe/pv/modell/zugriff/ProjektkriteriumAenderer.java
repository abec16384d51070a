package de.pelberel.kbst.wibe.pv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;

/**
 * Ändert den Inhalt einen Projektkriteriums<br>
 * Änderbar sind ( Qualitatives vs. monetäres Projektkriterium ist nicht änderbar)
 * - NotizId
 * - RechenblattId ( bzw. Lösch der Verküpfung)
 *
 */
class ProjektkriteriumAenderer extends DefaultSQLOperation implements SqlKonstanten {
	
	/**
	 * Only the worksheet reference, the note and the timestamp change. The evaluation type and the
	 * catalog criterion stay as they are.
	 */
	ProjektkriteriumAenderer(ProjektkriteriumPO persistable){
		super("UPDATE PROJEKTKRITERIEN " +
					"SET " +
							"RECHENBLATTID = ? ," +
							"NOTIZID = ? ," +
							"AENDERUNGSZEIT = ?  " +
					"WHERE " +
							"PROJEKTKRITERIUMID = ?  AND " +
							"AENDERUNGSZEIT = ? ", 
				UPDATE_PROJEKTKRITERIUM_SPALTEN);
		setPersistable(persistable);		
	}

}
