package de.pelberel.kbst.wibe.basis.jdbc;

/**
 * Exception fuer Situationen, in denen keine Verbindung zur Datenbank besteht
 */
public class NoConnectionException extends JDBCException
{
    /**
     * Datenbank-spezifische ID
     */
    private static final String ID = "NoConnectionException";

    /**
     * Erzeugt eine neue <code>NoConnectionException</code>
     *
     * @param source Quelle der Ausnahme
     * @param location Aufrufposition der Ausnahme
     * @param command SQL-Befehle
     */
    public NoConnectionException(Object source, String location, final String command)
    {
        // The SQL command text goes to the superclass instead of an SQLException, because this
        // constructor takes no driver cause.
        super(ID, source, location, command);
    }
    
} // class NoConnectionException
