package de.pelberel.kbst.wibe.kv.modell;

import java.util.Date;

/**
 * Info Objekt über <br>
 * eine Hauptgruppe.<br>
 * Steht direkt unterhalb eines <code>IKatalogDatenroot</code> 
 * im Kataloginformationsbaum.
 *
 */
public class HauptgruppeIO extends GruppeIO {

    /**
     * All values are passed unchanged to GruppeIO; a main group adds no fields of its own.
     */
    public HauptgruppeIO(Integer id, Date aenderungszeit,
            Integer bewertungstyp, String hauptgruppe, String stufe, String bezeichnung) {
        super(id, aenderungszeit, bewertungstyp, hauptgruppe, stufe, bezeichnung);
    }
}
