package de.pelberel.kbst.wibe.pv.sicht.masken;

import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.basis.swt.GanzzahlEingabeFeld;
import de.pelberel.kbst.wibe.pv.TextePV;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Maske zur Anzeige eines Kennwertes.
 */
public class KennwertMaske extends AbstraktMaske {

/**
 * Identifikation der Maske.
 */
    public static final String ID_MASKE = "KennwertMaske";

//	Enthält die Kennwertbezeichnung
    private Label m_Bezeichnung;

//	Enthält den Kennwet
    private GanzzahlEingabeFeld m_Wert;

/**
 * Kreiert eine neue Maske.
 * @param Eltern Maske oder Dialog an den diese Maske zur Verwendung angehängt wird.
 */
    public KennwertMaske(Composite Eltern) {
        super(ID_MASKE, Eltern, false);

        holenLayout().numColumns = 2;

        m_Bezeichnung = hinzufuegenBeschriftung(1, TextePV.holenText("KennwertMaske.Bezeichnung"));
        // Read-only integer field of width 3 for the value.
        m_Wert = hinzufuegenGanzzahlfeld(1, false, 3, null);
    }

/**
 * Setzt die Bezeichnung des Kennwertes.
 * @param Bezeichnung Bezeichnung des Kennwertes
 */
    public void setzenBezeichnung(String Bezeichnung) {
        // null is shown as an empty label.
        m_Bezeichnung.setText((Bezeichnung == null) ? "" : Bezeichnung);
    }

/**
 * Setzt den darzustellenden Kennwert.
 * @param Wert Wert
 */
    public void setzenWert(int Wert) {
        m_Wert.setzenText(String.valueOf(Wert));
    }
}
