package de.pelberel.kbst.wibe.basis.ausnahmen;

/**
 * Update der Datenbank konnte nicht durchgeführt werden.
 */
public class DatenbankupdateNichtDurchgefuehrtAusnahme extends TechnischeAusnahme
{
	public DatenbankupdateNichtDurchgefuehrtAusnahme(String meldung)
	{
		// Unchecked, as a TechnischeAusnahme. The message is used as given, not looked up.
		super(meldung);
	}
}
