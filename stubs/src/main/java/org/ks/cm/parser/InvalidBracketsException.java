// Stand-in for the outside library org.ks.cm.parser, written from its callers (FormelBerechner).
package org.ks.cm.parser;

/** Klammern passen nicht zueinander. */
public class InvalidBracketsException extends ParseException {

    public InvalidBracketsException(String message) {
        super(message);
    }
}
