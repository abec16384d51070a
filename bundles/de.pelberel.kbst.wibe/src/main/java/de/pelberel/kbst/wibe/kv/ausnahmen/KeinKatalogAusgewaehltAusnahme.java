package de.pelberel.kbst.wibe.kv.ausnahmen;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.kv.TexteKV;

/**
 * Es muss ein Katalog ausgewaehlt worden sein.
 */
public class KeinKatalogAusgewaehltAusnahme extends FachlicheAusnahme {

	/**
	 * The message is taken from the text key and has no argument.
	 */
	public KeinKatalogAusgewaehltAusnahme(){
		super(TexteKV.holenText("KeinKatalogAusgewaehlt"));
	};
}
