/*
 * Business exception for a file that could not be created, wrapping the I/O failure behind it.
 */
package de.pelberel.kbst.wibe.ie.ausnahmen;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.ie.TexteIE;

import java.io.IOException;

/**
 * Ausnahme wenn eine Datei nicht angelegt werden kann
 */
public class DateiNichtAngelegtAusnahme extends FachlicheAusnahme {
    /**
     * Konstruktor
     */
    public DateiNichtAngelegtAusnahme(String dateiname, IOException e) {
        // The I/O message is appended directly to the looked-up text, and the file name goes
        // separately.
        super(TexteIE.holenText("DateiNichtAngelegt") + e.getLocalizedMessage(),
              dateiname);
    } //DateiNichtAngelegtAusnahme
}
