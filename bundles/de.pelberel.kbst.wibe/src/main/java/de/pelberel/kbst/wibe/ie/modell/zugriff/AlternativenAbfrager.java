/*
 * Reads the alternatives of one project version. The constructor picks the alternatives statement
 * and stores the project id and the version as its two filter values, and callers then get the
 * rows as a list through holenListe from BasisAbfrager.
 */
package de.pelberel.kbst.wibe.ie.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.JDBCConnector;

import java.math.BigDecimal;

/**
 * Abfrager für Alternativen.
 */
class AlternativenAbfrager extends BasisAbfrager implements SqlKonstanten {

	/**
	 * Konstruktor.
	 */
	AlternativenAbfrager(
		JDBCConnector connector,
		String projektid, BigDecimal version
	) {
		super(
			connector,
			SELECT_ALTERNATIVEN,
			SELECT_ALTERNATIVEN_SPALTEN
		);
		getPersistable().getProperties().put(PROJEKTID, projektid);
		// The key is nVersion, the second entry of the parameter array and the second placeholder
		// in the WHERE clause.
		getPersistable().getProperties().put(VERSION, version);
	}

}

// ***************************************************************************
// * THE END                          modell/zugriff/AlternativenAbfrager.java *
// ***************************************************************************
