/*
 * Wizard with one page for creating a new user. The constructor sets the title and image and gets
 * a user creator from the model factory; addPages hands that same creator to the page. On finish,
 * the passwords must match, then the page copies its input into the creator and the built user is
 * passed to the model for creation.
 */
package de.pelberel.kbst.wibe.bv.steuerung.assistenten;

import de.pelberel.kbst.wibe.basis.Protokollierung;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktAssistent;
import de.pelberel.kbst.wibe.bv.TexteBV;
import de.pelberel.kbst.wibe.bv.ausnahmen.KennworteUngleichAusnahme;
import de.pelberel.kbst.wibe.bv.modell.BenutzerWO;
import de.pelberel.kbst.wibe.bv.modell.BenutzerverwaltungModellFabrik;
import de.pelberel.kbst.wibe.bv.modell.IBenutzerErzeuger;
import de.pelberel.kbst.wibe.bv.steuerung.seiten.BenutzerAnlegenSeite1;
import de.pelberel.kbst.wibe.ercp.Einschub;

import java.net.MalformedURLException;
import java.net.URL;

public class BenutzerAnlegenAssistent extends AbstraktAssistent {

    public static final String ID_ASSISTENT = "BenutzerAnlegenAssistent";

    private BenutzerAnlegenSeite1 m_Seite1 = null;

    private IBenutzerErzeuger m_BenutzerErzeuger;

    public BenutzerAnlegenAssistent() {
        super(ID_ASSISTENT, TexteBV.holenText("BenutzerAnlegenAssistentName"));
        try {
            // The image URL is resolved against the plug-in URL using the text key of the ID plus
            // "Image", here "BenutzerAnlegenAssistentImage"; a malformed URL is only logged and
            // construction goes on.
            setzenImage(new URL(Einschub.holenURL(), TexteBV.holenText(holenId() + "Image")));
        } catch (MalformedURLException e) {
            Protokollierung.protokollierenFehler(Einschub.holenInstanz(), e);
        }
        m_BenutzerErzeuger = BenutzerverwaltungModellFabrik.holenBenutzerErzeuger();
    }

    public void addPages() {
        m_Seite1 = new BenutzerAnlegenSeite1(m_BenutzerErzeuger);
        addPage(m_Seite1);
    }

    /**
     * Left empty: messages from observed pages are ignored by this wizard.
     */
    protected void auswertenNachricht(int typ, String erzeugerId) throws FachlicheAusnahme {

    }

    protected boolean ausfuehren() throws FachlicheAusnahme {
        // m_Seite1 is only set in addPages, so this relies on the pages having been added; unequal
        // passwords throw before the creator or the model is touched.
        if (!m_Seite1.sindKennwoerterGleich()) {
            throw new KennworteUngleichAusnahme();
        }

        m_Seite1.setzenBenutzerDatenInErzeuger();

        BenutzerWO benutzer = m_BenutzerErzeuger.erzeugenBenutzer();
        BenutzerverwaltungModellFabrik.holenBenutzerverwaltungModell().anlegenBenutzer(benutzer);
        return true;
    }
}
