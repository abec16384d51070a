package de.pelberel.kbst.wibe.cr.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;
import de.pelberel.kbst.wibe.cr.modell.AnalyseelementWO;

/**
 * Korrespondiert mit Tabelle ANALYSEELEMENTE
 * 
 */
public class AnalyseElementEinfueger extends DefaultSQLOperation implements SqlKonstanten
{
    /**
     * Eine SQL-Operation, die die Einfügeungsanfragen an die DB konstruiert. <br>
     * Dabei wird die Operation ein Analysenelement in die entsprechende DB-Tabelle einfügen.
     * @param einfuegungsdaten
     */
    AnalyseElementEinfueger(AnalyseElementPO einfuegungsdaten)
    {
        // Seven columns and seven placeholders, so both lists must change together.
        super("INSERT INTO ANALYSEELEMENTE"
                + "(ANALYSEELEMENTID,ANALYSEID,ALTERNATIVEID,ROT,GRUEN,BLAU,AENDERUNGSZEIT) VALUES (?,?,?,?,?,?,?)",
                INSERT_ANALYSEELEMENT_SPALTEN);
        setPersistable(einfuegungsdaten);
    }

    /**
     * Kopiert die Farbe
     * @param element
     * @param elementNeu
     * @return elementNeu
     */
    public static AnalyseelementWO kopierenAttribute(AnalyseelementWO element,
            AnalyseelementWO elementNeu) {
        // Only the colour is taken over. ID, alternative and change time stay those of elementNeu,
        // which is returned.
        elementNeu.setzenFarbe(element.holenFarbe());
        return elementNeu;
    }
}
