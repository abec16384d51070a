/*
 * Loads the Richtwerte of one Richtwerttabelle from RICHTWERTE and maps each row to a RichtwertWO.
 * The constructor binds the table id as the query parameter. The static factory reads a single
 * result Persistable by the selected column names and the AENDERUNGSZEIT_ALT alias.
 */
package de.pelberel.kbst.wibe.kv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;
import de.pelberel.kbst.wibe.basis.jdbc.Persistable;
import de.pelberel.kbst.wibe.kv.modell.RichtwertWO;

import java.util.Date;
import java.util.Map;

import org.eclipse.jface.util.Assert;

class RichtwerteAbfrager extends DefaultSQLOperation implements SqlKonstanten {
//	=======================================================================
//	statische Methoden
//	=======================================================================
	static RichtwertWO erzeugenRichtwertWO(Persistable pPersistable) {
		// A null row fails the assertion before the map is read.
		Assert.isNotNull(pPersistable, new StringBuffer().append(RichtwerteAbfrager.class).append(":persistable").toString());
		Map lProperties = pPersistable.getProperties();
		// The change time arrives under the alias AENDERUNGSZEIT_ALT. A Timestamp passes the Date
		// cast as its subclass.
		RichtwertWO result = new RichtwertWO((Integer)(lProperties.get("RICHTWERTID")),
						(Date)(lProperties.get("AENDERUNGSZEIT_ALT")),
						(String)(lProperties.get("BEZEICHNUNG")));
		return result;
	}
	
//	=======================================================================
//	Instanzmethoden
//	=======================================================================
	RichtwerteAbfrager(Integer pRichtwerttabellenId) {
		super(new StringBuffer().append("SELECT RICHTWERTID,RICHTWERTTABELLENID,BEZEICHNUNG,AENDERUNGSZEIT AENDERUNGSZEIT_ALT")
								  .append(" FROM RICHTWERTE")
								  .append(" WHERE RICHTWERTTABELLENID = ?")
								  .toString(),
				SqlKonstanten.SELECT_RICHTWERTTABELLE_RICHTWERTE_SPALTEN);
		DefaultPersistable lPersistable = new DefaultPersistable();
		Map lProperties = lPersistable.getProperties();
		// The key is the name of the column in the WHERE clause.
		lProperties.put("RICHTWERTTABELLENID", pRichtwerttabellenId);
		this.setPersistable(lPersistable);
	}
	
}
