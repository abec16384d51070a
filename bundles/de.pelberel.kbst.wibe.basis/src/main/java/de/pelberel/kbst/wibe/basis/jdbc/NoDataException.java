package de.pelberel.kbst.wibe.basis.jdbc;

import java.sql.SQLException;

/**
 * Exception fuer Situationen, in denen keine Daten aus der Datenbank geliefert werden
 */
public class NoDataException extends JDBCException
{
    /**
     * Datenbank-spezifische ID
     */
    private static final String ID = "NoDataException";

    /**
     * Erzeugt eine neue <code>NoDataException</code>
     *
     * @param source Quelle der Ausnahme
     * @param location Aufrufposition der Ausnahme
     * @param cause Ursache der Ausnahme
     */
    public NoDataException(Object source, String location, final SQLException cause)
    {
        // Each instance carries the fixed ID of this class, and the driver's SQLException is
        // passed on as the cause.
        super(ID, source, location, cause);
    }

} // class NoDataException
