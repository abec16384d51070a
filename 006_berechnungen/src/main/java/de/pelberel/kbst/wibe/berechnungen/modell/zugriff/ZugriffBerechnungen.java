/*
 * Reads, creates, updates and deletes calculation sheets, their lines and cells, and formulas in
 * the database. Each method builds one SQL operation object from this package, hands it the shared
 * Datenbankzugriff and runs it. Queries return a list of Persistable rows that
 * BerechnungenWertObjektErzeuger turns into value objects. Sheet and formula updates, and the
 * formula delete, handle zero affected rows by re-reading the record to tell a deleted record from
 * a changed one.
 */
package de.pelberel.kbst.wibe.berechnungen.modell.zugriff;

import de.pelberel.kbst.wibe.FormelWO;
import de.pelberel.kbst.wibe.RechenblattWO;
import de.pelberel.kbst.wibe.RechenblattzeileWO;
import de.pelberel.kbst.wibe.RechenblattzeileWOListe;
import de.pelberel.kbst.wibe.RechenblattzelleWO;
import de.pelberel.kbst.wibe.RechenblattzelleWOListe;
import de.pelberel.kbst.wibe.basis.Datenbankzugriff;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatensatzGeaendertAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatensatzGeloeschtAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.UnzulaessigeAnzahlDatensaetzeAusnahme;
import de.pelberel.kbst.wibe.basis.jdbc.Persistable;

import java.sql.Timestamp;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.util.Assert;

public class ZugriffBerechnungen {
	/**
	 * Connector handed to every operation this object creates; it is assigned only in the
	 * constructor.
	 */
	private Datenbankzugriff m_Datenbankzugriff;

	public ZugriffBerechnungen(Datenbankzugriff dbz) {
		// A null connector fails this jface assertion at construction, so later methods need not
		// check it.
		Assert.isNotNull(dbz, this.getClass() + ":dbz");
		m_Datenbankzugriff = dbz;
	}
	
	/**
	 * Returns the sheet with the given id, or null when the query yields no row; only the first
	 * row is ever read.
	 */
	public RechenblattWO holenRechenblatt(Integer rechenblattId) {
		RechenblattAbfrager a = new RechenblattAbfrager(rechenblattId);
		a.setJDBCConnector(m_Datenbankzugriff);
		List list = a.executeQuery();
		Iterator i = list.iterator();
		RechenblattWO blatt = null;
		if(i.hasNext()) {
			blatt = BerechnungenWertObjektErzeuger.erzeugenRechenblatt((Persistable)i.next());
		}
		return blatt;
	}
	
	/**
	 * Collects every line of the sheet in the ZEILENNUMMER order the query sorts by; a sheet
	 * without lines gives an empty list, not null.
	 */
	public RechenblattzeileWOListe holenRechenblattzeilen(Integer rechenblattId) {
		RechenblattzeilenAbfrager a = new RechenblattzeilenAbfrager(rechenblattId);
		a.setJDBCConnector(m_Datenbankzugriff);
		List list = a.executeQuery();
		Iterator i = list.iterator();
		RechenblattzeileWOListe zeilen = new RechenblattzeileWOListe();
		
		while(i.hasNext()) {
			RechenblattzeileWO zeile = 
				BerechnungenWertObjektErzeuger.erzeugenRechenblattzeile((Persistable)i.next());
			zeilen.hinzufuegen(zeile);
		}
		return zeilen;
	}
	
	/**
	 * Collects the cells of one line of one sheet, in JAHR order from the query; no match yields
	 * an empty list.
	 */
	public RechenblattzelleWOListe holenRechenblattzellen(Integer rechenblattId, Integer zeilennummer) {
		RechenblattzellenAbfrager a = new RechenblattzellenAbfrager(rechenblattId, zeilennummer);
		a.setJDBCConnector(m_Datenbankzugriff);
		List list = a.executeQuery();
		Iterator i = list.iterator();
		RechenblattzelleWOListe zellen = new RechenblattzelleWOListe();
		
		while(i.hasNext()) {
			RechenblattzelleWO zelle = 
				BerechnungenWertObjektErzeuger.erzeugenRechenblattzelle((Persistable)i.next());
			zellen.hinzufuegen(zelle);
		}
		return zellen;
	}
	
	/**
	 * Null arguments fail the assertions before any SQL runs, and an insert count other than 1
	 * fails afterwards. The result is a fresh value object built from the id and the change time
	 * just written, not the object passed in.
	 */
	public RechenblattWO anlegenRechenblatt(Integer id, RechenblattWO blatt) {
		Assert.isNotNull(blatt, this.getClass() + ":anlegenRechenblatt:blatt");
		Assert.isNotNull(id, this.getClass() + ":anlegenRechenblatt:id");
		
		Timestamp aenderungsdatum = new Timestamp(System.currentTimeMillis());
		RechenblattPO po = new RechenblattPO(id, aenderungsdatum, blatt);

		RechenblattEinfueger e = new RechenblattEinfueger(po);
		e.setJDBCConnector(m_Datenbankzugriff);
		int anz = e.executeUpdate();
		Assert.isTrue(anz == 1, "anlegenNotiz:anz!=1");
		blatt = new RechenblattWO(id, aenderungsdatum);
		return blatt;
	}
		
	/**
	 * Inserts one line under the given sheet and number, taking its label from zeile, and returns
	 * a new value object of number and label.
	 */
	public RechenblattzeileWO anlegenRechenblattZeile(Integer rechenblattId, 
		Integer zeilennummer, RechenblattzeileWO zeile) {
		Assert.isNotNull(rechenblattId, this.getClass() + ":anlegenRechenblattZeile:rechenblattId");
		Assert.isNotNull(zeilennummer, this.getClass() + ":anlegenRechenblattZeile:zeilennummer");
		Assert.isNotNull(zeile, this.getClass() + ":anlegenRechenblattZeile:zeile");
		
		Timestamp aenderungsdatum = new Timestamp(System.currentTimeMillis());
		RechenblattzeilePO po = new RechenblattzeilePO(rechenblattId, zeile, zeilennummer);

		RechenblattzeileEinfueger e = new RechenblattzeileEinfueger(po);
		e.setJDBCConnector(m_Datenbankzugriff);
		int anz = e.executeUpdate();
		Assert.isTrue(anz == 1, "anlegenNotiz:anz!=1");
		zeile = new RechenblattzeileWO(zeilennummer, zeile.holenBezeichnung());
		return zeile;
	}
		
	/**
	 * Inserts one cell keyed by sheet, line and year, copying the count and both amounts from
	 * zelle, and returns a new value object with the same values.
	 */
	public RechenblattzelleWO anlegenRechenblattZelle(Integer rechenblattId, 
		Integer zeilennummer, Integer jahr, RechenblattzelleWO zelle) {
		Assert.isNotNull(rechenblattId, this.getClass() + ":anlegenRechenblattZelle:rechenblattId");
		Assert.isNotNull(zeilennummer, this.getClass() + ":anlegenRechenblattZeile:zellennummer");
		Assert.isNotNull(zelle, this.getClass() + ":anlegenRechenblattZelle:zelle");
		Assert.isNotNull(jahr, this.getClass() + ":anlegenRechenblattZelle:jahr");
		
		Timestamp aenderungsdatum = new Timestamp(System.currentTimeMillis());
		RechenblattzellePO po = new RechenblattzellePO(rechenblattId, zeilennummer, jahr, zelle);

		RechenblattzelleEinfueger e = new RechenblattzelleEinfueger(po);
		e.setJDBCConnector(m_Datenbankzugriff);
		int anz = e.executeUpdate();
		Assert.isTrue(anz == 1, "anlegenNotiz:anz!=1");
		zelle = new RechenblattzelleWO(jahr, zelle.holenAnzahl(), zelle.holenBetragHW(), zelle.holenBetragNH());
		return zelle;
	}
		
	/**
	 * Writes the sheet with the current time as its new change time. An update count of 1 returns
	 * an object carrying that time. A count of 0 triggers a re-read. If the sheet is still there,
	 * DatensatzGeaendertAusnahme is thrown; if the re-read returns null,
	 * DatensatzGeloeschtAusnahme is thrown. Any other count, for example 2, throws
	 * UnzulaessigeAnzahlDatensaetzeAusnahme, which must be unchecked because it is not declared.
	 */
	public RechenblattWO aktualisierenRechenblatt(RechenblattWO blatt) 
		throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme {
		Timestamp aenderungsdatum = new Timestamp(System.currentTimeMillis());
		RechenblattPO po = new RechenblattPO(blatt.holenID(), aenderungsdatum, blatt);

		RechenblattAenderer a = new RechenblattAenderer(po);
		a.setJDBCConnector(m_Datenbankzugriff);
		int nr = a.executeUpdate();

		switch(nr) {
			case 0:
				if(holenRechenblatt(blatt.holenID()) == null) {
					throw new DatensatzGeloeschtAusnahme();
				} else {
					throw new DatensatzGeaendertAusnahme();
				}
			case 1:
				return new RechenblattWO(blatt.holenID(), aenderungsdatum);
			default:
				throw new UnzulaessigeAnzahlDatensaetzeAusnahme("loeschenFormel", nr);
		}
	}
	
	/**
	 * Deletes the sheet row by id. The affected row count is not examined, so an id with no row
	 * passes without an exception. Lines and cells have their own delete methods.
	 */
	public void loeschenRechenblatt(Integer rechenblattId) {
		RechenblattLoescher pl = new RechenblattLoescher(rechenblattId);
		pl.setJDBCConnector(m_Datenbankzugriff);
		int nr = pl.executeUpdate();
	}

	/**
	 * A RechenblattPO holding only the id is enough, because the lines delete binds RECHENBLATTID
	 * alone.
	 */
	public void loeschenRechenblattzeilen(Integer rechenblattId) {
		RechenblattPO po = new RechenblattPO(rechenblattId);
		RechenblattzeilenLoescher pl = new RechenblattzeilenLoescher(po);
		pl.setJDBCConnector(m_Datenbankzugriff);
		int nr = pl.executeUpdate();
	}
	
	/**
	 * Removes every cell of every line of the sheet, keyed by the sheet id alone.
	 */
	public void loeschenRechenblattzellen(Integer rechenblattId) {
		RechenblattPO po = new RechenblattPO(rechenblattId);
		RechenblattzellenLoescher pl = new RechenblattzellenLoescher(po);
		pl.setJDBCConnector(m_Datenbankzugriff);
		int nr = pl.executeUpdate();
	}
	
	/**
	 * Returns the formula with the given id, or null when no row matches; the update and delete
	 * below use this null to detect a deleted record.
	 */
	public FormelWO holenFormel(Integer id) {
		FormelAbfrager a = new FormelAbfrager(id);
		a.setJDBCConnector(m_Datenbankzugriff);
		List list = a.executeQuery();
		Iterator i = list.iterator();
		FormelWO formel = null;
		if(i.hasNext()) {
			formel = BerechnungenWertObjektErzeuger.erzeugenFormel((Persistable)i.next());
		}
		return formel;
	}

	/**
	 * Inserts the formula with the current change time and returns a new value object of id, that
	 * time and the formula text.
	 */
	public FormelWO anlegenFormel(Integer formelId, FormelWO formel) {
		Assert.isNotNull(formel, this.getClass() + ":anlegenFormel:formel");
		Assert.isNotNull(formelId, this.getClass() + ":anlegenFormel:id");
		
		Timestamp aenderungsdatum = new Timestamp(System.currentTimeMillis());
		FormelPO fpo = new FormelPO(formelId, aenderungsdatum, formel);

		FormelEinfueger e = new FormelEinfueger(fpo);
		e.setJDBCConnector(m_Datenbankzugriff);
		int anz = e.executeUpdate();
		Assert.isTrue(anz == 1, "anlegenNotiz:anz!=1");
		formel = new FormelWO(formelId, aenderungsdatum, formel.holenFormel());
		return formel;
	}

	/**
	 * Works like aktualisierenRechenblatt. A count of 1 returns the formula with its new change
	 * time. A count of 0 is sorted into deleted or changed via holenFormel. Any other count
	 * throws.
	 */
	public FormelWO aktualisierenFormel(FormelWO formel) 
		throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme {
		Timestamp aenderungsdatum = new Timestamp(System.currentTimeMillis());
		FormelPO po = new FormelPO(formel.holenID(), aenderungsdatum, formel);

		FormelAenderer a = new FormelAenderer(po);
		a.setJDBCConnector(m_Datenbankzugriff);
		int nr = a.executeUpdate();
		switch(nr) {
			case 0:
				if(holenFormel(formel.holenID()) == null) {
					throw new DatensatzGeloeschtAusnahme();
				} else {
					throw new DatensatzGeaendertAusnahme();
				}
			case 1:
				return new FormelWO(formel.holenID(), aenderungsdatum, formel.holenFormel());
			default:
				throw new UnzulaessigeAnzahlDatensaetzeAusnahme("loeschenFormel", nr);
		}
	}
	/**
	 * A count of 0 leads to a re-read: nothing found means DatensatzGeloeschtAusnahme, and a found
	 * row means DatensatzGeaendertAusnahme.
	 */
	public void loeschenFormel(Integer formelId) 
		throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme {
		Assert.isNotNull(formelId, this.getClass() + ":loeschenFormel:formelId");
		
		FormelLoescher pl = new FormelLoescher(formelId);
		pl.setJDBCConnector(m_Datenbankzugriff);
		int nr = pl.executeUpdate();
		switch(nr) {
			case 0:
				if(holenFormel(formelId) == null) {
					throw new DatensatzGeloeschtAusnahme();
				} else {
					throw new DatensatzGeaendertAusnahme();
				}
			case 1:
				return;
			default:
				throw new UnzulaessigeAnzahlDatensaetzeAusnahme("loeschenFormel", nr);
		}
	}
}
