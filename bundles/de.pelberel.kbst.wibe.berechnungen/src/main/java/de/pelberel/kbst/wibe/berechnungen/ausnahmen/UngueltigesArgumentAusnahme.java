/*
 * Business exception with the localized "UngueltigesArgument" text; FormelBerechner.berechnen
 * throws it on InvalidArgumentsException and also when the result is NaN or infinite.
 */
package de.pelberel.kbst.wibe.berechnungen.ausnahmen;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.berechnungen.TexteBerechnungen;

/**
 * Fachliche Ausnahme.
 * 
 */
public class UngueltigesArgumentAusnahme extends FachlicheAusnahme
{
    /**
     * Konstruktor.
     */
    public UngueltigesArgumentAusnahme()
    {
        super(TexteBerechnungen.holenText("UngueltigesArgument"));
    }
}
