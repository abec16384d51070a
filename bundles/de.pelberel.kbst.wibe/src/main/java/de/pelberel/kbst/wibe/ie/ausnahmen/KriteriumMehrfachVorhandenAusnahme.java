/*
 * Business exception for a criterion that occurs more than once.
 */
package de.pelberel.kbst.wibe.ie.ausnahmen;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.ie.TexteIE;

/**
 * Ausnahme bei mehrfach vorhandenem Kriterium
 */
public class KriteriumMehrfachVorhandenAusnahme extends FachlicheAusnahme{
    public KriteriumMehrfachVorhandenAusnahme(String  nameKriterium) {
        // The name of the duplicated criterion goes to the base class beside the message, not
        // inside it.
        super(TexteIE.holenText("KriteriumMehrfachVorhanden"),nameKriterium);
    }
} // KriteriumMehrfachVorhandenAusnahme
