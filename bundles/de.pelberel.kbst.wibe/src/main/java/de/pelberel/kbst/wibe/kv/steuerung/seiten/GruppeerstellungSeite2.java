package de.pelberel.kbst.wibe.kv.steuerung.seiten;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktSeite;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.kv.TexteKV;
import de.pelberel.kbst.wibe.kv.sicht.masken.ElementBearbeitenMaske;

import org.eclipse.swt.widgets.Composite;

/**
 * Zweite Seite des Assistenten "Gruppe erstellen" (Bezeichnung und
 * Information)
 */
public class GruppeerstellungSeite2 extends AbstraktSeite
{
    /** ID der Seite */
    public static final String ID_SEITE = "GruppeerstellungSeite2";

    /* Maske der Seite */
    private ElementBearbeitenMaske m_Maske = null;

    /**
     * Erzeugt die Seite zur Eingabe von Bezeichnung und Information einer
     * Gruppe
     */
    public GruppeerstellungSeite2 ()
    {
        super(ID_SEITE, TexteKV.holenText("GruppeerstellungSeite2.Titel"),
                      TexteKV.holenText("GruppeerstellungSeite2.Beschreibung"));

        // The page is complete from the start, so bezeichnung and information may be left empty.
        setPageComplete(true);
    }

    /**
     * Liefert die Bezeichnung der Gruppe
     * 
     * @return Bezeichnung
     */
    public String holenBezeichnung ()
    {
        // Values are read directly from the mask, so this needs erzeugenMaske to have run.
        return m_Maske.holenBezeichnung();
    }

    /**
     * Liefert die Information der Gruppe
     * 
     * @return Information
     */
    public String holenInformation ()
    {
        return m_Maske.holenInformation();
    }

    /**
     * Erzeugt die Maske der zweiten Seite des Assistenten zum Anlegen von neuen
     * Gruppen
     * 
     * @param parent Elternelement der Maske
     */
    protected AbstraktMaske erzeugenMaske (Composite parent)
    {
        m_Maske = new ElementBearbeitenMaske(parent);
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
    }
}
