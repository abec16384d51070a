package de.pelberel.kbst.wibe.kv.modell;

import de.pelberel.kbst.wibe.unterstuetzung.FachlicheUnterstuetzung;

import org.eclipse.jface.util.Assert;

/**
 * Liste von Hauptgruppen, als Unterklasse GruppeWOListe.
 *
 */
public class HauptgruppeWOListe extends GruppeWOListe {

    /**
     * @see GruppeWOListe#clone()
     */
    public Object clone() {
        return kopieren(new HauptgruppeWOListe());
    }

    /**
     * Fügt der Liste eine Hauptgruppe hinzu
     */
    public void hinzufuegen(HauptgruppeWO wert) {
        anfuegen(wert);
    }

    /**
     * Gibt die Hauptgruppe mit dem übergebenen Index der Liste zurück.
     *
     * @param index gesuchter Index
     */
    public HauptgruppeWO holenHauptgruppe(int index) {
        // A ClassCastException results if the entry is not a HauptgruppeWO.
        return (HauptgruppeWO) holen(index);
    }

    /**
     * Findet die Hauptgruppe mit der übergebenen Position und dem übergebenen Bewertungstyp.<br>
     * Ist für den Bewertungstyp null übergeben worden, wird die Hauptgruppe nur auf Basis der Position gesucht.
     *
     * @param position
     * @param bewertungstyp
     * @return die Hauptgruppe mit der übergebenen Position
     */
    public HauptgruppeWO holenHauptgruppe(Integer position, Integer bewertungstyp) {

        // Only position is required; every group in the list must also return a non-null position,
        // since equals is called on it.
        Assert.isNotNull(position, getClass() + ":holenHauptgruppe:position");

        for (int i = 0; i < holenAnzahl(); i++) {
            HauptgruppeWO hauptgruppe = holenHauptgruppe(i);
            if (hauptgruppe.holenPosition().equals(position)) {
                // Returns the first group in list order. A null bewertungstyp accepts either kind.
                // A type that FachlicheUnterstuetzung classes as neither monetary nor qualitative
                // matches nothing, so null is returned. Position is compared by value through
                // equals.
                if ((bewertungstyp == null)
                        || (FachlicheUnterstuetzung.istMonetaer(bewertungstyp) && hauptgruppe.istMonetaer())
                        || (FachlicheUnterstuetzung.istQualitativ(bewertungstyp) && hauptgruppe.istQualitativ())) {

                    return hauptgruppe;
                }
            }
        }
        return null;
    }

}
