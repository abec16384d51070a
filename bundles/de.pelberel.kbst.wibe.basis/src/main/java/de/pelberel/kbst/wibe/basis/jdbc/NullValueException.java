package de.pelberel.kbst.wibe.basis.jdbc;

import java.sql.SQLException;

/**
 * Exception fuer Situationen, in denen versucht wurde, einen Null-Wert mit Java-Typen abzufragen
 */
public class NullValueException extends JDBCException
{
    /**
     * Datenbank-spezifische ID
     */
    private static final String ID = "NullValueException";

    /**
     * Erzeugt eine neue <code>NullValueException</code>
     *
     * @param source Quelle der Ausnahme
     * @param location Aufrufposition der Ausnahme
     * @param cause Ursache der Ausnahme
     */
    public NullValueException(Object source, String location, final SQLException cause)
    {
        // Raised when a database NULL is read into a Java type. The SQLException is passed to
        // JDBCException as the cause.
        super(ID, source, location, cause);
    }

} // class NullValueException
