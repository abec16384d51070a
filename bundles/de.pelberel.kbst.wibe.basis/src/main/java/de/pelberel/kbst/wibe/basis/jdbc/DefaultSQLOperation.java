/*
 * Generic SQL operation driven by a statement string and an ordered list of property names. Before
 * running, it binds each named property of the attached Persistable to the matching 1-based
 * parameter, choosing a Mapper by the value's class. After a query, it turns every row into a new
 * Persistable whose property map holds the non-null column values, each read through a Mapper
 * chosen by the JDBC column type. Class keys and java.sql.Types keys live in one static mapper
 * table shared by all instances.
 */
package de.pelberel.kbst.wibe.basis.jdbc;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefaultSQLOperation extends AbstractSqlOperation {

    /**
     * Shared by all instances; filled lazily on the first getMapper or registerMapper call.
     */
    private static HashMap aMappers = null;
    /**
     * The statement text is prepared again on each call; the columns array lists property names in
     * parameter order, so entry 0 fills the first '?'.
     */
    private String aSQLStatement = null;
    private String[] aColumns = null;
    private Persistable aPersistable = null;
    public static final Object DBNULL = new Object();

    public DefaultSQLOperation(String sqlStatement, String[] columns) {
        this.aSQLStatement = sqlStatement;
        this.aColumns = columns;
    }

    public void setPersistable(Persistable persistable) {
        aPersistable = persistable;
    }

    public Persistable getPersistable() {
        return aPersistable;
    }

    /**
     * Returns null when no Persistable is attached, and in that case no parameters are bound at
     * all.
     */
    protected Map getProperties() {
        return getPersistable() == null ? null : getPersistable().getProperties();
    }

    @Override
    protected List executeQuery(Connection connection) throws SQLException {
        // Kept in the inherited field so AbstractSqlOperation closes it after the call.
        aPreparedStatement = connection.prepareStatement(aSQLStatement);

        Map props = getProperties();

        if (props != null) {
            // Position i+1 gets the property named by aColumns[i], and a missing property reads as
            // null and is bound as SQL NULL. Example: columns {"ID","NAME"} with props {ID=7} bind
            // 7 at position 1 and NULL at position 2.
            for (int i = 0; i < aColumns.length; i++) {
                String col = aColumns[i];
                Object val = props.get(col);
                setValue(aPreparedStatement, i + 1, val);
            }
        }
        // Also stored in the inherited field, so the base class closes it even if reading the rows
        // fails.
        aResultSet = aPreparedStatement.executeQuery();
        List result = constructResultFromResultSet(aResultSet);
        return result;
    }

    @Override
    protected int executeUpdate(Connection connection) throws SQLException {
        // Binds parameters the same way as executeQuery and returns the driver's affected-row
        // count.
        aPreparedStatement = connection.prepareStatement(aSQLStatement);

        Map props = getProperties();

        if (props != null) {
            for (int i = 0; i < aColumns.length; i++) {
                String col = aColumns[i];
                Object val = props.get(col);
                setValue(aPreparedStatement, i + 1, val);
            }
        }
        return aPreparedStatement.executeUpdate();
    }

    /**
     * Reads the metadata once, then builds one Persistable per row from getNewPersistable; column
     * names become map keys, and a later non-null column with the same name replaces an earlier
     * one.
     */
    protected List constructResultFromResultSet(ResultSet rs) throws SQLException {
        List results = new ArrayList();

        ResultSetMetaData md = rs.getMetaData();
        int columnCount = md.getColumnCount();
        while (rs != null && rs.next()) {
            HashMap props = new HashMap();
            for (int i = 0; i < columnCount; i++) {
                String columnName = md.getColumnName(i + 1);
                int type = md.getColumnType(i + 1);
                String typeName = md.getColumnTypeName(i + 1);
                int precision = md.getPrecision(i + 1);
                int scale = md.getScale(i + 1);
                Object o = null;

                // integral NUMERIC and BIGINT columns are read as Integer, smalldatetime as Date
                if (type == Types.NUMERIC && scale == 0 && (precision == 38 || precision == 0)) {
                    o = getValue(rs, i + 1, Types.INTEGER);
                } else if (type == Types.TIMESTAMP && typeName.equals("smalldatetime")) {
                    // Only a TIMESTAMP column whose type name is exactly "smalldatetime" is read
                    // as a Date; other TIMESTAMP columns come back as Timestamp.
                    o = getValue(rs, i + 1, Types.DATE);
                } else if (type == Types.BIGINT) {
                    o = getValue(rs, i + 1, Types.INTEGER);
                } else {
                    // Any other type needs a mapper under its Types key, or getValue throws. For
                    // example, a NUMERIC column with scale 2 goes to the DecimalMapper and yields
                    // a BigDecimal.
                    o = getValue(rs, i + 1, type);
                }
                if (o != null)
                    props.put(columnName, o);
            }
            // SQL NULL columns are left out of the map, so an absent key means NULL; subclasses
            // choose the Persistable type by overriding getNewPersistable.
            Persistable p = getNewPersistable();
            p.setProperties(props);
            results.add(p);
        }
        return results;
    }

    protected Persistable getNewPersistable() {
        return new DefaultPersistable();
    }

    /**
     * A null value is bound with Types.NULL. Any other value needs a mapper registered for its
     * exact class, since lookup uses getClass() and ignores superclasses. Example: a Long has no
     * default mapper and raises SQLException.
     */
    protected void setValue(PreparedStatement ps, int index, Object value) throws SQLException {
        if (value == null) {
            try {
                ps.setNull(index, Types.NULL);
            } catch (SQLException e) {
                throw e;
            } catch (RuntimeException e) {
                throw  e;
            }

        } else {
            Mapper m = getMapper(value.getClass());
            if (m == null)
                throw new SQLException("Mapper not defined for " + value.getClass().getName() + ".");
            m.setValue(ps, index, value);
        }
    }

    protected Object getValue(ResultSet rs, int index, int columnType) throws SQLException {
        Object result = null;
        // Looks the mapper up by the Types constant boxed as an Integer, in the same table that
        // holds the class keys.
        Mapper m = getMapper(new Integer(columnType));

        if (m == null)
            throw new SQLException("Mapper not defined for type " + columnType + ".");

        result = m.getValue(rs, index);
        return result;
    }

    /**
     * Registers a mapper under a Java class, a Types code or both. A null class or a code of 0
     * skips that key, and a later registration replaces an earlier one for the same key.
     */
    public static void registerMapper(Class valueType, int sqlType, Mapper mapper) {
        // Registering before the first getMapper call fills the default mappers first.
        if (aMappers == null)
            new DefaultSQLOperation(null, null).getMapper(null);
        if (valueType != null)
            aMappers.put(valueType, mapper);
        if (sqlType != 0)
            aMappers.put(new Integer(sqlType), mapper);
    }

    protected Mapper getMapper(Object key) {
        // The table is assigned before the defaults are registered, so the registerMapper calls
        // below see it non-null and do not re-enter this block.
        if (aMappers == null) {
            aMappers = new HashMap();

            // Boolean parameters are written as the strings "1" and "0" through this CHAR mapper;
            // BIT columns are read with BitMapper but have no class key.
            registerMapper(Boolean.class, java.sql.Types.CHAR, new BooleanMapper());


            registerMapper(null, java.sql.Types.BIT, new BitMapper());

            // String.class is registered twice, so the LONGVARCHAR registration's mapper is the
            // one used for String parameters; both behave the same.
            registerMapper(String.class, java.sql.Types.VARCHAR, new StringMapper());
            registerMapper(String.class, java.sql.Types.LONGVARCHAR, new StringMapper());

            registerMapper(null, java.sql.Types.SMALLINT, new ShortMapper());

            registerMapper(Integer.class, java.sql.Types.INTEGER, new IntegerMapper());
            registerMapper(null, java.sql.Types.DOUBLE, new DoubleMapper());
            // BigDecimal parameters end up with the NUMERIC entry's mapper, which binds them with
            // setBigDecimal just like the DECIMAL one.
            registerMapper(BigDecimal.class, java.sql.Types.DECIMAL, new DecimalMapper());
            registerMapper(BigDecimal.class, java.sql.Types.NUMERIC, new DecimalMapper());

            registerMapper(Date.class, java.sql.Types.DATE, new DateMapper());
            registerMapper(Timestamp.class, java.sql.Types.TIMESTAMP, new TimestampMapper());
        }
        // A null or unregistered key returns null, and the callers turn that into an SQLException.
        return (Mapper) aMappers.get(key);
    }

    /**
     * Reads true only for the exact text "1"; any other non-null text, such as "Y" or "true",
     * reads as false.
     */
    static class BooleanMapper implements Mapper {
        public void setValue(PreparedStatement ps, int index, Object value) throws SQLException {
            if (value == null)
                ps.setNull(index, Types.CHAR);
            else
                ps.setString(index, ((Boolean) value).booleanValue() ? "1" : "0");
        }

        public Object getValue(ResultSet rs, int index) throws SQLException {
            boolean b = "1".equals(rs.getString(index));
            return rs.wasNull() ? null : new Boolean(b);
        }
    }

    /**
     * Writes Booleans as short 1 or 0 and reads through getBoolean, returning null for SQL NULL.
     */
    static class BitMapper implements Mapper {
        public void setValue(PreparedStatement ps, int index, Object value) throws SQLException {
            if (value == null)
                ps.setNull(index, Types.BIT);
            else
                ps.setShort(index, ((Boolean) value).booleanValue() ? (short) 1 : (short) 0);
        }

        public Object getValue(ResultSet rs, int index) throws SQLException {
            boolean b = rs.getBoolean(index);
            return rs.wasNull() ? null : new Boolean(b);
        }
    }

    /**
     * Writes a Character as a one-character string and reads back the first character of the
     * column text.
     */
    static class CharacterMapper implements Mapper {
        public void setValue(PreparedStatement ps, int index, Object value) throws SQLException {
            if (value == null)
                ps.setNull(index, Types.CHAR);
            else
                ps.setString(index, ((Character) value).toString());
        }

        public Object getValue(ResultSet rs, int index) throws SQLException {
            String s = rs.getString(index);
            return rs.wasNull() ? null : new Character(s.charAt(0));
        }
    }

    static class StringMapper implements Mapper {
        public void setValue(PreparedStatement ps, int index, Object value) throws SQLException {
            if (value == null)
                ps.setNull(index, Types.VARCHAR);
            else
                ps.setString(index, (String) value);
        }

        public Object getValue(ResultSet rs, int index) throws SQLException {
            // Each mapper reads first and calls wasNull afterwards, because JDBC reports NULL only
            // for the column just read; getInt, for example, returns 0 for NULL.
            Object o = rs.getString(index);
            return rs.wasNull() ? null : o;
        }
    }

    /**
     * SMALLINT columns are read with getInt and returned as Integer, not Short.
     */
    static class ShortMapper implements Mapper {
        public void setValue(PreparedStatement ps, int index, Object value) throws SQLException {
            if (value == null)
                ps.setNull(index, Types.SMALLINT);
            else
                ps.setInt(index, ((Integer) value).intValue());
        }

        public Object getValue(ResultSet rs, int index) throws SQLException {
            int i = rs.getInt(index);
            return rs.wasNull() ? null : new Integer(i);
        }
    }

    static class IntegerMapper implements Mapper {
        public void setValue(PreparedStatement ps, int index, Object value) throws SQLException {
            if (value == null)
                ps.setNull(index, Types.INTEGER);
            else
                ps.setInt(index, ((Integer) value).intValue());
        }

        public Object getValue(ResultSet rs, int index) throws SQLException {
            int i = rs.getInt(index);
            return rs.wasNull() ? null : new Integer(i);
        }
    }

    /**
     * DOUBLE columns are read with getBigDecimal, so callers get a BigDecimal.
     */
    static class DoubleMapper implements Mapper {
        public void setValue(PreparedStatement ps, int index, Object value) throws SQLException {
            if (value == null)
                ps.setNull(index, Types.DOUBLE);
            else
                ps.setBigDecimal(index, (BigDecimal) value);
        }

        public Object getValue(ResultSet rs, int index) throws SQLException {
            Object o = rs.getBigDecimal(index);
            return rs.wasNull() ? null : o;
        }
    }

    static class DecimalMapper implements Mapper {
        public void setValue(PreparedStatement ps, int index, Object value) throws SQLException {
            if (value == null)
                ps.setNull(index, Types.DECIMAL);
            else
                ps.setBigDecimal(index, (BigDecimal) value);
        }

        public Object getValue(ResultSet rs, int index) throws SQLException {
            Object o = rs.getBigDecimal(index);
            return rs.wasNull() ? null : o;
        }
    }

    /**
     * Expects java.sql.Date values; constructResultFromResultSet also sends smalldatetime columns
     * here.
     */
    static class DateMapper implements Mapper {
        public void setValue(PreparedStatement ps, int index, Object value) throws SQLException {
            if (value == null) {
                ps.setNull(index, Types.DATE);
            } else {
                ps.setDate(index, (Date) value);
            }
        }

        public Object getValue(ResultSet rs, int index) throws SQLException {
            Object o = rs.getDate(index);
            return rs.wasNull() ? null : o;
        }
    }

    static class TimestampMapper implements Mapper {
        public void setValue(PreparedStatement ps, int index, Object value) throws SQLException {
            if (value == null)
                ps.setNull(index, Types.TIMESTAMP);
            else
                ps.setTimestamp(index, (Timestamp) value);
        }

        public Object getValue(ResultSet rs, int index) throws SQLException {
            Object o = rs.getTimestamp(index);
            return rs.wasNull() ? null : o;
        }
    }

    /**
     * Persistable backed by a plain map; setProperties replaces the map reference rather than
     * copying entries.
     */
    public static class DefaultPersistable implements Persistable {
        private Map props = new HashMap();

        public Map getProperties() {
            return props;
        }

        public void setProperties(Map map) {
            this.props = map;
        }

    }
}
