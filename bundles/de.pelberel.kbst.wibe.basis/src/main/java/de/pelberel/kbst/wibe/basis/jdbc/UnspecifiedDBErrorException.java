package de.pelberel.kbst.wibe.basis.jdbc;

import java.sql.SQLException;

/**
 * Exception fuer nicht genauer spezifizierte Datenbankfehler
 */
public class UnspecifiedDBErrorException extends JDBCException
{
    /**
     * Datenbank-spezifische ID
     */
    private static final String ID = "UnspecifiedDBErrorException";

    /**
     * Erzeugt eine neue <code>UnspecifiedDBErrorException</code>
     *
     * @param source Quelle der Ausnahme
     * @param location Aufrufposition der Ausnahme
     * @param cause Ursache der Ausnahme
     */
    public UnspecifiedDBErrorException(Object source, String location, final SQLException cause)
    {
        super(ID, source, location, cause);
    }

} // class UnspecifiedDBErrorException
