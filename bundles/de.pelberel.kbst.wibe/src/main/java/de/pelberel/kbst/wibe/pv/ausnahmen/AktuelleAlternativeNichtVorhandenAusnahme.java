/*
 * Builds a FachlicheAusnahme from the TextePV text under key "AktuelleAlternativeNichtVorhanden"
 * together with the name the caller passes in.
 */
package de.pelberel.kbst.wibe.pv.ausnahmen;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.pv.TextePV;

public class AktuelleAlternativeNichtVorhandenAusnahme extends FachlicheAusnahme {

	public AktuelleAlternativeNichtVorhandenAusnahme(String name) {
		super(TextePV.holenText("AktuelleAlternativeNichtVorhanden"), name);
	}
}
