// Stand-in for the outside library org.ks.cm.parser, written from its callers (FormelBerechner).
package org.ks.cm.parser;

/** Leerer Ausdruck oder fehlender Operand. */
public class NullExpressionException extends ExpressionException {

    public NullExpressionException(String message) {
        super(message);
    }
}
