/*
 * Builds a FachlicheAusnahme from the TextePV text under key "StartdatumNichtVorEndedatum"
 * together with the caller's name.
 */
package de.pelberel.kbst.wibe.pv.ausnahmen;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.pv.TextePV;

public class StartdatumNichtVorEndedatumAusnahme extends FachlicheAusnahme {

	public StartdatumNichtVorEndedatumAusnahme(String name) {
		super(TextePV.holenText("StartdatumNichtVorEndedatum"), name);
	}
}
