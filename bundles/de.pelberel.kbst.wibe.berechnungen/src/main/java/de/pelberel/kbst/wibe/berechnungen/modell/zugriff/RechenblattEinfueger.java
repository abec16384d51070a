package de.pelberel.kbst.wibe.berechnungen.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;
import de.pelberel.kbst.wibe.basis.jdbc.Persistable;

/**
 * Legt einen neuen Datensatz in der Datenbanktabelle RECHENBLAETTER an.
 */
public class RechenblattEinfueger  extends DefaultSQLOperation  implements SqlKonstanten{
    
    /**
     * Konstruktor 
     *   
     * @param rechenblatt 
     *                      das in der Datenbank zu erzeugende Rechenblatt
     */
    public RechenblattEinfueger(Persistable rechenblatt) {
        // The sheet row holds only ID and change time; rows and cells go into their own tables.
        super("INSERT INTO RECHENBLAETTER" +
              "(RECHENBLATTID,AENDERUNGSZEIT )" +
              " VALUES (?,?)",
              SqlKonstanten.INSERT_RECHENBLATT_SPALTEN);
        
        setPersistable(rechenblatt);
    }
}
