package de.pelberel.kbst.wibe.kv.ausnahmen;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.kv.TexteKV;

/**
 * Der Name des Katalogs ist bereits vorhanden.
 */
public class KatalogNameVorhandenAusnahme extends FachlicheAusnahme {

	/**
	 * The duplicate catalog name is handed to the base class with the message.
	 */
	public KatalogNameVorhandenAusnahme(String name){
		super(TexteKV.holenText("KatalogVorhanden"), name);
	}
}
