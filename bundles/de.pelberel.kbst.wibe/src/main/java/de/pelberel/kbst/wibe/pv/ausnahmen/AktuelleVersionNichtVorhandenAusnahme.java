/*
 * Builds a FachlicheAusnahme from the TextePV text under key "AktuelleVersionNichtVorhanden"
 * together with the caller's name.
 */
package de.pelberel.kbst.wibe.pv.ausnahmen;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.pv.TextePV;

public class AktuelleVersionNichtVorhandenAusnahme extends FachlicheAusnahme {

	public AktuelleVersionNichtVorhandenAusnahme(String name) {
		super(TextePV.holenText("AktuelleVersionNichtVorhanden"), name);
	}
}
