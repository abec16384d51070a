/*
 * Builds a FachlicheAusnahme from the TextePV text under key "BasisjahrUngueltig" together with
 * the caller's name.
 */
package de.pelberel.kbst.wibe.pv.ausnahmen;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.pv.TextePV;

public class BasisjahrUngueltigAusnahme extends FachlicheAusnahme {

	public BasisjahrUngueltigAusnahme(String name) {
		super(TextePV.holenText("BasisjahrUngueltig"), name);
	}
}
