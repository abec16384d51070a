package de.pelberel.kbst.wibe.pv.steuerung.seiten;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktSeite;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.pv.TextePV;
import de.pelberel.kbst.wibe.pv.sicht.masken.ProjektattributAnlegenMaske;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.widgets.Composite;

/**
 * Seite zur Eingabe eines neuen Projektattributs.
 */
public class ProjektAttributAnlegenSeite1 extends AbstraktSeite {

    /** ID fuer Textbausteine. */
    private final static String ID_SEITE = "ProjektAttributAnlegenSeite1"; //$NON-NLS-1$

    /**
     * This field has package access, unlike the masks of the other pages.
     */
    ProjektattributAnlegenMaske m_Maske;

    /**
     * Konstruktor.
     */
    public ProjektAttributAnlegenSeite1() {
        super(ID_SEITE, TextePV.holenText("ProjektAttributAnlegenSeite1.Titel"), //$NON-NLS-1$
              TextePV.holenText("ProjektAttributAnlegenSeite1.Beschreibung")); //$NON-NLS-1$
        // Stays incomplete until a name has been entered.
        setPageComplete(false);
    }

    /**
     * Erzeugt die Attributeingabe-Maske.
     * @param parent Gibt das umgebende SWT Composite an.
     * @return FKT Liefert Maske fuer die Eingabe des Projektattributs zurueck
     */
    protected AbstraktMaske erzeugenMaske(Composite parent) {
        m_Maske = new ProjektattributAnlegenMaske(parent, true);
        m_Maske.anmeldenBeobachter(this);
        return m_Maske;
    }

    /**
     * Only delegates to the superclass, so page order is set by the wizard.
     */
    @Override
    public IWizardPage getNextPage() {
        return super.getNextPage();
    }

    @Override
    public boolean canFlipToNextPage() {
        return isPageComplete();
    }

    /**
     * Liefert den im Dialog eingegebenen Projektattributs-Name zurueck.
     *
     * @return  Projektattributs-Name.
     */
    public String holenProjektattributName() {
        return m_Maske.holenName();
    }

    /**
     * Liefert den im Dialog eingegebenen Projektattributs-Wert zurueck.
     *
     * @return  Projektattributs-Wert.
     */
    public String holenProjektattributWert() {
        return m_Maske.holenWert();
    }


    /**
     * Verarbeitung der Nachrichtebenen von den Masken.
     *
     * @param   nachricht - Identifikation der erzeugten Nachricht
     * @param   erzeugerId - identifiziert den erzeugenden Beobachter
     */
    protected void auswertenNachricht(int nachricht, String erzeugerId) throws FachlicheAusnahme {
        // Seite ist vollstaendig, sobald ein Projektattributname eingegeben ist
        switch (nachricht) {
            case FELD_MODIFIZIERT:
                // Ueberpruefen, ob die Maskennachricht vom ProjektattributName
                // sie beruecksichtigt werden muss
                if ("ProjektattributAnlegenMaske.Name".
                        equals(erzeugerId)) { //$NON-NLS-1$
                    // Only changes to the name field matter; an empty name makes the page
                    // incomplete again and blocks Next.
                    setPageComplete(m_Maske.holenName().length() > 0);
                 }
                break;
            default:
                // ignorieren.
        }
    }
}
