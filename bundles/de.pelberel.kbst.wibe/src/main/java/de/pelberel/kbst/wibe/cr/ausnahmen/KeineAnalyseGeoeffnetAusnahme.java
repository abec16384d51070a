package de.pelberel.kbst.wibe.cr.ausnahmen;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.cr.TexteCR;

/**
 * Ausnahme soll aufgeworfen werden, wenn keine Analyse geoeffnet ist
 */
public class KeineAnalyseGeoeffnetAusnahme extends FachlicheAusnahme {

	/**
	 *	Erzeugt Ausnahme
	 */
	public KeineAnalyseGeoeffnetAusnahme() {
		// This exception carries only the text under "KeineAnalyseGeoeffnet" and no further
		// argument.
		super(TexteCR.holenText("KeineAnalyseGeoeffnet"));
	}

}
