// Stand-in for the outside library org.ks.cm.parser, written from its callers (FormelBerechner).
package org.ks.cm.parser;

/** Fehler beim Berechnen eines Ausdrucks. */
public class ExpressionException extends Exception {

    public ExpressionException(String message) {
        super(message);
    }
}
