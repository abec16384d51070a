/*
 * Business exception with the localized "ArgumentNichtVorhanden" text; FormelBerechner.berechnen
 * throws it when calculation reports a ParameterNotDefinedException.
 */
package de.pelberel.kbst.wibe.berechnungen.ausnahmen;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.berechnungen.TexteBerechnungen;

/**
 * Fachliche Ausnahme.
 * 
 */
public class ArgumentNichtVorhandenAusnahme extends FachlicheAusnahme
{
    /**
     * Konstruktor.
     */
    public ArgumentNichtVorhandenAusnahme()
    {
        super(TexteBerechnungen.holenText("ArgumentNichtVorhanden"));
    }
}
