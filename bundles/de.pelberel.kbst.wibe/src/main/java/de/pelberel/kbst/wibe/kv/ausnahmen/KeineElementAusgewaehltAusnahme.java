package de.pelberel.kbst.wibe.kv.ausnahmen;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.kv.TexteKV;

/**
 * Es muss ein Element ausgewaehlt worden sein.
 */
public class KeineElementAusgewaehltAusnahme extends FachlicheAusnahme {

	/**
	 * The message is taken from the text key and has no argument.
	 */
	public KeineElementAusgewaehltAusnahme(){
		super(TexteKV.holenText("KeinElementAusgewaehlt"));
	};
}
