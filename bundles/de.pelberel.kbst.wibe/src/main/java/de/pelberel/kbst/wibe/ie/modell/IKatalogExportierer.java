package de.pelberel.kbst.wibe.ie.modell;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;

/**
 * Struktur einer Klasse für den Export eines Katalogs in eine XML-Datei.<br>
 */
public interface IKatalogExportierer
{
	/**
	 * @pre dateiname != null; katalogID != null
	 * @param katalogID
	 * ID des Katalogs, der exportiert werden soll
	 * @param dateiname
	 * Name der Datei, in die exportiert werden soll
	 * 
	 * @post liegt der XML-Struktur entsprechend exportiert
	 */
	public void exportieren(final Integer katalogID, final String dateiname) throws FachlicheAusnahme;
}
