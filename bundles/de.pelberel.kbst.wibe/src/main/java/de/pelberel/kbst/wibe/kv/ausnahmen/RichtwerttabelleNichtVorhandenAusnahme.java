package de.pelberel.kbst.wibe.kv.ausnahmen;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.kv.TexteKV;

/**
 * Die geforderte Richtwerttabelle ist im System nicht vorhanden.
 */
public class RichtwerttabelleNichtVorhandenAusnahme extends FachlicheAusnahme {

	/**
	 * The name of the missing table is passed on with the message.
	 */
	public RichtwerttabelleNichtVorhandenAusnahme(String name){
		super(TexteKV.holenText("RichtwerttabelleNichtVorhanden"), name);
	}
}
