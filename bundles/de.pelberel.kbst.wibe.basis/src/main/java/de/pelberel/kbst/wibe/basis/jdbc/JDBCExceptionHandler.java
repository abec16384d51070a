/*
 * Translates an SQLException into the JDBCException subclass that matches its SQLState and throws
 * it; it never returns normally.
 */
package de.pelberel.kbst.wibe.basis.jdbc;

import java.sql.SQLException;

public class JDBCExceptionHandler
{
 public JDBCExceptionHandler() {}

 /**
  * States are compared by exact string equality in the order below, so "23505" does not match
  * "23000" and ends as UnspecifiedDBErrorException.
  */
 public static void handleSQLException(Object p_aObject, String p_strMethod, SQLException p_aSQLException)
  throws JDBCException
 {
  if(p_aSQLException.getSQLState() != null) {
   if(p_aSQLException.getSQLState().equals("02000"))
    throw(new NoDataException(p_aObject, p_strMethod, p_aSQLException));
   if(p_aSQLException.getSQLState().equals("08001"))
    throw(new UnableToEstablishConnectionException(p_aObject, p_strMethod, p_aSQLException));
   if(p_aSQLException.getSQLState().equals("21000"))
    throw(new CardinalityViolationException(p_aObject, p_strMethod, p_aSQLException));
   if(p_aSQLException.getSQLState().equals("22002"))
    throw(new NullValueException(p_aObject, p_strMethod, p_aSQLException));
   if(p_aSQLException.getSQLState().equals("22003"))
    throw(new NumericValueOutOfRangeException(p_aObject, p_strMethod, p_aSQLException));
   if(p_aSQLException.getSQLState().equals("22008"))
    throw(new DateTimeOverflowException(p_aObject, p_strMethod, p_aSQLException));
   if(p_aSQLException.getSQLState().equals("22019"))
    throw(new InvalidEscapeChrException(p_aObject, p_strMethod, p_aSQLException));
   if(p_aSQLException.getSQLState().equals("23000"))
    throw(new IntegrityConstraintViolationException(p_aObject, p_strMethod, p_aSQLException));
   // Access denial is recognised by SQLState 28000 alone, or by a state paired with a vendor error
   // code: 72000 with 1017, or S1000 with -37.
   if(p_aSQLException.getSQLState().equals("28000") ||
    (p_aSQLException.getSQLState().equals("72000") && p_aSQLException.getErrorCode() == 1017) ||
    (p_aSQLException.getSQLState().equals("S1000") && p_aSQLException.getErrorCode() == -37))
    throw(new AccessDeniedException(p_aObject, p_strMethod, p_aSQLException));
   if(p_aSQLException.getSQLState().equals("42000"))
    throw(new SyntaxErrorOrAccessRuleViolationException(p_aObject, p_strMethod, p_aSQLException));
   if(p_aSQLException.getSQLState().equals("44000"))
    throw(new CheckOptionViolationException(p_aObject, p_strMethod, p_aSQLException));
  }
  // Reached when the SQLState is null or matches none of the checks above.
  throw(new UnspecifiedDBErrorException(p_aObject, p_strMethod, p_aSQLException));
 }

}
