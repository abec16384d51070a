package de.pelberel.kbst.wibe.ie.modell;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;

/**
 * Struktur einer Klasse für den Export von Richtwerttabellen in eine XML-Datei.<br>
 */
public interface IRichtwerttabelleExportierer
{
	/**
	 * @param katalogID
	 * ID des Katalogs, dessen Richtwerttabelle exportiert werden soll
	 * @param dateiname
	 * Name der Datei, in die exportiert werden soll
   * 
   * @pre dateiname != null
   * @pre katalogID != null
   * 
   * @post liegt der XML-Struktur entsprechend exportiert
	 * 
	 */
	public void exportieren(final Integer katalogID, final String dateiname) throws FachlicheAusnahme;
}
