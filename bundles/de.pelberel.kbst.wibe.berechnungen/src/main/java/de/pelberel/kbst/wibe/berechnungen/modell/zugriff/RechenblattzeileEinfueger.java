/*
 * Builds the insert of one calculation sheet line into RECHENBLATTZEILEN.
 */
package de.pelberel.kbst.wibe.berechnungen.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;
import de.pelberel.kbst.wibe.basis.jdbc.Persistable;

/**
 * Legt einen neuen Datensatz in der Datenbanktabelle RECHENBLATTZEILEN an.
 */
public class RechenblattzeileEinfueger  extends DefaultSQLOperation  implements SqlKonstanten{
    
    /**
     * Konstruktor 
     *   
     * @param zeile 
     *                      permanente Rechenblattzeile
     */
    public RechenblattzeileEinfueger(Persistable zeile) {
        // The three columns match the keys of RechenblattzeilePO.getProperties. The constructor
        // still accepts any Persistable whose map supplies these keys.
        super("INSERT INTO RECHENBLATTZEILEN" +
              "(RECHENBLATTID,ZEILENNUMMER,BEZEICHNUNG )" +
              " VALUES (?,?,?)",
              SqlKonstanten.INSERT_RECHENBLATTZEILE_SPALTEN);
        
        setPersistable(zeile);
    }
}
