/*
 * Business exception for a file whose header data is missing, naming that file.
 */
package de.pelberel.kbst.wibe.ie.ausnahmen;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.ie.TexteIE;

/**
 * Ausnahme bei nicht vorhandenen Kopfdaten
 */
public class KopfdatenNichtVorhandenAusnahme extends FachlicheAusnahme {
    /**
     * Konstruktor
     */
    public KopfdatenNichtVorhandenAusnahme(String dateiname) {
        // Only the text key differs from the sibling exceptions; the text and the file name reach
        // the base class as two arguments.
        super(TexteIE.holenText("KopfdatenNichtVorhanden"),
              dateiname);
    } //KopfdatenNichtVorhandenAusnahme
}//KopfdatenNichtVorhandenAusnahme
