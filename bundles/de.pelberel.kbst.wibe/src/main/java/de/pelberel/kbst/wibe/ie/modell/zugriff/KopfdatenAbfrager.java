/*
 * Reads the header row of one project. The constructor stores the project id as the only filter
 * value, and ZugriffWiBe21 takes the first matching row as a map through holenSatz.
 */
package de.pelberel.kbst.wibe.ie.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.JDBCConnector;

/**
 * Abfrager für die Kopfdaten.
 */
class KopfdatenAbfrager
	extends BasisAbfrager
{

	/**
	 * Konstruktor.
	 */
	KopfdatenAbfrager(
		JDBCConnector connector,
		String projektid
	) {
		super(
			connector,
			SELECT_KOPFDATEN,
			SELECT_KOPFDATEN_SPALTEN
		);
		getPersistable().getProperties().put(
			PROJEKTID, projektid
		);
	}

}

// ***************************************************************************
// * THE END                            modell/zugriff/KopfdatenAbfrager.java   *
// ***************************************************************************
