package de.pelberel.kbst.wibe.cr.ausnahmen;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;

/**
 * Fachliche Ausnahme soll aufgeworfen werden, wenn sich Aufgaben nicht
 * ausführen lassen, weil geforderte Kriterien nicht gesetzt sind.
 *
 */
public class KriterienNichtGesetztAusnahme extends FachlicheAusnahme {
   
    /**
     * Ausnahme mit Meldung
     */
    public KriterienNichtGesetztAusnahme() {
        // Unlike the other exceptions here, the key string itself is passed as the message,
        // without a lookup in TexteCR.
        super("KriterienNichtGesetzt");
    }

}
