/*
 * Business exception whose message is the TexteKV text under the key KatalogInVerwendung.
 */
package de.pelberel.kbst.wibe.kv.ausnahmen;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.kv.TexteKV;

/**
 * Der Katalog ist bereits in Verwendung.
 */
public class KatalogInVerwendungAusnahme extends FachlicheAusnahme {

	public KatalogInVerwendungAusnahme(String name){
		// The catalog name is handed to the superclass together with that text.
		super(TexteKV.holenText("KatalogInVerwendung"), name);
	};
}
