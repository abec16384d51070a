/*
 * Typed list of RichtwertWO entries; holenRichtwert casts each element back, assuming it was added
 * through hinzufuegen.
 */
package de.pelberel.kbst.wibe.kv.modell;

import de.pelberel.kbst.wibe.basis.WertObjektListe;

public class RichtwertWOListe extends WertObjektListe {

	public Object clone() {
		return kopieren(new RichtwertWOListe());
	}

	public void hinzufuegen(RichtwertWO wert) {
		anfuegen(wert);
	}

	public RichtwertWO holenRichtwert(int index) {
		return (RichtwertWO)holen(index);
	}
}
