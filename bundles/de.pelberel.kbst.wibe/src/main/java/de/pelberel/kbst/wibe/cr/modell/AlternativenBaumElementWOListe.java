package de.pelberel.kbst.wibe.cr.modell;

import de.pelberel.kbst.wibe.basis.WertObjektListe;

/**
 *	Liste von AlternativenBaumElementWO
 */
public class AlternativenBaumElementWOListe extends WertObjektListe {

	/**
	 * Fuegt einen neuen Alternativenbaum Element der Liste an
	 * @param element Anzufuegendes Element
	 */
	public void hinzufuegen(AlternativenBaumElementWO element) {
	    // Elements are appended, so the index order follows the insertion order.
	    super.anfuegen(element);
	}
	
	/**
	 * Holt einen AlternativenBaumElementWO aus der Liste. Das Element wird ueber
	 * den Index in der Liste gewaehlt.
	 * @param pIndex Index in der Liste
	 * @return Gefordertes Objekt
	 */
	public AlternativenBaumElementWO holenElement(int pIndex) {
	    // The cast fails with a ClassCastException if an element of another type was put into the
	    // list through the base class.
	    return (AlternativenBaumElementWO)super.holen(pIndex);
	}


}
