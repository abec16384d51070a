/*
 * Reads Richtwerttabellen from RICHTWERTTABELLEN and maps each row to a RichtwerttabelleWO. Three
 * constructors choose the query: all tables ordered by name, one table by id, or tables with a
 * given name. The last two put their single search value in a Persistable under the name of its
 * column. The static factory reads a result row by column names and the AENDERUNGSZEIT_ALT alias.
 */
package de.pelberel.kbst.wibe.kv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;
import de.pelberel.kbst.wibe.basis.jdbc.Persistable;
import de.pelberel.kbst.wibe.kv.modell.RichtwerttabelleWO;

import java.util.Date;
import java.util.Map;

import org.eclipse.jface.util.Assert;

class RichtwerttabelleAbfrager extends DefaultSQLOperation implements SqlKonstanten {
//	=======================================================================
//	statische Methoden
//	=======================================================================
	static RichtwerttabelleWO erzeugenRichtwerttabelleWO(Persistable pPersistable) {
		// A null row fails the assertion before any cast.
		Assert.isNotNull(pPersistable, new StringBuffer().append(RichtwerttabelleAbfrager.class).append(":persistable").toString());
		Map lProperties = pPersistable.getProperties();
		// The arguments come in the order id, change time, NAME, STARTJAHR, ENDJAHR. A Timestamp
		// change time passes the Date cast.
		RichtwerttabelleWO result = new RichtwerttabelleWO((Integer)(lProperties.get("RICHTWERTTABELLENID")),
						(Date)(lProperties.get("AENDERUNGSZEIT_ALT")),
						(String)(lProperties.get("NAME")),
						(Integer)(lProperties.get("STARTJAHR")),
						(Integer)(lProperties.get("ENDJAHR")));
		return result;
	}
	
//	=======================================================================
//	Instanzmethoden
//	=======================================================================
	RichtwerttabelleAbfrager() {
		// There is no WHERE clause and no parameter, so null is passed for the column constant and
		// no Persistable is set.
		super(new StringBuffer()
				.append("SELECT RICHTWERTTABELLENID,NAME,STARTJAHR,ENDJAHR,AENDERUNGSZEIT AENDERUNGSZEIT_ALT")
				.append(" FROM RICHTWERTTABELLEN")
				.append(" ORDER BY NAME")
				.toString(),
				null);
	}
	RichtwerttabelleAbfrager(Integer pId) {
		super(new StringBuffer()
				.append("SELECT RICHTWERTTABELLENID,NAME,STARTJAHR,ENDJAHR,AENDERUNGSZEIT AENDERUNGSZEIT_ALT")
				.append(" FROM RICHTWERTTABELLEN")
				.append(" WHERE RICHTWERTTABELLENID = ?")
				.toString(),
			  	SqlKonstanten.SELECT_RICHTWERTTABELLE_SPALTEN_PK);
		DefaultPersistable lPersistable = new DefaultPersistable();
		Map lProperties = lPersistable.getProperties();
		lProperties.put("RICHTWERTTABELLENID", pId);
		this.setPersistable(lPersistable);
	}
	/**
	 * NAME is compared with =, so the given name is matched as a whole value rather than as a
	 * pattern.
	 */
	RichtwerttabelleAbfrager(String pName) {
		super(new StringBuffer()
				.append("SELECT RICHTWERTTABELLENID,NAME,STARTJAHR,ENDJAHR,AENDERUNGSZEIT AENDERUNGSZEIT_ALT")
				.append(" FROM RICHTWERTTABELLEN")
				.append(" WHERE NAME = ?")
				.toString(),
			  SqlKonstanten.SELECT_RICHTWERTTABELLE_SPALTEN_AK);
		DefaultPersistable lPersistable = new DefaultPersistable();
		Map lProperties = lPersistable.getProperties();
		lProperties.put("NAME", pName);
		this.setPersistable(lPersistable);
	}

}
