package de.pelberel.kbst.wibe.unterstuetzung.modell.zugriff;

import de.pelberel.kbst.wibe.basis.Datenbankzugriff;
import de.pelberel.kbst.wibe.basis.jdbc.Persistable;

import java.sql.Timestamp;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.util.Assert;

/**
 * Klasse, welche den Datenbankzugriff fuer das Unterstuetzungsmodell kapselt
 */
public class ZugriffBasistabellen
{
    /**
     * First ID handed out when no ID exists yet; later ones are max plus one, e.g. 10000, then
     * 10001.
     */
    private static final int STARTIDS = 10000;
    
    private Datenbankzugriff m_Datenbankzugriff;
    
    
    /**
     * Initialisierungskonstruktor.
     * @param dbz
     */
    public ZugriffBasistabellen(Datenbankzugriff dbz)
    {
        m_Datenbankzugriff = dbz;
    }
    
    /**
     * Holt eine neue ID fuer eine Tabelle
     * @param name
     * @return ID
     */
    public Integer erzeugenNeueObjektID(String name)
    {
        // The maximum is taken over all rows, not per name, so each ID is one higher than any
        // stored for any table.
        Assert.isNotNull(name, this.getClass()+":holenNeueObjektID:name");

        // hole die hoechste Id
        Integer id = null;
        IdAbfrager abfrager = new IdAbfrager();
        abfrager.setJDBCConnector(m_Datenbankzugriff);
        List ergebnisse = abfrager.executeQuery();
        
        Iterator it = ergebnisse.iterator();
        if (it.hasNext())
        {
            Persistable persistable = (Persistable)it.next();
            
            Map eigenschaften = persistable.getProperties();
            
            id=(Integer)eigenschaften.get(SqlKonstanten.ID);
            if (id!=null)
            {
                // gueltige ID bekommen
                id = new Integer(id.intValue()+1);
            } else
            {
                // A NULL maximum means the table holds no rows yet.
                id = new Integer(STARTIDS);
            } // end IF ELSE
        } // end if
        
        // Also covers a query that returns no row at all.
        if (id==null)
        {
            // falls Ergebnismenge leer ist, gehen wir von der ersten ID aus
            id = new Integer(STARTIDS);
        }

        // erzeuge neues Persistentes Objekt TechnischeID
        Timestamp aenderungsdatum = new Timestamp(System.currentTimeMillis());
        IdPO po = new IdPO(id, aenderungsdatum, name);
        // fuehre Bedingung aus
        IdEinfueger einfueger = new IdEinfueger(po);
        einfueger.setJDBCConnector(m_Datenbankzugriff);
        int anz = einfueger.executeUpdate();
        // Exactly one row must be inserted; otherwise the assertion fails and no ID is returned.
        Assert.isTrue(anz==1,"holenNeueObjektID:anz!=1");
        
        return id;
    }

}
