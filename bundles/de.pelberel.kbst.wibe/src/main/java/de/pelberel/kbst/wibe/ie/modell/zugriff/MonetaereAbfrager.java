/*
 * Reads the monetary input rows for one criterion of a project alternative. The constructor stores
 * four filter values, keyed and ordered as in the parameter array, and holenListe returns the rows
 * sorted by nJahr because the statement ends with ORDER BY nJahr.
 */
package de.pelberel.kbst.wibe.ie.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.JDBCConnector;

import java.math.BigDecimal;

/**
 * Abfrager für monetäre Daten.
 */
class MonetaereAbfrager
	extends BasisAbfrager
{

	/**
	 * Konstruktor.
	 */
	MonetaereAbfrager(
		JDBCConnector connector,
		String projektid,
		BigDecimal version,
		BigDecimal alternative,
		String kriterium
	) {
		super(
			connector,
			SELECT_EINGABEMONETARE,
			SELECT_EINGABEMONETARE_SPALTEN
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
		// The criterion is stored under sKurzName, the fourth placeholder of the monetary
		// statement.
		getPersistable().getProperties().put(
			KURZNAME, kriterium
		);
	}

}

// ***************************************************************************
// * THE END                             modell/zugriff/MonetaereAbfrager.java  *
// ***************************************************************************
