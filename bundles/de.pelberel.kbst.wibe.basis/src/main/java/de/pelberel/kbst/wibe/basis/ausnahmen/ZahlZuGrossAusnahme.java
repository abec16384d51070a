package de.pelberel.kbst.wibe.basis.ausnahmen;

import de.pelberel.kbst.wibe.basis.TexteBasis;

/**
 * Angegebene Zahl ist zu groß.
 * 
 */
public class ZahlZuGrossAusnahme extends FachlicheAusnahme
{
	private String m_MaxZahl;

	/**
	 * Konstruktor.
	 * 
	 * @param maxZahl Maximalwert Zahl.
	 * 
	 */
	public ZahlZuGrossAusnahme(String maxZahl)
	{
		// The limit fills the message placeholder.
		super(TexteBasis.holenText("ZahlZuGross"), maxZahl);

		// The limit is also kept as text, so handlers can read it back through holenMaxZahl.
		m_MaxZahl = maxZahl;
	}

	/**
	 * Gibt die Zahl mit dem Maximalwert zurück.
	 * 
	 * @return Maximalwert Zahl.
	 * 
	 */
	public String holenMaxZahl()
	{
		return m_MaxZahl;
	}
}
