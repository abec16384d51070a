/*
 * Reads the weight of one criterion for a project, version and alternative. The constructor stores
 * four filter values, keyed by the same column names and in the same order as the parameter array,
 * and ZugriffWiBe21 takes the first matching row with holenSatz.
 */
package de.pelberel.kbst.wibe.ie.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.JDBCConnector;

import java.math.BigDecimal;

/**
 * Abfrager für Gewichte.
 */
class GewichtAbfrager
	extends BasisAbfrager
{

	/**
	 * Konstruktor.
	 */
	GewichtAbfrager(
		JDBCConnector connector,
		String projektid,
		BigDecimal version,
		BigDecimal alternative,
		String kriterium
	) {
		super(
			connector,
			SELECT_GEWICHTE,
			SELECT_GEWICHTE_SPALTEN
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
		// The criterion is stored under sKurzName, the fourth placeholder of the weights
		// statement.
		getPersistable().getProperties().put(
			KURZNAME, kriterium
		);
	}

}

// ***************************************************************************
// * THE END                              modell/zugriff/GewichtAbfrager.java  *
// ***************************************************************************
