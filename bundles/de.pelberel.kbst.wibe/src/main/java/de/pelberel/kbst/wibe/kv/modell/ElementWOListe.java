package de.pelberel.kbst.wibe.kv.modell;

import de.pelberel.kbst.wibe.basis.WertObjektListe;

 /** 
 * Diese Klasse ist eine Liste fuer ElementWO. 
 * Dabei werden die Listenmethoden der Oberklasse ueberschrieben,
 * damit korrekt vom Typ ElementWO gesprochen wird.
 */
public class ElementWOListe extends WertObjektListe {

	/**
	 * Ueberschriebene Methode um ein Kopie dieses Objektes zurueckzugeben.
	 * Es wird eine typfeste Kopie erzeugt und mit den Daten dieser Liste gefuellt.
	 * @see WertObjektListe#kopieren(WertObjektListe)
	 */
	public Object clone() {
		// Returns an ElementWOListe, so callers can cast the clone to this type.
		return kopieren(new ElementWOListe());		
	}

	/**
	 * Diese Methode stellt eine Unterstuetzung dar, um auf die Methode der Oberklasse
	 * zu verzichten
	 * @param wert Das anzuhaengende Element
	 */
	public void hinzufuegen(ElementWO wert){
		// Appends at the end. List order is insertion order, and the position field is not
		// consulted.
		anfuegen(wert);
	}
	
	/**
	 * Diese Methode liefert ein einzelnens Element aus der Liste von Elementen zurueck
	 * @param index Index des zu holenden Elementes
	 * @return Das gesuchte Element
	 */
	public ElementWO holenElement(int index) {
		// The cast fails with ClassCastException if an entry is not an ElementWO.
		return (ElementWO)holen(index);
	}
}
