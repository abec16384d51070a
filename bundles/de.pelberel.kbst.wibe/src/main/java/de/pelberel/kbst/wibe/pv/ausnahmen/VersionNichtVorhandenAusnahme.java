/*
 * Builds a FachlicheAusnahme from the TextePV text under key "VersionNichtVorhanden" together with
 * the caller's name.
 */
package de.pelberel.kbst.wibe.pv.ausnahmen;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.pv.TextePV;

public class VersionNichtVorhandenAusnahme extends FachlicheAusnahme {

	public VersionNichtVorhandenAusnahme(String name) {
		super(TextePV.holenText("VersionNichtVorhanden"), name);
	}
}
