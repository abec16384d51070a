package de.pelberel.kbst.wibe.notizen.modell;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.notizen.TexteNotizen;

/**
 * Thrown for an unknown note ID; its message is the "NotizNichtVorhanden" text from TexteNotizen,
 * and the ID is passed on as a string ("null" for a null ID).
 */
public class NotizNichtVorhandenAusnahme extends FachlicheAusnahme {
	public NotizNichtVorhandenAusnahme(Integer notizId) {
		super(TexteNotizen.holenText("NotizNichtVorhanden"),String.valueOf(notizId));
	}
}
