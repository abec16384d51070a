/*
 * Typed wrapper over WertObjektListe for monetary criteria; holenKriterium casts each element
 * back, which holds as long as elements go in through hinzufuegen.
 */
package de.pelberel.kbst.wibe.kv.modell;

import de.pelberel.kbst.wibe.basis.WertObjektListe;

public class MonetaeresKriteriumWOListe extends WertObjektListe {

	public Object clone() {
		return kopieren(new MonetaeresKriteriumWOListe());
	}

	public void hinzufuegen(MonetaeresKriteriumWO wert) {
		anfuegen(wert);
	}

	public MonetaeresKriteriumWO holenKriterium(int index) {
		return (MonetaeresKriteriumWO)holen(index);
	}
}
