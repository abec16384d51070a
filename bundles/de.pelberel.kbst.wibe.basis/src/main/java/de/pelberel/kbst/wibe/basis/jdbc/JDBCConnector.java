/*
 * Lends the connection an AbstractSqlOperation runs on and closes it again afterwards.
 */
package de.pelberel.kbst.wibe.basis.jdbc;

import java.sql.Connection;

public interface JDBCConnector
{
 public abstract Connection getJDBCConnection() throws JDBCException;
 public abstract void closeJDBCConnection() throws JDBCException;
}
