/*
 * Business exception with the localized "LeerzeichenZwischenZiffern" text; FormelBerechner.pruefen
 * throws it when whitespace separates two digits, e.g. "12 3", before spaces are stripped.
 */
package de.pelberel.kbst.wibe.berechnungen.ausnahmen;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.berechnungen.TexteBerechnungen;

/**
 * Fachliche Ausnahme.
 * 
 */
public class LeerzeichenZwischenZiffernAusnahme extends FachlicheAusnahme
{
    /**
     * Konstruktor.
     */
    public LeerzeichenZwischenZiffernAusnahme()
    {
        super(TexteBerechnungen.holenText("LeerzeichenZwischenZiffern"));
    }
}
