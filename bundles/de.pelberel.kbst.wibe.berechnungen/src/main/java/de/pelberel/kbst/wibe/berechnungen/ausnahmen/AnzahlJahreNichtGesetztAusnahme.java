/*
 * Business exception whose message is the localized text under key "AnzahlJahreNichtGesetzt",
 * looked up through TexteBerechnungen when constructed.
 */
package de.pelberel.kbst.wibe.berechnungen.ausnahmen;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.berechnungen.TexteBerechnungen;

/**
 * Fachliche Ausnahme.
 * 
 */
public class AnzahlJahreNichtGesetztAusnahme extends FachlicheAusnahme
{
    /**
     * Konstruktor.
     */
    public AnzahlJahreNichtGesetztAusnahme()
    {
        super(TexteBerechnungen.holenText("AnzahlJahreNichtGesetzt"));
    }
}
