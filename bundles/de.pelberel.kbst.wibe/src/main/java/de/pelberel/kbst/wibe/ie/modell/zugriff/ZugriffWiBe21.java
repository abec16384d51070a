package de.pelberel.kbst.wibe.ie.modell.zugriff;

import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.jdbc.JDBCConnector;
import de.pelberel.kbst.wibe.basis.jdbc.JDBCExceptionHandler;
import de.pelberel.kbst.wibe.ie.ausnahmen.WiBe21KatalogNichtVorhandenAusnahme;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.util.Assert;

/**
 * Datenbankzugriff für WiBe21.
 */
public class ZugriffWiBe21
	implements JDBCConnector, SqlKonstanten
{

	// ***********************************************************************
	// * Konstanten                                                          *
	// ***********************************************************************

	/**
	 * JDBC-ODBC Treiber.
	 */
	private static final String m_Treiber = "sun.jdbc.odbc.JdbcOdbcDriver";

	/**
	 * JDBC Protokoll.
	 */
	private static final String m_Protokoll = "jdbc:odbc:";

	// ***********************************************************************
	// * Membervariable                                                      *
	// ***********************************************************************

	/**
	 * ODBC-Name.
	 */
	private String m_Datenbank = "";

	/**
	 * JDBC Verbindung.
	 */
	private Connection m_Datenbankverbindung = null;

	// ***********************************************************************
	// * Einstellen und Lesen der Datenbank                                             *
	// ***********************************************************************

	/**
	 * Konstruktor.
	 *
	 * @exception
	 * DatenbanktreiberNichtVorhandenAusnahme Treiber konnte nicht geladen werden.
	 */
	public ZugriffWiBe21() throws DatenbanktreiberNichtVorhandenAusnahme {
		// Loading the driver class registers it with DriverManager, so the jdbc:odbc URL can be
		// resolved later.
		try {
			Class.forName(m_Treiber);
		} catch (java.lang.ClassNotFoundException e) {
			// Fails at construction time, so no instance exists without the driver.
			throw new
				DatenbanktreiberNichtVorhandenAusnahme(m_Treiber);
		}
	}

	/**
	 * Setzt den Datenbankzugriff.
	 */
	public void setzenDatenbank(String datenbank) {
		// The name is only used when the first connection is built. A change after that has no
		// effect until closeJDBCConnection is called.
		Assert.isNotNull(
			datenbank, getClass() + ":" + "setzenDatenbank" + ":" + "datenbank"
		);
		m_Datenbank = datenbank;
	}

	// ***********************************************************************
	// * Lesen der Kataloge (Projektliste).                                        *
	// ***********************************************************************
	/**
	 * Liefert eine Liste der Projekte.
	 */
	public List lesenProjekte() {
		// Each call builds a new query object, and no results are cached.
		ProjektAbfrager abfrager = new ProjektAbfrager(this);
		return abfrager.holenListe();
	}
	// ***********************************************************************
	// * Lesen der Projektdaten.								                 *
	// ***********************************************************************
	/**
	 * Liefert die Daten des Projekts aus der Tabelle 'Projekte'.
	 */
	public Map lesenProjekt(String projektid) {
		ProjektAbfrager abfrager = new ProjektAbfrager(this, projektid);
		return abfrager.holenSatz();
	}
	// ***********************************************************************
	// * Lesen der Katalogdaten.								                 *
	// ***********************************************************************
	/**
	 * Liefert den Namen des Katalogs aus der Tabelle 'Katalog'
	 * (ohne Pfad und Endung).
	 *
	 * @throws WiBe21KatalogNichtVorhandenAusnahme
	 *                  Katalog wurde nicht gefunden
	 */
	public String lesenKatalogname(String katalogid) throws WiBe21KatalogNichtVorhandenAusnahme {
		KatalogAbfrager abfrager = new KatalogAbfrager(this, katalogid);
		Map properties = abfrager.holenSatz();
		// An unknown catalog id is reported as an exception instead of returning null.
		if (properties == null) {
			throw new WiBe21KatalogNichtVorhandenAusnahme(katalogid);
		}
		String name = (String)properties.get(PHYSICALNAME);
		Assert.isNotNull(name, getClass() + ":" + "ausfuehren" + ":" + "name");
		// lastIndexOf returns -1 when there is no backslash, giving pos 0, so the name stays
		// whole. For example, "C:\\kat\\Basis.mdb" becomes "Basis.mdb".
		int pos = name.lastIndexOf('\\') + 1;
		if (pos > 0) {
			name = name.substring(pos);
		}
		pos = name.lastIndexOf('.');
		// Requiring pos > 0 keeps a name that starts with a dot unchanged. For example,
		// "Basis.mdb" becomes "Basis".
		if (pos > 0) {
			name = name.substring(0, pos);
		}
		return name;
	}
	// ***********************************************************************
	// * Lesen der Projektkopfdaten.                                         *
	// ***********************************************************************
	/**
	 * Liefert die Kopfdaten.
	 */
	public Map lesenKopfdaten(String projektid) {
		KopfdatenAbfrager abfrager = new KopfdatenAbfrager(this, projektid);
		return abfrager.holenSatz();
	}
	// ***********************************************************************
	// * Lesen der Berechnungsjahre.                                         *
	// ***********************************************************************
	/**
	 * Liefert die Berechnungsjahre.
	 */
	public Map lesenBerechnungsjahre(String projektid) {
		BerechnungsjahreAbfrager abfrager = new BerechnungsjahreAbfrager(this, projektid);
		// Returns a map keyed by BERECHNUNGSJAHRE. Its value is null when no year has nonzero
		// amounts.
		return abfrager.holenSatz();
	}
	// ***********************************************************************
	// * Lesen der Eigenschaften.                                            *
	// ***********************************************************************
	/**
	 * Liefert eine Liste der Eigenschaften des Modells.
	 */
	public List lesenEigenschaften(String projektid) {
		EigenschaftenAbfrager abfrager = new EigenschaftenAbfrager(this, projektid);
		return abfrager.holenListe();
	}
	// ***********************************************************************
	// * Lesen der Versionen.                                                *
	// ***********************************************************************
	/**
	 * Liefert eine Liste der Versionen des Modells.
	 */
	public List lesenVersionen(String projektid) {
		VersionenAbfrager abfrager = new VersionenAbfrager(this, projektid);
		return abfrager.holenListe();
	}
	// ***********************************************************************
	// * Lesen der Alternativen.                                             *
	// ***********************************************************************
	/**
	 * Liefert eine Liste der Alternativen der Version 'version'.
	 */
	public List lesenAlternativen(String projektid, BigDecimal version) {
		AlternativenAbfrager abfrager = new AlternativenAbfrager(this, projektid, version);
		return abfrager.holenListe();
	}
	// ***********************************************************************
	// * Lesen der Kriterien.                                                *
	// ***********************************************************************
	/**
	 * Liefert eine Liste der Kriterien der Version 'version'
	 * und der Alternative 'alternative'.
	 */
	public List lesenKriterien(String projektid, BigDecimal version, BigDecimal alternative) {
		KriterienAbfrager abfrager = new KriterienAbfrager(this, projektid, version, alternative);
		return abfrager.holenListe();
	}
	// ***********************************************************************
	// * Lesen der monetären Eingaben.                                       *
	// ***********************************************************************
	/**
	 * Liefert eine Liste der monetären Eingaben für
	 * der Version 'version', der Alternative 'alternative'
	 * und des Kriteriums 'kriterium'.
	 */
	public List lesenMonetaere(
		String projektid,
		BigDecimal version,
		BigDecimal alternative,
		String kriterium
	) {
		MonetaereAbfrager abfrager =
			new MonetaereAbfrager(this, projektid, version, alternative, kriterium);
		return abfrager.holenListe();
	}
	// ***********************************************************************
	// * Lesen der qualitativen Eingaben.                                    *
	// ***********************************************************************
	/**
	 * Liefert eine Liste der qualitativen Eingaben für
	 * der Version 'version', der Alternative 'alternative'
	 * und des Kriteriums 'kriterium'.
	 */
	public List lesenQualitative(
		String projektid,
		BigDecimal version,
		BigDecimal alternative,
		String kriterium
	) {
		QualitativAbfrager abfrager =
			new QualitativAbfrager(this, projektid, version, alternative, kriterium);
		return abfrager.holenListe();
	}
	// ***********************************************************************
	// * Lesen der Gewichte.				                                 *
	// ***********************************************************************
	/**
	 * Liefert die Daten eines Gewichts aus der Tabelle 'ProjektGewichte'.
	 */
	public Map lesenGewicht(
		String projektid,
		BigDecimal version,
		BigDecimal alternative,
		String kriterium
	) {
		GewichtAbfrager abfrager =
			new GewichtAbfrager(this, projektid, version, alternative, kriterium);
		// Returns null when no weight row exists for this combination.
		return abfrager.holenSatz();
	}

	// ***********************************************************************
	// * Datenbankverbindung.                                                *
	// ***********************************************************************

	/**
	 * Liefert die Verbindung zur Datenbank.
	 *
	 * Die Verbindung wird beim ersten Aufruf
	 * dieser Methode aufgebaut.
	 */
	public Connection getJDBCConnection() {
		// The connection is opened lazily on first use and then shared by all query objects of
		// this instance.
		if (m_Datenbankverbindung == null) {
			// The URL is built from the name set by setzenDatenbank. Calling this before that
			// method gives a URL with no data source name.
			String url = m_Protokoll + m_Datenbank;
			try {
				m_Datenbankverbindung = DriverManager.getConnection(url);
				// Autocommit is off, so any writes made through this connection need an explicit
				// commit.
				m_Datenbankverbindung.setAutoCommit(false);
			} catch (SQLException e) {
				JDBCExceptionHandler.handleSQLException(this, "getJDBCConnection", e);
			}
		}
		return m_Datenbankverbindung;
	}

	/**
	 * Schliesst die Verbindung zur Datenbank.
	 */
	public void closeJDBCConnection() {
		if (m_Datenbankverbindung != null) {
			try {
				m_Datenbankverbindung.close();
			} catch (SQLException e) {
				JDBCExceptionHandler.handleSQLException(this, "closeJDBCConnection", e);
			}
			// The field is reset even if close failed, so the next getJDBCConnection call opens a
			// new connection.
			m_Datenbankverbindung = null;
		}
	}

}

// ***************************************************************************
// * THE END                           modell/zugriff/ZugriffWiBe21.java *
// ***************************************************************************
