package de.pelberel.kbst.wibe.ie.modell;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.kv.modell.RichtwerttabelleWO;

/**
 * Struktur einer Klasse für den Import von Richtwerttabellen aus XML-Dateien.<br>
 */
public interface IRichtwerttabelleImportierer
{
	/**
	 * 
	 * @pre dateiname != null
	 * @param dateiname Name der Datei mit Richtwerttabellen-Daten
	 * @param rwName Name der Richtwerttabelle 
	 * @param richtwerttabelle Richtwerttabelle
	 * @return
	 * RW, der mit Daten aus XML-Datei gefüllt ist
	 * @post RW ist komplett mit Daten, die in
	 * der XML-Datei eingelesen wurden, gefüllt
	 * @throws FachlicheAusnahme
	 */
	public RichtwerttabelleWO importieren(final String dateiname, final String rwName, final RichtwerttabelleWO richtwerttabelle) throws FachlicheAusnahme;
}
