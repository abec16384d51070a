/*
 * Deletes every criterion of one catalog, matched by KATALOGID alone with no change-time check, so
 * rows changed by others are removed too.
 */
package de.pelberel.kbst.wibe.kv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;
import de.pelberel.kbst.wibe.basis.jdbc.Persistable;

class KriterienLoescher extends DefaultSQLOperation implements SqlKonstanten {

	KriterienLoescher(Integer id) {
		super("DELETE FROM KRITERIEN WHERE KATALOGID = ?", DELETE_KRITERIEN_SPALTEN);
		Persistable p = new DefaultPersistable();
		p.getProperties().put("KATALOGID", id);
		setPersistable(p);
	}

}
