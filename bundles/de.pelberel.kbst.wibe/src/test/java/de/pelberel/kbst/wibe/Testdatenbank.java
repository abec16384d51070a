package de.pelberel.kbst.wibe;

import de.pelberel.kbst.wibe.basis.Einstellungen;
import de.pelberel.kbst.wibe.hibernate.zugriff.DatenbankUpdater;
import de.pelberel.kbst.wibe.hibernate.zugriff.HibernateVerbindung;

import java.util.Properties;

/**
 * Richtet die Einstellungen und eine H2-Datenbank im Speicher so ein, wie das Programm es beim Start tut,
 * und legt das Schema und den WiBe-Beauftragten über den DatenbankUpdater an.
 */
public class Testdatenbank
{
	public static Properties einstellungen(String name)
	{
		Properties p = new Properties();
		p.setProperty("Treiber", "org.h2.Driver");
		p.setProperty("Protokoll", "jdbc:h2:");
		// DB_CLOSE_DELAY=-1 keeps the in-memory database while the JVM runs, even with no open
		// connection; each name gives its own database.
		p.setProperty("Datenbank", "mem:" + name + ";DB_CLOSE_DELAY=-1");
		p.setProperty("Dialekt", "org.hibernate.dialect.H2Dialect");
		p.setProperty("Benutzer", "sa");
		p.setProperty("Kennwort", "");
		p.setProperty("Sicherheitssystem", "ein");
		p.setProperty("AnzahlAnmeldungen", "3");
		p.setProperty("Breite", "800");
		p.setProperty("Hoehe", "600");
		return p;
	}

	/** Einstellungen setzen, Schema und Standardbenutzer anlegen. */
	public static void einrichten(Properties p) throws Exception
	{
		Einstellungen.setzenEinstellungen(p);
		HibernateVerbindung.initialisiereHibernate(p.getProperty("Treiber"), p.getProperty("Protokoll"),
				p.getProperty("Datenbank"), p.getProperty("Benutzer"), p.getProperty("Kennwort"), p.getProperty("Dialekt"));
		DatenbankUpdater updater = new DatenbankUpdater();
		// Schema and default user are created only if the tables are missing, so a second call
		// with the same name keeps existing data.
		if (!updater.sindTabellenAngelegt())
		{
			updater.updateDurchfuehren();
			updater.legeWiBeBeauftragtenAn();
		}
	}

	public static void einrichten(String name) throws Exception
	{
		einrichten(einstellungen(name));
	}
}
