/*
 * Reads every version row of one project. The constructor picks the versions statement and stores
 * the project id as its only filter value, and the rows come back as a list through holenListe.
 */
package de.pelberel.kbst.wibe.ie.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.JDBCConnector;

/**
 * Abfrager für Versionen.
 */
class VersionenAbfrager extends BasisAbfrager
{

	/**
	 * Konstruktor.
	 */
	VersionenAbfrager(
		JDBCConnector connector,
		String projektid
	) {
		super(
			connector,
			SELECT_VERSIONEN,
			SELECT_VERSIONEN_SPALTEN
		);
		getPersistable().getProperties().put(
			PROJEKTID, projektid
		);
	}

}

// ***************************************************************************
// * THE END                              modell/zugriff/VersionenAbfrager.java *
// ***************************************************************************
