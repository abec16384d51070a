/*
 * Reads the qualitative input rows for one criterion of a project alternative. The constructor
 * stores four filter values, keyed and ordered as in the parameter array, and the rows come back
 * as a list through holenListe.
 */
package de.pelberel.kbst.wibe.ie.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.JDBCConnector;

import java.math.BigDecimal;

/**
 * Abfrager für qualitative Daten.
 */
class QualitativAbfrager
	extends BasisAbfrager
{

	/**
	 * Konstruktor.
	 */
	QualitativAbfrager(
		JDBCConnector connector,
		String projektid,
		BigDecimal version,
		BigDecimal alternative,
		String kriterium
	) {
		super(
			connector,
			SELECT_EINGABEQUALITAET,
			SELECT_EINGABEQUALITAET_SPALTEN
		);
		getPersistable().getProperties().put(
			PROJEKTID, projektid
		);
		getPersistable().getProperties().put(
			VERSION, version
		);
		getPersistable().getProperties().put(
			ALTERNATIVE, alternative
		);
		// The criterion is stored under sKurzName, the fourth placeholder of the qualitative
		// statement.
		getPersistable().getProperties().put(
			KURZNAME, kriterium
		);
	}

}

// ***************************************************************************
// * THE END                            modell/zugriff/QualitativAbfrager.java  *
// ***************************************************************************
