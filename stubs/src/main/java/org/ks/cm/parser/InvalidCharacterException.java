// Stand-in for the outside library org.ks.cm.parser, written from its callers (FormelBerechner).
package org.ks.cm.parser;

/** Zeichen, das in keiner Formel stehen darf. */
public class InvalidCharacterException extends ParseException {

    public InvalidCharacterException(String message) {
        super(message);
    }
}
