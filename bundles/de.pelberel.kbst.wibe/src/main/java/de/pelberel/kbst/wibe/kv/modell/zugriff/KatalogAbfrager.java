/*
 * Reads catalog rows from the KATALOGE table and turns a fetched row into a KatalogWO. Each
 * constructor fixes one query: all catalogs ordered by name, one catalog by KATALOGID, or one
 * catalog by NAME. The two lookups bind their key through a DefaultPersistable whose property name
 * matches the column in the WHERE clause. The change time is aliased AENDERUNGSZEIT_ALT, so
 * erzeugenKatalogWO and the update and delete operations all find it under the same key.
 */
package de.pelberel.kbst.wibe.kv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;
import de.pelberel.kbst.wibe.basis.jdbc.Persistable;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;

import java.util.Date;
import java.util.Map;

import org.eclipse.jface.util.Assert;

class KatalogAbfrager extends DefaultSQLOperation implements SqlKonstanten {

	/**
	 * The query has no placeholder, so null is passed as the column list and no persistable is
	 * set.
	 */
	KatalogAbfrager() {
		super("SELECT KATALOGID,NAME,BEZEICHNUNG,AUTOR,KOMMENTAR,KAPITALWERTNAME,KAPITALWERTBEZEICHNUNG,TEILKAPITALWERTHWNAME,TEILKAPITALWERTHWBEZEICHNUNG,TEILKAPITALWERTNHNAME,TEILKAPITALWERTNHBEZEICHNUNG,RISIKONAME,RISIKOBEZEICHNUNG,AENDERUNGSZEIT AENDERUNGSZEIT_ALT FROM KATALOGE ORDER BY NAME", null);
	}

	KatalogAbfrager(Integer id) {
		super("SELECT KATALOGID,NAME,BEZEICHNUNG,AUTOR,KOMMENTAR,KAPITALWERTNAME,KAPITALWERTBEZEICHNUNG,TEILKAPITALWERTHWNAME,TEILKAPITALWERTHWBEZEICHNUNG,TEILKAPITALWERTNHNAME,TEILKAPITALWERTNHBEZEICHNUNG,RISIKONAME,RISIKOBEZEICHNUNG,AENDERUNGSZEIT AENDERUNGSZEIT_ALT FROM KATALOGE WHERE KATALOGID = ?", SELECT_KATALOG_SPALTEN_PK);
		DefaultPersistable dp = new DefaultPersistable();
		dp.getProperties().put("KATALOGID", id);
		setPersistable(dp);
	}

	KatalogAbfrager(String name) {
		super("SELECT KATALOGID,NAME,BEZEICHNUNG,AUTOR,KOMMENTAR,KAPITALWERTNAME,KAPITALWERTBEZEICHNUNG,TEILKAPITALWERTHWNAME,TEILKAPITALWERTHWBEZEICHNUNG,TEILKAPITALWERTNHNAME,TEILKAPITALWERTNHBEZEICHNUNG,RISIKONAME,RISIKOBEZEICHNUNG,AENDERUNGSZEIT AENDERUNGSZEIT_ALT FROM KATALOGE WHERE NAME = ?", SELECT_KATALOG_SPALTEN_AK);
		DefaultPersistable dp = new DefaultPersistable();
		dp.getProperties().put("NAME", name);
		setPersistable(dp);
	}
	
	/**
	 * Copies each selected column from the row's property map into a new KatalogWO. ID, change
	 * time and name go to the constructor, and the other attributes go through setters. A null
	 * persistable fails the assertion, and a key missing from the map gives a null attribute.
	 */
	static KatalogWO erzeugenKatalogWO(Persistable persistable) {
		Assert.isNotNull(persistable, new StringBuffer().append(KatalogAbfrager.class).append(":persistable").toString());
		Map m = persistable.getProperties();
		KatalogWO wo = new KatalogWO((Integer) m.get("KATALOGID"), (Date) m.get("AENDERUNGSZEIT_ALT"), (String) m.get("NAME"));
		wo.setzenBezeichnung((String) m.get("BEZEICHNUNG"));
		wo.setzenAutor((String) m.get("AUTOR"));			
		wo.setzenKommentar((String) m.get("KOMMENTAR"));
		wo.setzenRisikoname((String) m.get("RISIKONAME"));
		wo.setzenRisikobezeichnung((String) m.get("RISIKOBEZEICHNUNG"));
		wo.setzenKapitalwertname((String) m.get("KAPITALWERTNAME"));
		wo.setzenKapitalwertbezeichnung((String) m.get("KAPITALWERTBEZEICHNUNG"));
		wo.setzenTeilkapitalwertnameHW((String) m.get("TEILKAPITALWERTHWNAME"));
		wo.setzenTeilkapitalwertbezeichnungHW((String) m.get("TEILKAPITALWERTHWBEZEICHNUNG"));
		wo.setzenTeilkapitalwertnameNH((String) m.get("TEILKAPITALWERTNHNAME"));
		wo.setzenTeilkapitalwertbezeichnungNH((String) m.get("TEILKAPITALWERTNHBEZEICHNUNG"));
		return wo;
	}
}
