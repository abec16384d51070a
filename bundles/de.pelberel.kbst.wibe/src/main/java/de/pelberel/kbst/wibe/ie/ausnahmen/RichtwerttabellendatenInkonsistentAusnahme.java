/*
 * Business exception for inconsistent guideline-table data concerning one criterion.
 */
package de.pelberel.kbst.wibe.ie.ausnahmen;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.ie.TexteIE;

/**
 * Ausnahme bei inkonsistenten Richtwerttabellendaten
 */
public class RichtwerttabellendatenInkonsistentAusnahme extends FachlicheAusnahme {
    /**
     * Konstruktor
     */
    public RichtwerttabellendatenInkonsistentAusnahme(String kriterium) {
        // The criterion is concatenated straight onto the text with no separator, so a null
        // criterion shows up as the word null.
        super(TexteIE.holenText("RichtwerttabellendatenInkonsistent") + kriterium);
    } // RichtwerttabellendatenInkonsistentAusnahme
}// RichtwerttabellendatenInkonsistentAusnahme
