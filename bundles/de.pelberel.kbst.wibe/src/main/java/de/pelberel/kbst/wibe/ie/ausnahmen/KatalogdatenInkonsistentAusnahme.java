package de.pelberel.kbst.wibe.ie.ausnahmen;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.ie.TexteIE;

import org.jdom.JDOMException;

/**
 * Ausnahme bei ungültigen XML-Daten im Katalog
 * Zum einen beim Parsen, wenn JDomException fliegt,
 * zum anderen, wenn nach dem Parsen eine Konsistenzprüfung
 * nicht erfolgreich verläuft
 */
public class KatalogdatenInkonsistentAusnahme extends FachlicheAusnahme {
    /**
     * Konstruktor
     */
    public KatalogdatenInkonsistentAusnahme(JDOMException e) {
        // Used for parser failures; the JDOMException message follows the looked-up text directly,
        // with no separator and no file name.
        super(TexteIE.holenText("KatalogdatenInkonsistent") + e.getLocalizedMessage());
    } //KatalogdatenInkonsistentAusnahme
    /**
     * Konstruktor
     */
    public KatalogdatenInkonsistentAusnahme(String s) {
        // Used when a check after parsing fails; s is appended to the looked-up text as it is.
        super(TexteIE.holenText("KatalogdatenInkonsistent") + s);
    } //KatalogdatenInkonsistentAusnahme(String)
} //KatalogdatenInkonsistentAusnahme
