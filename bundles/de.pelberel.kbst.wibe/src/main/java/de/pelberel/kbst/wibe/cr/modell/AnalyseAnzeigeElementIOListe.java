package de.pelberel.kbst.wibe.cr.modell;

import de.pelberel.kbst.wibe.basis.InfoObjektListe;

/**
 * Liste von AnalyseAnzeigeElementen fuer das Anzeigen von Informationen
 * auf der Analyseseite.
 */
public class AnalyseAnzeigeElementIOListe extends InfoObjektListe {

	/**
	 * Fuegt ein neues Element an
	 * @param element	Anzufuegendes AnalyseAnzeigeElement
	 */
	public void hinzufuegen(AnalyseAnzeigeElementIO element) {
	    // Elements are appended, so the display order follows the insertion order.
	    super.anfuegen(element);
	}
	
	/**
	 * Holt einen AnalyseAnzeigeElementIO aus der Liste. Das Element wird ueber
	 * den Index in der Liste gewaehlt.
	 * @param pIndex Index in der Liste
	 * @return Gefordertes Objekt
	 */
	public AnalyseAnzeigeElementIO holenAnzeigeElement(int pIndex) {
	    // The cast fails with a ClassCastException if an element of another type was put into the
	    // list through the base class.
	    return (AnalyseAnzeigeElementIO)super.holen(pIndex);
	}


}
