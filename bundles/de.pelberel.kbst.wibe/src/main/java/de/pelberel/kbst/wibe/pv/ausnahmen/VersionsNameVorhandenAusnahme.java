/*
 * Builds a FachlicheAusnahme from the TextePV text under key "VersionsNameVorhanden" together with
 * the caller's name.
 */
package de.pelberel.kbst.wibe.pv.ausnahmen;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.pv.TextePV;

public class VersionsNameVorhandenAusnahme extends FachlicheAusnahme {

	public VersionsNameVorhandenAusnahme(String name) {
		super(TextePV.holenText("VersionsNameVorhanden"), name);
	}
}
