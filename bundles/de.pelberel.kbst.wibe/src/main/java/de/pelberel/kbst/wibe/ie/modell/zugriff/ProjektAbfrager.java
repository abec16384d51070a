/*
 * Reads rows of the projects table in two ways. The one-argument constructor uses the unfiltered
 * statement with an empty parameter array, so it returns every project, while the two-argument
 * constructor filters by project id.
 */
package de.pelberel.kbst.wibe.ie.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.JDBCConnector;

/**
 * Abfrager für Projekte.
 */
class ProjektAbfrager
	extends BasisAbfrager
{

	/**
	 * Konstruktor.
	 */
	ProjektAbfrager(JDBCConnector connector) {
		super(
			connector,
			SELECT_PROJEKTE,
			SELECT_PROJEKTE_SPALTEN
		);
	}
	 
	/**
	 * Stores the project id under sProjektID; holenSatz then gives the first matching row, or null
	 * if no project has that id.
	 */
	ProjektAbfrager(
		JDBCConnector connector, String projektid) {
		super(
			connector,
			SELECT_PROJEKT,
			SELECT_PROJEKT_SPALTEN
		);
		getPersistable().getProperties().put(PROJEKTID, projektid);
	}

}

// ***************************************************************************
// * THE END                                modell/zugriff/ProjektAbfrager.java  *
// ***************************************************************************
