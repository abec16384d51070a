/*
 * Builds a FachlicheAusnahme whose only argument is the TextePV text under key "VersionGesperrt",
 * with no caller data.
 */
package de.pelberel.kbst.wibe.pv.ausnahmen;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.pv.TextePV;

public class VersionGesperrtAusnahme extends FachlicheAusnahme {

	public VersionGesperrtAusnahme() {
		super(TextePV.holenText("VersionGesperrt"));
	}
}
