/*
 * Runs one SELECT for the Abfrager subclasses and returns its rows, either the whole list or only
 * the property map of the first row. A subclass constructor calls this constructor first and then
 * writes its filter values into the persistable's property map, keyed by column name.
 * ZugriffWiBe21 builds a new abfrager for each read and calls one of the two methods on it.
 */
package de.pelberel.kbst.wibe.ie.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;
import de.pelberel.kbst.wibe.basis.jdbc.JDBCConnector;
import de.pelberel.kbst.wibe.basis.jdbc.JDBCException;
import de.pelberel.kbst.wibe.basis.jdbc.Persistable;

import java.util.List;
import java.util.Map;

import org.eclipse.jface.util.Assert;

/**
 * Basis-Klasse für Abfrager.
 */
class BasisAbfrager
	extends DefaultSQLOperation
	implements SqlKonstanten
{

	/**
	 * Konstruktor.
	 */
	BasisAbfrager(
		JDBCConnector connector, String anweisung, String[] parameter
	) {
		super(anweisung, parameter);
		setJDBCConnector(connector);
		// The persistable is created here because subclass constructors write into its properties
		// right after super returns; without it those puts would have no map to write to.
		setPersistable(new DefaultSQLOperation.DefaultPersistable());
	}

	/**
	 * Liste der Sätze holen.
	 */
	List holenListe() throws JDBCException {
		List liste = executeQuery();
		Assert.isNotNull(
			liste,
			getClass() + ":" + "holenListe" + ":" + "liste"
		);
		return liste;
	}

	/**
	 * Einen Satz holen.
	 */
	Map holenSatz() throws JDBCException {
		Map properties = null;
		List liste = holenListe();
		// An empty result leaves properties null, so callers must test for null. Only the first
		// row is used and any further rows are ignored.
		if (liste.size() > 0) {
			Persistable persistable = (Persistable)liste.get(0);
			properties = persistable.getProperties();
			Assert.isNotNull(
				properties,
				getClass() + ":" + "holenSatz" + ":" + "properties"
			);
		}
		return properties;
	}

}

// ***************************************************************************
// * THE END                              modell/zugriff/BasisAbfrager.java  *
// ***************************************************************************
