/*
 * Group value object that reports itself as monetary; clone hands a fresh instance from the
 * protected constructor to the inherited kopieren, so copies keep this exact class.
 */
package de.pelberel.kbst.wibe.kv.modell;

import java.util.Date;

public class MonetaereGruppeWO extends GruppeWO {

	protected MonetaereGruppeWO() {
		super();
	}
	
	public Object clone() {
		return kopieren(new MonetaereGruppeWO());
	}

	public MonetaereGruppeWO(Integer position) {
		super(position);
	}	

	public MonetaereGruppeWO(Integer id, Date aenderungszeit, Integer position) {
		super(id, aenderungszeit, position);
	}

	public boolean istMonetaer() {
		return true;
	}
}
