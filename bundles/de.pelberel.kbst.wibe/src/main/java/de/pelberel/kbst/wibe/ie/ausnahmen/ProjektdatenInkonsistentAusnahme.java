package de.pelberel.kbst.wibe.ie.ausnahmen;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.ie.TexteIE;

import org.jdom.JDOMException;

/**
 * Ausnahme bei ungültigen XML-Daten im Projekt
 * Zum einen beim Parsen, wenn JDomException fliegt,
 * zum anderen, wenn nach dem Parsen eine Konsistenzprüfung
 * nicht erfolgreich verläuft
 */
public class ProjektdatenInkonsistentAusnahme extends FachlicheAusnahme {
    /**
     * Konstruktor
     */
    public ProjektdatenInkonsistentAusnahme(JDOMException e) {
        // The parser message is appended directly to the looked-up text; no file name is kept.
        super(TexteIE.holenText("ProjektdatenInkonsistent") + e.getLocalizedMessage());
    } //ProjektdatenInkonsistentAusnahme
    /**
     * Konstruktor
     */
    public ProjektdatenInkonsistentAusnahme(String s) {
        // Used when a check after parsing fails; s follows the looked-up text without a separator.
        super(TexteIE.holenText("ProjektdatenInkonsistent") + s);
    } //ProjektdatenInkonsistentAusnahme
} //ProjektdatenInkonsistentAusnahme
