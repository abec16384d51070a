/*
 * Runs one SQL operation on a connection lent by a JDBCConnector. Each public execute method
 * fetches the connection and hands it to the subclass's per-connection method. Any SQLException is
 * turned into a JDBCException subclass through JDBCExceptionHandler. Finally the result set, the
 * statement and the connector's connection are closed.
 */
package de.pelberel.kbst.wibe.basis.jdbc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

public abstract class AbstractSqlOperation
{
 protected abstract List executeQuery(Connection p_aConnection) throws SQLException;
 protected abstract int executeUpdate(Connection p_aConnection) throws SQLException;
 /**
  * Subclasses store their statement and result set here so the finally blocks can close and clear
  * them; because this is instance state, one instance runs one call at a time.
  */
 protected java.sql.PreparedStatement aPreparedStatement = null;
 protected java.sql.ResultSet aResultSet = null;
 protected JDBCConnector aConnector = null;

 public List executeQuery() throws JDBCException {
  String FUNCTION = "executeQuery";

  Connection aConnection = null;
  List _aList = null;
  try {
   aConnection = getJDBCConnection();
   // A null connection is reported as NoConnectionException, and the cleanup in the finally block
   // still runs.
   if(aConnection == null)
    throw new NoConnectionException(this, FUNCTION, "No JDBC Connection.");
   _aList = executeQuery(aConnection);
  }
  catch(SQLException p_aSQLException) {
   // handleSQLException always throws, so the list is returned only when the query succeeded.
   JDBCExceptionHandler.handleSQLException(this, FUNCTION, p_aSQLException);
  }
  finally {
   try {
    if(aResultSet != null) {
     aResultSet.close();
     aResultSet = null;
    }
    if(aPreparedStatement != null) {
     aPreparedStatement.close();
     aPreparedStatement = null;
    }
    // Cleanup errors, including a failing close, are swallowed so they never replace the result or
    // an exception already leaving the method.
    aConnector.closeJDBCConnection();
   }
   catch(Exception p_aException) {  }
  }
  return(_aList);
 }
 public int executeUpdate() throws JDBCException {
  String FUNCTION = "executeUpdate";

  Connection aConnection = null;
  int _iCount = 0;
  try {
   aConnection = getJDBCConnection();
   if(aConnection == null)
    throw new NoConnectionException(this, FUNCTION, "No JDBC Connection.");
   _iCount = executeUpdate(aConnection);
  }
  catch(SQLException p_aSQLException) {
   JDBCExceptionHandler.handleSQLException(this, FUNCTION, p_aSQLException);
  }
  finally {
   try {
    if(aResultSet != null) {
     aResultSet.close();
     aResultSet = null;
    }
    if(aPreparedStatement != null) {
     aPreparedStatement.close();
     aPreparedStatement = null;
    }
    aConnector.closeJDBCConnection();
   }
   catch(Exception p_aException) {  }
  }
  return(_iCount);
 }
 /**
  * Must be called before either execute method, because the connector both opens and closes the
  * connection.
  */
 public void setJDBCConnector(JDBCConnector p_aJDBCConnector) { aConnector = p_aJDBCConnector; }
 protected Connection getJDBCConnection() throws JDBCException { return(aConnector.getJDBCConnection()); }
}
