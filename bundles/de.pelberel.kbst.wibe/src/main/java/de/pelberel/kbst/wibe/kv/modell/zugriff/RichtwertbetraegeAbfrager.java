/*
 * Reads the amounts stored for one Richtwert from RICHTWERTBETRAEGE and turns each fetched row
 * into a RichtwertbetragWO. The constructor binds the Richtwert id as the only query parameter.
 * The static factory then works on one result Persistable at a time and reads its values by the
 * column names and aliases of the SELECT.
 */
package de.pelberel.kbst.wibe.kv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;
import de.pelberel.kbst.wibe.basis.jdbc.Persistable;
import de.pelberel.kbst.wibe.kv.modell.RichtwertbetragWO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

import org.eclipse.jface.util.Assert;

class RichtwertbetraegeAbfrager extends DefaultSQLOperation implements SqlKonstanten {
//	=================================================================================================
//	statische Methoden
//	=================================================================================================
	static RichtwertbetragWO erzeugenRichtwertbetragWO(Persistable pPersistable) {
		// A null row fails the assertion before any cast is tried.
		Assert.isNotNull(pPersistable, new StringBuffer().append(RichtwertbetraegeAbfrager.class).append(":persistable").toString());
		Map lProperties = pPersistable.getProperties();
		// The change time is read under the alias AENDERUNGSZEIT_ALT set in the query. A Timestamp
		// value passes the Date cast because Timestamp extends Date.
		RichtwertbetragWO result = new RichtwertbetragWO(
			(Integer)(lProperties.get("RICHTWERTBETRAGSID")),
			(Date)(lProperties.get("AENDERUNGSZEIT_ALT")),
			(Integer)(lProperties.get("JAHR")));
		result.setzenBetragHW((BigDecimal)lProperties.get("BETRAGHW"));
		result.setzenBetragNH((BigDecimal)lProperties.get("BETRAGNH"));
		return result;
	}
	
//	=================================================================================================
//	Instanzmethoden
//	=================================================================================================
	RichtwertbetraegeAbfrager(Integer pRichtwertId) {
		// Renaming the AENDERUNGSZEIT_ALT alias here would leave the factory reading null for the
		// change time.
		super(new StringBuffer().append("SELECT RICHTWERTBETRAGSID,RICHTWERTTABELLENID,RICHTWERTID,JAHR,BETRAGHW,BETRAGNH,AENDERUNGSZEIT AENDERUNGSZEIT_ALT")
								  .append(" FROM RICHTWERTBETRAEGE")
								  .append(" WHERE RICHTWERTID = ?")
								  .toString(),
				SqlKonstanten.SELECT_RICHTWERT_RICHTWERTBETRAEGE_SPALTEN);
		DefaultPersistable lPersistable = new DefaultPersistable();
		Map lProperties = lPersistable.getProperties();
		// The key is the name of the column in the WHERE clause.
		lProperties.put("RICHTWERTID", pRichtwertId);
		this.setPersistable(lPersistable);
	}
	
}
