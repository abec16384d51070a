/*
 * Holds the application's settings in one static map shared by every caller. The map is filled
 * from either a Properties object or an IPreferenceStore, and values are read back by key as text
 * or as an integer. Both loaders copy the same fixed keys. They then split the comma-separated
 * "Datenbanken" list and store each database's Treiber, Protokoll and Datenbank under keys like
 * "name.Treiber". The working directory must be set before holenEinstellungsdatei is called,
 * because the file path is built from it.
 */
package de.pelberel.kbst.wibe.basis;

import de.pelberel.kbst.wibe.basis.ausnahmen.EinstellungNichtVorhanden;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.util.Assert;

/**
 * Diese Klasse stellt Defaulteinstellungen für die allg.
 * Pfade zur Verfügung
 *
 */
public class Einstellungen {
	/**
	 * Appended to the working directory with no separator added, so the directory text must end
	 * with one for the file to land inside it.
	 */
	public static final String AW_EINSTELLUNGSDATEI = "wibe.properties";
	public static final String AW_ARBEITSVERZEICHNIS = "ARBEITSVERZEICHNIS";
	public static final String AW_BREITE = "Breite";
	public static final String AW_HOEHE = "Hoehe";
	public static final String AW_NOTIZENEINSCHUB = "Notizverwaltung";
	public static final String AW_REPORTINGEINSCHUB = "Reporting";
	public static final String AW_BERECHNUNGENEINSCHUB = "Berechnungen";
	public static final String AW_KONFIGURATION = "Konfiguration";
	public static final String BV_SICHERHEITSSYSTEM = "Sicherheitssystem";
	public static final String BV_ANZAHLANMELDUNGEN = "AnzahlAnmeldungen";
	public static final String DB_BENUTZER = "Benutzer";
	public static final String DB_KENNWORT = "Kennwort";
	public static final String DB_DATENBANKEN = "Datenbanken";
	public static final String DB_TREIBER = "Treiber";
	public static final String DB_PROTOKOLL = "Protokoll";
	public static final String DB_DATENBANK = "Datenbank";
	
	public static final String SICHERHEITSSYSTEM_EINGESCHALTET="ein";

	/**
	 * Diese Variable dient zum Abspeichern der Einstellungen
	 */
	private static Map m_Werte = new HashMap();

	/**
	 * Setzt das Arbeitsverzeichnis
	 *
	 * @param verzeichnis
	 *			Das neue Arbeitsverzeichnis
	 */
	public static void setzenArbeitsverzeichnis(String verzeichnis) {
		// A null directory fails the assertion, and nothing is stored.
		Assert.isNotNull(
			verzeichnis,
			new StringBuffer()
				.append(Einstellungen.class)
				.append(":setzenArbeitsverzeichnis:verzeichnis")
				.toString()
		);
		// Replaces any earlier directory; later path and "$ARBEITSVERZEICHNIS" lookups use the new
		// value.
		m_Werte.put(AW_ARBEITSVERZEICHNIS, verzeichnis);
	}

	/**
	 * Setzt einige Einstellungen
	 *
	 * @param eigenschaften
	 *			Die einzusetzenden Eigenschaften
	 */
	public static void setzenEinstellungen(Properties eigenschaften) {
		// getProperty returns null for an absent key, and that null is stored; holenText later
		// turns it into "".
		m_Werte.put(DB_TREIBER, eigenschaften.getProperty(DB_TREIBER));
		m_Werte.put(DB_PROTOKOLL, eigenschaften.getProperty(DB_PROTOKOLL));
		m_Werte.put(DB_DATENBANK, eigenschaften.getProperty(DB_DATENBANK));
		m_Werte.put(DB_BENUTZER, eigenschaften.getProperty(DB_BENUTZER));
		m_Werte.put(DB_KENNWORT, eigenschaften.getProperty(DB_KENNWORT));
		// new Integer throws NumberFormatException when Breite is absent or not numeric, and the
		// same holds for Hoehe and AnzahlAnmeldungen. Entries put before the failure stay in the
		// map.
		m_Werte.put(
			AW_BREITE,
			new Integer(eigenschaften.getProperty(AW_BREITE))
		);
		m_Werte.put(
			AW_HOEHE,
			new Integer(eigenschaften.getProperty(AW_HOEHE))
		);
		m_Werte.put(
			AW_NOTIZENEINSCHUB,
			eigenschaften.getProperty(AW_NOTIZENEINSCHUB)
		);
		m_Werte.put(
			AW_REPORTINGEINSCHUB,
			eigenschaften.getProperty(AW_REPORTINGEINSCHUB)
		);
		m_Werte.put(
			AW_BERECHNUNGENEINSCHUB,
			eigenschaften.getProperty(AW_BERECHNUNGENEINSCHUB)
		);
		m_Werte.put(
			AW_KONFIGURATION,
			eigenschaften.getProperty(AW_KONFIGURATION)
		);
		m_Werte.put(
			BV_SICHERHEITSSYSTEM, 
			eigenschaften.getProperty(BV_SICHERHEITSSYSTEM)
		);
		m_Werte.put(
			BV_ANZAHLANMELDUNGEN,
			new Integer(eigenschaften.getProperty(BV_ANZAHLANMELDUNGEN))
		);
		String datenbanken = eigenschaften.getProperty(DB_DATENBANKEN);
		// An absent list becomes "", so the loop below runs zero times and holenText returns ""
		// instead of null.
		if (datenbanken == null) {
			datenbanken = "";
		}
		m_Werte.put(DB_DATENBANKEN, datenbanken);
		// Datenbankangaben einlesen
		while (datenbanken.length() > 0) {
			// Datenbank einlesen
			int pos = datenbanken.indexOf(",");
			String db;
			// No comma means this is the last name. For "a,b": pos=1 gives db "a", and the rest
			// becomes "b"; the next pass finds pos=-1 and takes "b", ending the loop.
			if (pos < 0) {
				db = datenbanken;
				datenbanken = "";
			} else {
				// pos++ skips the comma itself. Names are not trimmed, so "a, b" yields the prefix
				// " b.", and a leading comma yields the prefix ".".
				db = datenbanken.substring(0, pos++);
				datenbanken = datenbanken.substring(pos);
			}
			// Trennzeichen anhängen
			db += ".";
			// Datenbankangaben einlesen
			m_Werte.put(
				db + DB_TREIBER,
				eigenschaften.getProperty(db + DB_TREIBER)
			);
			m_Werte.put(
				db + DB_PROTOKOLL,
				eigenschaften.getProperty(db + DB_PROTOKOLL)
			);
			m_Werte.put(
				db + DB_DATENBANK,
				eigenschaften.getProperty(db + DB_DATENBANK)
			);
		}
	}

	/**
	 * Setzt einige Einstellungen
	 *
	 * @param speicher	Der einzusetzende Einstellungsspeicher
	 */
	public static void setzenEinstellungen(IPreferenceStore speicher) {
		// Store lookups return the store's default for unset keys rather than null. getInt gives 0
		// instead of throwing, so unset integers read back as 0, not -1.
		m_Werte.put(DB_TREIBER, speicher.getString(DB_TREIBER));
		m_Werte.put(DB_PROTOKOLL, speicher.getString(DB_PROTOKOLL));
		m_Werte.put(DB_DATENBANK, speicher.getString(DB_DATENBANK));
		m_Werte.put(DB_BENUTZER, speicher.getString(DB_BENUTZER));
		m_Werte.put(DB_KENNWORT, speicher.getString(DB_KENNWORT));
		m_Werte.put(
			AW_BREITE,
			new Integer(speicher.getInt(AW_BREITE))
		);
		m_Werte.put(
			AW_HOEHE,
			new Integer(speicher.getInt(AW_HOEHE))
		);
		m_Werte.put(
			AW_NOTIZENEINSCHUB,
			speicher.getString(AW_NOTIZENEINSCHUB)
		);
		m_Werte.put(
			AW_REPORTINGEINSCHUB,
			speicher.getString(AW_REPORTINGEINSCHUB)
		);
		m_Werte.put(
			AW_BERECHNUNGENEINSCHUB,
			speicher.getString(AW_BERECHNUNGENEINSCHUB)
		);
		m_Werte.put(
			AW_KONFIGURATION,
			speicher.getString(AW_KONFIGURATION)
		);
		m_Werte.put(
			BV_SICHERHEITSSYSTEM, 
			speicher.getString(BV_SICHERHEITSSYSTEM)
		);
		m_Werte.put(
			BV_ANZAHLANMELDUNGEN,
			new Integer(speicher.getInt(BV_ANZAHLANMELDUNGEN))
		);
		String datenbanken = speicher.getString(DB_DATENBANKEN);
		// The list is used without a null check, so the store must return a string for this key.
		m_Werte.put(DB_DATENBANKEN, datenbanken);
		// Datenbankangaben einlesen
		while (datenbanken.length() > 0) {
			// Datenbank einlesen
			int pos = datenbanken.indexOf(",");
			String db;
			if (pos < 0) {
				db = datenbanken;
				datenbanken = "";
			} else {
				db = datenbanken.substring(0, pos++);
				datenbanken = datenbanken.substring(pos);
			}
			// Trennzeichen anhängen
			db += ".";
			// Datenbankangaben einlesen
			m_Werte.put(
				db + DB_TREIBER,
				speicher.getString(db + DB_TREIBER)
			);
			m_Werte.put(
				db + DB_PROTOKOLL,
				speicher.getString(db + DB_PROTOKOLL)
			);
			m_Werte.put(
				db + DB_DATENBANK,
				speicher.getString(db + DB_DATENBANK)
			);
		}
	}

	/**
	 * Öffnet den Einstellungsdateistrom
	 *
	 * @return	Die Einstellungsdatei
	 * @throws FileNotFoundException
	 *			Wenn die Einstellungsdatei nicht gefunden wurde
	 */
	public static InputStream holenEinstellungsdatei()
		throws FileNotFoundException {
		// Erstelle den Dateinamen aus dem Arbeitsverzeichnis
		// und der Einstellungsdatei
		File datei = new File(
			new StringBuffer()
				.append(holenText(AW_ARBEITSVERZEICHNIS))
				.append(AW_EINSTELLUNGSDATEI)
				.toString()
		);
		// The caller owns the returned stream and must close it. With no directory set, only the
		// bare file name is used, resolved against the process's current directory.
		return new FileInputStream(datei);
	}

	/**
	 * Liest den angegebenen Einstellungswert
	 *
	 * @param schluessel
	 * 			Der Identifikatorstring des Textes
	 * @return	Der Einstellungstext
	 * @throws EinstellungNichtVorhanden
	 *			Wenn eine Einstellung nicht gefunden wurde
	 */
	public static String holenVorhandenenText(String schluessel)
		throws EinstellungNichtVorhanden {
		Assert.isNotNull(
			schluessel,
			new StringBuffer()
				.append(Einstellungen.class)
				.append(":holenText:schluessel")
				.toString()
		);
		String wert = (String)m_Werte.get(schluessel);
		// An empty string counts as missing here, unlike in holenText. A key holding an Integer
		// fails the cast with ClassCastException.
		if (wert == null || wert.length() == 0) {
			throw new EinstellungNichtVorhanden(schluessel);
		}
		return wert;
	}

	/**
	 * Liest den angegebenen Einstellungswert
	 *
	 * @param schluessel
	 * 			Der Identifikatorstring des Textes
	 * @return	Der Einstellungstext
	 */
	public static String holenText(String schluessel) {
		Assert.isNotNull(
			schluessel,
			new StringBuffer()
				.append(Einstellungen.class)
				.append(":holenText:schluessel")
				.toString()
		);
		String wert = (String)m_Werte.get(schluessel);
		// Never returns null: both unknown keys and stored nulls give "".
		if (wert == null) {
			return "";
		}
		return wert;
	}

	/**
	 * Liest den angegebenen Einstellungswert
	 *
	 * @param schluessel
	 * 			Der Identifikatorstring des Textes
	 * @return	Der Ganzzahlwert
	 */
	public static int holenGanzzahl(String schluessel) {
		Assert.isNotNull(
			schluessel,
			new StringBuffer()
				.append(Einstellungen.class)
				.append(":holenText:schluessel")
				.toString()
		);
		Object wert = m_Werte.get(schluessel);
		// -1 marks an unknown key. A key stored as text, such as Treiber, fails the Integer cast.
		if (wert == null) {
			return -1;
		}
		return ((Integer)wert).intValue();
	}
}
