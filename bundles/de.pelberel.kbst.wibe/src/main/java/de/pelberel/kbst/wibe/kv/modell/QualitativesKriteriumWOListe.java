/*
 * Typed list of qualitative criteria; holenKriterium casts the stored element back, which relies
 * on entries having been added through hinzufuegen.
 */
package de.pelberel.kbst.wibe.kv.modell;

import de.pelberel.kbst.wibe.basis.WertObjektListe;

public class QualitativesKriteriumWOListe extends WertObjektListe {

	public Object clone() {
		return kopieren(new QualitativesKriteriumWOListe());
	}

	public void hinzufuegen(QualitativesKriteriumWO wert) {
		anfuegen(wert);
	}

	public QualitativesKriteriumWO holenKriterium(int index) {
		return (QualitativesKriteriumWO)holen(index);
	}
}
