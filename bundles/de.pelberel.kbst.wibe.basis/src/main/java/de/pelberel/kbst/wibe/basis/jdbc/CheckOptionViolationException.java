/*
 * Raised by JDBCExceptionHandler for SQLState 44000, carrying the ID string below and the
 * SQLException's code, state and message.
 */
package de.pelberel.kbst.wibe.basis.jdbc;

import java.sql.SQLException;

public class CheckOptionViolationException extends JDBCException
{
 private static final String ID = "CheckOptionViolationException";
 public CheckOptionViolationException(Object p_aObject, String p_strMethod, SQLException p_aSQLException) {
  super(ID, p_aObject, p_strMethod, p_aSQLException);
 }
}
