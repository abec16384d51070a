/*
 * Business exception for an invalid criterion type.
 */
package de.pelberel.kbst.wibe.ie.ausnahmen;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.ie.TexteIE;

/**
 * Ausnahme bei ungültigem Kriterientyp
 */
public class UngueltigerKriterientypAusnahme extends FachlicheAusnahme {

    public UngueltigerKriterientypAusnahme(String s) {
        // The offending value s goes to the base class as a separate argument rather than being
        // appended to the text.
        super(TexteIE.holenText("UngueltigerKriterientyp"), s);

    }
} // UngueltigerKriterientypAusnahme
