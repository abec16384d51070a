/*
 * Business exception raised when a WiBe2.1 project that should be imported cannot be found,
 * carrying its file name.
 */
package de.pelberel.kbst.wibe.ie.ausnahmen;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.ie.TexteIE;

/**
 * Ausnahme beim Import von nicht vorhandenen WiBe2.1-Projekten
 */
public class WiBe21ProjektNichtVorhandenAusnahme extends FachlicheAusnahme {
    /**
     * Konstruktor
     */
    public WiBe21ProjektNichtVorhandenAusnahme(String dateiname) {
        // Follows the same pattern as the catalog variant; only the text key differs.
        super(TexteIE.holenText("WiBe21ProjektNichtVorhanden"),
              dateiname);
    } //WiBe21ProjektNichtVorhandenAusnahme
}//WiBe21ProjektNichtVorhandenAusnahme
