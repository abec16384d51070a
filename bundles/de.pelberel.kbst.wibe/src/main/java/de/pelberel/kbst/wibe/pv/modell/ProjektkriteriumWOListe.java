package de.pelberel.kbst.wibe.pv.modell;

import de.pelberel.kbst.wibe.basis.WertObjektListe;

/**
 * Diese Klasse stellt eine Liste von ProjektkriteriumWO-Objekten bereit.
 */
public class ProjektkriteriumWOListe extends WertObjektListe {
	/**
	 * Kopiert den Inhalt der Liste und ihrer Objekte.
	 * @see de.pelberel.kbst.wibe.basis.WertObjekt#clone()
	 */	
	public Object clone() {	
		// The new list must be of this class so that the clone can be cast back to
		// ProjektkriteriumWOListe.
		return kopieren(new ProjektkriteriumWOListe());
	}

	/**
	 * Anhaengen eines Projektkriteriums ans Ende der Liste.
	 * @param kriterium Das anzuhaengenede ProjektkriteriumWO-Objekt.
	 */
	public void hinzufuegen(ProjektkriteriumWO kriterium) {
		super.anfuegen(kriterium);
	}

	/**
	 * Holen eines ProjektkriteriumWO-Objekts mit vorgegebenem Index.
	 * @param i Index des zu holenden Objekts.
	 * @return Das geforderte ProjektkriteriumWO-Objekt.
	 */
	public ProjektkriteriumWO holenProjektkriterium(int i) {
		// The cast holds as long as elements are added only through hinzufuegen.
		return (ProjektkriteriumWO)super.holen(i);
	}
}
