/*
 * Two-page wizard for editing an existing user. The first page lists users from the model and
 * reports a selection to this wizard as its observer. The wizard then reloads that user by ID and
 * fills the second page, which shares the wizard's user creator. On finish, matching passwords
 * lead to the page data being copied into the creator and the built user being saved through the
 * model's aendernBenutzer. addPages must run before createPageControls, which uses both page
 * fields.
 */
package de.pelberel.kbst.wibe.bv.steuerung.assistenten;

import de.pelberel.kbst.wibe.basis.Protokollierung;
import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktAssistent;
import de.pelberel.kbst.wibe.bv.TexteBV;
import de.pelberel.kbst.wibe.bv.modell.BenutzerWO;
import de.pelberel.kbst.wibe.bv.modell.BenutzerverwaltungModellFabrik;
import de.pelberel.kbst.wibe.bv.modell.IBenutzerErzeuger;
import de.pelberel.kbst.wibe.bv.modell.IBenutzerverwaltungModell;
import de.pelberel.kbst.wibe.bv.steuerung.seiten.BenutzerBearbeitenSeite1;
import de.pelberel.kbst.wibe.bv.steuerung.seiten.BenutzerBearbeitenSeite2;
import de.pelberel.kbst.wibe.ercp.Einschub;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.swt.widgets.Composite;

public class BenutzerBearbeitenAssistent extends AbstraktAssistent {

    public static final String ID_ASSISTENT = "BenutzerBearbeitenAssistent";

    private BenutzerBearbeitenSeite1 m_AuswahlSeite = null;

    private BenutzerBearbeitenSeite2 m_BearbeitenSeite = null;

    /**
     * Captured in the constructor and used only to fill the selection list; the other methods
     * fetch the model from the factory again.
     */
    private IBenutzerverwaltungModell m_Modell;

    /**
     * Shared with the editing page, which writes its field values into it before ausfuehren builds
     * the user.
     */
    private IBenutzerErzeuger m_BenutzerErzeuger;

    public BenutzerBearbeitenAssistent() throws DatenbanktreiberNichtVorhandenAusnahme,
            DatenbankverbindungNichtHergestelltAusnahme, BenutzerNichtAngemeldetAusnahme {
        super(ID_ASSISTENT, TexteBV.holenText("BenutzerBearbeitenAssistentName"));
        try {
            setzenImage(new URL(Einschub.holenURL(), TexteBV.holenText(holenId() + "Image")));
        } catch (MalformedURLException e) {
            Protokollierung.protokollierenFehler(Einschub.holenInstanz(), e);
        }
        m_Modell = BenutzerverwaltungModellFabrik.holenBenutzerverwaltungModell();
        m_BenutzerErzeuger = BenutzerverwaltungModellFabrik.holenBenutzerErzeuger();
    }

    public void addPages() {
        m_AuswahlSeite = new BenutzerBearbeitenSeite1();
        addPage(m_AuswahlSeite);

        m_BearbeitenSeite = new BenutzerBearbeitenSeite2(m_BenutzerErzeuger);
        addPage(m_BearbeitenSeite);
    }

    @Override
    public void createPageControls(Composite pageContainer) {
        super.createPageControls(pageContainer);
        // The user list and the observer registration come after the superclass call, so they act
        // on pages that addPages has already created.
        m_AuswahlSeite.setzenBenutzerliste(m_Modell.holenBenutzerListe());
        m_AuswahlSeite.anmeldenBeobachter(this);
    }

    public void auswertenNachricht(int typ, String erzeugerId) throws FachlicheAusnahme {
        switch (typ) {
        // Only EINTRAG_AUSGEWAEHLT from the source "BenutzerauswahlMaske" is handled; other
        // message types and sources are ignored.
        case EINTRAG_AUSGEWAEHLT:
            if ("BenutzerauswahlMaske".equals(erzeugerId)) {
                // The list entry supplies only the ID; the editing page gets the record the model
                // returns for that ID.
                Integer benutzerId = m_AuswahlSeite.holenAusgewaehlterBenutzer().holenID();
                BenutzerWO benutzer = BenutzerverwaltungModellFabrik.holenBenutzerverwaltungModell()
                        .holenBenutzer(benutzerId);
                m_BearbeitenSeite.setzenBenutzerdaten(benutzer);
            }
            break;
        }
    }

    protected boolean ausfuehren() throws FachlicheAusnahme {
        // Unlike the creation wizard, unequal passwords do not throw here: the page shows the text
        // for "KennworteUngleich" and false is returned without saving.
        boolean ergebnis = m_BearbeitenSeite.sindKennwoerterGleich();
        if (!ergebnis) {
            m_BearbeitenSeite.setErrorMessage(TexteBV.holenText("KennworteUngleich"));
        } else {
            // Page data must reach the creator before erzeugenBenutzer, otherwise the built user
            // would not carry the edited values.
            m_BearbeitenSeite.setzenBenutzerDatenInErzeuger();
            BenutzerWO benutzer = m_BenutzerErzeuger.erzeugenBenutzer();
            BenutzerverwaltungModellFabrik.holenBenutzerverwaltungModell().aendernBenutzer(
                    benutzer);
        }
        return ergebnis;
    }
}
