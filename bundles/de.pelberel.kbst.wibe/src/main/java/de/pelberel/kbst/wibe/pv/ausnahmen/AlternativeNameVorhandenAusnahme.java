/*
 * Builds a FachlicheAusnahme from the TextePV text under key "AlternativeNameVorhanden" together
 * with the caller's name.
 */
package de.pelberel.kbst.wibe.pv.ausnahmen;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.pv.TextePV;

public class AlternativeNameVorhandenAusnahme extends FachlicheAusnahme {

	public AlternativeNameVorhandenAusnahme(String name) {
		super(TextePV.holenText("AlternativeNameVorhanden"), name);
	}
}
