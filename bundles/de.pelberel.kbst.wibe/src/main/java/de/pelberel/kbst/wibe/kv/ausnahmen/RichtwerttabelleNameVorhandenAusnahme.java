/*
 * Business exception for a Richtwerttabelle name already in use, pairing the TexteKV text
 * RichtwerttabelleVorhanden with that name.
 */
package de.pelberel.kbst.wibe.kv.ausnahmen;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.kv.TexteKV;

/**
 * Der Name der Richtwerttabelle ist bereits vorhanden.
 */
public class RichtwerttabelleNameVorhandenAusnahme extends FachlicheAusnahme {

	public RichtwerttabelleNameVorhandenAusnahme(String name){
		super(TexteKV.holenText("RichtwerttabelleVorhanden"), name);
	}
}
