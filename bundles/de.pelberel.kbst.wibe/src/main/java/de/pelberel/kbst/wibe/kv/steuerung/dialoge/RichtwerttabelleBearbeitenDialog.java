/*
 * Edits a guide-value table (Richtwerttabelle) through a builder from the model factory, and the
 * constructor seeds that builder with the given table. Each row or year-column action from the
 * mask follows the same pattern: copy the mask's contents into the builder, apply the change,
 * rebuild the table, hand it back to the mask, then force a relayout. On confirmation, ausfuehren
 * builds the final table and saves it through the catalog model, and holenRichtwerttabelle then
 * returns the saved result.
 */
package de.pelberel.kbst.wibe.kv.steuerung.dialoge;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktDialog;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.kv.TexteKV;
import de.pelberel.kbst.wibe.kv.modell.IRichtwerttabelleErzeuger;
import de.pelberel.kbst.wibe.kv.modell.KatalogverwaltungModellFabrik;
import de.pelberel.kbst.wibe.kv.modell.RichtwerttabelleWO;
import de.pelberel.kbst.wibe.kv.sicht.masken.RichtwerttabelleBearbeitenMaske;

import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * Dialog, der die Richtwerttabelle anzeigt und ge‰ndert werden kann
 */
public class RichtwerttabelleBearbeitenDialog extends AbstraktDialog
{
    /** Id des Dialogs */
    private static final String ID_DIALOG = "RichtwerttabelleBearbeitenDialog";

    /** Maske des Dialogs */
    private RichtwerttabelleBearbeitenMaske m_Maske = null;

    /** Richtwerttabelle */
    private RichtwerttabelleWO m_Richtwerttabelle;
    
    /**
     * Builder that holds the table while it is edited; the event handler and ausfuehren work on
     * this one instance.
     */
    private IRichtwerttabelleErzeuger m_RichtwerttabelleErzeuger;
    
    private Composite             m_Parent;

    /**
     * Erzeugt einen Dialog zum Bearbeiten einer Richtwerttabelle
     * 
     * @param parentShell ‹bergeordnetes Fenster
     * @param richtwerttabelle Richtwerttabelle
     */
    public RichtwerttabelleBearbeitenDialog (Shell parentShell, RichtwerttabelleWO richtwerttabelle)
    {
        super(ID_DIALOG,parentShell,TexteKV.holenText(ID_DIALOG));
        setzenGroesse(600, 400);
        m_Richtwerttabelle = richtwerttabelle;
        // The builder must be given the starting table before the mask can show or change
        // anything, because every later rebuild starts from its state.
        m_RichtwerttabelleErzeuger = KatalogverwaltungModellFabrik.holenRichtwerttabelleErzeuger();
        m_RichtwerttabelleErzeuger.setzenRichtwerttabelle(m_Richtwerttabelle);
    }

    /**
     * Liefert die Richtwerttabelle
     * 
     * @return Richtwerttabelle
     */
    public RichtwerttabelleWO holenRichtwerttabelle ()
    {
        return m_Richtwerttabelle;
    }

    /**
     * Erzeugt die Maske des Dialogs 
     * 
     * @param parent Elternelement der Maske
     * @return Erzeugte Maske
     */
    protected AbstraktMaske erzeugenMaske (Composite parent)
    {
        m_Parent = parent;
    	
        m_Maske = new RichtwerttabelleBearbeitenMaske(parent);
        m_Maske.setzenRichtwerttabelle(m_Richtwerttabelle);
        // This registration is what routes the mask's row and column actions to
        // auswertenNachricht.
        m_Maske.anmeldenBeobachter(this);

        // Kontexthilfeanmeldung
        m_Maske.setzenKontextHilfe(Einschub.holenId(),ID_DIALOG);
        return m_Maske;
    }

    /**
     * FŸhrt die definierte Aktion des Dialogs aus
     * 
     * @return "true" wenn die Aktion erfolgreich ausgef¸hrt wurde, sonst "false"
     * @throws FachlicheAusnahme Fehler bei der Ausf¸hrung der Aktion
     */
    protected boolean ausfuehren () throws FachlicheAusnahme
    {
    	// Values typed into the mask since the last rebuild reach the builder only through this
    	// call, so it must come before the name check and the build.
    	m_Maske.setzenRichtwerttabelleDatenInErzeuger(m_RichtwerttabelleErzeuger);
		// If this check throws a FachlicheAusnahme, nothing below runs, so no table is built or
		// saved.
		m_RichtwerttabelleErzeuger.pruefenRichtwertNamen();
		m_Richtwerttabelle = m_RichtwerttabelleErzeuger.erzeugenRichtwerttabelle();
		// The field is replaced by the table the catalog model returns, and that is what
		// holenRichtwerttabelle hands out afterwards.
		m_Richtwerttabelle = KatalogverwaltungModellFabrik.holenKatalogModell().aktualisierenRichtwerttabelle(m_Richtwerttabelle);
        
        return true;
    }

    /**
     * Widening the shell by one pixel and narrowing it again makes it lay out its contents after
     * the table's shape changed. For example, a width of 600 goes to 601 and back to 600, so the
     * final size stays the same.
     */
    private void neuZeichnen ()
    {
        // die Breite der Shell kurzzeitig um eins vergrˆﬂern und wieder zur¸cksetzen
        Point size = getShell().getSize();
        size.x++;
        getShell().setSize(size);
        size.x--;
        getShell().setSize(size);
    }

    /*
     * (non-Javadoc)
     * @see de.pelberel.kbst.wibe.basis.jface.AbstraktDialog#auswertenNachricht(int, java.lang.String)
     */
    protected void auswertenNachricht (int nachricht, String erzeugerId) throws FachlicheAusnahme
    {
        switch (nachricht)
        {
            // All four table actions arrive as this message and are told apart by erzeugerId; any
            // other id is ignored.
            case EINTRAG_AUSGEWAEHLT:
                if ("NeueZeile".equals(erzeugerId))
                {
                    // The mask contents are synced first so that a change to the table's structure
                    // does not drop values already entered.
                    m_Maske.setzenRichtwerttabelleDatenInErzeuger(m_RichtwerttabelleErzeuger);
                    m_RichtwerttabelleErzeuger.hinzufuegenZeile(m_Maske.holenAusgewaehlteZeile());
                    // Of the four actions, only adding a row also stores the rebuilt table in the
                    // field.
                    m_Richtwerttabelle = m_RichtwerttabelleErzeuger.erzeugenRichtwerttabelle();
                    m_Maske.setzenRichtwerttabelle(m_Richtwerttabelle);
                    neuZeichnen();
                }
                else if ("ZeileLoeschen".equals(erzeugerId))
                {
                    m_Maske.setzenRichtwerttabelleDatenInErzeuger(m_RichtwerttabelleErzeuger);
                    m_RichtwerttabelleErzeuger.entfernenZeile(m_Maske.holenAusgewaehlteZeile());
                	m_Maske.setzenRichtwerttabelle(m_RichtwerttabelleErzeuger.erzeugenRichtwerttabelle());
                    neuZeichnen();
                }
                else if ("NeueSpalte".equals(erzeugerId))
                {
                	// Column actions need a selected year; if none is selected, the action does
                	// nothing.
                	if (m_Maske.holenAusgewaehltesJahr() != null)
                	{
                        m_Maske.setzenRichtwerttabelleDatenInErzeuger(m_RichtwerttabelleErzeuger);
	                    m_RichtwerttabelleErzeuger.hinzufuegenJahrFuerRichwerte(m_Maske.holenAusgewaehltesJahr());
                	    m_Maske.setzenRichtwerttabelle(m_RichtwerttabelleErzeuger.erzeugenRichtwerttabelle());
	                    neuZeichnen();
                	}
                }
                else if ("SpalteLoeschen".equals(erzeugerId))
                {
                	if (m_Maske.holenAusgewaehltesJahr() != null)
                	{
	                    m_Maske.setzenRichtwerttabelleDatenInErzeuger(m_RichtwerttabelleErzeuger);
		                // Removes the amounts stored for the selected year.
		                m_RichtwerttabelleErzeuger.loeschenRichtwertbetraegeFuerJahr(m_Maske.holenAusgewaehltesJahr());
	                	m_Maske.setzenRichtwerttabelle(m_RichtwerttabelleErzeuger.erzeugenRichtwerttabelle());
	                    neuZeichnen();
                	}
                }
	            break;
        }
    }

}
