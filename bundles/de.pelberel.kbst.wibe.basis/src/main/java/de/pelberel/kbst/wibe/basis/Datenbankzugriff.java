package de.pelberel.kbst.wibe.basis;

import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.EinstellungNichtVorhanden;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.basis.jdbc.AccessDeniedException;
import de.pelberel.kbst.wibe.basis.jdbc.CardinalityViolationException;
import de.pelberel.kbst.wibe.basis.jdbc.CheckOptionViolationException;
import de.pelberel.kbst.wibe.basis.jdbc.DateTimeOverflowException;
import de.pelberel.kbst.wibe.basis.jdbc.IntegrityConstraintViolationException;
import de.pelberel.kbst.wibe.basis.jdbc.InvalidEscapeChrException;
import de.pelberel.kbst.wibe.basis.jdbc.JDBCConnector;
import de.pelberel.kbst.wibe.basis.jdbc.JDBCException;
import de.pelberel.kbst.wibe.basis.jdbc.JDBCExceptionHandler;
import de.pelberel.kbst.wibe.basis.jdbc.NoDataException;
import de.pelberel.kbst.wibe.basis.jdbc.NullValueException;
import de.pelberel.kbst.wibe.basis.jdbc.NumericValueOutOfRangeException;
import de.pelberel.kbst.wibe.basis.jdbc.SyntaxErrorOrAccessRuleViolationException;
import de.pelberel.kbst.wibe.basis.jdbc.UnableToEstablishConnectionException;
import de.pelberel.kbst.wibe.basis.jdbc.UnspecifiedDBErrorException;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.regex.Matcher;

/**
 * Diese Klasse dient dem gemeinsamen Zugriff auf die Datenbank
 *
 */
public class Datenbankzugriff implements JDBCConnector{
	
	/**
	 * Diese Konstante bezeichnet die Anzahl der Aufbauversuche
	 * für die Datenbankverbindung.
	 */
	private static final int VERSUCHE = 4;
	
	/**
	 * Diese Konstante bezeichnet die Wartezeit vor einem neuen Aufbauversuch
	 * für die Datenbankverbindung.<br>
	 * Einheit=&nbsp;Sekunde
	 */
	private static final int WARTEZEIT = 7;

	/**
	 * Diese Variable beinhaltet die URL zur Datenbankverbindung
	 */
	private static String m_URL = "???";

	/**
	 * Diese Variable beinhaltet den Datenbankbenutzer
	 */
	private static String m_Benutzer = "???";

	/**
	 * Diese Variable beinhaltet das Datenbankkennwort
	 */
	private static String m_Kennwort = "???";

	/**
	 * Diese Variable beinhaltet die Datenbankverbindung
	 */
	private Connection m_Datenbankverbindung = null;

	/**
	 * Eröffnet eine Standard-Verbindung zur Datenbank mit dem
	 * Datenbankverweis, Benutzernamen und Kennwort.<br>
	 * Die Benutzereingaben ={@link Einstellungen#DB_BENUTZER},
	 * {@link Einstellungen#DB_KENNWORT}.
	 *
	 * @param datenbankname	Der Verweis oder die Adresse der Datenbank
	 * @param benutzer	Der Datenbankbenutzer
	 * @param kennwort	Das Datenbankkennwort
	 * @throws EinstellungNichtVorhanden
	 *			Wenn eine Einstellung nicht gefunden wurde
	 * @throws DatenbanktreiberNichtVorhandenAusnahme
	 * 			Wenn die Treiberklasse nicht ermittelt werden konnte<br>
	 * 			Die Datenbanktreiberklasse muß im CLASSPATH vorhanden sein
	 * @throws DatenbankverbindungNichtHergestelltAusnahme
	 *			Wenn die Verbindung nicht aufgebaut werden konnte
	 * @throws ZugriffVerweigertAusnahme
	 * 			Wenn die Zugriffsberechtigung nicht akzeptiert wurde
	 */
	public void oeffnenDatenbankverbindung(
		String datenbankname, String benutzer, String kennwort
	) throws EinstellungNichtVorhanden,
		DatenbanktreiberNichtVorhandenAusnahme,
		DatenbankverbindungNichtHergestelltAusnahme,
		ZugriffVerweigertAusnahme {
		// The guard makes a second call a no-op while a connection is open, so new database name,
		// user or password are ignored until schliessenDatenbankverbindung has reset the
		// connection to null.
		if (m_Datenbankverbindung == null) {
			// Datenbankdetails eröffnen
			String treiber = Einstellungen.holenVorhandenenText(
				new StringBuffer()
					.append(datenbankname)
					.append(Einstellungen.DB_TREIBER)
					.toString()
			);
			// Keys are formed by appending the setting name to the database name, which must
			// already end in "." as setzenEinstellungen stores it; for database "A." the driver
			// key is "A.Treiber".
			String protokoll = Einstellungen.holenVorhandenenText(
				new StringBuffer()
					.append(datenbankname)
					.append(Einstellungen.DB_PROTOKOLL)
					.toString()
			);
			String datenbank = Einstellungen.holenVorhandenenText(
				new StringBuffer()
					.append(datenbankname)
					.append(Einstellungen.DB_DATENBANK)
					.toString()
			);
			
			// A value starting with "$ARBEITSVERZEICHNIS" has the "$" dropped and that first name
			// replaced by the working directory; replaceFirst treats the name as a regex, while the
			// directory text is quoted, so "$" or "\" in the directory path are kept as they are.
			if (datenbank.startsWith("$" + Einstellungen.AW_ARBEITSVERZEICHNIS)) {
				// Datenbankverweis enthält den Arbeitsverzeichnisverweis
				String arbeitsverzeichnis= Einstellungen.holenText(Einstellungen.AW_ARBEITSVERZEICHNIS);
				datenbank = datenbank.substring(1).replaceFirst(Einstellungen.AW_ARBEITSVERZEICHNIS, Matcher.quoteReplacement(arbeitsverzeichnis));
			}
			// Treiberklasse ermitteln
			try {
				// Loading the class lets the driver register itself with DriverManager before
				// getConnection is called.
				Class.forName(treiber);
			} catch (ClassNotFoundException e) {
				throw new DatenbanktreiberNichtVorhandenAusnahme(treiber);
			}
			// URL, user and password are kept in static fields, so they are shared by all
			// instances and the parameterless overload reuses whatever was stored last.
			m_URL = new StringBuffer()
				.append(protokoll)
				.append(datenbank)
				.toString();
			m_Benutzer = benutzer;
			m_Kennwort = kennwort;

			// Verbindung eröffnen
			oeffnenDatenbankverbindung();
		}
	}

	/**
	 * Eröffnet eine Standard-Verbindung zur Datenbank mit dem
	 * globalen Datenbankverweis, Benutzernamen und Kennwort.<br>
	 * Die Benutzereingaben ={@link Einstellungen#DB_BENUTZER},
	 * {@link Einstellungen#DB_KENNWORT}.
	 *
	 * @throws DatenbankverbindungNichtHergestelltAusnahme
	 *			Wenn die Verbindung nicht aufgebaut werden konnte
	 * @throws ZugriffVerweigertAusnahme
	 * 			Wenn die Zugriffsberechtigung nicht akzeptiert wurde
	 */
	public void oeffnenDatenbankverbindung()
		throws DatenbankverbindungNichtHergestelltAusnahme,
		ZugriffVerweigertAusnahme {
		// Up to VERSUCHE (4) attempts; only UnableToEstablishConnectionException leads to a retry
		// after WARTEZEIT seconds, so a full failure waits about 4 × 7 = 28 seconds, including
		// after the last attempt.
		if (m_Datenbankverbindung == null) {
			// Verbindung eröffnen
			for (int i = 0; i < VERSUCHE; i++) {
				try {
					// The inner try turns the SQLException into a JDBCException subclass through
					// the handler, which the outer catches then sort by kind.
					try {
						m_Datenbankverbindung = DriverManager.getConnection(
							m_URL, m_Benutzer, m_Kennwort
						);
						// Forcing default behaviour to prevent undetermined settings
						m_Datenbankverbindung.setAutoCommit(false);
						// Returning here is the only successful exit; falling out of the loop
						// always ends in DatenbankverbindungNichtHergestelltAusnahme.
						return;
					} catch (SQLException e) {
						// Call the JDBC exception handler for transforming the
						// SQLException into one of my own exceptions
						JDBCExceptionHandler.handleSQLException(this, "oeffnenDatenbankverbindung", e);
					}
				}
				catch (UnableToEstablishConnectionException e) {
					// Warten bis nächster Versuch
					try {
						Thread.sleep(1000 * WARTEZEIT);
					} catch (InterruptedException unterbrochen) {
						// An interrupt only shortens the wait; the interrupt flag is not restored
						// and the next attempt follows.
						;
					}
				}
				catch (AccessDeniedException e)
				{
				 // Refused credentials end the loop at once, since retrying with the same user and
				 // password cannot succeed.
				 throw new ZugriffVerweigertAusnahme();
				}
				catch (JDBCException e) {
					Protokollierung.protokollierenFehler(Einschub.holenInstanz(), e);
					// Other JDBC errors are logged and stop retrying, leading to the exception
					// after the loop.
					break;
				}
			}
			throw new DatenbankverbindungNichtHergestelltAusnahme(m_URL);
		}
	}

	/**
	 * Schreibt Änderungen nachhaltig in die Datenbank.
	 *
	 * @throws NoDataException If no data existed expected
	 * @throws CardinalityViolationException Single-row selection returned more than one row
	 * @throws NullValueException Insufficient indicator argument - NULL value selected,
	 *							but no indicator variable was provided
	 * @throws NumericValueOutOfRangeException Numeric value out of range
	 * @throws DateTimeOverflowException Day, month, hour, minute or second field value
	 *							overflow for a datetime operation
	 * @throws InvalidEscapeChrException Invalid escape character for a like pattern
	 * @throws IntegrityConstraintViolationException
	 * @throws SyntaxErrorOrAccessRuleViolationException
	 * @throws CheckOptionViolationException Check option violation for a view update
	 * @throws UnspecifiedDBErrorException Any 'Unspecified Error'
	 */
	public void gueltigsetzenDatenbankverbindung()
		throws NoDataException,
		CardinalityViolationException,
		NullValueException,
		NumericValueOutOfRangeException,
		DateTimeOverflowException,
		InvalidEscapeChrException,
		IntegrityConstraintViolationException,
		SyntaxErrorOrAccessRuleViolationException,
		CheckOptionViolationException,
		UnspecifiedDBErrorException {
		// Without an open connection nothing is committed and no exception is raised.
		if (m_Datenbankverbindung != null) {
			try {
				// Commit statement is needed because of disabled auto commit!
				m_Datenbankverbindung.commit();
			} catch (SQLException e) {
				JDBCExceptionHandler.handleSQLException(this, "gueltigsetzenDatenbankverbindung", e);
			}
		}
	}

	/**
	 * Verwirft alle Änderungen seit dem letzten Speichern.
	 *
	 * @throws NoDataException If no data existed expected
	 * @throws CardinalityViolationException Single-row selection returned more than one row
	 * @throws NullValueException Insufficient indicator argument - NULL value selected,
	 *							but no indicator variable was provided
	 * @throws NumericValueOutOfRangeException Numeric value out of range
	 * @throws DateTimeOverflowException Day, month, hour, minute or second field value
	 *							overflow for a datetime operation
	 * @throws InvalidEscapeChrException Invalid escape character for a like pattern
	 * @throws IntegrityConstraintViolationException
	 * @throws SyntaxErrorOrAccessRuleViolationException
	 * @throws CheckOptionViolationException Check option violation for a view update
	 * @throws UnspecifiedDBErrorException Any 'Unspecified Error'
	 */
	public void zuruecksetzenDatenbankverbindung()
		throws NoDataException,
		CardinalityViolationException,
		NullValueException,
		NumericValueOutOfRangeException,
		DateTimeOverflowException,
		InvalidEscapeChrException,
		IntegrityConstraintViolationException,
		SyntaxErrorOrAccessRuleViolationException,
		CheckOptionViolationException,
		UnspecifiedDBErrorException {
		// Without an open connection nothing is rolled back and no exception is raised.
		if (m_Datenbankverbindung != null) {
			try {
				m_Datenbankverbindung.rollback();
			} catch (SQLException e) {
				JDBCExceptionHandler.handleSQLException(this, "zuruecksetzenDatenbankverbindung", e);
			}
		}
	}

	/**
	 * Schließt die Datenbankverbindung nachhaltig.
	 */
	public void schliessenDatenbankverbindung() {
		if (m_Datenbankverbindung != null) {
			try {
				m_Datenbankverbindung.close();
			} catch (SQLException e) {
				JDBCExceptionHandler.handleSQLException(this, "schliessenDatenbankverbindung", e);
			}
			finally {
				// The field is cleared even if close fails, so the next open call builds a new
				// connection.
				m_Datenbankverbindung = null;
			}
		}
	}

	/* (non-Javadoc)
	 * @see de.pelberel.kbst.wibe.basis.jdbc.JDBCConnector#getJDBCConnection()
	 */
	public Connection getJDBCConnection() {
		// Returns the connection which was created by oeffnenDatenbankverbindung()
		return m_Datenbankverbindung;
	}

	/* (non-Javadoc)
	 * @see de.pelberel.kbst.wibe.basis.jdbc.JDBCConnector#closeJDBCConnection()
	 */
	public void closeJDBCConnection() {
		// Closing the DB connection dealloc the JDBC connection too
		;
	}
}
