/*
 * Business exception whose message is the localized text under key "PeriodischeWerteNichtGesetzt",
 * fetched through TexteBerechnungen each time one is constructed.
 */
package de.pelberel.kbst.wibe.berechnungen.ausnahmen;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.berechnungen.TexteBerechnungen;

/**
 * Fachliche Ausnahme.
 * 
 */
public class PeriodischeWerteNichtGesetztAusnahme extends FachlicheAusnahme
{
    /**
     * Konstruktor.
     */
    public PeriodischeWerteNichtGesetztAusnahme()
    {
        super(TexteBerechnungen.holenText("PeriodischeWerteNichtGesetzt"));
    }
}
