package de.pelberel.kbst.wibe.kv.ausnahmen;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.kv.TexteKV;

/**
 * Der gewaehlte Vorgang setzt voraus, dass ein Kriterienkatalog geoeffnet ist.
 */
public class KeinKatalogGeoeffnetAusnahme extends FachlicheAusnahme {

	/**
	 * The message is read from the text key and carries no further argument.
	 */
	public KeinKatalogGeoeffnetAusnahme(){
		super(TexteKV.holenText("KeinKatalogGeoeffnet"));
	}
}
