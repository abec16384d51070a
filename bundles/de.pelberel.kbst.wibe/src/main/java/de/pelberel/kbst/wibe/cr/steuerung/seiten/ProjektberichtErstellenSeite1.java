package de.pelberel.kbst.wibe.cr.steuerung.seiten;

import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktSeite;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.cr.TexteCR;
import de.pelberel.kbst.wibe.cr.sicht.masken.ProjektVersionAlternativeAuswahlMaske;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.pv.modell.AlternativeIO;
import de.pelberel.kbst.wibe.pv.modell.AlternativeIOListe;
import de.pelberel.kbst.wibe.pv.modell.ProjektIO;
import de.pelberel.kbst.wibe.pv.modell.ProjektIOListe;
import de.pelberel.kbst.wibe.pv.modell.VersionIO;
import de.pelberel.kbst.wibe.pv.modell.VersionIOListe;

import org.eclipse.swt.widgets.Composite;

/**
 * Seite für das Erstellen des Projektberichts, die sich darum kümmert das Projekt 
 * die Version und die Alternative auszuwählen
 * 
 */
public class ProjektberichtErstellenSeite1 extends AbstraktSeite {

    /**
     * ID der Seite
     */
    public static final String ID_SEITE = "ProjektberichtErstellenSeite1";

    /**
     * Maske
     */
    private ProjektVersionAlternativeAuswahlMaske m_Maske;

    /**
     * Gewähltes Projekt
     */
    private ProjektIO m_Projekt;

    /**
     * Gewählte Version
     */
    private VersionIO m_Version;

    /**
     * Gewährte Alternative
     */
    private AlternativeIO m_Alternative;

    /**
     * Konstruktor der Seite des Wizards
     */
    public ProjektberichtErstellenSeite1()
    {
        super(ID_SEITE, TexteCR.holenText(ID_SEITE + ".Titel"), //$NON-NLS-1$
                TexteCR.holenText(ID_SEITE + ".Beschreibung")); //$NON-NLS-1$
        // The page starts out incomplete because nothing is selected yet. The first selection
        // event recomputes this through pruefenIstSeiteVollstaendig.
        setPageComplete(false);
    }

    /**
     * {@inheritDoc}<br>
     * in diesem Fall wird die <b>ProjektVersionAlternativeAuswahlMaske</b> ins Display gezaubert
     * 
     *  {@ link AbstraktSeite#erzeugenMaske(Composite)
     */
    protected AbstraktMaske erzeugenMaske(Composite vater)
    {
        m_Maske = new ProjektVersionAlternativeAuswahlMaske(vater, true, 30);
        // This registers the page as observer so selection changes reach auswertenNachricht.
        // Without it the version and alternative lists are never filled.
        m_Maske.anmeldenBeobachter(this);
        m_Maske.setzenKontextHilfe(Einschub.holenId(), ID_SEITE);
        return m_Maske;
    }

    /**
     * {@ link AbstraktSeite#auswertenNachricht(int, String)
     */
    public void auswertenNachricht(int ereignis, String erzeuger)
        throws FachlicheAusnahme
    {
        // Only event 2 is handled and all others are ignored. The creator name tells which of the
        // three selection lists changed.
        switch (ereignis) {
            case EINTRAG_AUSGEWAEHLT:
                if ("ProjektAuswahlMaske"
                    .equals(erzeuger)) {
                    // A new project invalidates everything below it. Versions are reloaded, the
                    // alternatives are emptied, and both fields are cleared so the page cannot
                    // stay complete with a stale choice.
                    m_Projekt = m_Maske.holenProjektAuswahl();
                    VersionIOListe versionen =
                        WiBeFabrik
                            .holenProjektInformation()
                            .holenVersionInfoListe(m_Projekt.holenID());
                    m_Maske.setzenVersionen(versionen);
                    m_Maske.setzenAlternativen(new AlternativeIOListe());
                    m_Version = null;
                    m_Alternative = null;
                } else if ("VersionAuswahlMaske"
                    .equals(erzeuger)) {
                    // A version can only be picked after a project, and m_Version must not be null
                    // here because holenID is called on it.
                    m_Version = m_Maske.holenVersionAuswahl();
                    AlternativeIOListe alternativen =
                        WiBeFabrik.holenProjektInformation()
                            .holenAlternativenInfoListe(m_Version.holenID());
                    m_Maske.setzenAlternativen(alternativen);
                    // Changing the version clears the alternative, which must then be chosen again
                    // from the reloaded list.
                    m_Alternative = null;

                } else if ("AlternativeAuswahlMaske"
                    .equals(erzeuger)) {
                    m_Alternative = m_Maske.holenAlternativenAuswahl();
                }

                // Completeness is rechecked after every selection. Observers get event 10 only
                // once project, version and alternative are all set, for example right after the
                // alternative is picked.
                setPageComplete(pruefenIstSeiteVollstaendig());
                if (isPageComplete()) {
                    benachrichtigenBeobachter(
                            SEITE_VOLLSTAENDIG,
                            ProjektberichtErstellenSeite1.ID_SEITE);
                }
        }
    }

    /**
     * Prüft ob alle DAten gesetzt sind
     * 
     * @return <code>true</code>, wenn Projekt, Version und Alternative gewählt sind
     */
    private boolean pruefenIstSeiteVollstaendig()
    {
        if (m_Projekt!= null && m_Version != null && m_Alternative != null ) {
            return true;
        }
        else {
            return false;
        }
    }
    
    /**
     * Liefert die Projektauswahl zurück
     * @return Gewähltes Projekt
     */
    public ProjektIO holenProjekt()
    {
        // The getters read the mask directly rather than the cached fields, so erzeugenMaske must
        // have run first.
        return m_Maske.holenProjektAuswahl();
    }
    
    /**
     * Liefert die Versionauswahl zurück
     * @return Gewählte Version
     */
    public VersionIO holenVersion()
    {
        return m_Maske.holenVersionAuswahl();
    }
    
    /**
     * Liefert die Alternativenauswahl zurück
     * @return Gwählte Alternative
     */
    public AlternativeIO holenAlternative()
    {
        return m_Maske.holenAlternativenAuswahl();
    }
    
    /**
     * Setzt die vorhandenen Projekte
     * @param projekte Tabelle mit den Projekten
     */
    public void setzenProjektInfos(ProjektIOListe projekte)
    {
        // This needs the mask, so call it only after erzeugenMaske.
        m_Maske.setzenProjekte(projekte);
    }
}
