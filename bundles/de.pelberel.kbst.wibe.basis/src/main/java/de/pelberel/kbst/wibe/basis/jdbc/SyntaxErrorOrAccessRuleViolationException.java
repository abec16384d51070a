package de.pelberel.kbst.wibe.basis.jdbc;

import java.sql.SQLException;

/**
 * Exception fuer Situationen, in denen ein SQL-Befehl syntaktisch falsch kodiert ist oder eine Access-Regel verletzt ist
 */
public class SyntaxErrorOrAccessRuleViolationException extends JDBCException
{
    /**
     * Datenbank-spezifische ID
     */
    private static final String ID = "SyntaxErrorOrAccessRuleViolationException";

    /**
     * Erzeugt eine neue <code>SyntaxErrorOrAccessRuleViolationException</code>
     *
     * @param source Quelle der Ausnahme
     * @param location Aufrufposition der Ausnahme
     * @param cause Ursache der Ausnahme
     */
    public SyntaxErrorOrAccessRuleViolationException(Object source, String location, final SQLException cause)
    {
        // Covers both SQL syntax errors and access rule violations under one ID. The SQLException
        // is forwarded to JDBCException as the cause.
        super(ID, source, location, cause);
    }

} // class SyntaxErrorOrAccessRuleViolationException
