/*
 * Base for database exceptions. When built from an SQLException, it records the error code,
 * SQLState and message as info entries and reports a cleaned-up message.
 */
package de.pelberel.kbst.wibe.basis.jdbc;

import java.sql.SQLException;

public abstract class JDBCException extends TechnicalException
{
 public JDBCException(String p_strId, Object p_oSource, String p_strMethod, String p_strMessage) {
  super(p_strId, p_oSource, p_strMethod, p_strMessage);
 }
 public JDBCException(String p_strId, Object p_oSource, String p_strMethod, SQLException p_aSQLException) {
  super(p_strId, p_oSource, p_strMethod, p_aSQLException.toString());
  // A missing value is stored as the text "null", and all three keys are put in every case.
  String _strErrorCode = "null";
  String _strSQLState = "null";
  String _strMessage = "null";
  if(p_aSQLException != null) {
   if(String.valueOf(p_aSQLException.getErrorCode()) != null)
    _strErrorCode = String.valueOf(p_aSQLException.getErrorCode());
   if(p_aSQLException.getSQLState() != null)
    _strSQLState = p_aSQLException.getSQLState();
   if(p_aSQLException.getMessage() != null)
    _strMessage = p_aSQLException.getMessage();
  }
  putInformation("ErrorCode", _strErrorCode);
  putInformation("SqlState", _strSQLState);
  putInformation("Message", _strMessage);
 }
 public String getMessage() {
  // Prefers the driver message stored under "Message", then strips every leading bracketed tag:
  // "[A][B]Table not found" becomes "Table not found", while a "[" without a later "]" is left as
  // is.
  String _strMessage = (String)getInformations().get("Message");
  if(_strMessage == null) _strMessage = super.getMessage();
  // strip leading "[...]" prefixes from the driver message
  while(_strMessage.indexOf('[') == 0 && _strMessage.indexOf(']') > 0)
   _strMessage = _strMessage.substring(_strMessage.indexOf(']')+1);
  return(_strMessage);
 }
}
