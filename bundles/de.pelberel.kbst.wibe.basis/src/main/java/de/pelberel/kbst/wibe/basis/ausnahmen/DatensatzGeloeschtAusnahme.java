/*
 * Checked domain exception that takes no arguments; its message is the text looked up under
 * DatensatzGeloescht.
 */
package de.pelberel.kbst.wibe.basis.ausnahmen;

import de.pelberel.kbst.wibe.basis.TexteBasis;

/**
 * Datensatz wurde gelöscht.
 * 
 */
public class DatensatzGeloeschtAusnahme extends FachlicheAusnahme
{
	public DatensatzGeloeschtAusnahme()
	{
		super(TexteBasis.holenText("DatensatzGeloescht"));
	}
}
