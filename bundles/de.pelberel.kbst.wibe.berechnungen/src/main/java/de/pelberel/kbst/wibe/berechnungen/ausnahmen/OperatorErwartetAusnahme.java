/*
 * Business exception with the localized "OperatorErwartet" text; FormelBerechner.pruefen throws it
 * when the parser reports a MissingOperatorException.
 */
package de.pelberel.kbst.wibe.berechnungen.ausnahmen;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.berechnungen.TexteBerechnungen;

/**
 * Fachliche Ausnahme.
 * 
 */
public class OperatorErwartetAusnahme extends FachlicheAusnahme
{
    /**
     * Konstruktor.
     */
    public OperatorErwartetAusnahme()
    {
        super(TexteBerechnungen.holenText("OperatorErwartet"));
    }
}
