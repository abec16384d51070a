package de.pelberel.kbst.wibe;

/**
 * Alle Maximallängen für die API-Zeichenketten in zentraler Form.
 * 
 * 
 */
public class WiBeZeichenkettenlaengen
{
	/** Maximallänge für Namen von Objekten. */
	public static final int s_NAMENLAENGE = 30;
	/** Maximallänge für Beschreibungen von Objekten. */
	public static final int s_BESCHREIBUNGLAENGE = 50;
	/** Maximallänge für Beschriftungen von Objekten. */
	public static final int s_BESCHRIFTUNGLAENGE = 255;
	/** Maximallänge für Kennworte. */
	public static final int s_KENNWORTLAENGE = 50;
	/** Maximallänge für Attributnamen von Projekten. */
	public static final int s_PROJEKTATTRIBUTNAME = 40;

	/** Kürzt die Zeichenkette auf höchstens die angegebene Länge. */
	public static String formatieren(String string, int laenge)
	{
		String ergebnis = string;
		
		// A null string is returned as is. A string no longer than laenge is returned unchanged.
		// For example, a 35-character name cut with s_NAMENLAENGE keeps its first 30 characters.
		if(string != null && string.length() > laenge)
		{
			ergebnis = string.substring(0, laenge);				
		}
		
		return ergebnis;
	}

}
