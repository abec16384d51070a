package de.pelberel.kbst.wibe.kv.modell;

/**
 * Diese Klasse repräsentiert eine Liste von <code>KriteriumWO</code>-Objekten.
 * 
 *  
 */
public class KriteriumWOListe extends ElementWOListe {
	/**
	 * Mit diesem Aufruf wird die Klon-Funktion für Listen bereitgestellt.
	 * 
	 * @return eine Kopie der ursprünglichen Liste vom Typ
	 *          <code>KriteriumWOListe</code>
	 *  
	 */
	public Object clone() {
		// A KriteriumWOListe is passed as the target so the clone keeps this type for the casts in
		// holenKriterium.
		return (kopieren(new KriteriumWOListe()));
	}
	/*---------------------------------------------------------------------------*/
	/**
	 * Mit diesem Aufruf wird das mit <code>kriterium</code> übergebene
	 * Kriterium einer Liste anderer Kriterien angefügt.
	 * 
	 * @param kriterium
	 *            das der Liste anzufügende Kriterium.
	 *  
	 */
	public void hinzufuegen(KriteriumWO kriterium) {
		anfuegen(kriterium);
	}
	/*---------------------------------------------------------------------------*/
	/**
	 * Mit diesem Aufruf wird das zum Index <code>index</code> gehörende Kriterium
	 * geliefert.
	 * 
	 * @param index
	 *            die Position mit dem Element, welches zurückgegeben werden soll
	 *  
	 */
	public KriteriumWO holenKriterium(int index) {
		// The cast assumes only criteria were added; any other element throws a
		// ClassCastException.
		return ((KriteriumWO) holen(index));
	}
}
