package de.pelberel.kbst.wibe.cr.ausnahmen;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.cr.TexteCR;

/**
 * AnalyseNichtGefundenAusnahme ist aufzurufen, wenn ein Analysenamen gesetzt
 * war, die Analyse aber nicht in der Datenbank gefunden wird.
 */
public class AnalyseNichtGefundenAusnahme extends FachlicheAusnahme {

	/**
	 * Erzeugt Ausnahme
	 * @param pName Name der nicht gefundenen Analyse
	 */
	public AnalyseNichtGefundenAusnahme(String pName) {
		// The constructor looks up the text under "AnalyseNichtGefunden" and passes the name of
		// the missing analysis with it.
		super(TexteCR.holenText("AnalyseNichtGefunden"), pName);
	}

}
