package de.pelberel.kbst.wibe.cr.ausnahmen;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.cr.TexteCR;

/**
 * Ausnahme ist auszuloesen, wenn der Katalog noch nicht gesetzt ist
 */
public class KatalogNichtGesetztAusnahme extends FachlicheAusnahme {
	
	/**
	 * Erzeugt Ausnahme
	 */
	public KatalogNichtGesetztAusnahme() {
		// This exception carries only the text under "KatalogNichtGesetzt" and no further
		// argument.
		super(TexteCR.holenText("KatalogNichtGesetzt"));
	}
}
