package de.pelberel.kbst.wibe.pv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;

/**
 * Erzeugt mit einem INSERT-Statement einen neuen Eintrag in der Tabelle für qualitative
 * Bewertungen.
 */
class QualitativeBewertungEinfueger extends DefaultSQLOperation implements SqlKonstanten {

	/**
	 * Konstruktor.
	 * 
	 * @param qualiBew Eine persistierfähige Darstellung der qualitativen Bewertung.
	 */
	public QualitativeBewertungEinfueger(QualitativeBewertungPO qualiBew) {
		// The placeholder order is PROJEKTKRITERIUMID, WERT, AENDERUNGSZEIT. The column list from
		// SqlKonstanten has to map each placeholder to a property key of the persistable.
		super("INSERT INTO QUALITATIVEBEWERTUNGEN (PROJEKTKRITERIUMID,WERT,AENDERUNGSZEIT) VALUES (?,?,?)",
			  INSERT_QUALITATIVEBEWERTUNG_SPALTEN);
		setPersistable(qualiBew);
	}

}
