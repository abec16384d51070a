package de.pelberel.kbst.wibe.pv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;
import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation.DefaultPersistable;

import java.util.Map;

/**
 * Liest eine qualitative Bewertung für ein Projektkriterium.
 */
class QualitativeBewertungAbfrager extends DefaultSQLOperation implements SqlKonstanten {

	/**
	 * @param projektkriteriumID Der Identifikator des Projektkriteriums.
	 */
	QualitativeBewertungAbfrager(Integer projektkriteriumID) {
		// Entsprechend dem Standardmuster wird der mit dieser Instanz Persistable verknüpft 
		// und kann auf diese Weise mit den für den sql-Aufruf nötigen Daten befüllt werden.
		super("SELECT PROJEKTKRITERIUMID,WERT,AENDERUNGSZEIT AENDERUNGSZEIT_ALT,AENDERUNGSZEIT AENDERUNGSZEIT_NEU FROM QUALITATIVEBEWERTUNGEN WHERE PROJEKTKRITERIUMID = ?",
		      SELECT_QUALITATIVEBEWERTUNG_SPALTEN);
		// The only key set is PROJEKTKRITERIUMID, which binds the single placeholder in the WHERE
		// clause.
		DefaultPersistable dp = new DefaultPersistable();
		Map properties = dp.getProperties();
		properties.put("PROJEKTKRITERIUMID", projektkriteriumID);
		// The change time is read twice under two aliases, so that the loaded object starts with
		// equal old and new change times.
		setPersistable(dp);		
	}
}
