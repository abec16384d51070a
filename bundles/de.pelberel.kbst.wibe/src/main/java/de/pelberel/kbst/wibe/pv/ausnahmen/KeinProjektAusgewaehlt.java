/*
 * Builds a FachlicheAusnahme whose only argument is the TextePV text under key
 * "KeinProjektAusgewaehlt", with no caller data.
 */
package de.pelberel.kbst.wibe.pv.ausnahmen;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.pv.TextePV;

public class KeinProjektAusgewaehlt extends FachlicheAusnahme {

	public KeinProjektAusgewaehlt() {
		super(TextePV.holenText("KeinProjektAusgewaehlt"));
	}
}
