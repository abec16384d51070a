/*
 * Static factory methods that turn persisted records into the value objects used by the
 * calculation model. Cells are built from a typed RechenblattzellePO together with formulas the
 * caller has already loaded. Rows, sheets and formulas are read from the Persistable property map
 * by column key.
 */
package de.pelberel.kbst.wibe.berechnungen.modell.zugriff;

import de.pelberel.kbst.wibe.FormelWO;
import de.pelberel.kbst.wibe.RechenblattWO;
import de.pelberel.kbst.wibe.RechenblattzeileWO;
import de.pelberel.kbst.wibe.RechenblattzelleWO;
import de.pelberel.kbst.wibe.basis.Persistable;
import de.pelberel.kbst.wibe.hibernate.SQLKonstanten.SqlKonstantenBerechnungen;
import de.pelberel.kbst.wibe.hibernate.persistenz.RechenblattzellePO;

import java.util.Date;
import java.util.Map;

public class BerechnungenWertObjektErzeuger implements SqlKonstantenBerechnungen{
	
	
	/**
	 * The year comes from the record's composite ID; count and both amounts are copied as they
	 * are.
	 */
	static RechenblattzelleWO  erzeugenRechenblattzelle(RechenblattzellePO 	po,FormelWO formelHW, FormelWO formelNH){
		
		RechenblattzelleWO zeile = new RechenblattzelleWO(
			po.getId().getJahr(),
			po.getAnzahl(),
			po.getBetragHW(),
			po.getBetragNH(),
			formelHW,
			formelNH);
		
		return zeile;
	};
	
	static RechenblattzeileWO  erzeugenRechenblattzeile(Persistable po){
		// Each value is cast from the property map: a missing key yields null, and a value of
		// another type throws ClassCastException.
		Map eigenschaften = po.getProperties();
		
		RechenblattzeileWO zeile = new RechenblattzeileWO(
			(Integer)eigenschaften.get("ZEILENNUMMER"),
			(String)eigenschaften.get("BEZEICHNUNG"));
		
		return zeile;
	};

	static RechenblattWO  erzeugenRechenblatt(Persistable po){
		Map eigenschaften = po.getProperties();
		
		RechenblattWO blatt = new RechenblattWO(
			(Integer)eigenschaften.get("RECHENBLATTID"),
			(Date)eigenschaften.get("AENDERUNGSZEIT_ALT"));
		
		return blatt;
	};
	
	static FormelWO  erzeugenFormel(Persistable po){
		Map eigenschaften = po.getProperties();
		
		FormelWO formel = new FormelWO(
			(Integer)eigenschaften.get("FORMELID"),
			(Date)eigenschaften.get("AENDERUNGSZEIT_ALT"),
			(String)eigenschaften.get("FORMEL"));
		
		return formel;
	};
}
