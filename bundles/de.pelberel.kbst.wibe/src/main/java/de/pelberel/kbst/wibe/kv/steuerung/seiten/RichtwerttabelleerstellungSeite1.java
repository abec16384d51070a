/*
 * A wizard page that asks for the name of a new Richtwerttabelle and hands it to the
 * IRichtwerttabelleErzeuger passed to the constructor. The page starts incomplete. erzeugenMaske
 * builds the name mask and subscribes the page to it, so every edit of the name field comes back
 * through auswertenNachricht. There the name is validated through the Erzeuger, and once valid,
 * the page's own observers receive SEITE_VOLLSTAENDIG. The mask must exist before
 * setzenDatenInErzeuger or any validation runs, because m_Maske starts as null.
 */
package de.pelberel.kbst.wibe.kv.steuerung.seiten;

import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktSeite;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.kv.TexteKV;
import de.pelberel.kbst.wibe.kv.ausnahmen.RichtwerttabelleNameVorhandenAusnahme;
import de.pelberel.kbst.wibe.kv.modell.IRichtwerttabelleErzeuger;
import de.pelberel.kbst.wibe.kv.sicht.masken.RichtwerttabelleAnlegenNamenMaske;

import org.eclipse.swt.widgets.Composite;

public class RichtwerttabelleerstellungSeite1 extends AbstraktSeite {

    /**
     * Serves both as the page id given to the superclass and as the text sent with the
     * SEITE_VOLLSTAENDIG notification.
     */
    public static final String ID_SEITE = "RichtwerttabelleerstellungSeite1";
    
    private IRichtwerttabelleErzeuger m_RichtwerttabelleErzeuger;
    
    /**
     * Stays null until erzeugenMaske runs; every method that reads the name depends on that call
     * having happened.
     */
    private RichtwerttabelleAnlegenNamenMaske m_Maske = null;

    public RichtwerttabelleerstellungSeite1(final IRichtwerttabelleErzeuger richtwerttabelleErzeuger) {
        
        super(ID_SEITE,
              TexteKV.holenText("RichtwerttabelleerstellungSeite1.Titel"),
              TexteKV.holenText("RichtwerttabelleerstellungSeite1.Beschreibung"));
        
        m_RichtwerttabelleErzeuger = richtwerttabelleErzeuger;
        
        setPageComplete(false);
    }

    /**
     * Writes the current name into the Erzeuger without validating it; validation happens only
     * while editing, in pruefenEingaben.
     */
    public void setzenDatenInErzeuger() {
        m_RichtwerttabelleErzeuger.setzenRichtwerttabelleName(m_Maske.holenName());
    }
    

    protected AbstraktMaske erzeugenMaske(final Composite elternteil) {
        
        m_Maske = new RichtwerttabelleAnlegenNamenMaske(elternteil);
        
        // Subscribing here is what routes the mask's field-change messages into auswertenNachricht
        // below.
        m_Maske.anmeldenBeobachter(this);
        
        return m_Maske;
        
    }

    protected void auswertenNachricht(final int nachricht, final String text) throws FachlicheAusnahme {

        switch (nachricht) {
        case FELD_MODIFIZIERT:

            // Only the name field's key triggers validation; other field keys fall through with
            // the completion state unchanged.
            if ("RichtwerttabelleAnlegenNamenMaske.Name".equals(text)) {

                // If pruefenEingaben throws, the page stays incomplete and the exception goes to
                // the caller.
                setPageComplete(false);
                // An empty name yields false without touching the Erzeuger, so clearing the field
                // makes the page incomplete again.
                setPageComplete(pruefenEingaben()); 
            }
            
            break;
            
        default:
            break;
        }
        
        // Runs for every message, so a page that is already complete announces SEITE_VOLLSTAENDIG
        // again even for messages the switch ignores.
        if (isPageComplete()) {
            
            benachrichtigenBeobachter(SEITE_VOLLSTAENDIG,
                                      ID_SEITE);
            
        }
        
    }


    private boolean pruefenEingaben()  throws RichtwerttabelleNameVorhandenAusnahme,
                                              DatenbanktreiberNichtVorhandenAusnahme,
                                              DatenbankverbindungNichtHergestelltAusnahme,
                                              ZugriffVerweigertAusnahme {

        boolean ergebnis = false;

        // Only a length of zero is rejected, so a name made only of spaces counts as filled and
        // goes on to the Erzeuger check.
        if (m_Maske.holenName().length() > 0) {
            
            // The name must be stored in the Erzeuger first, because pruefenRichtwerttabelleName
            // takes no argument and checks what was set there.
            m_RichtwerttabelleErzeuger.setzenRichtwerttabelleName(m_Maske.holenName());
            
            // A rejected name surfaces as one of the declared exceptions, which skips the lines
            // below and leaves the result unset.
            m_RichtwerttabelleErzeuger.pruefenRichtwerttabelleName();
            
            // Any earlier error message is cleared only after the Erzeuger check has passed.
            setErrorMessage(null);
            
            ergebnis = true;
            
        }

        return ergebnis;
  
    }
    
}
