package de.pelberel.kbst.wibe.kv.modell;

/**
 * Diese Liste enthaelt eine Sammlung von Gruppenobjekten.
 * Die Klasse bietet nur eine Methode um von vorhandenen Methoden abzuweichen.
 */
public class GruppeIOListe extends ElementIOListe {

	/**
	 * Haengt ein Gruppenobjekt an die Liste an.
	 * @param info Das anzuhaengende Objekt
	 */
	public void hinzufuegen(GruppeIO info){
		// Only GruppeIO objects enter through this method, so ElementIO casts on them hold.
		anfuegen(info);
	}
}
