package de.pelberel.kbst.wibe.kv.steuerung.seiten;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktSeite;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.kv.TexteKV;
import de.pelberel.kbst.wibe.kv.modell.ElementWO;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.kv.sicht.masken.PositionAuswahlMaske;

import org.eclipse.jface.util.Assert;
import org.eclipse.swt.widgets.Composite;

/**
 * Erste Seite des Assistenten "Gruppe erstellen" 
 * (Auswahl der Position)
 */
public class GruppeerstellungSeite1 extends AbstraktSeite
{
    /** ID der Seite */
    public static final String ID_SEITE = "GruppeerstellungSeite1";

    /** Maske der Seite */
    private PositionAuswahlMaske m_Maske = null;

    /** 
     * Erzeugt die Seite zur Auswahl der Position 
     * einer Gruppe
     */
    public GruppeerstellungSeite1 ()
    {
        super(ID_SEITE, TexteKV.holenText("GruppeerstellungSeite1.Titel"),
                      TexteKV.holenText("GruppeerstellungSeite1.Beschreibung"));

        // The page stays incomplete until a catalog element has been chosen as the position.
        setPageComplete(false);
    }

    /** 
     * Setzt den Katalog
     *
     * @param katalog Katalog
     */
    public void setzenKatalog (KatalogWO katalog)
    {
        // The mask must already exist, so this may only be called after erzeugenMaske.
        m_Maske.setzenKatalog(katalog);
    }

    /** 
     * Liefert die ausgew‰hlte Position
     *
     * @return Ausgew‰hlte Position
     */
    public ElementWO holenPositionAuswahl ()
    {
        // The position is read live from the mask rather than stored, so it always reflects the
        // current selection.
        return m_Maske.holenAuswahl();
    }

    /** 
     * Liefert ob die Gruppe hinter der Position
     * eingef¸gt werden soll
     *
     * @return true, wenn die Gruppe hinter der Position
     *         eingef¸gt werden soll, sonst false
     */
    public boolean istHinterPosition ()
    {
        return m_Maske.istHinter();
    }

    /**
     * Erzeugt die Maske der ersten Seite des Assistenten
     * zum Anlegen von neuen Gruppen
     * 
     * @param parent Elternelement der Maske
     */
    protected AbstraktMaske erzeugenMaske (Composite parent)
    {
        m_Maske = new PositionAuswahlMaske(parent);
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
        ElementWO wo;

        switch (nachricht)
        {
            case EINTRAG_AUSGEWAEHLT:
                if ("KatalogStrukturMaske".equals(erzeugerId))
                {
                    wo  = m_Maske.holenAuswahl();
                    Assert.isNotNull(wo, this.getClass().getName() + " benachrichtigen:wo");
                    // Position choice before or after is enabled only when the selected element is
                    // a criterion.
                    m_Maske.aktivierenPositionAuswahl(wo.istKriterium());
                    // Because of the assertion above, wo is never null here, so this always marks
                    // the page complete.
                    setPageComplete(wo != null);
                }
                break;
        }
    }
}
