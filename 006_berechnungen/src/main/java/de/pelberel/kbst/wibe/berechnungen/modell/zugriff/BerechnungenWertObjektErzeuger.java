package de.pelberel.kbst.wibe.berechnungen.modell.zugriff;

import de.pelberel.kbst.wibe.FormelWO;
import de.pelberel.kbst.wibe.RechenblattWO;
import de.pelberel.kbst.wibe.RechenblattzeileWO;
import de.pelberel.kbst.wibe.RechenblattzelleWO;
import de.pelberel.kbst.wibe.basis.jdbc.Persistable;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Map;

/**
 * Klasse zum Erzeugen der Wertobjekte für Formeln, Rechenblätter,
 * Rechenblattzeilen und Rechenblattzellen aus den Daten der Datenbank.
 */
public class BerechnungenWertObjektErzeuger implements SqlKonstanten {

    /**
     * Erzeugt Formel WO
     * 
     * @return FormelWO Wertobjekt
     */
    
    static FormelWO erzeugenFormel(Persistable persistable) {
        Map  m = persistable.getProperties();
        // The stored change time arrives under the alias AENDERUNGSZEIT_ALT, which the select
        // operations set with "AS", and it becomes the formula's change time.
        FormelWO formel= new FormelWO((Integer)m.get("FORMELID"), (Timestamp) m.get("AENDERUNGSZEIT_ALT"),(String)m.get("FORMEL"));

        return formel;
    }

    /**
     * Erzeugt Rechenblatt WO
     * 
     * @return RechenblattWO Wertobjekt
     */    
    static RechenblattWO erzeugenRechenblatt(Persistable persistable) {
        Map  m = persistable.getProperties();
        // Only ID and change time are read here; the rows are attached separately by the model.
        RechenblattWO blatt = new RechenblattWO((Integer)m.get("RECHENBLATTID"), (Timestamp) m.get("AENDERUNGSZEIT_ALT"));
        
        return blatt;
    }

    /**
     * Erzeugt Rechenblattzeile WO
     * 
     * @return RechenblattzeileWO Wertobjekt
     */    
    static RechenblattzeileWO erzeugenRechenblattzeile(Persistable persistable) {
        Map  m = persistable.getProperties();
        // The row number from the database becomes the row's number, and the model uses it to look
        // up the cells.
        RechenblattzeileWO zeile = new RechenblattzeileWO((Integer)m.get("ZEILENNUMMER"), (String)m.get("BEZEICHNUNG"));
        
        return zeile;
    }

    /**
     * Erzeugt Rechenblattzelle WO
     * 
     * @return RechenblattzelleWO Wertobjekt
     */ 
    static RechenblattzelleWO erzeugenRechenblattzelle(Persistable persistable) {
        Map  m = persistable.getProperties();
        // The year, count and both amounts are taken as they are; BigDecimal is required because
        // the model multiplies the amounts by the count.
        RechenblattzelleWO zeile = new RechenblattzelleWO((Integer) m.get("JAHR"), (BigDecimal) m.get("ANZAHL"), (BigDecimal) m.get("BETRAGHW"), (BigDecimal) m.get("BETRAGNH"));
        
        return zeile;
    }
}
