package de.pelberel.kbst.wibe.basis.ausnahmen;

import de.pelberel.kbst.wibe.basis.TexteBasis;

/**
 * Unzulässige Anzahl von Datensätzen wurde in der Datenbank gefunden.
 * 
 */
public class UnzulaessigeAnzahlDatensaetzeAusnahme extends TechnischeAusnahme
{
	public UnzulaessigeAnzahlDatensaetzeAusnahme(String position, int datensaetze)
	{
		// The count replaces the first '#'. A decimal number holds no '$' or '\', so no quoting is
		// applied. The result follows the position prefix.
		super(position, TexteBasis.holenText("UnzulaessigeAnzahlDatensaetzeAusnahme").replaceFirst(
			"#", String.valueOf(datensaetze)));
	}
}
