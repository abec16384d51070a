package de.pelberel.kbst.wibe.kv.steuerung.dialoge;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktDialog;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.kv.TexteKV;
import de.pelberel.kbst.wibe.kv.ausnahmen.GewichtungUngueltigAusnahme;
import de.pelberel.kbst.wibe.kv.modell.HauptgruppeWO;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.kv.modell.KatalogverwaltungModellFabrik;
import de.pelberel.kbst.wibe.kv.modell.KriteriumWOListe;
import de.pelberel.kbst.wibe.kv.modell.QualitativesKriteriumWO;
import de.pelberel.kbst.wibe.kv.sicht.masken.QualitativeKriterienBearbeitenMaske;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * Dialog, der die Eigenschaften von qualitativen Kriterien
 * anzeigt und diese ge‰ndert werden
 */
public class QualitativeKriterienBearbeitenDialog extends AbstraktDialog
{
    /** ID des Dialogs */
    public static final String ID_DIALOG = "QualitativeKriterienBearbeitenDialog";

    /** Katalog der Hauptgruppe */
    private KatalogWO m_Katalog;

    /** Hauptgruppe in der die Kriterien bearbeitet werden */
    private HauptgruppeWO m_Hauptgruppe;

    /** Liste der Kriterien */
    private KriteriumWOListe m_KriterienListe;

    /** Maske des Dialogs */
    private QualitativeKriterienBearbeitenMaske m_Maske;

    /**
     * Erzeugt einen qualitative Kriterien bearbeiten Dialog
     *
     * @param parentShell ‹bergeordnetes Fenster
     * @param katalog Katalog des Kriteriums
     * @param hauptgruppe Hauptgruppe, in der die Kriterien bearbeitet werden
     * @param liste Liste der Kriterien
     */
    public QualitativeKriterienBearbeitenDialog (Shell parentShell, KatalogWO katalog, HauptgruppeWO hauptgruppe, KriteriumWOListe liste)
    {
        // The dialog ID is used both as the dialog's identifier and as the key for its title text,
        // so renaming it changes both.
        super(ID_DIALOG,parentShell,TexteKV.holenText(ID_DIALOG));
        
        m_Katalog = katalog;
        m_Hauptgruppe = hauptgruppe;
        m_KriterienListe = liste;
        
        // The mask exists only after erzeugenMaske has run, so ausfuehren and auswertenNachricht
        // must not be reached before then.
        m_Maske = null;
    }

    /**
     * Liefert die Kriterienliste
     * 
     * @return Liste der Kriterien
     */
    public KriteriumWOListe holenKriterien ()
    {
        return m_KriterienListe;
    }

    /**
     * Erzeugt die Maske des Dialogs
     * 
     * @param parent Elternelement der Maske
     * @return Erzeugte Maske
     */
    protected AbstraktMaske erzeugenMaske (Composite parent)
    {
        // The mask is built from the stored catalog, hauptgruppe and list, so the constructor
        // values decide what the user sees.
        m_Maske = new QualitativeKriterienBearbeitenMaske(parent, m_Katalog);
        // Registering this dialog as observer is what routes the mask's messages into
        // auswertenNachricht.
        m_Maske.anmeldenBeobachter(this);
        m_Maske.setzenHauptgruppe(m_Hauptgruppe);
        m_Maske.setzenKriterien(m_KriterienListe);

        // Kontexthilfeanmeldung
        m_Maske.setzenKontextHilfe(Einschub.holenId(),ID_DIALOG);
        return m_Maske;
    }

    /**
     * Führt die definierte Aktion des Dialogs aus
     * 
     * @return "true" wenn die Aktion erfolgreich ausgeführt wurde, sonst "false"
     * @throws FachlicheAusnahme Fehler bei der Ausführung der Aktion
     */
    protected boolean ausfuehren () throws FachlicheAusnahme
    {
        boolean ret = true;
        
        // The criterion currently open in the mask is written back first, so edits to it are
        // included in the list read next.
        m_Maske.setzenAenderungen(m_Maske.holenKriterium());
        // The list is replaced by the mask's list, so holenKriterien returns the edited criteria
        // after a successful run.
        m_KriterienListe = m_Maske.holenKriterien();
        int summe = 0;

        // prüft, ob die Summe der Kriteriengewichtungen 100% nicht übersteigt
        for (int i = 0; i < m_KriterienListe.holenAnzahl(); i++)
        {
            // The cast assumes every entry is a qualitative criterion; any other kind would throw
            // a ClassCastException here.
            QualitativesKriteriumWO q = (QualitativesKriteriumWO)m_KriterienListe.holenKriterium(i);
            Integer Int = q.holenGewicht();
            
            // A criterion without a weight counts as zero, so an empty list or all-null weights
            // give a sum of 0 and pass.
            if (Int != null)
            {
                summe = summe + Int.intValue();
            }
        }
        
        // Exactly 100 is allowed; for example 60 and 40 pass, while 60 and 41 give 101 and are
        // rejected before anything is saved.
        if (summe > 100)
        {
            throw new GewichtungUngueltigAusnahme();
        }
        // Saving happens only after the weight check, so a rejected sum leaves the catalog model
        // unchanged.
        KatalogverwaltungModellFabrik.holenKatalogModell().aktualisierenKriterien(m_Katalog,m_KriterienListe);
        
        return ret;
    }

    /**
     * Auswerten einer Nachricht
     * 
     * @param nachricht Nummer der Nachricht
     * @param erzeugerId ID des Elements, welches die Nachricht ausgel˜st hat
     * @throws FachlicheAusnahme Fehler beim Auswerten
     */
    protected void auswertenNachricht (int nachricht, String erzeugerId) throws FachlicheAusnahme
    {
        OptionstexteBearbeitenDialog      dialog;
        QualitativesKriteriumWO        kriterium;

        switch (nachricht)
        {
            // Message 11 is acted on only when it comes from the option texts control; other
            // messages are ignored.
            case SCHALTFLAECHE:
                // Optionstexte bearbeiten angeklickt
                if ("QualitativeKriterienBearbeitenMaske.Optionstexte".equals(erzeugerId))
                {
                    kriterium = this.m_Maske.holenKriterium();

                    // Without a selected criterion there is nothing to edit, so no option texts
                    // dialog opens.
                    if (kriterium != null)
                    {
                        // Optionstexte bearbeiten
                        dialog = new OptionstexteBearbeitenDialog(getShell(),kriterium.holenOptionstexte());
                        
                        // A return of 0 from open() means the user confirmed; any other result
                        // keeps the old option texts.
                        if (dialog.open() == 0)
                        {
                            kriterium.setzenOptionstexte(dialog.holenOptionstexte());
                        }
                    }
                }
                break;
        }

    }
}
