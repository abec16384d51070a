/*
 * Wizard page that asks for the database to import from. When the mask's database field changes,
 * the page is complete only if the text is non-empty. When the field is left while complete, the
 * value goes to the importer and observers get SEITE_VOLLSTAENDIG. The page starts incomplete, and
 * erzeugenMaske must have run before messages arrive, since the handler reads m_Maske.
 */
package de.pelberel.kbst.wibe.ie.steuerung.seiten;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktSeite;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.ie.TexteIE;
import de.pelberel.kbst.wibe.ie.modell.IWiBe21ProjektImportierer;
import de.pelberel.kbst.wibe.ie.sicht.masken.WiBe21DBMaske;

import org.eclipse.jface.util.Assert;
import org.eclipse.swt.widgets.Composite;

public class WiBe21ProjektImportierenSeite1 extends AbstraktSeite {

    public static final String ID_SEITE = "WiBe21ProjektImportierenSeite1";

    private IWiBe21ProjektImportierer m_Importierer;

    private WiBe21DBMaske             m_Maske;

    @Override
    protected AbstraktMaske erzeugenMaske(Composite eltern) {
        // The mask is kept in a field so auswertenNachricht can read the entered database.
        // Registering this page as observer is what routes the mask's messages to it.
        m_Maske = new WiBe21DBMaske(eltern);

        m_Maske.anmeldenBeobachter(this);
        m_Maske.setzenKontextHilfe(Einschub.holenId(), "WiBe21ProjektImportierenSeite1");
        return m_Maske;
    }

    public WiBe21ProjektImportierenSeite1(IWiBe21ProjektImportierer importierer) {
        super(ID_SEITE,
                TexteIE.holenText("WiBe21ProjektImportierenSeite1.Titel"),
                TexteIE.holenText("WiBe21ProjektImportierenSeite1.Beschreibung"));

        // A null importer is rejected here because leaving the field calls it without a check.
        Assert.isNotNull(importierer, this.getClass() + ":importierer");

        m_Importierer = importierer;
        setPageComplete(false);
    }

    @Override
    protected void auswertenNachricht(int nachricht, String name)
            throws FachlicheAusnahme {
        switch (nachricht) {
        case FELD_MODIFIZIERT: {
            if ("WiBe21DBMaske.wibe21db".equals(name)) {
                String datenbank = m_Maske.holenDatenbank();
                setPageComplete(datenbank != null && datenbank.length() > 0);
            }
        }
            break;

        case FELD_VERLASSEN: {
            // The completeness check keeps an empty database name from reaching the importer. Any
            // earlier error message is cleared before observers are told.
            if ("WiBe21DBMaske.wibe21db".equals(name) && isPageComplete()) {
                setErrorMessage(null);
                m_Importierer.setzenDatenbank(m_Maske.holenDatenbank());
                benachrichtigenBeobachter(SEITE_VOLLSTAENDIG,
                        ID_SEITE);
            }
        }
            break;
        }
    }
}
