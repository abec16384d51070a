/*
 * Business exception raised when a project has no ratings, carrying the name of the affected file.
 */
package de.pelberel.kbst.wibe.ie.ausnahmen;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.ie.TexteIE;

/**
 * Ausnahme bei fehlenden Bewertungen im Projekt
 */
public class BewertungenNichtVorhandenAusnahme extends FachlicheAusnahme {
    /**
     * Konstruktor
     */
    public BewertungenNichtVorhandenAusnahme(String dateiname) {
        // Looks up the message by its text key and passes the file name to FachlicheAusnahme as a
        // separate argument.
        super(TexteIE.holenText("BewertungenNichtVorhanden"),
              dateiname);
    } //BewertungenNichtVorhandenAusnahme
} //BewertungenNichtVorhandenAusnahme
