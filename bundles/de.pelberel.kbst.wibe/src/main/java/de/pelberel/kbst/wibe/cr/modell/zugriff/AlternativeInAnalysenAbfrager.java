package de.pelberel.kbst.wibe.cr.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;

import java.util.Map;

/**
 * Eine SQL-Operation, die die Anzahl der Analysenelemente abfragt, zu denen die Alternative
 * gehört, die über die ID identifiziert ist.
 * 
 */
class AlternativeInAnalysenAbfrager extends DefaultSQLOperation implements SqlKonstanten
{
    /**
     * Diese SQL-Operation wird nach ihrer Konstruierung und ihrer Ausführung die Anzahl der
     * Analysenelemente dieser Alternative über die {@link #holenAntwort()} -Methode zurückgeben.
     * @param alternativeId der Schlüssel der Alternative
     */
    AlternativeInAnalysenAbfrager(Integer alternativeId)
    {
        // COUNT(*) always yields exactly one row, with ANZAHL 0 when no analysis element refers to
        // the alternative.
        super("SELECT COUNT(*) AS ANZAHL" + " FROM ANALYSEELEMENTE" + " WHERE ALTERNATIVEID = ?",
                SELECT_ALTERNATIVE_ANALYSEN_SPALTEN);
        DefaultSQLOperation.DefaultPersistable persistable = new DefaultSQLOperation.DefaultPersistable();
        Map properties = persistable.getProperties();
        // The key is the column name used in the WHERE clause.
        properties.put("ALTERNATIVEID", alternativeId);
        setPersistable(persistable);
    }
}
