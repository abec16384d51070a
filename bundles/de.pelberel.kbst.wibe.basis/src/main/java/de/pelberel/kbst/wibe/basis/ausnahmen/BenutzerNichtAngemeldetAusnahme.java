package de.pelberel.kbst.wibe.basis.ausnahmen;

import de.pelberel.kbst.wibe.basis.TexteBasis;

/**
 * Nutzer ist für diese Aktion/Prüfung nicht angemeldet.
 */
public class BenutzerNichtAngemeldetAusnahme extends FachlicheAusnahme
{
	public BenutzerNichtAngemeldetAusnahme()
	{
		// Message comes from the text resource "BenutzerNichtAngemeldet"; it has no placeholder to
		// fill.
		super(TexteBasis.holenText("BenutzerNichtAngemeldet"));
	}
}
