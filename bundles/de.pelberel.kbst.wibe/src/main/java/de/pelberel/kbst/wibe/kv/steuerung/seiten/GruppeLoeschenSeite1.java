package de.pelberel.kbst.wibe.kv.steuerung.seiten;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktSeite;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.kv.TexteKV;
import de.pelberel.kbst.wibe.kv.modell.HauptgruppeIO;
import de.pelberel.kbst.wibe.kv.modell.HauptgruppeIOListe;
import de.pelberel.kbst.wibe.kv.sicht.masken.HauptgruppeAuswahlMaske;

import org.eclipse.jface.util.Assert;
import org.eclipse.swt.widgets.Composite;

/**
 * Erste Seite des Assistenten "Gruppe l˜schen" 
 * (Auswahl der Hauptgruppe)
 */
public class GruppeLoeschenSeite1 extends AbstraktSeite
{
    /** ID der Seite */
    public static final String ID_SEITE = "GruppeLoeschenSeite1";

    /** Maske der Seite */
    private HauptgruppeAuswahlMaske m_Maske = null;

    /** Ausgew‰hlte Hauptgruppe */
    private HauptgruppeIO           m_Hauptgruppe = null;

    /** 
     * Erzeugt die Seite zur Auswahl von Hauptgruppen 
     */
    public GruppeLoeschenSeite1 ()
    {
        super(ID_SEITE, TexteKV.holenText("GruppeLoeschenSeite1.Titel"),
                      TexteKV.holenText("GruppeLoeschenSeite1.Beschreibung"));
        // The page starts incomplete, so the wizard cannot continue until a hauptgruppe is chosen.
        setPageComplete(false);
    }

    /** 
     * Setzt die Hauptgruppen 
     *
     * @param hauptgruppen Liste der Hauptgruppen
     */
    public void setzenHauptgruppen (HauptgruppeIOListe hauptgruppen)
    {
        // This needs the mask, so it may only be called after erzeugenMaske has run.
        m_Maske.setzenHauptgruppen(hauptgruppen);
    }

    /** 
     * Liefert die ausgew‰hlte Hauptgruppe
     *
     * @return Ausgew‰hlte Hauptgruppe
     */
    public HauptgruppeIO holenAuswahl ()
    {
        return m_Hauptgruppe;
    }

    /**
     * Erzeugt die Maske der ersten Seite des Assistenten
     * zum L˜schen von Gruppen
     * 
     * @param parent Elternelement der Maske
     */
    protected AbstraktMaske erzeugenMaske (Composite parent)
    {
        // The two numbers are passed to the mask constructor unchanged and are the same on every
        // selection page.
        m_Maske = new HauptgruppeAuswahlMaske(parent, 30, 10);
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
                if ("HauptgruppeAuswahlMaske".equals(erzeugerId))
                {
                	hauptgruppe = m_Maske.holenHauptgruppe();
                    // A selection message without a hauptgruppe is treated as an error rather than
                    // as clearing the selection.
                    Assert.isNotNull(hauptgruppe, this.getClass().getName() + " benachrichtigen:hauptgruppe");
                    m_Hauptgruppe = hauptgruppe;
                    setPageComplete(true);
                }
                break;
        }

        // Once complete, every further message sends 10 to this page's own observers, which lets
        // the wizard react to the choice.
        if (isPageComplete())
        {
            benachrichtigenBeobachter(SEITE_VOLLSTAENDIG,ID_SEITE);
        }
    }
}
