/*
 * Business exception carrying the localized "AusdruckIstNull" text; FormelBerechner.berechnen
 * throws it when calculation reports a NullExpressionException.
 */
package de.pelberel.kbst.wibe.berechnungen.ausnahmen;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.berechnungen.TexteBerechnungen;

/**
 * Fachliche Ausnahme.
 * 
 */
public class AusdruckIstNullAusnahme extends FachlicheAusnahme
{
    /**
     * Konstruktor.
     */
    public AusdruckIstNullAusnahme()
    {
        super(TexteBerechnungen.holenText("AusdruckIstNull"));
    }
}
