/*
 * Raised by JDBCExceptionHandler when SQLState is 28000, 72000 with error code 1017, or S1000 with
 * error code -37.
 */
package de.pelberel.kbst.wibe.basis.jdbc;

import java.sql.SQLException;

public class AccessDeniedException extends JDBCException
{
 private static final String ID = "AccessDeniedException";
 public AccessDeniedException(Object p_aObject, String p_strMethod, SQLException p_aSQLException) {
  super(ID, p_aObject, p_strMethod, p_aSQLException);
 }
}
