package de.pelberel.kbst.wibe.ie.modell;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;

/**
 * Struktur einer Klasse für den Import von Katalogen aus WiBe2.1-MDB-Dateien.<br>
 */
public interface IWiBe21KatalogImportierer {
    /**
     *  
     * @pre dateiname != null
     * @param dateiname
     * @param katalogName
     * @return
     * Katalog, der mit Daten aus der Datei gefüllt ist
     * @post Katalog ist komplett mit Daten, die aus
     * der Datei eingelesen wurden, gefüllt
     * @throws FachlicheAusnahme
     */
    public KatalogWO importieren(final String dateiname, final String katalogName) throws FachlicheAusnahme;
} //IWiBe21KatalogImportierer
