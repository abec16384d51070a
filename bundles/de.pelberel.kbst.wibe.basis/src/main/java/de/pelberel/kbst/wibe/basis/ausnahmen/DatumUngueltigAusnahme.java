package de.pelberel.kbst.wibe.basis.ausnahmen;

import de.pelberel.kbst.wibe.basis.TexteBasis;

/**
 * Datum ist für diese Prüfung ungültig.
 * 
 */
public class DatumUngueltigAusnahme extends FachlicheAusnahme
{
	public DatumUngueltigAusnahme()
	{
		// The message comes from the text resource "DatumEingabeUngueltig"; nothing is filled in.
		super(TexteBasis.holenText("DatumEingabeUngueltig"));
	}
}
