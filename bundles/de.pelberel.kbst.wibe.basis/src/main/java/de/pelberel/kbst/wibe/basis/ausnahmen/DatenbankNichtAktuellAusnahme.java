package de.pelberel.kbst.wibe.basis.ausnahmen;

/**
 * Datenbank ist nicht aktuell (z.B. bei einem Update).
 */
public class DatenbankNichtAktuellAusnahme extends TechnischeAusnahme
{
	public DatenbankNichtAktuellAusnahme(String meldung)
	{
		// Unchecked, as a TechnischeAusnahme. The message is used as given, not looked up.
		super(meldung);
	}
}
