package de.pelberel.kbst.wibe.pv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;
import de.pelberel.kbst.wibe.kv.modell.KatalogIO;

import java.util.Map;

/**
 * Erzeugt eine Abfrage auf der Tabelle PROJEKTE. Es gibt verschiedene Konstruktoren, um entweder alle, nur einen Teil
 * oder nur einen Projekt-Datensatz zuverarbeiten.
 */
class ProjektAbfrager extends DefaultSQLOperation implements SqlKonstanten {

	/**
	 * Fragt alle Projekte ab.
	 */
	ProjektAbfrager() {
		// AENDERUNGSZEIT is selected twice under two aliases so the same row fills both
		// AENDERUNGSZEIT_ALT and AENDERUNGSZEIT_NEU; the alias names must match the map keys read
		// by ProjektPO and the value-object factory.
		super("SELECT PROJEKTID,NAME,KATALOGID,BEZEICHNUNG,ANLAGEDATUM,STARTDATUM,ENDEDATUM,BASISJAHR,NUTZUNGSDAUER,BERECHNUNGSJAHRE,ZINSSATZ,ISTABZINSUNG,PROJEKTLEITER,BEARBEITER,NOTIZID,AKTUELLEVERSIONID,AENDERUNGSZEIT AENDERUNGSZEIT_ALT,AENDERUNGSZEIT AENDERUNGSZEIT_NEU FROM PROJEKTE ORDER BY NAME", null);
	}

	/**
	 * Fragt das Projekt mit der angegebenen ID ab.
	 * 
	 * @param id
	 *            Identifikation des Projekts
	 */
	ProjektAbfrager(Integer id) {
		// The column list must stay identical to the other constructors, since every result row is
		// mapped through the same property keys.
		super("SELECT PROJEKTID,NAME,KATALOGID,BEZEICHNUNG,ANLAGEDATUM,STARTDATUM,ENDEDATUM,BASISJAHR,NUTZUNGSDAUER,BERECHNUNGSJAHRE,ZINSSATZ,ISTABZINSUNG,PROJEKTLEITER,BEARBEITER,NOTIZID,AKTUELLEVERSIONID,AENDERUNGSZEIT AENDERUNGSZEIT_ALT,AENDERUNGSZEIT AENDERUNGSZEIT_NEU FROM PROJEKTE WHERE PROJEKTID = ?", SELECT_PROJEKT_SPALTEN_PK);
		DefaultPersistable pers = new DefaultPersistable();
		Map werte = pers.getProperties();
		// The key PROJEKTID must match the parameter column named in SELECT_PROJEKT_SPALTEN_PK, or
		// the placeholder is bound to nothing.
		werte.put("PROJEKTID", id);
		this.setPersistable(pers);
	}

	/**
	 * Fragt alle Projekte mit dem angegebenen Projektnamen ab.
	 * 
	 * @param pname
	 *            Projektname
	 */
	ProjektAbfrager(String pname) {
		// NAME is not a primary key here, so this query can return several rows despite using the
		// alternate-key column list.
		super("SELECT PROJEKTID,NAME,KATALOGID,BEZEICHNUNG,ANLAGEDATUM,STARTDATUM,ENDEDATUM,BASISJAHR,NUTZUNGSDAUER,BERECHNUNGSJAHRE,ZINSSATZ,ISTABZINSUNG,PROJEKTLEITER,BEARBEITER,NOTIZID,AKTUELLEVERSIONID,AENDERUNGSZEIT AENDERUNGSZEIT_ALT,AENDERUNGSZEIT AENDERUNGSZEIT_NEU FROM PROJEKTE WHERE NAME = ?", SELECT_PROJEKT_SPALTEN_AK);
		DefaultPersistable pers = new DefaultPersistable();
		Map werte = pers.getProperties();
		werte.put("NAME", pname);
		this.setPersistable(pers);
	}

	/**
	 * Fragt alle Projekte des angegebenen Katalogs ab.
	 * 
	 * @param katalog
	 *            Kriterienkatalog von dem sich ein Projekt ableitet
	 */
	ProjektAbfrager(KatalogIO katalog) {
		super("SELECT PROJEKTID,NAME,KATALOGID,BEZEICHNUNG,ANLAGEDATUM,STARTDATUM,ENDEDATUM,BASISJAHR,NUTZUNGSDAUER,BERECHNUNGSJAHRE,ZINSSATZ,ISTABZINSUNG,PROJEKTLEITER,BEARBEITER,NOTIZID,AKTUELLEVERSIONID,AENDERUNGSZEIT AENDERUNGSZEIT_ALT,AENDERUNGSZEIT AENDERUNGSZEIT_NEU FROM PROJEKTE WHERE KATALOGID = ? ORDER BY NAME", SELECT_PROJEKTE_KATALOG_SPALTEN);
		DefaultPersistable pers = new DefaultPersistable();
		Map werte = pers.getProperties();
		// The catalog must be non-null; only its ID is bound, under the key named in
		// SELECT_PROJEKTE_KATALOG_SPALTEN.
		werte.put("KATALOGID", katalog.holenID());
		this.setPersistable(pers);
	}
}
