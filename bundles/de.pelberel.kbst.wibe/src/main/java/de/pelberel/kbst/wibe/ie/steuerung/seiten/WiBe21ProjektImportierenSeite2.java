/*
 * Wizard page for choosing one project from a list shown in a tree mask. setzenProjektInfos fills
 * the mask, so it needs erzeugenMaske to have run first. Selecting an entry marks the page
 * complete only when the mask returns a project, and only then are observers sent
 * SEITE_VOLLSTAENDIG. holenProjektInfo reads the current selection straight from the mask.
 */
package de.pelberel.kbst.wibe.ie.steuerung.seiten;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktSeite;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.ie.TexteIE;
import de.pelberel.kbst.wibe.pv.modell.ProjektIO;
import de.pelberel.kbst.wibe.pv.modell.ProjektIOListe;
import de.pelberel.kbst.wibe.pv.sicht.masken.ProjektAuswahlMaske;

import org.eclipse.swt.widgets.Composite;

public class WiBe21ProjektImportierenSeite2 extends AbstraktSeite {

    public static final String ID_SEITE = "WiBe21ProjektImportierenSeite2";

    private ProjektAuswahlMaske m_Maske;

    @Override
    protected AbstraktMaske erzeugenMaske(Composite eltern) {
        // Both numbers go unchanged to the ProjektAuswahlMaske constructor together with the flag
        // true.
        final int BAUMAUSDEHNUNG = 30;
        final int EBENE_PH_2 = 10;

        m_Maske = new ProjektAuswahlMaske(eltern, true, BAUMAUSDEHNUNG,
                EBENE_PH_2);

        m_Maske.anmeldenBeobachter(this);
        m_Maske.setzenKontextHilfe(Einschub.holenId(), "WiBe21ProjektImportierenSeite2");
        return m_Maske;
    }

    public WiBe21ProjektImportierenSeite2() {
        super(ID_SEITE,
                TexteIE.holenText("WiBe21ProjektImportierenSeite2.Titel"),
                TexteIE.holenText("WiBe21ProjektImportierenSeite2.Beschreibung"));

        // The page stays incomplete until a project is selected.
        setPageComplete(false);
    }

    public void setzenProjektInfos(ProjektIOListe liste) {
        m_Maske.setzenProjektInfos(liste);
    }
    
    public ProjektIO holenProjektInfo() {
        return m_Maske.holenProjektInfo();
    }

    @Override
    protected void auswertenNachricht(int nachricht, String name)
            throws FachlicheAusnahme {
        switch (nachricht) {
        case EINTRAG_AUSGEWAEHLT: {
            if ("ProjektAuswahlMaske".equals(name)) {
                // Selecting nothing makes the page incomplete again, and observers are not
                // notified in that case.
                setPageComplete(m_Maske.holenProjektInfo() != null);
                if (isPageComplete()) {
                    benachrichtigenBeobachter(SEITE_VOLLSTAENDIG, ID_SEITE);
                }
            }
        }
            break;
        }

    }
}
