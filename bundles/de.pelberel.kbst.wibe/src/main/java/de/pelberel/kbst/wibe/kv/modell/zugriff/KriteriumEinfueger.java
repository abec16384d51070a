/*
 * Inserts one criterion row with all eleven columns, including an explicit KRITERIUMID and its
 * change time, with values supplied through the given KriteriumPO.
 */
package de.pelberel.kbst.wibe.kv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;

class KriteriumEinfueger extends DefaultSQLOperation implements SqlKonstanten {

	KriteriumEinfueger(KriteriumPO persistable) {
		super("INSERT INTO KRITERIEN(KRITERIUMID,KATALOGID,GRUPPEID,BEWERTUNGSTYP,ISTKOSTENKRITERIUM,REIHENFOLGE,BEZEICHNUNG,INFORMATIONID,GEWICHT,RICHTWERTTABELLENID,AENDERUNGSZEIT) VALUES(?,?,?,?,?,?,?,?,?,?,?)", INSERT_KRITERIUM_SPALTEN);
		setPersistable(persistable);
	}
}
