/*
 * Builds a FachlicheAusnahme from the TextePV text under key "JahrFuerBewertungUngueltig" together
 * with the caller's name.
 */
package de.pelberel.kbst.wibe.pv.ausnahmen;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.pv.TextePV;

public class JahrFuerBewertungUngueltigAusnahme extends FachlicheAusnahme {

	public JahrFuerBewertungUngueltigAusnahme(String name) {
		super(TextePV.holenText("JahrFuerBewertungUngueltig"), name);
	}
}
