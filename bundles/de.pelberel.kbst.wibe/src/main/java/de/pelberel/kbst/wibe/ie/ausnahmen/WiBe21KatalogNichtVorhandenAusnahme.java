/*
 * Business exception raised when a WiBe2.1 catalog that should be imported cannot be found,
 * carrying its file name.
 */
package de.pelberel.kbst.wibe.ie.ausnahmen;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.ie.TexteIE;

/**
 * Ausnahme beim Import von nicht vorhandenen WiBe2.1-Katalogen
 */
public class WiBe21KatalogNichtVorhandenAusnahme extends FachlicheAusnahme {
    /**
     * Konstruktor
     */
    public WiBe21KatalogNichtVorhandenAusnahme(String dateiname) {
        // Text and file name go to FachlicheAusnahme as two arguments, like the other not-found
        // exceptions here.
        super(TexteIE.holenText("WiBe21KatalogNichtVorhanden"),
              dateiname);
    } //WiBe21KatalogNichtVorhandenAusnahme
} //WiBe21KatalogNichtVorhandenAusnahme
