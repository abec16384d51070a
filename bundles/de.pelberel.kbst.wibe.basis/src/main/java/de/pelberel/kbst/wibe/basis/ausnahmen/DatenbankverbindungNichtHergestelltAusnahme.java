package de.pelberel.kbst.wibe.basis.ausnahmen;

import de.pelberel.kbst.wibe.basis.TexteBasis;

/**
 * Verbindung zur Datenbank konnte nicht hergestellt werden.
 */
public class DatenbankverbindungNichtHergestelltAusnahme extends FachlicheAusnahme
{
	/**
	 * Konstruktor.
	 * 
	 * @param adresse
	 *            Adresse der Datenbank.
	 */
	public DatenbankverbindungNichtHergestelltAusnahme(String adresse)
	{
		// Checked exception. The database address replaces the first '#' in the resource text.
		super(TexteBasis.holenText("VerbindungNichtMoeglich"), adresse);
	}
}
