/*
 * Updates one criterion only if KRITERIUMID and its stored AENDERUNGSZEIT still match. KATALOGID
 * and BEWERTUNGSTYP are never changed by this statement.
 */
package de.pelberel.kbst.wibe.kv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;

class KriteriumAenderer extends DefaultSQLOperation implements SqlKonstanten {

	KriteriumAenderer(KriteriumPO persistable) {
		super("UPDATE KRITERIEN SET GRUPPEID = ?,ISTKOSTENKRITERIUM = ?,REIHENFOLGE = ?,BEZEICHNUNG = ?,INFORMATIONID = ?,GEWICHT = ?,RICHTWERTTABELLENID = ?,AENDERUNGSZEIT = ? WHERE KRITERIUMID = ? AND AENDERUNGSZEIT = ?", UPDATE_KRITERIUM_SPALTEN);
		setPersistable(persistable);
	}

}
