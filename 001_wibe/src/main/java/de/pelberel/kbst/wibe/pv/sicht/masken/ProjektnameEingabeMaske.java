package de.pelberel.kbst.wibe.pv.sicht.masken;

import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.basis.swt.TextEingabeFeld;
import de.pelberel.kbst.wibe.pv.TextePV;

import org.eclipse.swt.widgets.Composite;

/**
 * Maske zur Eingabe eines Projektnamens.
 */
public class ProjektnameEingabeMaske extends AbstraktMaske {

    /**
     * Id der Maske
     */
    public static final String ID_MASKE = "ProjektnameEingabeMaske"; //$NON-NLS-1$

    /**
     * ID für den Projektnamen
     */
    public static final String ID_PROJEKTNAME = ID_MASKE + ".ProjektName"; //$NON-NLS-1$

    private TextEingabeFeld m_ProjektName;

    /**
     * Konstruktor
     * 
     * @param parent
     *            Eltern
     */
    public ProjektnameEingabeMaske(Composite parent) {

        super(ID_MASKE, parent, true);

        // Anzahl Spalten
        holenLayout().numColumns = 2;

        // Projektname
        final int breite = 20;

        // Neuer Projektname
        hinzufuegenBeschriftung(1, TextePV.holenText(ID_PROJEKTNAME));
        // The field is 20 wide but accepts up to 30 characters.
        m_ProjektName = hinzufuegenTextfeld(1, true, breite);
        m_ProjektName.setzenMaxAnzahlZeichen(30);
        // Registered under ID_PROJEKTNAME so that observers learn about changes to the name.
        m_ProjektName.anmeldenBeobachter(this, ID_PROJEKTNAME);
    }

    /**
     * Setzt den Projektnamen
     * 
     * @param pName
     *            Projektname
     */
    public void setzenName(String pName) {
        m_ProjektName.setzenText(pName);
    }

    /**
     * Liefert den eingegebenen Projektnamen
     * 
     * @return Projektname
     */
    public String holenProjektName() {
        return m_ProjektName.holenText();
    }

    /**
     * Die Methode prüft, ob alle Pflichtfelder gefüllt wurden.
     * 
     * @return TRUE, wenn alle gefüllt sind, sonst FALSE
     */
    public boolean sindPflichtfelderGefuellt() {
        // Prüfen, ob die editierbaren und noetigen Felder einen Text haben.
        if (m_ProjektName.holenText().length() > 0) {
            // Any non-empty name counts as filled, even one made only of spaces.
            return true;
        }
        else {
            return false;
        }
    }

}
