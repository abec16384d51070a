/*
 * Lets the user edit a project's attribute list and save it. The constructor takes the list from
 * the project, and erzeugenMaske shows it in the mask. On confirmation, ausfuehren reads the
 * edited list back from the mask and stores it through the project model, keeping the list that
 * the model returns.
 */
package de.pelberel.kbst.wibe.pv.steuerung.dialoge;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktDialog;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.pv.TextePV;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektattributWOListe;
import de.pelberel.kbst.wibe.pv.modell.ProjektverwaltungModellFabrik;
import de.pelberel.kbst.wibe.pv.sicht.masken.ProjektattributeMaske;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

public class ProjektattributeBearbeitenDialog extends AbstraktDialog
{

    public static final String                ID_DIALOG = "ProjektattributeBearbeitenDialog";

    private ProjektattributeMaske m_Maske = null;
    /**
     * Holds the project's attribute list until ausfuehren replaces it with the saved list returned
     * by the model; holenProjektattribute returns whichever is current.
     */
    private ProjektattributWOListe               m_Liste = null;
    private ProjektWO                               m_Projekt;

    /**
     * {@inheritDoc}
     */
    @Override
    protected AbstraktMaske erzeugenMaske(Composite parent)
    {
        // The mask receives the list only after m_Liste was set in the constructor.
        m_Maske = new ProjektattributeMaske(parent, true);
        m_Maske.anmeldenBeobachter(this);
        m_Maske.setzenProjektAttribute(m_Liste);

        return m_Maske;
    }

    /**
     *
     * @param parentShell
     * @param projekt
     */
    public ProjektattributeBearbeitenDialog(Shell parentShell, ProjektWO projekt)
    {
        super(ID_DIALOG, parentShell, TextePV.holenText("ProjektattributeBearbeitenDialog.Titel"));
        m_Liste = projekt.holenProjektattribute();
        m_Projekt = projekt;
    }

    public ProjektWO holenProjekt()
    {
        return m_Projekt;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean ausfuehren() throws FachlicheAusnahme
    {
        // The whole list from the mask is saved rather than individual changes, so deletions and
        // edits are both handled in one update.
        m_Liste = m_Maske.holenProjektAttribute();

        // Um ggf. geloeschte Attribute und geaenderte zu updaten bzw. zu loeschen
        // wird die gesamte Liste gespeichert
        m_Liste = ProjektverwaltungModellFabrik.holenProjektModell().aktualisierenProjektattribute(m_Liste);

        return true;
    }

    /**
     * @return m_Liste
     */
    public ProjektattributWOListe holenProjektattribute()
    {
        return m_Liste;
    }

}
