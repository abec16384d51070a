// Stand-in for the outside library org.ks.cm.parser, written from its callers (FormelBerechner).
package org.ks.cm.parser;

/** Parameter nicht definiert (von dieser Nachbildung nie geworfen). */
public class ParameterNotDefinedException extends ExpressionException {

    public ParameterNotDefinedException(String message) {
        super(message);
    }
}
