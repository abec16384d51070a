/*
 * Reads the criteria of one project alternative. The constructor stores the project id, the
 * version and the alternative under the keys the parameter array lists, in placeholder order, and
 * the matching rows come back as a list through holenListe.
 */
package de.pelberel.kbst.wibe.ie.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.JDBCConnector;

import java.math.BigDecimal;

/**
 * Abfrager für Kriterien.
 */
class KriterienAbfrager
	extends BasisAbfrager
{

	/**
	 * Konstruktor.
	 */
	KriterienAbfrager(
		JDBCConnector connector,
		String projektid,
		BigDecimal version,
		BigDecimal alternative
	) {
		super(
			connector,
			SELECT_EINGABEKRITERIEN,
			SELECT_EINGABEKRITERIEN_SPALTEN
		);
		getPersistable().getProperties().put(
			PROJEKTID, projektid
		);
		getPersistable().getProperties().put(
			VERSION, version
		);
		// The alternative number is stored under nAlternative, the third placeholder.
		getPersistable().getProperties().put(
			ALTERNATIVE, alternative
		);
	}

}

// ***************************************************************************
// * THE END                            modell/zugriff/KriterienAbfrager.java   *
// ***************************************************************************
