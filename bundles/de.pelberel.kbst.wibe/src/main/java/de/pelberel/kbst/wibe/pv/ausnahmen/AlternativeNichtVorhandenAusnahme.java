/*
 * Builds a FachlicheAusnahme from the TextePV text under key "AlternativeNichtVorhanden" together
 * with the caller's name.
 */
package de.pelberel.kbst.wibe.pv.ausnahmen;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.pv.TextePV;

public class AlternativeNichtVorhandenAusnahme extends FachlicheAusnahme {

	public AlternativeNichtVorhandenAusnahme(String name) {
		super(TextePV.holenText("AlternativeNichtVorhanden"), name);
	}
}
