/*
 * Main-group value object that reports itself as monetary; clone passes a fresh instance from the
 * protected constructor to the inherited kopieren, so the copy keeps this exact class.
 */
package de.pelberel.kbst.wibe.kv.modell;

import java.util.Date;

public class MonetaereHauptgruppeWO extends HauptgruppeWO {

	protected MonetaereHauptgruppeWO() {
		super();
	}
	
	public Object clone() {
		return kopieren(new MonetaereHauptgruppeWO());
	}

	public MonetaereHauptgruppeWO(Integer position) {
		super(position);
	}	

	public MonetaereHauptgruppeWO(Integer id, Date aenderungszeit, Integer position) {
		super(id, aenderungszeit, position);
	}

	public boolean istMonetaer() {
		return true;
	}
}
