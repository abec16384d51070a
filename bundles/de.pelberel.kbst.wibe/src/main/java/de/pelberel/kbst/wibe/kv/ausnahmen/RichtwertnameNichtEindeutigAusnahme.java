package de.pelberel.kbst.wibe.kv.ausnahmen;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.kv.TexteKV;

/**
 * Der Name oder das Kuerzel ist nicht eindeutig innerhalb einer Richtwerttabelle.
 */
public class RichtwertnameNichtEindeutigAusnahme extends FachlicheAusnahme {

	/**
	 * The non-unique name or abbreviation is passed on with the message.
	 */
	public RichtwertnameNichtEindeutigAusnahme(String name) {
		super(TexteKV.holenText("RichtwertbezeichnungNichtEindeutig"), name);
	}
}
