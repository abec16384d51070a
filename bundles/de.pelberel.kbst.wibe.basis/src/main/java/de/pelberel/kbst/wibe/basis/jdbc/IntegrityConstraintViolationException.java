/*
 * Raised by JDBCExceptionHandler only for the exact SQLState 23000; other states starting with 23
 * fall through to UnspecifiedDBErrorException.
 */
package de.pelberel.kbst.wibe.basis.jdbc;

import java.sql.SQLException;

public class IntegrityConstraintViolationException extends JDBCException
{
 private static final String ID = "IntegrityConstraintViolationException";
 public IntegrityConstraintViolationException(Object p_aObject, String p_strMethod, SQLException p_aSQLException) {
  super(ID, p_aObject, p_strMethod, p_aSQLException);
 }
}
