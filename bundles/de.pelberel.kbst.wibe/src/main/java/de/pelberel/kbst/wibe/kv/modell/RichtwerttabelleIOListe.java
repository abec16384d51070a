/*
 * Typed InfoObjektListe of table infos; holenRichtwerttabelleInfo casts each element back,
 * assuming it was added via hinzufuegen.
 */
package de.pelberel.kbst.wibe.kv.modell;

import de.pelberel.kbst.wibe.basis.InfoObjektListe;

public class RichtwerttabelleIOListe extends InfoObjektListe {

	public void hinzufuegen(RichtwerttabelleIO info) {
		anfuegen(info);
	}

	public RichtwerttabelleIO holenRichtwerttabelleInfo(int index) {
		return (RichtwerttabelleIO)holen(index);
	}
}
