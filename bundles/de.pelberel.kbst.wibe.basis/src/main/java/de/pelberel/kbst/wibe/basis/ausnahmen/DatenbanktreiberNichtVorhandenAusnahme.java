package de.pelberel.kbst.wibe.basis.ausnahmen;

import de.pelberel.kbst.wibe.basis.TexteBasis;

/**
 * Datenbanktreiber ist nicht vorhanden.
 */
public class DatenbanktreiberNichtVorhandenAusnahme extends FachlicheAusnahme
{
	/**
	 * Konstruktor.
	 * 
	 * @param treibername
	 *            Name des Datenbanktreibers
	 */
	public DatenbanktreiberNichtVorhandenAusnahme(String treibername)
	{
		// Checked exception. The driver name replaces the first '#' in the resource text.
		super(TexteBasis.holenText("TreiberNichtVorhanden"), treibername);
	}
}
