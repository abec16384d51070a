/*
 * Reads every name/value property row of one project. The constructor picks the properties
 * statement and stores the project id as its only filter value, and the rows come back as a list
 * through holenListe.
 */
package de.pelberel.kbst.wibe.ie.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.JDBCConnector;

/**
 * Abfrager für Eigenschaften.
 */
class EigenschaftenAbfrager extends BasisAbfrager {

	/**
	 * Konstruktor.
	 */
	EigenschaftenAbfrager(
		JDBCConnector connector,
		String projektid
	) {
		super(
			connector,
			SELECT_EIGENSCHAFTEN,
			SELECT_EIGENSCHAFTEN_SPALTEN
		);
		getPersistable().getProperties().put(
			PROJEKTID, projektid
		);
	}

}

// ***************************************************************************
// * THE END                         modell/zugriff/EigenschaftenAbfrager.java *
// ***************************************************************************
