package de.pelberel.kbst.wibe.basis.ausnahmen;

import de.pelberel.kbst.wibe.basis.TexteBasis;

/**
 * Pflichtfeld ist nicht gefüllt.
 * 
 */
public class FeldNichtGefuelltAusnahme extends FachlicheAusnahme
{
	/**
	 * @param name
	 *            Pflichtfeldname.
	 */
	public FeldNichtGefuelltAusnahme(String name)
	{
		// The name of the required field replaces the first '#' in the resource text.
		super(TexteBasis.holenText("FeldNichtGefuellt"), name);
	}
}
