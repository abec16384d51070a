/*
 * Typed list of option texts; holenOptionstext casts the stored element back, relying on entries
 * having been added through hinzufuegen.
 */
package de.pelberel.kbst.wibe.kv.modell;

import de.pelberel.kbst.wibe.basis.WertObjektListe;

public class OptionstextWOListe extends WertObjektListe {

	public Object clone() {
		return kopieren(new OptionstextWOListe());
	}

	public void hinzufuegen(OptionstextWO wert) {
		anfuegen(wert);
	}

	public OptionstextWO holenOptionstext(int index) {
		return (OptionstextWO)holen(index);
	}
}
