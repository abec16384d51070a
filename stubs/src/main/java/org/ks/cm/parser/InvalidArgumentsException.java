// Stand-in for the outside library org.ks.cm.parser, written from its callers (FormelBerechner).
package org.ks.cm.parser;

/** Ungueltige Argumente (von dieser Nachbildung nie geworfen). */
public class InvalidArgumentsException extends ExpressionException {

    public InvalidArgumentsException(String message) {
        super(message);
    }
}
