/*
 * Business exception pairing the localized "RichtwertTabelleNichtErmittelt" text with the caller's
 * table string, both passed to the FachlicheAusnahme constructor.
 */
package de.pelberel.kbst.wibe.berechnungen.ausnahmen;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.berechnungen.TexteBerechnungen;

/**
 * Fachliche Ausnahme.
 * 
 */
public class RichtwertTabelleNichtErmittelt extends FachlicheAusnahme
{
    /**
     * Konstruktor.
     * 
     * @param i_Tabelle Richtwerttabelle.
     */
    public RichtwertTabelleNichtErmittelt(String i_Tabelle)
    {
        super(TexteBerechnungen.holenText("RichtwertTabelleNichtErmittelt"), i_Tabelle);
    }
}
