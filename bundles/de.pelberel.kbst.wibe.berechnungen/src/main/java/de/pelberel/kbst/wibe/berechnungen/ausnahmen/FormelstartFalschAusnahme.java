/*
 * Business exception pairing the localized text under key "FormelStart" with the offending
 * formula, both handed to the FachlicheAusnahme constructor.
 */
package de.pelberel.kbst.wibe.berechnungen.ausnahmen;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.berechnungen.TexteBerechnungen;

/**
 * Fachliche Ausnahme.
 * 
 */
public class FormelstartFalschAusnahme extends FachlicheAusnahme
{
    /**
     * Konstruktor.
     * 
     * @param i_Formel falsch formulierte Formel.
     */
    public FormelstartFalschAusnahme(String i_Formel)
    {
        // The text key is "FormelStart", not the class name.
        super(TexteBerechnungen.holenText("FormelStart"), i_Formel);
    }
}
