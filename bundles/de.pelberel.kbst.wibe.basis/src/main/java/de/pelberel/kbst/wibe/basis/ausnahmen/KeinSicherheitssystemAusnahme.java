/*
 * Checked domain exception that takes no arguments; its message is the text looked up under
 * KeinSicherheitssystem.
 */
package de.pelberel.kbst.wibe.basis.ausnahmen;

import de.pelberel.kbst.wibe.basis.TexteBasis;

/**
 * Sicherheitssystem kann nicht benutzt/gefunden werden.
 * 
 */
public class KeinSicherheitssystemAusnahme extends FachlicheAusnahme
{
	public KeinSicherheitssystemAusnahme()
	{
		super(TexteBasis.holenText("KeinSicherheitssystem"));
	}
}
