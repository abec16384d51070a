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
        // A text no longer than i_Laenge is returned unchanged. Null input throws.
        String ergebnis = i_Zeichenkette;
        if (i_Zeichenkette.length() > i_Laenge)
            ergebnis = i_Zeichenkette.substring(0, i_Laenge);
        return ergebnis;
    }
}
