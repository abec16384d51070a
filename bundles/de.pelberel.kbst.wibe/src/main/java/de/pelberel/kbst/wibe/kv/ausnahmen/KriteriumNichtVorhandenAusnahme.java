/*
 * Business exception for a missing criterion; its message comes from TexteKV and the superclass
 * also receives the criterion's designation.
 */
package de.pelberel.kbst.wibe.kv.ausnahmen;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.kv.TexteKV;

/**
 * Das gewaehlte Kriterium ist nicht vorhanden.
 */
public class KriteriumNichtVorhandenAusnahme extends FachlicheAusnahme{

	public KriteriumNichtVorhandenAusnahme(String bezeichnung){
		super(TexteKV.holenText("KriteriumNichtVorhanden"), bezeichnung);
	};

}
