/*
 * Deletes one criterion only if its stored change time still equals the given one, so a row
 * changed since it was read is left in place.
 */
package de.pelberel.kbst.wibe.kv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;
import de.pelberel.kbst.wibe.basis.jdbc.Persistable;

import java.util.Date;

class KriteriumLoescher extends DefaultSQLOperation implements SqlKonstanten {

	KriteriumLoescher(Integer kriteriumId, Date aenderungszeit) {
		super("DELETE FROM KRITERIEN WHERE KRITERIUMID = ? AND AENDERUNGSZEIT = ?", DELETE_KRITERIUM_SPALTEN);
		Persistable p = new DefaultPersistable();
		p.getProperties().put("KRITERIUMID", kriteriumId);
		// The Date is stored as given, without conversion to a Timestamp.
		p.getProperties().put("AENDERUNGSZEIT_ALT", aenderungszeit);
		setPersistable(p);
	}

}
