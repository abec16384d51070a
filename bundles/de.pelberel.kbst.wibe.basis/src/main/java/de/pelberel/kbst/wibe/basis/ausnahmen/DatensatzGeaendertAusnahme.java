/*
 * Checked domain exception that takes no arguments; its message is the text looked up under
 * DatensatzGeaendert.
 */
package de.pelberel.kbst.wibe.basis.ausnahmen;

import de.pelberel.kbst.wibe.basis.TexteBasis;

/**
 * Datensatz wurde geändert.
 * 
 */
public class DatensatzGeaendertAusnahme extends FachlicheAusnahme
{
	public DatensatzGeaendertAusnahme()
	{
		super(TexteBasis.holenText("DatensatzGeaendert"));
	}
}
