package de.pelberel.kbst.wibe.cr.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;

import java.util.Map;

/**
 * Eine SQL-Operation zum Lesen der Analysen.
 * 
 */
class AnalyseAbfrager extends DefaultSQLOperation implements SqlKonstanten
{
    /**
     * Diese SQL-Operation wird nach ihrer Konstruierung und ihrer Ausführung alle Analysen über die
     * {@link #holenAntwort()} -Methode zurückgeben.
     */
    AnalyseAbfrager()
    {
        // Only the overview columns are read, sorted by name. They are enough for
        // erzeugenAnalyseIO, while erzeugenAnalyseWO also needs the axis and Kennwert columns that
        // only the ID variant selects.
        super("SELECT ANALYSEID,NAME,KATALOGID,AENDERUNGSZEIT AS AENDERUNGSZEIT_ALT FROM ANALYSEN"
                + " ORDER BY NAME", null);
    }

    /**
     * Diese SQL-Operation wird nach ihrer Konstruierung und ihrer Ausführung die Analyse über die
     * {@link #holenAntwort()} -Methode zurückgeben.
     * @param analyseId die ID der Analyse
     */
    AnalyseAbfrager(Integer analyseId)
    {
        // The alias returns the stored change time as AENDERUNGSZEIT_ALT, the key under which the
        // POs and the factory keep the time read before a write.
        super("SELECT ANALYSEID,NAME,BEZEICHNUNG,KATALOGID,STARTACHSEX,STARTACHSEY,KENNWERTNAMEX,KENNWERTNAMEY"
                + ",KENNWERTGRUPPEIDX,KENNWERTGRUPPEIDY,AENDERUNGSZEIT AS AENDERUNGSZEIT_ALT FROM ANALYSEN"
                + " WHERE ANALYSEID=?", SELECT_ANALYSE_SPALTEN);
        DefaultSQLOperation.DefaultPersistable persistable = new DefaultSQLOperation.DefaultPersistable();
        Map properties = persistable.getProperties();
        properties.put("ANALYSEID", analyseId);
        setPersistable(persistable);
    }
}
