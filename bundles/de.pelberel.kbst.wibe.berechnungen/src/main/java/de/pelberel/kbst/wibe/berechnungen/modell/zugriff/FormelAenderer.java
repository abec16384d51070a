/*
 * Builds the update that writes a new formula text and change time. It only touches the row whose
 * stored change time still equals the one last read; otherwise it matches no row.
 */
package de.pelberel.kbst.wibe.berechnungen.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;

/**
 * Aendert Daten einer Formel
 */
class FormelAenderer  extends DefaultSQLOperation  implements SqlKonstanten{
    
    /**
     * Konstruktor 
     *
     * @param formel
     */
    FormelAenderer(FormelPO formel) {
        super("UPDATE FORMELN SET " + 
              "FORMEL=?," +
              "AENDERUNGSZEIT=? " +
              "WHERE FORMELID=? AND " + 
              "AENDERUNGSZEIT=?",
              SqlKonstanten.UPDATE_FORMEL_SPALTEN);
        
        setPersistable(formel);
    }
}
