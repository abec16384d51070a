/*
 * Builds one process-wide Hibernate SessionFactory from the connection data passed to
 * initialisiereHibernate, and hands out sessions and transactions from it for each instance. The
 * static fields hold the connection settings, the Configuration and the SessionFactory, which all
 * instances share. Each instance owns a single Session, opened lazily by holeSession or
 * starteTransaktion. Committing or rolling back always closes that session afterwards, so the next
 * call opens a fresh one. Hibernate failures are logged and rethrown as TechnischeAusnahme, or as
 * DatenbankverbindungNichtHergestelltAusnahme during initialisation.
 */
package de.pelberel.kbst.wibe.hibernate.zugriff;

import de.pelberel.kbst.wibe.basis.Protokollierung;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.TechnischeAusnahme;
import de.pelberel.kbst.wibe.hibernate.Einschub;

import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;
import org.hibernate.service.ServiceRegistry;
import org.hibernate.service.ServiceRegistryBuilder;

public class HibernateVerbindung {
	/**
	 * Hibernate property keys that konfigurationErstellen writes into the Configuration, replacing
	 * any value for the same key read from hibernate.cfg.xml.
	 */
	private static final String DIALECT = "hibernate.dialect";
	private static final String PASSWORD = "hibernate.connection.password";
	private static final String USERNAME = "hibernate.connection.username";
	private static final String URL = "hibernate.connection.url";
	private static final String DRIVER_CLASS = "hibernate.connection.driver_class";
	private static final String DEFAULT_SCHEMA = "hibernate.default_schema";

	private static String url = "???";
	private static String benutzer = "???";
	private static String kennwort = "???";
	private static String treiber = "???";
	private static String protokoll = "???";
	private static String dialect = "???";
	private static Configuration hibernateKonfiguration = null;
	/**
	 * oeffneSession uses this field directly, so initialisiereHibernate must have succeeded before
	 * any instance opens a session.
	 */
	private static SessionFactory sessionFactory = null;
	/**
	 * Owned by this instance only; null or closed means the next holeSession opens a new one.
	 */
	private Session hibernateSession = null;

	public static void initialisiereHibernate(String treiber, String protokoll, String datenbank, String benutzer,
			String kennwort, String dialect) throws DatenbankverbindungNichtHergestelltAusnahme {
		// Only the first successful call takes effect and later calls with other connection data
		// are ignored; a failed call leaves this null so it can be tried again.
		if (sessionFactory != null) {
			return;
		}
		
		// The JDBC URL is the protocol text directly followed by the database text, e.g. jdbc:x:
		// and host/db give jdbc:x:host/db; String.valueOf turns a null protocol into the text
		// null.
		HibernateVerbindung.url = new StringBuffer(String.valueOf(protokoll)).append(datenbank).toString();
		HibernateVerbindung.benutzer = benutzer;
		HibernateVerbindung.kennwort = kennwort;
		HibernateVerbindung.protokoll = protokoll;
		HibernateVerbindung.treiber = treiber;
		HibernateVerbindung.dialect = dialect;
		// Forces konfigurationErstellen to build a new Configuration from the values just stored.
		hibernateKonfiguration = null;
		initialisiereHibernateIntern();
	}

	private void oeffneSession() {
		try {
			// A closed session is replaced rather than reused.
			if (hibernateSession == null || !hibernateSession.isOpen()) {
				hibernateSession = sessionFactory.openSession();
			}
		} catch (HibernateException e) {
			Protokollierung.protokollierenFehler(Einschub.holenInstanz(), e);
			throw new TechnischeAusnahme("HibernateVerbindung:oeffneSession", e.getMessage());
		}
	}

	public void schliesseSession() {
		try {
			if (hibernateSession != null && hibernateSession.isOpen()) {
				hibernateSession.close();
				// Clearing the field lets holeSession open a new session later.
				hibernateSession = null;
			}
		} catch (HibernateException e) {
			Protokollierung.protokollierenFehler(Einschub.holenInstanz(), e);
			throw new TechnischeAusnahme("HibernateVerbindung:schliesseSession", e.getMessage());
		}
	}

	public Session holeSession() {
		if (hibernateSession == null || !hibernateSession.isOpen()) {
			oeffneSession();
		}
		return hibernateSession;
	}

	public void starteTransaktion() {
		try {
			holeSession();
			// An already active transaction is kept, so repeated calls join the same transaction.
			if (!hibernateSession.getTransaction().isActive()) {
				hibernateSession.beginTransaction();
			}
		} catch (HibernateException e) {
			Protokollierung.protokollierenFehler(Einschub.holenInstanz(), e);
			throw new TechnischeAusnahme("HibernateVerbindung:starteTransaktion", e.getMessage());
		}
	}

	public void commiteTransaktion() {
		try {
			if (hibernateSession != null) {
				if (hibernateSession.getTransaction().isActive()) {
					hibernateSession.getTransaction().commit();
				}
			}
		} catch (HibernateException e) {
			Protokollierung.protokollierenFehler(Einschub.holenInstanz(), e);
			throw new TechnischeAusnahme("HibernateVerbindung:comiteTransaktion", e.getMessage());
		} finally {
			// Closing in finally ends the session even when commit fails, so every commit,
			// successful or not, leaves this instance without an open session.
			schliesseSession();
		}
	}

	public void rollbackTransaktion() {
		try {
			if (hibernateSession != null) {
				if (hibernateSession.getTransaction().isActive()) {
					hibernateSession.getTransaction().rollback();
				}
			}
		} catch (HibernateException e) {
			Protokollierung.protokollierenFehler(Einschub.holenInstanz(), e);
			throw new TechnischeAusnahme("HibernateVerbindung:rollbackTransaktion", e.getMessage());
		} finally {
			// As with commit, the session is closed whether or not the rollback succeeded.
			schliesseSession();
		}
	}

	private static void initialisiereHibernateIntern() throws DatenbankverbindungNichtHergestelltAusnahme {
		try {
			// The Configuration must exist first, because the SessionFactory is built from its
			// properties.
			konfigurationErstellen();
			erzeugeSessionFactory();
		} catch (HibernateException e) {
			Protokollierung.protokollierenFehler(Einschub.holenInstanz(), e);
			// Only the URL goes into the exception, not the user name or password.
			throw new DatenbankverbindungNichtHergestelltAusnahme(url);
		}

	}

	protected static void erzeugeSessionFactory() {
		// The service registry takes the same properties, so the overridden connection settings
		// reach the factory.
		ServiceRegistry serviceKonfiguration = new ServiceRegistryBuilder()
				.applySettings(hibernateKonfiguration.getProperties()).buildServiceRegistry();
		sessionFactory = hibernateKonfiguration.buildSessionFactory(serviceKonfiguration);
	}

	/**
	 * Stays null while the driver is not on the class path, so the lookup is repeated on the next
	 * build.
	 */
	static Class oracleTreiberKlasse;
	
	protected static Configuration konfigurationErstellen() {
		// An existing Configuration is returned unchanged, so the settings below are applied once
		// per build.
		if (hibernateKonfiguration == null) {
			hibernateKonfiguration = new Configuration().configure("hibernate.cfg.xml");

			hibernateKonfiguration.setProperty(DRIVER_CLASS, treiber);
			hibernateKonfiguration.setProperty(URL, url);
			hibernateKonfiguration.setProperty(USERNAME, benutzer);
			hibernateKonfiguration.setProperty(PASSWORD, kennwort);
			hibernateKonfiguration.setProperty(DIALECT, dialect);
			// The Oracle driver class is loaded and cached when it is on the class path; its simple
			// name OracleDriver is what the driver name is matched against.
			Class oracleKlasse = oracleTreiberKlasse;
			if(oracleKlasse==null){
				try {
					oracleKlasse = Class.forName("oracle.jdbc.OracleDriver");
				} catch (ClassNotFoundException e) {
					// Without the Oracle driver the database is not Oracle
					oracleKlasse = null;
				}
				oracleTreiberKlasse = oracleKlasse;
			}
			// Bei Oracle entspricht das Standardschema dem Benutzernamen
			if (oracleKlasse != null && treiber.contains(oracleKlasse.getSimpleName())) {
				hibernateKonfiguration.setProperty(DEFAULT_SCHEMA, benutzer);
			}
		}
		return hibernateKonfiguration;
	}

	
}
