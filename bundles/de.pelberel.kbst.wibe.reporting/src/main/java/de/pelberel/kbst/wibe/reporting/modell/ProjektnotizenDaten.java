/*
 * Turns the criteria notes of a project report into report records. The constructor takes the
 * criteria notes from the given list and orders them by their text with sortieren. It fetches each
 * note's text from the notes manager and adds one map per note with the criterion label and note
 * text, then appends one empty map at the end. A missing notes manager only leaves note texts
 * empty.
 */
package de.pelberel.kbst.wibe.reporting.modell;

import de.pelberel.kbst.wibe.cr.modell.NotizIO;
import de.pelberel.kbst.wibe.cr.modell.NotizIOListe;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;
import de.pelberel.kbst.wibe.unterstuetzung.FachlicheUnterstuetzung;
import de.pelberel.kbst.wibe.unterstuetzung.ausnahmen.NotizverwaltungNichtVorhandenAusnahme;

import java.util.HashMap;
import java.util.Map;

/**
 * Datenquelle für die Notizen eines Projektberichts.
 */
class ProjektnotizenDaten extends SimpleDataSource
{

    /** Schlüssel für die Bezeichnung */
    private final String BEZEICHNUNG = "Kennwertbezeichnung";

    /** Schlüssel für den Wert */
    private final String WERT = "Kennwert";

    /**
     * Sortiert die Notizen aufsteigend nach ihrem Text.
     * 
     * @param liste
     *            zu sortierende Liste
     * @return sortierte Liste
     */
    private NotizIOListe sortieren(NotizIOListe liste)
    {
        // Bubble sort over a copied array: in each of length minus one passes, every adjacent pair
        // is compared and swapped when the left text is greater by String.compareTo. The order is
        // therefore case-sensitive, and equal texts keep their order; texts C, a, B end as B, C,
        // a. An empty list skips both loops and returns an empty list.
        NotizIO tmp[] = new NotizIO[liste.holenAnzahl()];
        for (int i = 0; i < liste.holenAnzahl(); i++) {
            tmp[i] = liste.holenNotizInfo(i);
        }

        NotizIO e1, e2;
        for (int s = 0; s < tmp.length - 1; s++) {
            for (int j = 0; j < tmp.length - 1; j++) {
                e1 = tmp[j + 0];
                e2 = tmp[j + 1];

                if (e1.holenText().compareTo(e2.holenText()) > 0) {
                    tmp[j + 0] = e2;
                    tmp[j + 1] = e1;
                }
            }
        }
        NotizIOListe notizIOListe = new NotizIOListe();
        for (int k = 0; k < tmp.length; k++) {
            notizIOListe.hinzufuegen(tmp[k]);
        }

        return notizIOListe;
    }

    /**
     * @param notizen
     *            Notizen
     * @param projekt
     *            Projekt
     */
    ProjektnotizenDaten(NotizIOListe notizen, ProjektWO projekt)
    {
        super();
        Map mappe;

        NotizIOListe krits = notizen.holenKriterienNotizen();
        krits = sortieren(krits);

        String notizText;
        NotizIO notiz;
        for (int i = 0; i < krits.holenAnzahl(); i++) {
            notiz = krits.holenNotizInfo(i);

            notizText = "";
            // Without a note ID, or when the notes manager is missing, the record gets an empty
            // note text.
            if (notiz.holenID() != null) {
                try {
                    notizText = FachlicheUnterstuetzung.holenNotizverwaltung()
                            .holenNotiztext(notiz.holenID());
                }
                catch (NotizverwaltungNichtVorhandenAusnahme ausnahme) {
                    // Notiztext bleibt leer
                }
            }

            mappe = new HashMap();
            // The criterion label is the note's own text, the same value used as the sort key.
            mappe.put("Kriteriumbezeichnung", notiz.holenText());
            mappe.put("Kriteriumnotiz", notizText);
            add(mappe);
        }

        // abschließender leerer Datensatz
        add(new HashMap());
    }
}
