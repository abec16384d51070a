package de.pelberel.kbst.wibe.basis.jdbc;

import java.util.Hashtable;

/**
 * Oberklasse von technischen Exceptions
 */
public abstract class TechnicalException extends BaseRuntimeException
{
    /**
     * Erzeugt eine neue TechnicalException
     * 
     * @param id ID der Ausnahme
     * @param source Quelle der Ausnahme
     * @param location Aufrufposition der Ausnahme
     * @param info Technische Zusatzinfos
     * @param message Fehlermeldung
     */
    public TechnicalException(String id, Object source, String location, Hashtable info, String message)
    {
        // All five values are forwarded unchanged to BaseRuntimeException.
        super(id, source, location, info, message);
    }

    /**
     * Erzeugt eine neue TechnicalException
     * 
     * @param id ID der Ausnahme
     * @param source Quelle der Ausnahme
     * @param location Aufrufposition der Ausnahme
     * @param message Fehlermeldung
     */
    public TechnicalException(String id, Object source, String location, String message)
    {
        // If there is no technical info, null is passed in its place, so both constructors reach
        // the same superclass constructor.
        super(id, source, location, null, message);
    }

} // class TechnicalException
