// Stand-in for the outside library org.ks.cm.parser, written from its callers (FormelBerechner).
package org.ks.cm.parser;

/** Fehler beim Zerlegen einer Formel. */
public class ParseException extends Exception {

    public ParseException(String message) {
        super(message);
    }
}
