package de.pelberel.kbst.wibe.kv.modell;

import java.util.Date;

/**
 * Oberklasse für alle WiBe Hauptgruppen.
 *
 */
public abstract class HauptgruppeWO extends GruppeWO {

    /**
     * Im Standardkonstruktor sollen nur Teilobjekte von HauptgruppeWO initialisiert werden.
     * Wird nur von der Datenhaltung benutzt.<br>
     *
     */
    protected HauptgruppeWO() {
        super();
    }

    /**
     * Konstruktor<br>
     *
     */
    protected HauptgruppeWO(Integer position) {
        super(position);
    }

    /**
     * Konstruktor<br>
     *
     */
    protected HauptgruppeWO(Integer id,
            Date aenderungszeit,
            Integer position) {

        super(id, aenderungszeit, position);
    }

    /**
     * Answers true for every subclass, so callers can pick out main groups among general groups.
     */
    public boolean istHauptgruppe() {
        return true;
    }

}
