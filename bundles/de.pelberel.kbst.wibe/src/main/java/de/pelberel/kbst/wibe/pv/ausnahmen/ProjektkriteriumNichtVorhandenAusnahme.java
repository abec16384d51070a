package de.pelberel.kbst.wibe.pv.ausnahmen;

import de.pelberel.kbst.wibe.basis.ausnahmen.TechnischeAusnahme;
import de.pelberel.kbst.wibe.pv.TextePV;

/**
 * Das Projektkriterium mit der Id ist in der Alternative nicht vorhanden.
 */
public class ProjektkriteriumNichtVorhandenAusnahme extends TechnischeAusnahme {

	/**
	 * Only the first # becomes the id. Because id is a regex replacement, a $ or a backslash in it
	 * is treated specially.
	 */
	public ProjektkriteriumNichtVorhandenAusnahme(String id) {
		super(TextePV.holenText("ProjektkriteriumNichtVorhanden").replaceFirst("#", id));
	}
}
