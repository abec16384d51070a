/*
 * Business exception whose message is the localized text under key "StartjahrNichtGesetzt", looked
 * up through TexteBerechnungen when constructed; it carries no further detail.
 */
package de.pelberel.kbst.wibe.berechnungen.ausnahmen;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.berechnungen.TexteBerechnungen;

/**
 * Fachliche Ausnahme.
 * 
 */
public class StartjahrNichtGesetztAusnahme extends FachlicheAusnahme
{
    /**
     * Konstruktor.
     */
    public StartjahrNichtGesetztAusnahme()
    {
        super(TexteBerechnungen.holenText("StartjahrNichtGesetzt"));
    }
}
