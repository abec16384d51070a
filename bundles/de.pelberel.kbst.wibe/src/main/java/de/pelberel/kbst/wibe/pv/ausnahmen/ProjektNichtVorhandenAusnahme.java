/*
 * Builds a FachlicheAusnahme from the TextePV text under key "ProjektNichtVorhanden" together with
 * the caller's name.
 */
package de.pelberel.kbst.wibe.pv.ausnahmen;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.pv.TextePV;

public class ProjektNichtVorhandenAusnahme extends FachlicheAusnahme {

	public ProjektNichtVorhandenAusnahme(String name) {
		super(TextePV.holenText("ProjektNichtVorhanden"), name);
	}
}
