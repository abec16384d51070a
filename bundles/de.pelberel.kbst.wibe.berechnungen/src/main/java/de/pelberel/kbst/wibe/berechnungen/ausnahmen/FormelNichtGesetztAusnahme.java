/*
 * Business exception with the localized "FormelNichtGesetzt" text; FormelBerechner.pruefen throws
 * it first, before any other check, when the formula is null or empty.
 */
package de.pelberel.kbst.wibe.berechnungen.ausnahmen;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.berechnungen.TexteBerechnungen;

/**
 * Fachliche Ausnahme.
 * 
 */
public class FormelNichtGesetztAusnahme extends FachlicheAusnahme
{
    /**
     * Konstruktor.
     */
    public FormelNichtGesetztAusnahme()
    {
        super(TexteBerechnungen.holenText("FormelNichtGesetzt"));
    }
}
