/*
 * Checked exception; the year becomes decimal text, so 1899 gives "1899", and replaces the first #
 * of the looked-up message.
 */
package de.pelberel.kbst.wibe.basis.ausnahmen;

import de.pelberel.kbst.wibe.basis.TexteBasis;

/**
 * Jahreszahl ist für diese Prüfung ungültig.
 * 
 */
public class JahresZahlUngueltigAusnahme extends FachlicheAusnahme
{
	public JahresZahlUngueltigAusnahme(int jahr)
	{
		super(TexteBasis.holenText("JahresZahlUngueltig"), String.valueOf(jahr));
	}
}
