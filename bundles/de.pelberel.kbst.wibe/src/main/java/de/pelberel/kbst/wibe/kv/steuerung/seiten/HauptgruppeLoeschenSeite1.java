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
 * Erste Seite des Assistenten "Hauptgruppe l˜schen" 
 * (Auswahl der Hauptgruppe)
 */
public class HauptgruppeLoeschenSeite1 extends AbstraktSeite
{
    /** ID der Seite */
    public static final String ID_SEITE = "HauptgruppeLoeschenSeite1";

    /** Maske der Seite */
    private HauptgruppeAuswahlMaske m_Maske = null;

    /** Ausgew‰hlte Hauptgruppe */
    private HauptgruppeIO           m_Hauptgruppe = null;

    /** 
     * Erzeugt die Seite zur Auswahl von Hauptgruppen 
     */
    public HauptgruppeLoeschenSeite1 ()
    {
        super(ID_SEITE, TexteKV.holenText("HauptgruppeLoeschenSeite1.Titel"),
                      TexteKV.holenText("HauptgruppeLoeschenSeite1.Beschreibung"));
        // The page starts incomplete until a hauptgruppe is selected.
        setPageComplete(false);
    }

    /** 
     * Setzt die Hauptgruppen 
     *
     * @param hauptgruppen Liste der Hauptgruppen
     */
    public void setzenHauptgruppen (HauptgruppeIOListe hauptgruppen)
    {
        // Only valid after erzeugenMaske, because the mask is created there.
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
     * zum L˜schen von Hauptgruppen
     * 
     * @param parent Elternelement der Maske
     */
    protected AbstraktMaske erzeugenMaske (Composite parent)
    {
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
                    // Once set, completeness is never reset, so a later selection only replaces
                    // the stored hauptgruppe.
                    setPageComplete(true);
                }
                break;
        }
    }
}
