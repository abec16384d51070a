package de.pelberel.kbst.wibe.pv.ausnahmen;

import de.pelberel.kbst.wibe.basis.ausnahmen.TechnischeAusnahme;
import de.pelberel.kbst.wibe.pv.TextePV;

/**
 * Programmfehler: der Wert wurde vor dem Aufruf nicht gesetzt; position ist die auslösende Klasse.
 */
public class VersionNichtGesetztAusnahme extends TechnischeAusnahme {

	/**
	 * The position comes first, then the TextePV text under VersionNichtGesetzt. Declared by
	 * kopierenAlternative and kopierenVersion.
	 */
	public VersionNichtGesetztAusnahme(String position) {
		super(position, TextePV.holenText("VersionNichtGesetzt"));
	}
}
