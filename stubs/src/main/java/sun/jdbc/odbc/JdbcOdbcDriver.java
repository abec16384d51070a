// Stand-in for the JDBC-ODBC bridge of old Java versions, handing on to UCanAccess.
package sun.jdbc.odbc;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Types;
import java.util.Properties;
import java.util.logging.Logger;

import net.ucanaccess.jdbc.UcanaccessDriver;

/**
 * Treiber für "jdbc:odbc:&lt;Datenquelle&gt;": die Datenquelle ist der Pfad der Access-Datei (.mdb/.accdb),
 * die der UCanAccess-Treiber öffnet. Die Spalten meldet er wie die ODBC-Brücke: unter ihrem Namen in der
 * Abfrage (auch einem Alias) und Ja/Nein-Spalten als BIT.
 */
public class JdbcOdbcDriver implements Driver {

    /** JDBC Protokoll. */
    private static final String m_Protokoll = "jdbc:odbc:";

    /** Treiber, an den weitergereicht wird. */
    private final Driver m_Access = new UcanaccessDriver();

    static {
        // Das Laden der Klasse (Class.forName) meldet den Treiber beim DriverManager an.
        try {
            DriverManager.registerDriver(new JdbcOdbcDriver());
        } catch (SQLException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public Connection connect(String url, Properties info) throws SQLException {
        if (!acceptsURL(url)) {
            return null;
        }
        // Here the text after jdbc:odbc: is a path to an Access file; the JDBC-ODBC bridge took an
        // ODBC data source name there.
        Connection verbindung =
            m_Access.connect("jdbc:ucanaccess://" + url.substring(m_Protokoll.length()), info);
        return (Connection)umhuellen(verbindung, Connection.class);
    }

    /**
     * Hüllt Verbindung, Anweisungen, Ergebnisse und deren Metadaten ein.
     */
    private static Object umhuellen(final Object ziel, Class art) {
        return Proxy.newProxyInstance(JdbcOdbcDriver.class.getClassLoader(), new Class[] {art},
            (proxy, methode, argumente) -> {
                if (ziel instanceof ResultSetMetaData && methode.getName().equals("getColumnName")) {
                    return ((ResultSetMetaData)ziel).getColumnLabel(((Integer)argumente[0]).intValue());
                }
                Object ergebnis;
                try {
                    ergebnis = methode.invoke(ziel, argumente);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (ziel instanceof ResultSetMetaData && methode.getName().equals("getColumnType")
                    && ((Integer)ergebnis).intValue() == Types.BOOLEAN) {
                    return Integer.valueOf(Types.BIT);
                }
                return ergebnis != null && istEingehuellt(methode)
                    ? umhuellen(ergebnis, methode.getReturnType()) : ergebnis;
            });
    }

    private static boolean istEingehuellt(Method methode) {
        Class art = methode.getReturnType();
        return art == PreparedStatement.class || art == ResultSet.class || art == ResultSetMetaData.class;
    }

    public boolean acceptsURL(String url) {
        return url != null && url.startsWith(m_Protokoll);
    }

    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
        return new DriverPropertyInfo[0];
    }

    public int getMajorVersion() {
        return 1;
    }

    public int getMinorVersion() {
        return 0;
    }

    public boolean jdbcCompliant() {
        return false;
    }

    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException();
    }
}
