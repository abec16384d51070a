/*
 * Runs DatenbankUpdater against an in-memory H2 database called erststart. DB_CLOSE_DELAY=-1 keeps
 * that database alive between connections, so both tests in the JVM share one database.
 * Name-ascending method order makes the empty-database test run before the version test. The
 * version test edits the stored version row through setzenVersion: an older value must make
 * istVersionKorrekt return false until updateDurchfuehren runs, and a newer value must throw
 * DatenbankAktuellerAusnahme.
 */
package de.pelberel.kbst.wibe.hibernate.zugriff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankAktuellerAusnahme;

import de.pelberel.kbst.wibe.hibernate.persistenz.BenutzerPO;
import de.pelberel.kbst.wibe.hibernate.persistenz.DatenbankVersion;

import java.util.List;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Der erste Start auf einer leeren H2-Datenbank: Schema, Datenbankversion und WiBe-Beauftragter; die
 * Prüfung der gespeicherten Datenbankversion gegen die des Programms. Hibernate verbindet sich je JVM nur
 * einmal: der erste Start auf der leeren Datenbank läuft zuerst.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class DatenbankUpdaterTest
{
	@Test
	public void ersterStartLegtSchemaVersionUndWiBeBeauftragtenAn() throws Exception
	{
		HibernateVerbindung.initialisiereHibernate("org.h2.Driver", "jdbc:h2:", "mem:erststart;DB_CLOSE_DELAY=-1", "sa", "",
				"org.hibernate.dialect.H2Dialect");
		DatenbankUpdater updater = new DatenbankUpdater();
		// Before the update, the fresh in-memory database has no tables.
		assertFalse(updater.sindTabellenAngelegt());

		updater.updateDurchfuehren();
		updater.legeWiBeBeauftragtenAn();

		// A new instance checks tables and version after the update, not the instance that
		// performed it.
		DatenbankUpdater zweiterStart = new DatenbankUpdater();
		assertTrue(zweiterStart.sindTabellenAngelegt());
		assertTrue(zweiterStart.istVersionKorrekt());
		HibernateZugriff zugriff = new HibernateZugriff();
		List benutzer = zugriff.holeObjekte(BenutzerPO.class, "where anmeldename='wibe'");
		assertEquals(1, benutzer.size());
		BenutzerPO wibe = (BenutzerPO) benutzer.get(0);
		assertEquals(Boolean.TRUE, wibe.getIstWiBeBeauftragter());

		// ein zweiter Benutzer unter derselben Id wird nicht angelegt, und das wird gemeldet
		BenutzerPO doppelt = new BenutzerPO();
		doppelt.setBenutzerId(wibe.getBenutzerId());
		// A duplicate id makes erzeugeObjekt return false instead of throwing; zuruecksetzen
		// follows the refused insert.
		assertFalse(zugriff.erzeugeObjekt(doppelt));
		zugriff.zuruecksetzen();
	}

	@Test
	public void versionAelterWirdAktualisiertNeuerWirdAbgewiesen() throws Exception
	{
		HibernateVerbindung.initialisiereHibernate("org.h2.Driver", "jdbc:h2:", "mem:erststart;DB_CLOSE_DELAY=-1", "sa", "",
				"org.hibernate.dialect.H2Dialect");
		// This makes sure the schema and the version row exist even when this test runs without
		// the first one.
		new DatenbankUpdater().updateDurchfuehren();

		// The stored version 0.9 counts as older than the program's version, so the update must
		// bring it back to a correct version.
		setzenVersion("0.9");
		assertFalse(new DatenbankUpdater().istVersionKorrekt());
		new DatenbankUpdater().updateDurchfuehren();
		assertTrue(new DatenbankUpdater().istVersionKorrekt());

		setzenVersion("1.1");
		try
		{
			// A stored version newer than the program's throws instead of returning false.
			new DatenbankUpdater().istVersionKorrekt();
			fail();
		}
		catch (DatenbankAktuellerAusnahme erwartet)
		{
		}
	}

	private static void setzenVersion(String version)
	{
		HibernateZugriff zugriff = new HibernateZugriff();
		// The version row is read by id 1. The test relies on gueltigsetzen after aendereObjekt so
		// that the DatenbankUpdater instances created afterwards read the new value.
		DatenbankVersion zeile = (DatenbankVersion) zugriff.holeObjekt(new Integer(1), DatenbankVersion.class);
		zeile.setVersion(version);
		zugriff.aendereObjekt(zeile);
		zugriff.gueltigsetzen();
	}
}
