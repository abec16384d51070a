package de.pelberel.kbst.wibe.pv.sicht.masken;

import de.pelberel.kbst.wibe.basis.swt.AuswahlMaske;
import de.pelberel.kbst.wibe.pv.TextePV;
import de.pelberel.kbst.wibe.pv.modell.AlternativeIO;
import de.pelberel.kbst.wibe.pv.modell.AlternativeIOListe;

import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.swt.widgets.Composite;

/**
 * Maske zur Auswahl einer Alternative.<BR>
 * Zeigt mit Tabelle zur Auswahl von vorhandenen Alternativen an.
 *
 */
public class AlternativeAuswahlMaske extends AuswahlMaske {

/**
 * Identifikation der Maske.
 */
    public static final String ID_MASKE = "AlternativeAuswahlMaske";


/**
 * Kreiert die Maske. Als Breite wird dann der Standardwert genommen.
 * @param Basiskomponente Maskenelement an das die neue Maske gehängt wird.
 * @param Auswählbar Wenn auf true gesetzt, dann wird eine Auswahl zugelassen. Wenn auf false gesetzt, wird nur der Auswahlzustand dargestellt.
 */
    public AlternativeAuswahlMaske(Composite Basiskomponente, boolean Auswählbar) {
        // Passing -1 for width and height lets AuswahlMaske use its default size.
        super(ID_MASKE, Basiskomponente, Auswählbar, false, TextePV.holenText("AlternativeAuswahlMaske.Alternativen"), -1, -1);
    }

/**
 * Kreiert die Maske.
 * @param Basiskomponente Maskenelement an das die neue Maske gehängt wird.
 * @param Auswählbar Wenn auf true gesetzt, dann wird eine Auswahl zugelassen. Wenn auf false gesetzt, wird nur der Auswahlzustand dargestellt.
 * @param Breite Breite der Maske.
 * @param Hoehe Höhe der Maske.
 */
    public AlternativeAuswahlMaske(Composite Basiskomponente, boolean Auswählbar, int Breite, int Hoehe) {
        super(ID_MASKE, Basiskomponente, Auswählbar, false, TextePV.holenText("AlternativeAuswahlMaske.Alternativen"), Breite, Hoehe);
    }

/**
 * Setzt die Liste der Alternativen in die Maske.
 * @param Alternativen Liste der Alternativen
 */
    public void setztenAlternativenInfos(AlternativeIOListe Alternativen) {
        setzenInfoListe(Alternativen);
    }

/**
 * Ermittelt das ausgewählte Alternativenobjekt. Ist keines ausgewählt, wird null geliefert;
 * bei mehreren ausgewählten Objekten das zuletzt aufgezählte.
 *
 * @return Ausgewähltes Alternativenobjekt.
 */
    public AlternativeIO holenAlternativeInfo() {
        // Stays null when nothing is selected, which callers of holenAlternativeInfo rely on.
        AlternativeIO Ergebnis = null;

        HashMap Auswahl = holenZeilenAuswahl();
        // The selected rows are the keys of the map. HashMap order is not defined, so with several
        // selected rows the result is some selected row, not necessarily the last one clicked.
        Iterator Auflister = Auswahl.keySet().iterator();
        while (Auflister.hasNext()) {
            Ergebnis = (AlternativeIO) Auflister.next();
        }

        return Ergebnis;
    }

/**
 * Wählt in der Tabelle die übergebene Alternative aus.
 *
 * @param Alternative Alternative, die ausgewählt werden soll.
 */
    public void setzenAlternativenAuswahl(AlternativeIO Alternative) {
        setzenAuswahl(Alternative);
    }
}
