package de.pelberel.kbst.wibe.ie.modell;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;

/**
 * Struktur einer Klasse für den Export eines Projekts in eine XML-Datei.<br>
 */
public interface IProjektExportierer
{
	/**
	 * @pre dateiname != null; projektID != null
	 * @param projektID
	 * ID des Projekts, das exportiert werden soll
	 * @param dateiname
	 * Name der Datei, in die exportiert werden soll
	 * 	 
   * @post liegt der XML-Struktur entsprechend exportiert
	 */
	public void exportieren(final Integer projektID, final String dateiname) throws FachlicheAusnahme;
}
