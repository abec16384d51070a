package de.pelberel.kbst.wibe.pv.sicht.masken;

import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.basis.swt.TextEingabeFeld;
import de.pelberel.kbst.wibe.pv.TextePV;

import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.widgets.Composite;

/**
 * Maske zum Bearbeiten des Namens einer Alternative.<BR>
 */
public class AlternativeNamenBearbeitenMaske extends AbstraktMaske {

/**
 * Identifikation der Maske.
 */
    public static final String ID_MASKE = "AlternativeNamenBearbeitenMaske";

/**
 * Identifikation des neuen Namens.
 */
    public static final String ID_NAMENEU = "AlternativeNamenBearbeitenMaske.NameNeu";

/**
 * Eingabefeld für den alten Alternativennamen (read-only)
 */
    private TextEingabeFeld m_NameAlternativeAlt;

/**
 * Eingabefeld für den neuen Alternativennamen
 */
    private TextEingabeFeld m_NameAlternativeNeu;

/**
 * Erzeuge Maske als Subelement von 'Basiskomponente' und mache sie editierfähig, wenn 'istEditierbar' =
 * true ist.
 */
    public AlternativeNamenBearbeitenMaske(Composite Basiskomponente, boolean istEditierbar) {
        // Two columns: label and field for the old name, then label and field for the new name.
        super(ID_MASKE, Basiskomponente, istEditierbar);

        holenLayout().numColumns = 2;
        int Breite = 20;

// Beschriftung und Eingabefeld des alten Alternativennamens setzen
        hinzufuegenBeschriftung(1,TextePV.holenText("AlternativeNamenBearbeitenMaske.NameAlt"));
        m_NameAlternativeAlt = hinzufuegenTextfeld(1, false, Breite);
        // The old name is for display only; it is both read-only and disabled.
        m_NameAlternativeAlt.aktivieren(false);

// Beschriftung und Eingabefeld des neuen Alternativennamens setzen
        hinzufuegenBeschriftung(1,TextePV.holenText("AlternativeNamenBearbeitenMaske.NameNeu"));
        m_NameAlternativeNeu = hinzufuegenTextfeld(1, true, Breite);
        m_NameAlternativeNeu.setzenMaxAnzahlZeichen(30);
        m_NameAlternativeNeu.anmeldenBeobachter(this, ID_NAMENEU);

// falls das Eingabefeld für den alten Alternativennamen den Focus erhält, den Focus ins Eingabefeld
// für den neuen Alternativennamen setzen.
        m_NameAlternativeAlt.addFocusListener(
            new FocusListener() {
                public void focusGained(FocusEvent e) {
                    m_NameAlternativeNeu.setFocus();
                }

                public void focusLost(FocusEvent e) {}
            }
        );
    }

/**
 * Setzt Alternativennamen
 */
    public void setzenNamenAlt(String Name) {
        m_NameAlternativeAlt.setzenText(Name);
    }

/**
 * Ermittelt den neuen Alternativennamen
 */
    public String holenNameNeu() {
        return m_NameAlternativeNeu.holenText();
    }
}
