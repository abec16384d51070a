/*
 * Looks up one catalog row by its name key. The constructor stores katalogid under sKatName, the
 * statement's single placeholder, and ZugriffWiBe21 then strips the path and extension from
 * sPhysicalName in that row.
 */
package de.pelberel.kbst.wibe.ie.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.JDBCConnector;

/**
 * Abfrager für Kataloge.
 */
class KatalogAbfrager extends BasisAbfrager {

	/**
	 * Konstruktor.
	 */
	KatalogAbfrager(
		JDBCConnector connector, String katalogid
	) {
		super(
			connector,
			SELECT_KATALOG,
			SELECT_KATALOG_SPALTEN
		);
		getPersistable().getProperties().put(KATALOGID, katalogid);
	}

}

// ***************************************************************************
// * THE END                              modell/zugriff/KatalogAbfrager.java  *
// ***************************************************************************
