package de.pelberel.kbst.wibe.kv.modell;

import de.pelberel.kbst.wibe.basis.InfoObjektListe;

/**
 * Diese Liste enthaelt eine Sammlung von Infoobjekten fuer Elemente eines Katalogs.
 * Die Klasse bietet nur eine Methode um von vorhandenen Methoden abzuweichen.
 */
public class ElementIOListe extends InfoObjektListe{

	/**
	 * Diese Methode liefert ein einzelnens Element aus der Liste von Elementen zurueck
	 * @param index Index des zu holenden Elementes
	 * @return Das gesuchte Element
	 */
	public ElementIO holenElement(int index) {
		// The cast fails with ClassCastException if an entry is not an ElementIO.
		return (ElementIO)holen(index);
	}
}
