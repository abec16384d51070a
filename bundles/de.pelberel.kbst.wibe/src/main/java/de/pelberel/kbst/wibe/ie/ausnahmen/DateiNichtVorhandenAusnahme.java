/*
 * Business exception for a missing file, built from the I/O error that revealed it.
 */
package de.pelberel.kbst.wibe.ie.ausnahmen;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.ie.TexteIE;

import java.io.IOException;

/**
 * Ausnahme bei nicht vorhandener Datei
 */
public class DateiNichtVorhandenAusnahme extends FachlicheAusnahme {
    /**
     * Konstruktor
     */
    public DateiNichtVorhandenAusnahme(String dateiname, IOException e) {
        // The I/O message is glued onto the text with no separator added here, while the file name
        // stays its own argument.
        super(TexteIE.holenText("DateiNichtVorhanden") + e.getLocalizedMessage(),
              dateiname);
    } //DateiNichtVorhandenAusnahme
} //DateiNichtVorhandenAusnahme
