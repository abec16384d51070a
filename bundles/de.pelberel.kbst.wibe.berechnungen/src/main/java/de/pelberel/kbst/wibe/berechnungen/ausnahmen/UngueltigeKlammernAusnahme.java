/*
 * Business exception with the localized "UngueltigeKlammern" text; FormelBerechner.pruefen throws
 * it when the parser reports an InvalidBracketsException.
 */
package de.pelberel.kbst.wibe.berechnungen.ausnahmen;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.berechnungen.TexteBerechnungen;

/**
 * Fachliche Ausnahme.
 * 
 */
public class UngueltigeKlammernAusnahme extends FachlicheAusnahme
{
    /**
     * Konstruktor.
     */
    public UngueltigeKlammernAusnahme()
    {
        super(TexteBerechnungen.holenText("UngueltigeKlammern"));
    }
}
