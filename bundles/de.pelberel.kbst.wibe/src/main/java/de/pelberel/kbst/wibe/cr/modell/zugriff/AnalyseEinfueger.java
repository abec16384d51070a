package de.pelberel.kbst.wibe.cr.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;
import de.pelberel.kbst.wibe.cr.modell.AnalyseWO;

/**
 * Korrespondiert mit Tabelle ANALYSEN
 * 
 */
public class AnalyseEinfueger extends DefaultSQLOperation implements SqlKonstanten
{
    /**
     * Eine SQL-Operation, die die Einfügeungsanfragen an die DB konstruiert. <br>
     * Dabei wird die Operation eine Analyse in die entsprechende DB-Tabelle einfügen.
     * @param einfuegungsdaten
     */
    AnalyseEinfueger(AnalysePO einfuegungsdaten)
    {
        // The column list and the placeholders must stay equal in number, eleven each, and in the
        // same order.
        super("INSERT INTO ANALYSEN"
                + "(ANALYSEID,KATALOGID,NAME,BEZEICHNUNG,STARTACHSEX,STARTACHSEY,KENNWERTNAMEX,KENNWERTNAMEY"
                + ",KENNWERTGRUPPEIDX,KENNWERTGRUPPEIDY,AENDERUNGSZEIT) VALUES (" + "?,?,?,?,?,?,?,?,?,?,?)",
                INSERT_ANALYSE_SPALTEN);
        setPersistable(einfuegungsdaten);
    }

    /**
     * Bei der Kopierung von Analysen bleiben die Kennwert, die Startachsen und Bezeichnung identisch.
     * Daher werden nur Bezeichnung, Startachsen und Kennwerte kopiert.
     * @param analyse
     * @param analyseNeu
     * @return analyseNeu
     */
    public static AnalyseWO kopierenAttribute(AnalyseWO analyse, AnalyseWO analyseNeu) {
        // Name, catalog, ID and change time are not copied, so analyseNeu keeps its own values for
        // these. The same analyseNeu object is returned.
        analyseNeu.setzenBezeichnung(analyse.holenBezeichnung());

        analyseNeu.setzenStartachseX(analyse.holenStartachseX());
        analyseNeu.setzenStartachseY(analyse.holenStartachseY());
        analyseNeu.setzenKennwertX(analyse.holenKennwertX());
        analyseNeu.setzenKennwertY(analyse.holenKennwertY());
        return analyseNeu;
    }
}
