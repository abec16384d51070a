package de.pelberel.kbst.wibe.kv.steuerung.seiten;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktSeite;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.kv.TexteKV;
import de.pelberel.kbst.wibe.kv.modell.GruppeIO;
import de.pelberel.kbst.wibe.kv.modell.GruppeIOListe;
import de.pelberel.kbst.wibe.kv.sicht.masken.GruppeAuswahlMaske;

import org.eclipse.jface.util.Assert;
import org.eclipse.swt.widgets.Composite;

/**
 * Zweite Seite des Assistenten "Gruppe l˜schen" 
 * (Auswahl der Gruppe)
 */
public class GruppeLoeschenSeite2 extends AbstraktSeite
{
    /** ID der Seite */
    public static final String ID_SEITE = "GruppeLoeschenSeite2";

    /** Maske der Seite */
    private GruppeAuswahlMaske m_Maske = null;

    /** Ausgew‰hlte Gruppe */
    private GruppeIO           m_Auswahl = null;

    /** 
     * Erzeugt die Seite zur Auswahl von Gruppen 
     */
    public GruppeLoeschenSeite2 ()
    {
        super(ID_SEITE, TexteKV.holenText("GruppeLoeschenSeite2.Titel"),
                      TexteKV.holenText("GruppeLoeschenSeite2.Beschreibung"));

        // The page starts incomplete until a gruppe is selected.
        setPageComplete(false);
    }

    /** 
     * Setzt die Gruppen
     *
     * @param gruppen Liste der Gruppen
     */
    public void setzenGruppen (GruppeIOListe gruppen)
    {
        // Only valid after erzeugenMaske, because the mask is created there.
        m_Maske.setzenGruppen(gruppen);
    }

    /** 
     * Liefert die ausgew‰hlte Gruppe
     *
     * @return Ausgew‰hlte Gruppe
     */
    public GruppeIO holenGruppe ()
    {
        return m_Auswahl;
    }

    /**
     * Erzeugt die Maske der zweiten Seite des Assistenten
     * zum L˜schen von Gruppen
     * 
     * @param parent Elternelement der Maske
     */
    protected AbstraktMaske erzeugenMaske (Composite parent)
    {
        m_Maske = new GruppeAuswahlMaske(parent, 30, 10);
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
        switch (nachricht)
        {
            case EINTRAG_AUSGEWAEHLT:
                if ("GruppeAuswahlMaske".equals(erzeugerId))
                {
                    // The choice is stored here, so holenGruppe returns null until the first
                    // selection message arrives.
                    m_Auswahl = m_Maske.holenGruppe();
                    // A selection without a gruppe counts as an error; after the first selection
                    // the page never becomes incomplete again.
                    Assert.isNotNull(m_Auswahl, this.getClass().getName() + " benachrichtigen:m_Auswahl");
                    setPageComplete(true);
                }
                break;
        }
    }
}
