package de.pelberel.kbst.wibe.pv.steuerung.seiten;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktSeite;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.pv.TextePV;
import de.pelberel.kbst.wibe.pv.modell.ProjektattributWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektattributWOListe;
import de.pelberel.kbst.wibe.pv.sicht.masken.ProjektattributAuswahlMaske;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.widgets.Composite;

/**
 * Seite zur Auswahl des zu loeschenden Projektattributs.
 *
 */
public class ProjektAttributLoeschenSeite1 extends AbstraktSeite {

    /** ID fuer Textbausteine. */
    private final static String ID_SEITE = "ProjektAttributLoeschenSeite1"; //$NON-NLS-1$
    
    /** Eingabemaske als Referenzobjekt. */
    private ProjektattributAuswahlMaske m_Maske;

    /**
     * Konstruktor.
     */
    public ProjektAttributLoeschenSeite1() {
        // Completeness is set once here and no message changes it later, so the user can move on
        // without picking an attribute.
        super(ID_SEITE, TextePV.holenText("ProjektAttributLoeschenSeite1.Titel"), //$NON-NLS-1$
              TextePV.holenText("ProjektAttributLoeschenSeite1.Beschreibung")); //$NON-NLS-1$
        // Auswahl ist freigestellt
        setPageComplete(true);
    }

    /**
     * Erzeugt die Attributauswahl-Maske.
     * @param parent Gibt das umgebende SWT Composite an.
     * @return FKT Liefert Maske fuer die Auswahl des Projektattributs zurueck
     */
    protected AbstraktMaske erzeugenMaske(Composite parent) {
        m_Maske = new ProjektattributAuswahlMaske(parent, true);
        m_Maske.anmeldenBeobachter(this);
        return m_Maske;
    }

    @Override
    public IWizardPage getNextPage() {
        return super.getNextPage();
    }

    @Override
    public boolean canFlipToNextPage() {
        return isPageComplete();
    }

    /**
     * Verarbeitung der Nachrichtebenen von den Masken.
     *
     * @param   nachricht - Identifikation der erzeugten Nachricht
     * @param   erzeugerId - identifiziert den erzeugenden Beobachter
     */
    @Override
    protected void auswertenNachricht(int nachricht, String erzeugerId) throws FachlicheAusnahme {
    }

    /**
     * Setzt die Projektattributliste als Quelle fuer die Auswahl.
     *
     * @param   projektattribute - Liste mit Projektattributen
     */
    public void setzenProjektattributListe(ProjektattributWOListe projektattribute) {
        // Requires the mask, so this may be called only after erzeugenMaske.
        m_Maske.setzenProjektAttribute(projektattribute);
    }


    /**
     * Liefert die eigentliche Auswahl von diesem Dialog zurueck.
     *
     * @return  - gewaehltes Projektattribut
     */
    public ProjektattributWO holenProjektattribut() {
        return m_Maske.holenProjektAttributAuswahl();
    }
}
