package de.pelberel.kbst.wibe.cr.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;

/**
 * Implementiert zur Löschung einer Analyse eine {@link de.pelberel.kbst.wibe.basis.jdbc.SQLOperation} .
 * 
 */
class AnalyseLoescher extends DefaultSQLOperation implements SqlKonstanten
{
    /**
     * Erzeugt das Persistablekonstrukt mit den nötigen Informationen um eine Analyse zu löschen.
     * @param loeschInformationen ein Persistableobjekt mit den Informationen für die
     *            SQL-Operationkonstruktion
     */
    AnalyseLoescher(AnalysePO loeschInformationen)
    {
        // Deletes only if the analysis is unchanged since it was read. Its elements are removed
        // separately by AnalyseElementLoescher(AnalysePO).
        super("DELETE FROM ANALYSEN WHERE ANALYSEID=? AND AENDERUNGSZEIT=?", DELETE_ANALYSE_SPALTEN);
        setPersistable(loeschInformationen);
    }
}
