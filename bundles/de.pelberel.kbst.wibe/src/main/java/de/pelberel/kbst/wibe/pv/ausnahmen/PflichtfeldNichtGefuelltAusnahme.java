/*
 * Builds a FachlicheAusnahme from the TextePV text under key "PflichtfeldNichtGefuellt" together
 * with the caller's name.
 */
package de.pelberel.kbst.wibe.pv.ausnahmen;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.pv.TextePV;

public class PflichtfeldNichtGefuelltAusnahme extends FachlicheAusnahme {

	public PflichtfeldNichtGefuelltAusnahme(String name) {
		super(TextePV.holenText("PflichtfeldNichtGefuellt"), name);
	}
}
