/*
 * Reads the highest year that has non-zero monetary entries for one project. The aggregate
 * statement takes only the project id, which the constructor stores under sProjektID, and
 * ZugriffWiBe21 reads the single result row with holenSatz.
 */
package de.pelberel.kbst.wibe.ie.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.JDBCConnector;

/**
 * Abfrager für die Berechnungsjahre.
 */
class BerechnungsjahreAbfrager
	extends BasisAbfrager
{

	/**
	 * Konstruktor.
	 */
	BerechnungsjahreAbfrager(
		JDBCConnector connector,
		String projektid
	) {
		super(
			connector,
			SELECT_BERECHNUNGSJAHRE,
			SELECT_BERECHNUNGSJAHRE_SPALTEN
		);
		getPersistable().getProperties().put(
			PROJEKTID, projektid
		);
	}

}

// ***************************************************************************
// * THE END                         modell/zugriff/BerechnungsjahreAbfrager.java *
// ***************************************************************************
