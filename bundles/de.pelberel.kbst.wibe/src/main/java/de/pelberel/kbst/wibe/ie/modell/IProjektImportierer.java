package de.pelberel.kbst.wibe.ie.modell;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;

/**
 * Struktur einer Klasse für den Import von Projekten aus XML-Dateien.<br>
 */
public interface IProjektImportierer
{
	/**
	 * 
	 * @pre dateiname != null
	 * @param dateiname Name der Datei mit Projekt-Daten
	 * @param katalogName Name des Katalogs
	 * @return
	 * PVO, der mit Daten aus der XML-Datei gefüllt ist
	 * @post PVO ist komplett mit Daten, die in der XML-Datei eingelesen wurden, gefüllt
	 * @throws FachlicheAusnahme
	 */
	public ProjektWO importieren(final String dateiname, final String katalogName) throws FachlicheAusnahme;
}
