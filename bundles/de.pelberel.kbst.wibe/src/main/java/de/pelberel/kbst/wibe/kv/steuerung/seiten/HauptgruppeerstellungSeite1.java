package de.pelberel.kbst.wibe.kv.steuerung.seiten;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktSeite;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.kv.TexteKV;
import de.pelberel.kbst.wibe.kv.modell.HauptgruppeIO;
import de.pelberel.kbst.wibe.kv.modell.HauptgruppeIOListe;
import de.pelberel.kbst.wibe.kv.sicht.masken.HauptgruppenpositionAuswahlMaske;

import org.eclipse.swt.widgets.Composite;

/**
 * Erste Seite des Assistenten "Hauptgruppe erstellen" 
 * (Auswahl der Position)
 */
public class HauptgruppeerstellungSeite1 extends AbstraktSeite
{
    /** ID der Seite */
    public static final String ID_SEITE = "HauptgruppeerstellungSeite1";

    /** Maske der Seite */
    private HauptgruppenpositionAuswahlMaske m_Maske = null;

    /** 
     * Erzeugt die Seite zur Auswahl der Position
     * einer Hauptgruppe 
     */
    public HauptgruppeerstellungSeite1 ()
    {
        super(ID_SEITE, TexteKV.holenText("HauptgruppeerstellungSeite1.Titel"),
                      TexteKV.holenText("HauptgruppeerstellungSeite1.Beschreibung"));
        // The page stays incomplete until a neighbouring hauptgruppe is chosen.
        setPageComplete(false);
    }

    /** 
     * Setzt die Hauptgruppen
     *
     * @param hauptgruppen Liste der Hauptgruppen
     */
    public void setzenHauptgruppen (HauptgruppeIOListe hauptgruppen)
    {
        // The mask must already exist, so this may only be called after erzeugenMaske.
        m_Maske.setzenHauptgruppen(hauptgruppen);
    }

    /** 
     * Liefert die ausgew‰hlte Hauptgruppe, neben der
     * die neue Hauptgruppe eingef¸gt wird 
     *
     * @return Ausgew‰hlte Position
     */
    public HauptgruppeIO holenPositionAuswahl ()
    {
        // The selection is read live from the mask, not stored on the page.
        return m_Maske.holenAuswahl();
    }

    /** 
     * Liefert ob die Hauptgruppe hinter der Position
     * eingef¸gt werden soll
     *
     * @return true, wenn die Hauptgruppe hinter der Position
     *         eingef¸gt werden soll, sonst false
     */
    public boolean istHinterPosition ()
    {
        return m_Maske.istHinter();
    }

    /**
     * Erzeugt die Maske der ersten Seite des Assistenten
     * zum Anlegen von neuen Hauptgruppen
     * 
     * @param parent Elternelement der Maske
     */
    protected AbstraktMaske erzeugenMaske (Composite parent)
    {
        m_Maske = new HauptgruppenpositionAuswahlMaske(parent);
        m_Maske.anmeldenBeobachter(this);

        // Kontexthilfeanmeldung
        m_Maske.setzenKontextHilfe(Einschub.holenId(),ID_SEITE);
        return m_Maske;
    }

    /*
     * (non-Javadoc)
     * @see de.pelberel.kbst.wibe.basis.jface.AbstraktSeite#auswertenNachricht(int,
     *      java.lang.String)
     */
    protected void auswertenNachricht (int nachricht, String erzeugerId) throws FachlicheAusnahme
    {
        HauptgruppeIO hauptgruppe;

        switch (nachricht)
        {
            case EINTRAG_AUSGEWAEHLT:
                // The message is filtered by the ID "HauptgruppeAuswahlMaske" even though the mask
                // here is a positions mask, so it only takes effect when the mask reports under
                // that ID.
                if ("HauptgruppeAuswahlMaske".equals(erzeugerId))
                {
                    hauptgruppe = m_Maske.holenAuswahl();
                    // Unlike the deletion pages, a missing selection is allowed and simply makes
                    // the page incomplete again.
                    setPageComplete(hauptgruppe != null);
                }
                break;
        }
    }
}
