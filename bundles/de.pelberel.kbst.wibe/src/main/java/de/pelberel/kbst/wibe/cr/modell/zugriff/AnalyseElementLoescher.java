package de.pelberel.kbst.wibe.cr.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;

/**
 * Diese Klasse implementiert zur Löschung ein oder mehrerer Analysenelemente eine
 * {@link de.pelberel.kbst.wibe.basis.jdbc.SQLOperation} .
 * 
 */
class AnalyseElementLoescher extends DefaultSQLOperation implements SqlKonstanten
{
    /**
     * Erzeugt das Persistablekonstrukt mit den nötigen Informationen um ein Analysenelement zu
     * löschen.
     * @param loeschInformationen ein Persistableobjekt mit den Informationen für die
     *            SQL-Operationkonstruktion
     */
    AnalyseElementLoescher(AnalyseElementPO loeschInformationen)
    {
        // Matching on the change time as well deletes the row only while it is unchanged since it
        // was read. Otherwise no row is affected.
        super("DELETE FROM ANALYSEELEMENTE WHERE ANALYSEELEMENTID=? AND AENDERUNGSZEIT=?",
                DELETE_ANALYSEELEMENT_SPALTEN);
        setPersistable(loeschInformationen);
    }

    /**
     * Erzeugt das Persistablekonstrukt mit den nötigen Informationen um alle Analysenelemente einer
     * Analyse zu löschen.
     * @param loeschInformationen ein Persistableobjekt mit den Informationen für die
     *            SQL-Operationkonstruktion
     */
    AnalyseElementLoescher(AnalysePO loeschInformationen)
    {
        // Removes every element of the analysis regardless of its change time. An analysis without
        // elements deletes nothing.
        super("DELETE FROM ANALYSEELEMENTE WHERE ANALYSEID=?",
                DELETE_ANALYSE_ANALYSEELEMENTE_SPALTEN);
        setPersistable(loeschInformationen);
    }
}
