package de.pelberel.kbst.wibe.pv.modell;

import de.pelberel.kbst.wibe.basis.WertObjektListe;

/**
 * Diese Klasse stellt eine Liste von ProjektattributWO-Objekten bereit.
 */
public class ProjektattributWOListe extends WertObjektListe {
	/**
	 * Kopiert den Inhalt der Liste inklusive der referenzierten Objekte.
	 * @see de.pelberel.kbst.wibe.basis.WertObjekt#clone()
	 */
	public Object clone() {
		// The new list must be of this class, because ProjektWO.kopieren casts the clone to
		// ProjektattributWOListe.
		return kopieren(new ProjektattributWOListe());
	}

	/**
	 * Anhaengen eines Projektattributes ans Ende der Liste.
	 * @param attribut Das anzuhaengenede ProjektattributWO-Objekt
	 */
	public void hinzufuegen(ProjektattributWO attribut) {
		super.anfuegen(attribut);
	}

	/**
	 * Holen eines Projektattributes mit vorgegebenem Index.
	 * @param i Index des zu holenden Objekts.
	 * @return Das geforderte Projektattribut.
	 */
	public ProjektattributWO holenProjektattribut (int i) {
		// The cast holds as long as elements are added only through hinzufuegen. The valid index
		// range comes from the base list.
		return (ProjektattributWO)super.holen(i);
	}	

}
