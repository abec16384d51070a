package de.pelberel.kbst.wibe.berechnungen;

/**
 * Konstanten fuer die Laenge der Felder.
 * 
 */
public class BerechnungenZeichenkettenlaengen
{
    /**
     * Maximale Laenge von Rechenblattnamen.
     */
    public static final int s_NAMENLAENGE = 30;

    /**
     * Maximale Laenge von Rechenblattbeschreibungen.
     */
    public static final int s_BESCHREIBUNGLAENGE = 50;

    /**
     * Maximale Laenge von Beschriftungen.
     */
    public static final int s_BESCHRIFTUNGLAENGE = 255;

    /**
     * Maximale Laenge von Kennworten.
     */
    public static final int s_KENNWORTLAENGE = 50;

    /**
     * Textfelder auf Laenge formatieren.
     * 
     * @param i_Zeichenkette
     *            Zeichenkette.
     * @param i_Laenge
     *            Ziellaenge.
     * @return gekuerzt.
     */
    public static String formatieren(String i_Zeichenkette, int i_Laenge)
    {
        // The string must be at least i_Laenge characters long, because substring throws on
        // shorter input and nothing is padded. Null input throws as well.
        return i_Zeichenkette.substring(0, i_Laenge);
    }
}
