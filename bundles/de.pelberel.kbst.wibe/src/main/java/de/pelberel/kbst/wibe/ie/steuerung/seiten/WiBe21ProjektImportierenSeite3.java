/*
 * Wizard page that asks for a project name through a NameMaske. Only FELD_MODIFIZIERT from the
 * name field is handled: a non-empty name marks the page complete and an empty one incomplete. The
 * page sends no SEITE_VOLLSTAENDIG. The name is set and read through the mask, so erzeugenMaske
 * must run before setzenProjektname or holenProjektname.
 */
package de.pelberel.kbst.wibe.ie.steuerung.seiten;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktSeite;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.ie.TexteIE;
import de.pelberel.kbst.wibe.ie.sicht.masken.NameMaske;

import org.eclipse.swt.widgets.Composite;

public class WiBe21ProjektImportierenSeite3 extends AbstraktSeite {

    public static final String ID_SEITE = "WiBe21ProjektImportierenSeite3";

    private NameMaske          m_Maske;

    @Override
    protected AbstraktMaske erzeugenMaske(Composite eltern) {
        m_Maske = new NameMaske(eltern);

        m_Maske.anmeldenBeobachter(this);
        m_Maske.setzenKontextHilfe(Einschub.holenId(), "WiBe21ProjektImportierenSeite3");
        return m_Maske;
    }

    public WiBe21ProjektImportierenSeite3() {
        super(ID_SEITE,
                TexteIE.holenText("WiBe21ProjektImportierenSeite3.Titel"),
                TexteIE.holenText("WiBe21ProjektImportierenSeite3.Beschreibung"));

        // Starts incomplete, so a name must be typed or set before the page counts as complete.
        setPageComplete(false);
    }

    public void setzenProjektname(String name) {
        m_Maske.setzenName(name);
    }

    public String holenProjektname() {
        return m_Maske.holenName();
    }

    @Override
    protected void auswertenNachricht(int nachricht, String name)
            throws FachlicheAusnahme {
        switch (nachricht) {
        case FELD_MODIFIZIERT: {
            // Other field names and messages leave the completeness unchanged.
            if ("NameMaske.Name".equals(name)) {
                String name2 = m_Maske.holenName();
                setPageComplete(name2 != null && name2.length() > 0);
            }
        }
            break;
        }
    }
}
