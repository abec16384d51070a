package de.pelberel.kbst.wibe.berechnungen.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;

/**
 * Einfuegen eines neuen Formelobjektes in die Datenbank.
 */
public class FormelEinfueger extends DefaultSQLOperation  implements SqlKonstanten{
    
    /**
     * Konstruktor 
     * 
     * @param persistable 
     *                      in der Datenbank zu erzeugende Formel
     */
    FormelEinfueger(FormelPO persistable) {
        // The change time written here becomes the value later updates and deletes compare
        // against.
        super("INSERT INTO FORMELN" +
              "(FORMELID,FORMEL,AENDERUNGSZEIT )" +
              " VALUES (?,?,?)",
              SqlKonstanten.INSERT_FORMEL_SPALTEN);
        
        setPersistable(persistable);
    }
}
