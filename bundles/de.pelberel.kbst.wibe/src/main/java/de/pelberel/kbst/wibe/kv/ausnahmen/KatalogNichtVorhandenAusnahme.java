/*
 * Business exception for a missing catalog, built from the TexteKV text KatalogNichtVorhanden plus
 * the catalog name given by the caller.
 */
package de.pelberel.kbst.wibe.kv.ausnahmen;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.kv.TexteKV;

/**
 * Der gewaehlte Katalog ist nicht vorhanden.
 */
public class KatalogNichtVorhandenAusnahme extends FachlicheAusnahme {

	public KatalogNichtVorhandenAusnahme(String katalogname){
		super(TexteKV.holenText("KatalogNichtVorhanden"), katalogname);
	};
}
