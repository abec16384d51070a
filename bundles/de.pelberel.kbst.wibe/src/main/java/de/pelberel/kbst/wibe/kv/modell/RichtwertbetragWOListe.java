/*
 * Typed list of yearly amounts; holenBetrag casts the element at the index back, relying on
 * entries having come in through hinzufuegen.
 */
package de.pelberel.kbst.wibe.kv.modell;

import de.pelberel.kbst.wibe.basis.WertObjektListe;

public class RichtwertbetragWOListe extends WertObjektListe {

	public Object clone() {
		return kopieren(new RichtwertbetragWOListe());
	}

	public void hinzufuegen(RichtwertbetragWO wert) {
		anfuegen(wert);
	}

	public RichtwertbetragWO holenBetrag(int index) {
		return (RichtwertbetragWO)holen(index);
	}
}
