package de.pelberel.kbst.wibe.pv.sicht.masken;

import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.basis.swt.TextEingabeFeld;
import de.pelberel.kbst.wibe.pv.TextePV;

import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/** 
 * Eingabemaske für den Projektnamen beim Anlegen eines Projektes.
 */
public class ProjektnameEingabeMaske extends AbstraktMaske
{
    // == Konstanten ==============================================

    /** Kennung der Maske.*/
    public static final String  ID_MASKE            = "ProjektnameEingabeMaske";

    /** Kennung des Feldes für den Projektnamen.*/
    public static final String  ID_PROJEKTNAME      = "ProjektnameEingabeMaske.ProjektName";

    // == Variablen ===============================================
     
	private TextEingabeFeld m_ProjektName;

    
    // == Methoden ================================================
    /**
     * @param eltern Das Elternelement der Oberfläche.
     */
    public ProjektnameEingabeMaske(Composite eltern)
    {
        super(ID_MASKE, eltern, true);

        GridLayout layout = holenLayout();
        layout.numColumns = 2;

        int spalten = 20;
        
        hinzufuegenBeschriftung(1,
                TextePV.holenText("ProjektnameEingabeMaske.ProjektName"));
        m_ProjektName = hinzufuegenTextfeld(1, true, spalten);
        // Names longer than 50 characters cannot be typed, as in ProjektnameAuswahlMaske.
        m_ProjektName.setzenMaxAnzahlZeichen(50);
        // Observers receive changes to the name under ID_PROJEKTNAME, for instance to re-check the
        // mandatory field.
        m_ProjektName.anmeldenBeobachter(this, ID_PROJEKTNAME);

    }

    /**
     * Setzt den Namen eines Projekts.
     * @param name Projektname
     */
    public void setzenName(String name)
    {
        m_ProjektName.setzenText(name);
    }

    /**
     * @return Der Name des Projektes
     */
    public String holenProjektName()
    {
        return m_ProjektName.holenText();
    }

    /**
     * Stellt fest, ob ein Projektname eingegeben wurde.
     */
    public boolean sindPflichtfelderGefuellt()
    {
        // Any non-empty text passes, including blanks only.
        if (m_ProjektName.holenText().length() > 0)
        {
            return true;
        }

        return false;
    }
}
