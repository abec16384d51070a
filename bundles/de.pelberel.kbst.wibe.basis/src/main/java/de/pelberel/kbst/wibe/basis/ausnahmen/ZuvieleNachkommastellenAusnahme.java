/*
 * Checked domain exception with no variable part; its message is the text that TexteBasis returns
 * for ZuvieleNachkommastellen.
 */
package de.pelberel.kbst.wibe.basis.ausnahmen;

import de.pelberel.kbst.wibe.basis.TexteBasis;

/**
 * Angegebene Zahl hat zu viele Nachkommastellen.
 * 
 */
public class ZuvieleNachkommastellenAusnahme extends FachlicheAusnahme
{
	public ZuvieleNachkommastellenAusnahme()
	{
		super(TexteBasis.holenText("ZuvieleNachkommastellen"));
	}
}
