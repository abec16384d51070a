package de.pelberel.kbst.wibe.kv.modell;

/**
 * Liste von Gruppen, als Unterklasse von {@link de.pelberel.kbst.wibe.kv.modell.ElementWOListe ElementWOListe}
 *
 */
public class GruppeWOListe extends ElementWOListe {

    /**
     * @see ElementWOListe#clone()
     */
    public Object clone() {
        // Building the copy through kopieren into a new GruppeWOListe keeps the clone's runtime
        // type.
        return kopieren(new GruppeWOListe());
    }

    /**
     * Fügt der Liste eine Gruppe hinzu
     */
    public void hinzufuegen(GruppeWO wo) {
        anfuegen(wo);
    }

    /**
     * Gibt die Gruppe mit dem übergebenen Index der Liste zurück.
     *
     * @param index gesuchter Index
     */
    public GruppeWO holenGruppe(int index) {
        // The cast holds only if every entry is a GruppeWO.
        return (GruppeWO) holen(index);
    }

}
