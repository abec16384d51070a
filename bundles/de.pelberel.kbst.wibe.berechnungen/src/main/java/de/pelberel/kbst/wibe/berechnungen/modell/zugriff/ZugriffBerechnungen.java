/*
 * Reads, creates, updates and deletes calculation sheets, their rows, their cells and formulas
 * through one HibernateZugriff, and turns loaded persistent objects into value objects via
 * BerechnungenWertObjektErzeuger. Rows and cells are found by HQL-style where clauses built from
 * the sheet id (and row number), while sheets and formulas are loaded by key. Reading cells also
 * reads each referenced formula, so cell loading depends on holenFormel. Update and delete of
 * sheets and formulas report a missing record or a failed change through
 * DatensatzGeloeschtAusnahme and DatensatzGeaendertAusnahme.
 */
package de.pelberel.kbst.wibe.berechnungen.modell.zugriff;

import de.pelberel.kbst.wibe.FormelWO;
import de.pelberel.kbst.wibe.RechenblattWO;
import de.pelberel.kbst.wibe.RechenblattzeileWO;
import de.pelberel.kbst.wibe.RechenblattzeileWOListe;
import de.pelberel.kbst.wibe.RechenblattzelleWO;
import de.pelberel.kbst.wibe.RechenblattzelleWOListe;
import de.pelberel.kbst.wibe.basis.Persistable;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatensatzGeaendertAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatensatzGeloeschtAusnahme;
import de.pelberel.kbst.wibe.hibernate.persistenz.FormelPO;
import de.pelberel.kbst.wibe.hibernate.persistenz.RechenblattPO;
import de.pelberel.kbst.wibe.hibernate.persistenz.RechenblattzeilePO;
import de.pelberel.kbst.wibe.hibernate.persistenz.RechenblattzellePO;
import de.pelberel.kbst.wibe.hibernate.zugriff.HibernateZugriff;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.util.Assert;

/**
 * Das Modell-Objekt kapselt alle Zugriffe auf den Datenbank-Schicht.
 */
public class ZugriffBerechnungen {

	/**
	 * Every method of this instance goes through this single access object, so any state it keeps
	 * is shared by all of them and by gueltigsetzen and zuruecksetzen.
	 */
	private HibernateZugriff hibernateZugriff = new HibernateZugriff();

	public ZugriffBerechnungen() {
		super();
	}

	/*
	 * Liest ein Rechenblatt aus der Datenbank.
	 */
	public RechenblattWO holenRechenblatt(Integer rechenblattId) {

		// Loaded by key and class; the cast expects the access object to hand back a RechenblattPO
		// for that class.
		RechenblattPO rechenblatt =
			(RechenblattPO) hibernateZugriff.holeObjekt(
				rechenblattId,
				RechenblattPO.class);

		RechenblattWO blatt = BerechnungenWertObjektErzeuger.erzeugenRechenblatt(rechenblatt);

		return blatt;
	}

	/*
	 * Liest alle Zeilen zu einem Rechenblatt aus der Datenbank.
	 */
	public RechenblattzeileWOListe holenRechenblattzeilen(Integer rechenblattId) {

		// Alle Zeilen aus der DB holen.
		String statement = new StringBuffer("where rechenblattid=").append(rechenblattId).append(" order by zeilennummer").toString();
		// For rechenblattId 7 the clause reads "where rechenblattid=7 order by zeilennummer", so
		// rows arrive sorted by row number and the loop keeps that order; with no match an empty
		// list is returned.
		List liste = hibernateZugriff.holeObjekte(RechenblattzeilePO.class, statement);
		Iterator iterator = liste.iterator();

		// WO-Liste anlegen
		RechenblattzeileWOListe zeilen = new RechenblattzeileWOListe();
		// Each element is passed on as Persistable; the creator decides how it becomes a row value
		// object.
		while (iterator.hasNext()) {

			// Zeile holen, WO erzeugen. WO der Liste hinzufügen.
			RechenblattzeileWO zeile = BerechnungenWertObjektErzeuger.erzeugenRechenblattzeile((Persistable) iterator.next());
			zeilen.hinzufuegen(zeile);
		}

		return zeilen;
	}

	/*
	 * Läd die Zellen für eine Zeile.
	 */
	public RechenblattzelleWOListe holenRechenblattzellen(Integer rechenblattId, Integer zeilennummer) {

		// Alle benötigten Zellen aus der DB holen.
		String statement = new StringBuffer("where rechenblattid=").append(rechenblattId).append(" and zeilennummer=").append(zeilennummer).append(" order by jahr").toString();
		// For sheet 7 and row 3 the clause is "where rechenblattid=7 and zeilennummer=3 order by
		// jahr", so the cells of one row come back ordered by year.
		List liste = hibernateZugriff.holeObjekte(RechenblattzellePO.class, statement);
		Iterator iterator = liste.iterator();

		// WO-Liste anlegen
		RechenblattzelleWOListe zellen = new RechenblattzelleWOListe();
		while (iterator.hasNext()) {

			// Zelle holen, WO erzeugen. WO der Liste hinzufügen.
			RechenblattzellePO zellePO = (RechenblattzellePO) iterator.next();

			// Both formula ids are optional; each non-null id costs a separate holenFormel read,
			// so a row of n cells may need up to 2n further loads.
			FormelWO formelNH = null, formelHW = null;
			if (zellePO.getFormelNHId() != null)
				formelNH = holenFormel(zellePO.getFormelNHId());
			if (zellePO.getFormelHWId() != null)
				formelHW = holenFormel(zellePO.getFormelHWId());
			// The HW formula is passed before the NH formula, the reverse of the local declaration
			// order.
			RechenblattzelleWO zelle = BerechnungenWertObjektErzeuger.erzeugenRechenblattzelle(zellePO, formelHW, formelNH);
			zellen.hinzufuegen(zelle);
		}
		return zellen;
	}

	/*
	 * Legt ein neues Rechenblatt an.  
	 */
	public RechenblattWO anlegenRechenblatt(Integer id, RechenblattWO blatt) {

		// Both checks run before anything is created, so a null argument writes nothing.
		Assert.isNotNull(blatt, getClass() + ":anlegenRechenblatt:blatt");
		Assert.isNotNull(id, getClass() + ":anlegenRechenblatt:id");

		// The current time becomes the stored change date, next to the change time carried by the
		// incoming sheet.
		Date aenderungsdatum = new Date(System.currentTimeMillis());
		RechenblattPO po = new RechenblattPO(id, aenderungsdatum, blatt.holenAenderungszeit());

		hibernateZugriff.erzeugeObjekt(po);

		// A new value object with only the id and the fresh change date is returned instead of the
		// passed one.
		blatt = new RechenblattWO(id, aenderungsdatum);

		return blatt;
	}

	/*
	 * Legt eine neue Rechenblattzeile an.  
	 */
	public RechenblattzeileWO anlegenRechenblattZeile(Integer rechenblattId, Integer zeilennummer, RechenblattzeileWO zeile) {

		Assert.isNotNull(rechenblattId, getClass() + ":anlegenRechenblattZeile:rechenblattId");
		Assert.isNotNull(zeilennummer, getClass() + ":anlegenRechenblattZeile:zeilennummer");
		Assert.isNotNull(zeile, getClass() + ":anlegenRechenblattZeile:zeile");

		Date aenderungsdatum = new Date(System.currentTimeMillis());
		// The stored row takes the sheet id, the label and the row number; no date goes into it.
		RechenblattzeilePO po = new RechenblattzeilePO(rechenblattId, zeile.holenBezeichnung(), zeilennummer);

		hibernateZugriff.erzeugeObjekt(po);
		// The returned row holds only the row number and the label.
		zeile = new RechenblattzeileWO(zeilennummer, zeile.holenBezeichnung());

		return zeile;
	}

	/*
	 * Legt eine neue Rechenblattzelle an.  
	 */
	public RechenblattzelleWO anlegenRechenblattZelle(Integer rechenblattId, Integer zeilennummer, Integer jahr, RechenblattzelleWO zelle) {

		Assert.isNotNull(rechenblattId, getClass() + ":anlegenRechenblattZelle:rechenblattId");
		Assert.isNotNull(zeilennummer, getClass() + ":anlegenRechenblattZeile:zellennummer");
		Assert.isNotNull(zelle, getClass() + ":anlegenRechenblattZelle:zelle");
		Assert.isNotNull(jahr, getClass() + ":anlegenRechenblattZelle:jahr");

		// Only the formula ids are stored with the cell; holenRechenblattzellen resolves them
		// again through holenFormel, and a missing formula yields a null id.
		Integer formelHWId = zelle.holenFormelHW() != null ? zelle.holenFormelHW().holenID() : null;
		Integer formelNHId = zelle.holenFormelNH() != null ? zelle.holenFormelNH().holenID() : null;

		Date aenderungsdatum = new Date(System.currentTimeMillis());
		RechenblattzellePO po = new RechenblattzellePO(rechenblattId, zeilennummer, jahr, zelle.holenAnzahl(), zelle.holenBetragHW(), zelle.holenBetragNH(), formelHWId, formelNHId);

		hibernateZugriff.erzeugeObjekt(po);
		// The returned cell copies year, count, both amounts and both formula objects from the
		// input.
		zelle = new RechenblattzelleWO(jahr, zelle.holenAnzahl(), zelle.holenBetragHW(), zelle.holenBetragNH(), zelle.holenFormelHW(), zelle.holenFormelNH());
		
		return zelle;
	}

	/*
	 * Aktualisiert ein Rechenblatt.
	 */
	public RechenblattWO aktualisierenRechenblatt(RechenblattWO blatt) throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme {

		// Only the id of the passed sheet is used to find the stored record.
		RechenblattPO rechenblatt = (RechenblattPO) hibernateZugriff.holeObjekt(blatt.holenID(), RechenblattPO.class);

		// No record under that id means it was deleted meanwhile.
		if (rechenblatt == null)
			throw new DatensatzGeloeschtAusnahme();

		// A false result from aendereObjekt is reported as a concurrent change.
		if (!hibernateZugriff.aendereObjekt(rechenblatt))
			throw new DatensatzGeaendertAusnahme();

		// The returned value object takes the id and the earlier change time from the loaded
		// record.
		return new RechenblattWO(rechenblatt.getRechenblattId(), rechenblatt.getAenderungszeitAlt());
	}

	/*
	 * Löscht ein ganzes Rechenblatt
	 */
	public void loeschenRechenblatt(Integer rechenblattId) {
		// The sheet is loaded and removed here; its rows and cells are removed by
		// loeschenRechenblattzeilen and loeschenRechenblattzellen.
		RechenblattPO rechenblatt = (RechenblattPO) hibernateZugriff.holeObjekt(rechenblattId, RechenblattPO.class);
		hibernateZugriff.loescheObjekt(rechenblatt);
	}

	/*
	 * Löscht alle Zeilen eines Rechenblattes.
	 */
	public void loeschenRechenblattzeilen(Integer rechenblattId) {

		// No ordering is requested, as every matching row is deleted one by one.
		String statement = new StringBuffer("where rechenblattid=").append(rechenblattId).toString();
		List zellen = hibernateZugriff.holeObjekte(RechenblattzeilePO.class, statement);
		Iterator iterator = zellen.iterator();
		while (iterator.hasNext()) {

			hibernateZugriff.loescheObjekt((Persistable) iterator.next());
		}
	}

	/*
	 * Löscht alle Zellen eines Rechenblattes.
	 */
	public void loeschenRechenblattzellen(Integer rechenblattId) {

		// Same pattern as for rows: all cells of the sheet across every row and year are loaded
		// and deleted singly.
		String statement = new StringBuffer("where rechenblattid=").append(rechenblattId).toString();
		List zellen = hibernateZugriff.holeObjekte(RechenblattzellePO.class, statement);
		Iterator iterator = zellen.iterator();
		while (iterator.hasNext()) {

			hibernateZugriff.loescheObjekt((Persistable) iterator.next());
		}
	}

	/*
	 * Läd eine Formel.
	 */
	public FormelWO holenFormel(Integer id) {
		// Loaded by key; this is also the lookup that holenRechenblattzellen uses for each formula
		// id.
		FormelPO fpo=(FormelPO)hibernateZugriff.holeObjekt(id, FormelPO.class);
		return BerechnungenWertObjektErzeuger.erzeugenFormel(fpo);
	}

	/*
	 * Legt eine neue Formel an.  
	 */
	public FormelWO anlegenFormel(Integer formelId, FormelWO formel) {

		Assert.isNotNull(formel, getClass() + ":anlegenFormel:formel");
		Assert.isNotNull(formelId, getClass() + ":anlegenFormel:id");

		Date aenderungsdatum = new Date(System.currentTimeMillis());
		// Stores the id, the new change date, the formula text and the change time carried by the
		// incoming formula.
		FormelPO fpo = new FormelPO(formelId, aenderungsdatum, formel.holenFormel(), formel.holenAenderungszeit());
		hibernateZugriff.erzeugeObjekt(fpo);
		formel = new FormelWO(formelId, aenderungsdatum, formel.holenFormel());

		return formel;
	}

	/*
	 * Aktualisiert eine Formel.
	 */
	public FormelWO aktualisierenFormel(FormelWO formel) throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme {
	  
		// The timestamp is taken before loading and is only used for the returned value object.
		Date aenderungsdatum = new Date(System.currentTimeMillis());

		FormelPO po = (FormelPO) hibernateZugriff.holeObjekt(formel.holenID(), FormelPO.class);

		if (po == null)
			throw new DatensatzGeloeschtAusnahme();

		// Only the formula text is copied onto the loaded record before it is changed.
		po.setFormelText( formel.holenFormel() );

		if (!hibernateZugriff.aendereObjekt(po))
			throw new DatensatzGeaendertAusnahme();

		return new FormelWO(formel.holenID(), aenderungsdatum, formel.holenFormel());
}

	/*
	 * Löscht eine Formel.  
	 */           
	public void loeschenFormel(Integer formelId) throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme {

		// A null id fails here before any lookup.
		Assert.isNotNull(formelId, getClass() + ":loeschenFormel:formelId");

		FormelPO po = (FormelPO) hibernateZugriff.holeObjekt(formelId, FormelPO.class);

		if (po == null)
			throw new DatensatzGeloeschtAusnahme();

		// loescheObjekt signals failure by returning false, which is turned into
		// DatensatzGeaendertAusnahme.
		if (!hibernateZugriff.loescheObjekt(po))
			throw new DatensatzGeaendertAusnahme();

	}


	/**
	 * Delegates directly to the shared access object.
	 */
	public void gueltigsetzen() {
		hibernateZugriff.gueltigsetzen();
	}

	/**
	 * Delegates directly to the shared access object.
	 */
	public void zuruecksetzen() {
		hibernateZugriff.zuruecksetzen();
	}
}
