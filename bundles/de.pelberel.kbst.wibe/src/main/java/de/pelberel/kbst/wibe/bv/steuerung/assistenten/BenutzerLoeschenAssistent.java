/*
 * Wizard with one page for deleting a user chosen from a list. The page gets the model's user list
 * once its controls exist. On finish, a missing selection is reported as an error. Otherwise the
 * chosen user is reloaded from the model and refused with a message if the project information
 * lists them as a project member. A user is deleted only after the confirmation query answers
 * true.
 */
package de.pelberel.kbst.wibe.bv.steuerung.assistenten;

import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.Protokollierung;
import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktAssistent;
import de.pelberel.kbst.wibe.basis.jface.Fehlermeldung;
import de.pelberel.kbst.wibe.bv.TexteBV;
import de.pelberel.kbst.wibe.bv.modell.BenutzerWO;
import de.pelberel.kbst.wibe.bv.modell.BenutzerverwaltungModellFabrik;
import de.pelberel.kbst.wibe.bv.modell.IBenutzerverwaltungModell;
import de.pelberel.kbst.wibe.bv.steuerung.seiten.BenutzerLoeschenSeite1;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.unterstuetzung.sicht.SicherheitsAbfrage;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.swt.widgets.Composite;

public class BenutzerLoeschenAssistent extends AbstraktAssistent {

    public static final String ID_ASSISTENT = "BenutzerLoeschenAssistent";

    private BenutzerLoeschenSeite1 m_Seite1;

    private IBenutzerverwaltungModell m_Modell;

    public BenutzerLoeschenAssistent() throws DatenbanktreiberNichtVorhandenAusnahme,
            DatenbankverbindungNichtHergestelltAusnahme, BenutzerNichtAngemeldetAusnahme {
        super(ID_ASSISTENT, TexteBV.holenText("BenutzerLoeschenAssistentName"));
        try {
            setzenImage(new URL(Einschub.holenURL(), TexteBV.holenText(holenId() + "Image")));
        } catch (MalformedURLException e) {
            Protokollierung.protokollierenFehler(Einschub.holenInstanz(), e);
        }
        // Used only to fill the list; ausfuehren fetches the model from the factory again.
        m_Modell = BenutzerverwaltungModellFabrik.holenBenutzerverwaltungModell();
    }

    public void addPages() {
        m_Seite1 = new BenutzerLoeschenSeite1();
        addPage(m_Seite1);
    }

    public void createPageControls(Composite pageContainer) {
        super.createPageControls(pageContainer);
        // Called after the superclass builds the controls and relies on addPages having set
        // m_Seite1.
        m_Seite1.setzenBenutzerliste(m_Modell.holenBenutzerListe());
    }

    /**
     * Left empty: no page messages are evaluated.
     */
    protected void auswertenNachricht(int typ, String erzeugerId) throws FachlicheAusnahme {
    }

    protected boolean ausfuehren() throws FachlicheAusnahme {
        // Stays false on every path except a confirmed deletion, so errors and a declined query
        // both return false.
        boolean ergebnis = false;
        if (m_Seite1.holenAusgewaehlterBenutzer() == null) {
            Fehlermeldung.oeffnen(getShell(), TexteBV.holenText("KeinBenutzerAusgewaehlt"));
        } else {
            IBenutzerverwaltungModell modell = BenutzerverwaltungModellFabrik
                    .holenBenutzerverwaltungModell();
            // The selection supplies only the ID; the record actually deleted is the one the model
            // returns for it.
            BenutzerWO benutzer = modell
                    .holenBenutzer(m_Seite1.holenAusgewaehlterBenutzer().holenID());

            // The display text is first name, a space, then last name; a null first name becomes
            // "null" through String.valueOf.
            String text = new StringBuffer(String.valueOf(benutzer.holenVorname())).append(" ")
                    .append(benutzer.holenNachname()).toString();
            // Project membership is checked before any query, so members are never offered for
            // deletion, and the error names them by the built text.
            if (WiBeFabrik.holenProjektInformation().istBenutzerProjektMitarbeiter(
                    benutzer.holenID())) {
                Fehlermeldung.oeffnen(getShell(), TexteBV.holenText("BenutzerIstMitarbeiter"),
                        text);
            } else if (SicherheitsAbfrage.oeffnen(getShell(), TexteBV
                    .holenText("BenutzerLoeschenFrage"), text)) {
                modell.loeschenBenutzer(benutzer);
                ergebnis = true;
            }
        }
        return ergebnis;
    }
}
