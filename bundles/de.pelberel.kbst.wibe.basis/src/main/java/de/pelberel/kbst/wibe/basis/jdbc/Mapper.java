/*
 * Moves one value between Java and JDBC at a 1-based parameter or column position, in either
 * direction.
 */
package de.pelberel.kbst.wibe.basis.jdbc;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

interface Mapper
{
 void setValue(PreparedStatement p_aStatement, int p_iPosition, Object p_oValue)
  throws SQLException;
 Object getValue(ResultSet p_aResultSet, int p_iPosition)
  throws SQLException;
}
