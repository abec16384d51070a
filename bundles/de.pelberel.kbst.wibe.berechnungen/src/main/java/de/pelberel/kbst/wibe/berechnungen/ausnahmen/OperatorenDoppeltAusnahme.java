/*
 * Business exception pairing the localized "OperatorenDoppelt" text with the operator that
 * appeared, both passed to the FachlicheAusnahme constructor.
 */
package de.pelberel.kbst.wibe.berechnungen.ausnahmen;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.berechnungen.TexteBerechnungen;

/**
 * Fachliche Ausnahme.
 * 
 */
public class OperatorenDoppeltAusnahme extends FachlicheAusnahme
{
    /**
     * Konstruktor.
     * 
     * @param i_Operator aufgetauchter Operator.
     */
    public OperatorenDoppeltAusnahme(String i_Operator)
    {
        // The operator arrives as a string from the caller.
        super(TexteBerechnungen.holenText("OperatorenDoppelt"), i_Operator);
    }
}
