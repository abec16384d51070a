package de.pelberel.kbst.wibe.basis.ausnahmen;

import de.pelberel.kbst.wibe.basis.TexteBasis;

/**
 * Nutzer ist für diese Aktion/Prüfung nicht berechtigt.
 * 
 */
public class BenutzerNichtBerechtigtAusnahme extends FachlicheAusnahme
{
	public BenutzerNichtBerechtigtAusnahme()
	{
		// Thrown by BasisAktion.run when the action is not permitted. The message has no
		// placeholder.
		super(TexteBasis.holenText("BenutzerNichtBerechtigt"));
	}
}
