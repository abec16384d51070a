/*
 * Checked domain exception whose fixed message comes from TexteBasis under the key
 * ZugriffVerweigert.
 */
package de.pelberel.kbst.wibe.basis.ausnahmen;

import de.pelberel.kbst.wibe.basis.TexteBasis;

/**
 * Zugriff ist verweigert worden.
 * 
 */
public class ZugriffVerweigertAusnahme extends FachlicheAusnahme
{
	public ZugriffVerweigertAusnahme()
	{
		super(TexteBasis.holenText("ZugriffVerweigert"));
	}
}
