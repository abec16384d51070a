/*
 * Reads criterion rows from KRITERIEN, either all of them in unspecified order or those of one
 * group ordered by REIHENFOLGE.
 */
package de.pelberel.kbst.wibe.kv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;

class KriterienAbfrager extends DefaultSQLOperation implements SqlKonstanten {

	/**
	 * An empty persistable is set because the query has no placeholder.
	 */
	KriterienAbfrager() {
		super("SELECT KRITERIUMID,KATALOGID,GRUPPEID,BEWERTUNGSTYP,ISTKOSTENKRITERIUM,REIHENFOLGE,BEZEICHNUNG,INFORMATIONID,GEWICHT,RICHTWERTTABELLENID,AENDERUNGSZEIT AENDERUNGSZEIT_ALT FROM KRITERIEN", SELECT_KRITERIEN_SPALTEN);
		DefaultPersistable dp = new DefaultPersistable();
		setPersistable(dp);
	}

	/**
	 * The id is bound as GRUPPEID, so it selects a group's criteria, not a single criterion.
	 */
	KriterienAbfrager(Integer id) {
		super("SELECT KRITERIUMID,KATALOGID,GRUPPEID,BEWERTUNGSTYP,ISTKOSTENKRITERIUM,REIHENFOLGE,BEZEICHNUNG,INFORMATIONID,GEWICHT,RICHTWERTTABELLENID,AENDERUNGSZEIT AENDERUNGSZEIT_ALT FROM KRITERIEN WHERE GRUPPEID = ? ORDER BY REIHENFOLGE", SELECT_GRUPPE_KRITERIEN_SPALTEN);
		DefaultPersistable dp = new DefaultPersistable();
		dp.getProperties().put("GRUPPEID", id);
		setPersistable(dp);
	}

}
