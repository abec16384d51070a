/*
 * Holds shared maximum text lengths as constants and cuts strings down to such a limit.
 */
package de.pelberel.kbst.wibe;

/**
 * Die globalen Zeichenkettengrössen in K-Begr-WiBe.
 */
public class WiBeZeichenkettenlaengen
{
    public static final int                     s_NAMENLAENGE = 30;

    public static final int NAMENSLAENGE_PROJEKT = 50;
    
    public static final int                     s_BESCHREIBUNGLAENGE = 50;

    public static final int                     s_BESCHRIFTUNGLAENGE = 255;
    
    public static final int                     s_KENNWORTLAENGE = 50;

    public static final int                     s_PROJEKTATTRIBUTNAME = 40;

    /**
     * Text longer than laenge is cut to its first laenge characters. For example, ("Projektname",
     * 7) gives "Projekt". Shorter text and null are returned unchanged.
     */
    public static String formatieren(String text, int laenge)
    {
        String ergebnis = text;
        if (text != null && text.length() > laenge)
            ergebnis = text.substring(0, laenge);
        return ergebnis;
    }
}
