/*
 * Renames the project's current version. The constructor records the current name, and
 * erzeugenMaske shows it as the old name. ausfuehren reads the new name from the mask and rejects
 * it if it is null, empty or already used by a version of the project. Otherwise it updates the
 * name through the project model and sets the returned version as the project's current version.
 */
package de.pelberel.kbst.wibe.pv.steuerung.dialoge;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktDialog;
import de.pelberel.kbst.wibe.basis.jface.Benutzerhinweis;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.pv.TextePV;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektverwaltungModellFabrik;
import de.pelberel.kbst.wibe.pv.modell.VersionWO;
import de.pelberel.kbst.wibe.pv.sicht.masken.VersionNamenBearbeitenMaske;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

public class VersionUmbenennenDialog extends AbstraktDialog
{

    private static final String            ID_DIALOG = "VersionUmbenennenDialog";


    private VersionNamenBearbeitenMaske m_Maske;

    private ProjektWO                   m_Projekt;

    /**
     * Taken from the current version in the constructor, before the mask exists, so erzeugenMaske
     * can show it.
     */
    private String                         m_NameAlt = null;

    private String                         m_NameNeu = null;

    @Override
    protected AbstraktMaske erzeugenMaske(Composite pParent)
    {
        m_Maske = new VersionNamenBearbeitenMaske(pParent, true);
        m_Maske.setzenNamenAlt(m_NameAlt);
        return m_Maske;
    }

    /**
     * Konstruktor
     * 
     * @param pParent Das Parent-Fenster
     * @param pProjekt Das Projekt, dessen aktuelle Version umbenannt werden soll
     */
    public VersionUmbenennenDialog(Shell pParent, ProjektWO pProjekt)
    {
        super(ID_DIALOG, pParent, TextePV.holenText("VersionUmbenennenDialog.Titel"));
        m_Projekt = pProjekt;
        m_NameAlt = pProjekt.holenAktuelleVersion().holenName();
    }

    public ProjektWO holenProjekt()
    {
        return m_Projekt;
    }

    @Override
    protected boolean ausfuehren() throws FachlicheAusnahme
    {
        m_NameNeu = m_Maske.holenNameNeu();
        // Asks the project information whether a version of this project already has the entered
        // name.
        boolean istNameVorhanden = ProjektverwaltungModellFabrik.holenProjektInformation().istVersionVorhanden(m_Projekt,
                m_NameNeu);

        // Each rejection shows a notice and returns false, and the version is left unchanged.
        if (m_NameNeu == null || m_NameNeu.equals(""))
        {
            Benutzerhinweis.oeffnen(getShell(), TextePV.holenText("VersionNameLeer"));
            return false;
        }
        if (istNameVorhanden)
        {
            Benutzerhinweis.oeffnen(getShell(), TextePV.holenText("VersionVorhanden"), m_NameNeu);

            return false;
        }
        VersionWO version = m_Projekt.holenAktuelleVersion();
        // The model returns the updated version, which replaces the project's current version so
        // that the project reflects the new name.
        version = ProjektverwaltungModellFabrik.holenProjektModell().aktualisierenVersionsname(version, m_NameNeu);
        m_Projekt.setzenAktuelleVersion(version);
        return true;
    }

}
