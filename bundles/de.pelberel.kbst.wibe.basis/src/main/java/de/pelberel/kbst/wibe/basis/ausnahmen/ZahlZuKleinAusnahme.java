package de.pelberel.kbst.wibe.basis.ausnahmen;

import de.pelberel.kbst.wibe.basis.TexteBasis;

/**
 * Angegebene Zahl ist zu klein.
 * 
 */
public class ZahlZuKleinAusnahme extends FachlicheAusnahme
{
	private String m_MinZahl;

	/**
	 * Konstruktor.
	 * 
	 * @param minZahl
	 *            Minimalwert der Zahl.
	 * 
	 */
	public ZahlZuKleinAusnahme(String minZahl)
	{
		// The minimum value replaces the first '#' in the resource text. It is also stored in the
		// field below.
		super(TexteBasis.holenText("ZahlZuKlein"), minZahl);

		m_MinZahl = minZahl;
	}
}
