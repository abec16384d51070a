package de.pelberel.kbst.wibe.kv.ausnahmen;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.kv.TexteKV;

/** 
 * Die eingegebene Gewichtung führt zu einer Summe ueber 100 auf einer Gruppenstufe
 */
public class GewichtungUngueltigAusnahme extends FachlicheAusnahme {

	/**
	 * Only the message text is passed; the offending group stage is not named.
	 */
	public GewichtungUngueltigAusnahme(){
		super(TexteKV.holenText("GewichteUeberHundert"));
	}
}
