/*
 * Business exception without parameters; its message is the TexteKV text under the key
 * StufenwechselNichtErlaubt, looked up at construction.
 */
package de.pelberel.kbst.wibe.kv.ausnahmen;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.kv.TexteKV;

/**
 * Der angeforderte Stufenwechsel ist nicht erlaubt.
 */
public class StufenwechselNichtErlaubtAusnahme extends FachlicheAusnahme {

	public StufenwechselNichtErlaubtAusnahme(){
		super(TexteKV.holenText("StufenwechselNichtErlaubt"));
	}
}
