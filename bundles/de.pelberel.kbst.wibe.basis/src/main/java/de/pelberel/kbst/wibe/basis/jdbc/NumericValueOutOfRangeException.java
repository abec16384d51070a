package de.pelberel.kbst.wibe.basis.jdbc;

import java.sql.SQLException;

/**
 * Exception fuer Situationen, in denen versucht wurde, einen Zahlenwert aus der Datenbank in den jeweiligen Java-Typ
 * umzuwandeln, der aber dort nicht hineinpasst
 */
public class NumericValueOutOfRangeException extends JDBCException
{
    /**
     * Datenbank-spezifische ID
     */
    private static final String ID = "NumericValueOutOfRangeException";

   /**
     * Erzeugt eine neue <code>NumericValueOutOfRangeException</code>
     *
     * @param source Quelle der Ausnahme
     * @param location Aufrufposition der Ausnahme
     * @param cause Ursache der Ausnahme
     */
    public NumericValueOutOfRangeException(Object source, String location, final SQLException cause)
    {
        // Raised when a database number does not fit the target Java type. The fixed ID and the
        // driver's SQLException are passed to the superclass.
        super(ID, source, location, cause);
    }

} // class NumericValueOutOfRangeException
