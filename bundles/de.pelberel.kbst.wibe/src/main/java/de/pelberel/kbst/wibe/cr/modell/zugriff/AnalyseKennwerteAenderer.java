package de.pelberel.kbst.wibe.cr.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;

/**
 * Eine SQL-Operation zum Ändern der Analysenkennwerte innerhalb der Tabelle ANALYSEN.
 * 
 */
class AnalyseKennwerteAenderer extends DefaultSQLOperation implements SqlKonstanten
{
    /**
     * Erzeugt die SQL-Operation mit den nötigen Informationen um Kennwertänderungen an der DB
     * vorzunehmen.
     * @param einfuegungsdaten
     */
    AnalyseKennwerteAenderer(AnalysePO einfuegungsdaten)
    {
        // Only the Kennwert columns and the change time are written, and only while the stored
        // change time still equals the one read.
        super("UPDATE  ANALYSEN SET KENNWERTNAMEX=?,KENNWERTNAMEY=?,KENNWERTGRUPPEIDX=?,KENNWERTGRUPPEIDY=?,AENDERUNGSZEIT=?"
                + "WHERE ANALYSEID=? AND AENDERUNGSZEIT=?", UPDATE_ANALYSEKENNWERTE_SPALTEN);
        setPersistable(einfuegungsdaten);
    }
}
