/*
 * Builds the update for a calculation sheet row. Because the insert writes only an ID and a change
 * time, this just replaces the time. It matches no row once the stored time differs from the one
 * last read.
 */
package de.pelberel.kbst.wibe.berechnungen.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;

/**
 * Aendert den Rechenblatt-Eintrag für eine bestimmte Rechenblatt-ID.
 */
class RechenblattAenderer  extends DefaultSQLOperation  implements SqlKonstanten{
    
    /**
     * Konstruktor 
     *
     * @param rechenblatt
     *                   RechenblattPO       
     */
    RechenblattAenderer(RechenblattPO rechenblatt) {
        super("UPDATE RECHENBLAETTER SET " + 
              "AENDERUNGSZEIT=? " +
              "WHERE RECHENBLATTID=? AND " + 
              "AENDERUNGSZEIT=?",
              SqlKonstanten.UPDATE_RECHENBLATT_SPALTEN);
        
        setPersistable(rechenblatt);
    }
}
