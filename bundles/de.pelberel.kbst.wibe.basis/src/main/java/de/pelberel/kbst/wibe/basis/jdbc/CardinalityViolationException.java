/*
 * Raised by JDBCExceptionHandler for SQLState 21000; its ID string is passed up to JDBCException
 * as the exception id.
 */
package de.pelberel.kbst.wibe.basis.jdbc;

import java.sql.SQLException;

public class CardinalityViolationException extends JDBCException
{
 private static final String ID = "CardinalityViolationException";
 public CardinalityViolationException(Object p_aObject, String p_strMethod, SQLException p_aSQLException) {
  super(ID, p_aObject, p_strMethod, p_aSQLException);
 }
}
