package de.pelberel.kbst.wibe.hibernate.zugriff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.pelberel.kbst.wibe.hibernate.persistenz.BenutzerPO;

import java.util.List;

import org.junit.Test;

/**
 * Der erste Start auf einer leeren H2-Datenbank: Schema, Datenbankversion und WiBe-Beauftragter.
 */
public class DatenbankUpdaterTest
{
	@Test
	public void ersterStartLegtSchemaVersionUndWiBeBeauftragtenAn() throws Exception
	{
		HibernateVerbindung.initialisiereHibernate("org.h2.Driver", "jdbc:h2:", "mem:erststart;DB_CLOSE_DELAY=-1", "sa", "",
				"org.hibernate.dialect.H2Dialect");
		DatenbankUpdater updater = new DatenbankUpdater();
		assertFalse(updater.sindTabellenAngelegt());

		updater.updateDurchfuehren();
		updater.legeWiBeBeauftragtenAn();

		DatenbankUpdater zweiterStart = new DatenbankUpdater();
		assertTrue(zweiterStart.sindTabellenAngelegt());
		assertTrue(zweiterStart.istVersionKorrekt());
		List benutzer = new HibernateZugriff().holeObjekte(BenutzerPO.class, "where anmeldename='wibe'");
		assertEquals(1, benutzer.size());
		BenutzerPO wibe = (BenutzerPO) benutzer.get(0);
		assertEquals(Boolean.TRUE, wibe.getIstWiBeBeauftragter());
	}
}
