/*
 * Deletes one catalog row, but only if its stored change time still equals the given one.
 */
package de.pelberel.kbst.wibe.kv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;
import de.pelberel.kbst.wibe.basis.jdbc.Persistable;

import java.sql.Timestamp;
import java.util.Date;

class KatalogLoescher extends DefaultSQLOperation implements SqlKonstanten {

	KatalogLoescher(Integer id, Date aenderungszeit) {
		super("DELETE FROM KATALOGE WHERE KATALOGID = ? AND AENDERUNGSZEIT = ?", DELETE_KATALOG_SPALTEN);
		Persistable p = new DefaultPersistable();
		p.getProperties().put("KATALOGID", id);
		// Converts the Date to a Timestamp for the SQL comparison; a null aenderungszeit throws
		// NullPointerException here.
		p.getProperties().put("AENDERUNGSZEIT_ALT", new Timestamp(aenderungszeit.getTime()));
		setPersistable(p);
	}
}
