package de.pelberel.kbst.wibe.basis.ausnahmen;

/**
 * Datenbank ist aktuell (z.B. bei einem Update).
 */
public class DatenbankAktuellerAusnahme extends TechnischeAusnahme
{
	public DatenbankAktuellerAusnahme(String meldung)
	{
		// Unchecked, as a TechnischeAusnahme. The message is used as given, not looked up.
		super(meldung);
	}
}
