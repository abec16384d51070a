package de.pelberel.kbst.wibe.pv.modell;

import de.pelberel.kbst.wibe.basis.InfoObjektListe;

/**
 * Diese Klasse stellt eine Liste mit ProjektkriteriumIO bereit.
 */
public class ProjektkriteriumIOListe extends InfoObjektListe {
	/**
	 * Hinzufuegen eines ProjektkriteriumIO-Objekts ans Ende der Liste.
	 * @param projektkriterium Das anzuhaengenede Objekt
	 */
	public void hinzufuegen(ProjektkriteriumIO projektkriterium) {
		super.anfuegen(projektkriterium);
	}

	/**
	 * Holen eines ProjektkriteriumIO-Objekts mit vorgegebenem Index.
	 * @param i Index des zu holenden Objekts.
	 * @return Das geforderte ProjektkriteriumIO-Objekt.
	 */
	public ProjektkriteriumIO holenProjektKriteriumInfo(int i) {
		// The cast holds as long as elements are added only through hinzufuegen.
		return (ProjektkriteriumIO)super.holen(i);
	}
}
