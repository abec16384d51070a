/*
 * Unchecked exception whose whole message is supplied by the caller; no text lookup happens.
 */
package de.pelberel.kbst.wibe.basis.ausnahmen;

/**
 * Daten nicht exportiert.
 */
public class DatenbankNichtExportiertAusnahme extends TechnischeAusnahme
{
	public DatenbankNichtExportiertAusnahme(String meldung)
	{
		super(meldung);
	}
}
