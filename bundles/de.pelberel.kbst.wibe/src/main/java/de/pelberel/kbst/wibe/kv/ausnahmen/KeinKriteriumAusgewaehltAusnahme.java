package de.pelberel.kbst.wibe.kv.ausnahmen;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.kv.TexteKV;

/**
 * Es mussten ein oder mehrere Kriterien ausgewaehlt worden sein.
 */
public class KeinKriteriumAusgewaehltAusnahme extends FachlicheAusnahme {

	/**
	 * Only the message text is passed; no criterion is named.
	 */
	public KeinKriteriumAusgewaehltAusnahme(){
		super(TexteKV.holenText("KeinKriteriumAusgewaehlt"));
	}
}
