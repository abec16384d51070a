package de.pelberel.kbst.wibe.kv.modell;

/**
 * Liste von Hauptgruppeninfos, Unterklasse von 
 * {@link de.pelberel.kbst.wibe.kv.modell.GruppeIOListe GruppeIOListe}
 *
 */
public class HauptgruppeIOListe extends GruppeIOListe {

    /**
     * Konstruktor<br>
     *
     */
    public HauptgruppeIOListe() {
        super();
    }

    /**
     * Fügt der Liste eine Hauptgruppeninfo hinzu
     */
    public void hinzufuegen(HauptgruppeIO info) {
        // Accepts only HauptgruppeIO, so holenHauptgruppe can cast entries added this way.
        anfuegen(info);
    }

    /**
     * Gibt die Hauptgruppeninfo mit dem übergebenen Index der Liste zurück.
     *
     * @param index gesuchter Index
     */
    public HauptgruppeIO holenHauptgruppe(int index) {
        // A ClassCastException results if the entry at index is not a HauptgruppeIO.
        return (HauptgruppeIO) holen(index);
    }
}
