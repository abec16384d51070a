/*
 * Raised by JDBCExceptionHandler for SQLState 22019, recording the SQLException's error code,
 * state and message as info entries.
 */
package de.pelberel.kbst.wibe.basis.jdbc;

import java.sql.SQLException;

public class InvalidEscapeChrException extends JDBCException {
    private static final String ID = "InvalidEscapeChrException";

    public InvalidEscapeChrException(Object p_aObject, String p_strMethod, SQLException p_aSQLException) {
        super(ID, p_aObject, p_strMethod, p_aSQLException);
    }
}
