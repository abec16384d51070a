package de.pelberel.kbst.wibe.cr.ausnahmen;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.cr.TexteCR;

/**
 * Ausnahme ist aufzurufen, wenn ein Analysenamen doppelt geladen werden
 * soll, d.h. laden einer Analyse mit diesem Namen ist nicht eindeutig.
 */
public class AnalyseNameVorhandenAusnahme extends FachlicheAusnahme {

	/**
	 * Erzeugt Ausnahme
	 * @param pName Doppelter Name
	 */
	public AnalyseNameVorhandenAusnahme(String pName) {
		// The constructor looks up the text under "AnalyseVorhanden" and passes the duplicate name
		// along with it as a second argument.
		super(TexteCR.holenText("AnalyseVorhanden"), pName);
	}

}
