package de.pelberel.kbst.wibe.ie.ausnahmen;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.ie.TexteIE;

import org.jdom.JDOMException;

/**
 * Ausnahme bei einem ungültigen Dateiformat
 */
public class UngueltigesDateiformatAusnahme extends FachlicheAusnahme {
    /**
     * Konstruktor mit der Ausnahme aus dem XML-Parser
     */
    public UngueltigesDateiformatAusnahme(JDOMException e) {
        // Used for XML parser failures; the parser message follows the looked-up text directly,
        // with no separator.
        super(TexteIE.holenText("UngueltigesDateiformat") + e.getLocalizedMessage());
    } //UngueltigesDateiformatAusnahme
    
    // Konstruktor mit Zusatztext
    public UngueltigesDateiformatAusnahme(String s) {
        // Used for format problems found without a parser exception; s is appended as it is.
        super(TexteIE.holenText("UngueltigesDateiformat") + s);
    } //UngueltigesDateiformatAusnahme(String)
    
} //UngueltigesDateiformatAusnahme
