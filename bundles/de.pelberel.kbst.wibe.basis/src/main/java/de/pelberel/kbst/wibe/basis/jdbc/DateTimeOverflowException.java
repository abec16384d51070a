/*
 * Raised by JDBCExceptionHandler for SQLState 22008, with the SQLException's details recorded
 * through JDBCException.
 */
package de.pelberel.kbst.wibe.basis.jdbc;

import java.sql.SQLException;

public class DateTimeOverflowException extends JDBCException
{
 private static final String ID = "DateTimeOverflowException";
 public DateTimeOverflowException(Object p_aObject, String p_strMethod, SQLException p_aSQLException) {
  super(ID, p_aObject, p_strMethod, p_aSQLException);
 }
}
