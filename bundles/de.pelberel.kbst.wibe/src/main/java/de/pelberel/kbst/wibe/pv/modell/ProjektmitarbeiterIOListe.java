package de.pelberel.kbst.wibe.pv.modell;

import de.pelberel.kbst.wibe.basis.InfoObjektListe;

/**
 * Diese Klasse stellt eine Liste mit ProjektmitarbeiterIO bereit.
 */
public class ProjektmitarbeiterIOListe extends InfoObjektListe {
	/**
	 * Hinzufuegen eines ProjektmitarbeiterIO-Objekts ans Ende der Liste.
	 * @param mitarbeiter Das anzuhaengenede Objekt
	 */
	public void hinzufuegen(ProjektmitarbeiterIO mitarbeiter) {
		super.anfuegen(mitarbeiter);
	}

	/**
	 * Holen eines ProjektmitarbeiterIO-Objekts mit vorgegebenem Index.
	 * @param i Index des zu holenden Objekts.
	 * @return Das geforderte ProjektmitarbeiterIO-Objekt.
	 */
	public ProjektmitarbeiterIO holenProjektmitarbeiterInfo(int i) {
		// The cast holds as long as elements are added only through hinzufuegen.
		return (ProjektmitarbeiterIO)super.holen(i);
	}
}
