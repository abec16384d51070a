/*
 * A wizard page that collects the start year, end year and row count for a new Richtwerttabelle
 * and passes them to the shared IRichtwerttabelleErzeuger. Completion only requires that the mask
 * reports its mandatory fields as filled; the values themselves are first checked when
 * setzenDatenInErzeuger sets them on the Erzeuger. Unlike the name page, this page sends no
 * SEITE_VOLLSTAENDIG notification to observers.
 */
package de.pelberel.kbst.wibe.kv.steuerung.seiten;

import de.pelberel.kbst.wibe.basis.ausnahmen.JahresZahlUngueltigAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktSeite;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.kv.TexteKV;
import de.pelberel.kbst.wibe.kv.modell.IRichtwerttabelleErzeuger;
import de.pelberel.kbst.wibe.kv.sicht.masken.RichtwerttabelleAnlegenDimensionenMaske;

import org.eclipse.swt.widgets.Composite;

public class RichtwerttabelleerstellungSeite2 extends AbstraktSeite {

    public static final String ID_SEITE = "RichtwerttabelleerstellungSeite2";
    
    private RichtwerttabelleAnlegenDimensionenMaske m_Maske = null;
    
    private IRichtwerttabelleErzeuger m_RichtwerttabelleErzeuger;

    public RichtwerttabelleerstellungSeite2(final IRichtwerttabelleErzeuger richtwerttabelleErzeuger) {
        
        super(ID_SEITE,
              TexteKV.holenText("RichtwerttabelleerstellungSeite2.Titel"),
              TexteKV.holenText("RichtwerttabelleerstellungSeite2.Beschreibung"));

        m_RichtwerttabelleErzeuger = richtwerttabelleErzeuger;
        
        setPageComplete(false);
    }

    /**
     * The setters run in this order. If the start year is rejected with
     * JahresZahlUngueltigAusnahme, the end year and row count are not set.
     */
    public void setzenDatenInErzeuger() throws JahresZahlUngueltigAusnahme {
        
        m_RichtwerttabelleErzeuger.setzenStartjahr(m_Maske.holenAnfangsjahr());
        m_RichtwerttabelleErzeuger.setzenEndjahr(m_Maske.holenEndjahr());
        m_RichtwerttabelleErzeuger.setzenAnzahlZeilen(m_Maske.holenAnzahlZeilen());
    }
    

    protected AbstraktMaske erzeugenMaske(final Composite elternteil) {
        m_Maske = new RichtwerttabelleAnlegenDimensionenMaske(elternteil);
        
        // Without this subscription, field edits never reach auswertenNachricht and the page would
        // stay incomplete.
        m_Maske.anmeldenBeobachter(this);
        
        return m_Maske;
    }

    protected void auswertenNachricht(final int nachricht, final String text) {

        switch (nachricht) {
        case FELD_MODIFIZIERT:

            // Any of the three field keys triggers a recheck of all mandatory fields, so emptying
            // one field makes the page incomplete again.
            if (("RichtwerttabelleAnlegenDimensionenMaske.AnzahlZeilen".equals(text))
                || ("RichtwerttabelleAnlegenDimensionenMaske.Anfangsjahr".equals(text))
                || ("RichtwerttabelleAnlegenDimensionenMaske.Endjahr".equals(text))) {
                setPageComplete(m_Maske.sindPflichtfelderGefuellt());
            }
            break;
            
        default:
            break;
        }
    }
}
