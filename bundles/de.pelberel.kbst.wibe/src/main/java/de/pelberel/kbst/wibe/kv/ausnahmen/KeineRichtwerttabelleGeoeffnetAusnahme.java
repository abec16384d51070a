package de.pelberel.kbst.wibe.kv.ausnahmen;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.kv.TexteKV;

/**
 * Es muss eine Richtwerttabelle geoeffnet worden sein um die Aktion durchzufuehren.
 */
public class KeineRichtwerttabelleGeoeffnetAusnahme extends FachlicheAusnahme {

	/**
	 * The message comes from the text key; no table name is passed.
	 */
	public KeineRichtwerttabelleGeoeffnetAusnahme(){
		super(TexteKV.holenText("KeineRichtwerttabelleGeoeffnet"));
	}
}
