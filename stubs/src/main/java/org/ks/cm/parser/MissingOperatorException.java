// Stand-in for the outside library org.ks.cm.parser, written from its callers (FormelBerechner).
package org.ks.cm.parser;

/** Zwei Operanden ohne Operator dazwischen. */
public class MissingOperatorException extends ParseException {

    public MissingOperatorException(String message) {
        super(message);
    }
}
