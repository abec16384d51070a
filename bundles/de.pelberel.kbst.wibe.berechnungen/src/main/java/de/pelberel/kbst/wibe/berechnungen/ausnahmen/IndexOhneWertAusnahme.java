/*
 * Business exception pairing the localized text under key "IndexOhneWertAusnahme" with the
 * affected index, both handed to the FachlicheAusnahme constructor.
 */
package de.pelberel.kbst.wibe.berechnungen.ausnahmen;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.berechnungen.TexteBerechnungen;

/**
 * Fachliche Ausnahme.
 * 
 */
public class IndexOhneWertAusnahme extends FachlicheAusnahme
{
    /**
     * Konstruktor.
     * 
     * @param i_Zusatz Betroffener Index.
     */
    public IndexOhneWertAusnahme(String i_Zusatz)
    {
        // The caller supplies the index as a string.
        super(TexteBerechnungen.holenText("IndexOhneWertAusnahme"), i_Zusatz);
    }
}
