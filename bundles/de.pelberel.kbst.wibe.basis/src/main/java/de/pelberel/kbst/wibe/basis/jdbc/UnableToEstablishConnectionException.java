package de.pelberel.kbst.wibe.basis.jdbc;

import java.sql.SQLException;

/**
 * Exception fuer Situationen, in denen keine Verbindung zur Datenbank aufgebaut werden konnte
 */
public class UnableToEstablishConnectionException extends JDBCException
{
    /**
     * Datenbank-spezifische ID
     */
    private static final String ID = "NoConnectionException";

    /**
     * Erzeugt eine neue <code>UnableToEstablishConnectionException</code>
     *
     * @param source Quelle der Ausnahme
     * @param location Aufrufposition der Ausnahme
     * @param cause Ursache der Ausnahme
     */
    public UnableToEstablishConnectionException(Object source, String location, final SQLException cause)
    {
        // Raised when opening a connection fails. Unlike NoConnectionException, this keeps the
        // driver's SQLException as the cause.
        super(ID, source, location, cause);
    }
    
} // class UnableToEstablishConnectionException
