/*
 * Builds a FachlicheAusnahme whose only argument is the TextePV text under key
 * "LetzteAlternativeInVersion", with no caller data.
 */
package de.pelberel.kbst.wibe.pv.ausnahmen;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.pv.TextePV;

public class LetzteAlternativeInVersionAusnahme extends FachlicheAusnahme {

	public LetzteAlternativeInVersionAusnahme() {
		super(TextePV.holenText("LetzteAlternativeInVersion"));
	}
}
