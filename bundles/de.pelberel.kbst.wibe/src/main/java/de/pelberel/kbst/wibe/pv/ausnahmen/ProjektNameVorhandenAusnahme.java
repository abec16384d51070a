/*
 * Builds a FachlicheAusnahme from the TextePV text under key "ProjektNameVorhanden" together with
 * the caller's name.
 */
package de.pelberel.kbst.wibe.pv.ausnahmen;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.pv.TextePV;

public class ProjektNameVorhandenAusnahme extends FachlicheAusnahme {

	public ProjektNameVorhandenAusnahme(String name) {
		super(TextePV.holenText("ProjektNameVorhanden"), name);
	}
}
