package de.pelberel.kbst.wibe.basis.ausnahmen;

/**
 * Ausnahme für auftretende technische Fehler in der Anwendung.
 * 
 */
public class TechnischeAusnahme extends RuntimeException
{
	/**
	 * The message is used as given, with no position prefix.
	 */
	public TechnischeAusnahme(String meldung)
	{
		super(meldung);
	}

	/**
	 * @param position Ort/Stelle an der der technische Fehler aufgetreten ist.
	 * @param meldung Genauere Beschreibung des Fehlers.
	 */
	public TechnischeAusnahme(String position, String meldung)
	{
		// Builds "Technische Ausnahme in '<position>': <meldung>", e.g. position "A:b" with "x"
		// gives "Technische Ausnahme in 'A:b': x".
		super(new StringBuffer("Technische Ausnahme in '").append(position).append("': ").append(
				meldung).toString());
	}
}
