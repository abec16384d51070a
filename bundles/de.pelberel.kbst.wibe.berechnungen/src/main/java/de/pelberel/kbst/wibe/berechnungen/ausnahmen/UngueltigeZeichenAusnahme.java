/*
 * Business exception pairing the localized "GueltigeZeichen" text with a string of allowed
 * characters; FormelBerechner passes GUELTIGEZEICHEN when its character check or the parser
 * rejects a character.
 */
package de.pelberel.kbst.wibe.berechnungen.ausnahmen;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.berechnungen.TexteBerechnungen;

/**
 * Fachliche Ausnahme.
 * 
 */
public class UngueltigeZeichenAusnahme extends FachlicheAusnahme
{
    /**
     * Konstruktor.
     * 
     * @param i_Zeichen gueltige Zeichen.
     */
    public UngueltigeZeichenAusnahme(String i_Zeichen)
    {
        super(TexteBerechnungen.holenText("GueltigeZeichen"), i_Zeichen);
    }
}
