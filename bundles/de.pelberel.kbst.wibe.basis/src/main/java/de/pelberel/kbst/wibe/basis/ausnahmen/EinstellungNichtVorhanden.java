/*
 * Checked exception; the given entry name replaces the first # in the looked-up message.
 */
package de.pelberel.kbst.wibe.basis.ausnahmen;

import de.pelberel.kbst.wibe.basis.TexteBasis;

public class EinstellungNichtVorhanden extends FachlicheAusnahme
{
	public EinstellungNichtVorhanden(String eintrag)
	{
		super(TexteBasis.holenText("EinstellungNichtVorhanden"), eintrag);
	}
}
