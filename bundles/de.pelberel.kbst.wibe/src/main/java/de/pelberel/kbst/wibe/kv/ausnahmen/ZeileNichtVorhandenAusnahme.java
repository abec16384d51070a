/*
 * Business exception for a missing row; the int index is turned into text with String.valueOf
 * before it reaches the superclass.
 */
package de.pelberel.kbst.wibe.kv.ausnahmen;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.kv.TexteKV;

/**
 * Die gewaehlte Zeile ist nicht vorhanden.
 */
public class ZeileNichtVorhandenAusnahme extends FachlicheAusnahme {

	public ZeileNichtVorhandenAusnahme(int index){
		super(TexteKV.holenText("ZeileNichtVorhanden"), String.valueOf(index));
	}
}
