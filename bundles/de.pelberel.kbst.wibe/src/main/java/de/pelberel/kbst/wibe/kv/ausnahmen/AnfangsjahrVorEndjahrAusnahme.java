package de.pelberel.kbst.wibe.kv.ausnahmen;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.kv.TexteKV;

/**
 * Bedeutet dass das Anfangsjahr nach dem Endjahr liegt.
 */
public class AnfangsjahrVorEndjahrAusnahme extends FachlicheAusnahme {

	/**
	 * The message text comes from the text key; no further argument is passed.
	 */
	public AnfangsjahrVorEndjahrAusnahme(){
		super(TexteKV.holenText("AnfangsjahrNichtVorEndjahr"));
	}
	

}
