package de.pelberel.kbst.wibe.cr.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;
import de.pelberel.kbst.wibe.cr.modell.AnalyseWO;

import java.util.Map;

/**
 * Eine SQL-Operation zum Lesen der Analysenelemente einer Analyse.
 * 
 */
class AnalyseElementAbfrager extends DefaultSQLOperation implements SqlKonstanten
{
    /**
     * Diese SQL-Operation wird nach ihrer Konstruierung und ihrer Ausführung alle Analysenelemente
     * der Analyse über die {@link #holenAntwort()} -Methode zurückgeben.
     * @param analyse die Analyse, zu der die Elemente referenziert werden sollen
     */
    AnalyseElementAbfrager(AnalyseWO analyse)
    {
        // ANALYSEID itself is not selected, and the alias again gives the change time as
        // AENDERUNGSZEIT_ALT. An analysis without elements yields no rows.
        super("SELECT ANALYSEELEMENTID,ALTERNATIVEID,ROT,GRUEN,BLAU,AENDERUNGSZEIT AS AENDERUNGSZEIT_ALT"
                + " FROM ANALYSEELEMENTE" + " WHERE ANALYSEID=?", SELECT_ANALYSEELEMENTE_SPALTEN);
        DefaultSQLOperation.DefaultPersistable persistable = new DefaultSQLOperation.DefaultPersistable();
        Map properties = persistable.getProperties();
        // analyse must not be null, and only its ID is used.
        properties.put("ANALYSEID", analyse.holenID());
        setPersistable(persistable);
    }
}
