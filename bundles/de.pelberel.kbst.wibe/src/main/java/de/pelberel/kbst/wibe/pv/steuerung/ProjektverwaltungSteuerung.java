/*
 * Holds the project and criteria list currently on screen, shows them in the views of the project
 * perspective, and handles saving, discarding and permission checks for the project
 * administration. Each display method first stores its argument in a field, then opens its view
 * through ERCPUnterstuetzung, asserts that the view exists, passes the data in and refreshes the
 * status line. The criteria display always also rebuilds the key figures, so the key-figure view
 * follows each change of the criteria list. Whether saving is needed combines the change flag with
 * the dirty state of the notes and calculation services. Saving and discarding both clear that
 * flag, and discarding also reloads the project by its ID and shows it again.
 */
package de.pelberel.kbst.wibe.pv.steuerung;

import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.Protokollierung;
import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtBerechtigtAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.basis.ercp.BasisAktion;
import de.pelberel.kbst.wibe.basis.ercp.ERCPUnterstuetzung;
import de.pelberel.kbst.wibe.basis.jface.AbstraktSicht;
import de.pelberel.kbst.wibe.bv.ausnahmen.BenutzerNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.bv.modell.BenutzerWO;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.kv.ausnahmen.KatalogNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.kv.ausnahmen.KriteriumNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.pv.IProjektVerwaltung;
import de.pelberel.kbst.wibe.pv.ausnahmen.AktuelleAlternativeNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.AktuelleVersionNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.KeinProjektGeoeffnetAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.ProjektNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.modell.AlternativeWO;
import de.pelberel.kbst.wibe.pv.modell.IKennwertlisteErzeuger;
import de.pelberel.kbst.wibe.pv.modell.KennwertIOListe;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektkriteriumWOListe;
import de.pelberel.kbst.wibe.pv.modell.ProjektverwaltungModellFabrik;
import de.pelberel.kbst.wibe.pv.modell.VersionWO;
import de.pelberel.kbst.wibe.pv.sicht.ProjektPerspektive;
import de.pelberel.kbst.wibe.pv.sicht.sichten.KennwerteSicht;
import de.pelberel.kbst.wibe.pv.sicht.sichten.ProjektattributeSicht;
import de.pelberel.kbst.wibe.pv.sicht.sichten.ProjektkopfdatenSicht;
import de.pelberel.kbst.wibe.pv.sicht.sichten.ProjektkriterienSicht;
import de.pelberel.kbst.wibe.pv.sicht.sichten.ProjektmitarbeiterSicht;
import de.pelberel.kbst.wibe.pv.sicht.sichten.VersionAlternativeSicht;
import de.pelberel.kbst.wibe.pv.steuerung.aktionen.ProjektverwaltungAktionenFabrik;
import de.pelberel.kbst.wibe.unterstuetzung.FachlicheUnterstuetzung;
import de.pelberel.kbst.wibe.unterstuetzung.ausnahmen.BerechnungenNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.unterstuetzung.ausnahmen.NotizverwaltungNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.unterstuetzung.sicht.SpeichernAbfrage;

import org.eclipse.jface.util.Assert;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * Basisklasse f&uuml;r die An- und Abzeige der Projektverwaltungsinformationen. Die Informationen werden
 * jeweils in der zugeh&ouml;rigen Projektverwaltungssicht angezeigt. Diese Klasse dient weiterhin als
 * Schnittstelle zu allen wesentlichen Funktionalit&auml;ten im Rahmen der Projektverwaltung.
 * 
 * @see de.pelberel.kbst.wibe.ercp.Einschub
 * @see de.pelberel.kbst.wibe.pv.modell.IProjektInformation
 * @see de.pelberel.kbst.wibe.pv.modell.IProjektverwaltungModell
 * @see de.pelberel.kbst.wibe.pv.sicht.ProjektPerspektive
 * @see de.pelberel.kbst.wibe.pv.sicht.sichten.ProjektattributeSicht
 * @see de.pelberel.kbst.wibe.pv.sicht.sichten.ProjektkopfdatenSicht
 * @see de.pelberel.kbst.wibe.pv.sicht.sichten.ProjektkriterienSicht
 * @see de.pelberel.kbst.wibe.pv.sicht.sichten.ProjektmitarbeiterSicht
 * @see de.pelberel.kbst.wibe.pv.sicht.sichten.VersionAlternativeSicht
 */
public class ProjektverwaltungSteuerung implements IProjektVerwaltung {
    /**
     * Change flag read by istSpeichernNotwendig; set by setzenProjektGeaendert and cleared in
     * speichernProjekt (when saving was needed) and in zuruecksetzenProjekt.
     */
    private boolean m_ProjektGeaendert = false;

    /** Zur Zeit geladenes Projekt */
    private ProjektWO m_Projekt = null;

    /** Projektkriterien zum zur Zeit geladenen Projekt */
    private ProjektkriteriumWOListe m_Kriterien = null;

    /**
     * Zeige die Statuszeile in einer der Projektsichten an.
     * 
     * @param sicht
     *            Sicht in der die Statuszeile anzuzeigen ist
     * @param projekt
     *            Projekt f&uuml;r dessen aktuelle Version und Alternative die Informationen angezeigt
     *            werden
     */
    private void anzeigenStatuszeile(AbstraktSicht sicht, ProjektWO projekt) {
        // A null project gives an empty status text; otherwise the text is "<version> /
        // <alternative>" from the current version and its current alternative, e.g. version "V1"
        // with alternative "A2" gives "V1 / A2". A non-null project therefore needs a current
        // version with a current alternative.
        String nachricht = projekt == null ? "" : new StringBuffer(String.valueOf(projekt.holenAktuelleVersion().holenName())).append(
                " / "). //$NON-NLS-1$
                append(projekt.holenAktuelleVersion().holenAktuelleAlternative().holenName()).toString();
        sicht.anzeigenStatuszeile(nachricht);
    }

    /**
     * Stelle das Projekt in allen Sichten dar.
     * 
     * @param projekt
     *            Projekt, das angezeigt werden soll
     */
    public void anzeigenProjekt(ProjektWO projekt) {
        // Refreshes the four project views in this order, each call storing the same project in
        // m_Projekt; the criteria and key-figure views are not touched here and are refreshed
        // through anzeigenProjektkriterien.
        anzeigenProjektattribute(projekt);
        anzeigenProjektmitarbeiter(projekt);
        anzeigenVersionAlternative(projekt);
        anzeigenProjektkopfdaten(projekt);
    }

    /**
     * Stellt die Projektkopfdaten des ausgew&auml;hlten Projektes in der dazugeh&ouml;rigen Sicht
     * dar.
     * 
     * @see de.pelberel.kbst.wibe.pv.sicht.sichten.ProjektkopfdatenSicht
     * @param projekt
     *            Projekt, dessen Kopfdaten angezeigt werden sollen
     */
    public void anzeigenProjektkopfdaten(ProjektWO projekt) {
        // Stored before the view opens so that holenProjekt, the criteria and key-figure display
        // and the permission check work on this project; a null project clears the current one and
        // leaves an empty status line.
        m_Projekt = projekt;

        // GUI anzeigen
        ProjektkopfdatenSicht sicht = (ProjektkopfdatenSicht) ERCPUnterstuetzung.anzeigenSicht(
                ProjektPerspektive.holenId(), ProjektkopfdatenSicht.holenId());
        // JFace Assert fails when the view could not be opened, with a message made of the class
        // name and the method name.
        Assert.isNotNull(sicht, new StringBuffer().append(getClass()).append(":anzeigenProjektkopfdaten:sicht").toString()); //$NON-NLS-1$
        sicht.setzenProjekt(m_Projekt);
        this.anzeigenStatuszeile(sicht, m_Projekt);
    }

    /**
     * Stellt die Projektattribute des ausgew&auml;hlten Projektes in der dazugeh&ouml;rigen Sicht
     * dar.
     * 
     * @see de.pelberel.kbst.wibe.pv.sicht.sichten.ProjektattributeSicht
     * @param projekt
     *            Projekt, dessen Attributwerte angezeigt werden sollen
     */
    public void anzeigenProjektattribute(ProjektWO projekt) {
        m_Projekt = projekt;

        // GUI anzeigen
        ProjektattributeSicht sicht = (ProjektattributeSicht) ERCPUnterstuetzung.anzeigenSicht(
                ProjektPerspektive.holenId(), ProjektattributeSicht.holenId());
        Assert.isNotNull(sicht, new StringBuffer().append(getClass()).append(":anzeigenProjektattribute:sicht").toString()); //$NON-NLS-1$
        sicht.setzenProjekt(m_Projekt);
        this.anzeigenStatuszeile(sicht, m_Projekt);
    }

    /**
     * Stellt die Projektmitarbeiter des ausgew&auml;hlten Projektes in der dazugeh&ouml;rigen Sicht
     * dar. Diese Sicht wird nur angezeigt, wenn das Benutzer-/Berechtigungssystem eingeschaltet ist.
     * 
     * @see ProjektmitarbeiterSicht
     * @param projekt
     *            Projekt, dessen Mitarbeiter angezeigt werden sollen
     */
    public void anzeigenProjektmitarbeiter(ProjektWO projekt) {
        // m_Projekt is updated even when the security system is off and no employee view is shown.
        m_Projekt = projekt;

        // GUI anzeigen
        if (WiBeFabrik.holenBenutzerInformation().istSicherheitssystemEingeschaltet()) {
            ProjektmitarbeiterSicht sicht = (ProjektmitarbeiterSicht) ERCPUnterstuetzung.anzeigenSicht(
                    ProjektPerspektive.holenId(), ProjektmitarbeiterSicht.holenId());
            Assert.isNotNull(sicht, new StringBuffer().append(getClass()).append(":anzeigenProjektmitarbeiter:sicht").toString()); //$NON-NLS-1$
            // Receives the parameter, which at this point is the same object as m_Projekt.
            sicht.setzenMitarbeiter(projekt);
            this.anzeigenStatuszeile(sicht, m_Projekt);
        }

    }

    /**
     * Stellt die Versionen und Alternativen des ausgew&auml;hlten Projektes in der dazugeh&ouml;rigen
     * Sicht dar.
     * 
     * @see de.pelberel.kbst.wibe.pv.sicht.sichten.VersionAlternativeSicht
     * @param projekt
     *            Projekt, dessen Versionen/Alternativen angezeigt werden sollen
     */
    public void anzeigenVersionAlternative(ProjektWO projekt) {
        m_Projekt = projekt;

        // GUI anzeigen
        VersionAlternativeSicht sicht = (VersionAlternativeSicht) ERCPUnterstuetzung.anzeigenSicht(
                ProjektPerspektive.holenId(), VersionAlternativeSicht.holenId());
        Assert.isNotNull(sicht, new StringBuffer().append(getClass()).append(":anzeigenVersionAlternative:sicht").toString()); //$NON-NLS-1$
        sicht.setzenProjekt(m_Projekt);
        this.anzeigenStatuszeile(sicht, m_Projekt);
    }

    /**
     * Stellt die Kriterien des aktuellen Kriterienkataloges in der dazugeh&ouml;rigen Sicht dar
     * 
     * @see de.pelberel.kbst.wibe.pv.sicht.sichten.ProjektkriterienSicht
     * @param katalog
     *            Kriterienkatalog (ggf. in der Sicht zu bearbeiten)
     * @param kriterien
     *            Projektkriterienliste
     */
    public void anzeigenProjektkriterien(KatalogWO katalog, ProjektkriteriumWOListe kriterien) {
        // Only the criteria are replaced; the view gets whichever project was last displayed or
        // reloaded, which may be null.
        m_Kriterien = kriterien;
        // GUI anzeigen
        ProjektkriterienSicht sicht = (ProjektkriterienSicht) ERCPUnterstuetzung.anzeigenSicht(
                ProjektPerspektive.holenId(), ProjektkriterienSicht.holenId());
        Assert.isNotNull(sicht, new StringBuffer().append(getClass()).append(":anzeigenProjektkriterien:sicht").toString()); //$NON-NLS-1$
        sicht.setzenKriterienWerte(m_Kriterien, katalog, m_Projekt);
        // The key figures are rebuilt for every criteria display so both views show the same
        // catalog and criteria.
        this.anzeigenProjektkennwerte(katalog, m_Kriterien);
        // Unlike the other views, the status line is left unchanged here when no project is
        // loaded, instead of being cleared to empty text.
        if (this.m_Projekt != null) {
            this.anzeigenStatuszeile(sicht, m_Projekt);
        }
    }

    /**
     * Stellt die Kennwerte des entsprechend ausgew&auml;hlten Projektes/der entsprechend ausgew&auml;hlten
     * Version/Alternative in der dazugeh&ouml;rigen Sicht dar.
     * 
     * @see KennwerteSicht
     * @param katalog
     *            Katalog f&uuml;r den die Kennwerte angezeigt werden
     * @param kriterien
     *            Kriterien f&uuml;r die Kennwerte angezeigt werden
     */
    public void anzeigenProjektkennwerte(KatalogWO katalog, ProjektkriteriumWOListe kriterien) {
        m_Kriterien = kriterien;

        // GUI anzeigen
        KennwerteSicht sicht = (KennwerteSicht) ERCPUnterstuetzung.anzeigenSicht(ProjektPerspektive.holenId(),
                KennwerteSicht.holenId());
        // The assertion message names anzeigenAlternativenkennwerte, not this method.
        Assert.isNotNull(sicht, new StringBuffer().append(getClass()).append(":anzeigenAlternativenkennwerte:sicht").toString()); //$NON-NLS-1$
        // Anzeigen der zum aktuellen Projekt geh&ouml;renden Kennwerte erzeugen
        KennwertIOListe kennwerte = null;
        // Without both a project and criteria, kennwerte stays null, the view receives null values
        // and the status line is not refreshed.
        if ((m_Projekt != null) && (m_Kriterien != null)) {
            // The generator is filled with the catalog, project, current version, that version's
            // current alternative and the criteria before erzeugen is called, so the key figures
            // always belong to the current version and alternative.
            IKennwertlisteErzeuger erzeuger = ProjektverwaltungModellFabrik.holenKennwerteErzeuger();
            erzeuger.setzenKatalog(katalog);
            erzeuger.setzenProjekt(m_Projekt);
            erzeuger.setzenVersion(m_Projekt.holenAktuelleVersion());
            erzeuger.setzenAlternative(m_Projekt.holenAktuelleVersion().holenAktuelleAlternative());
            erzeuger.setzenProjektkriterien(m_Kriterien);
            kennwerte = erzeuger.erzeugen();
            this.anzeigenStatuszeile(sicht, m_Projekt);
        }
        // Called in both cases, so the view is cleared or refilled on every display.
        sicht.setzenKennwerte(katalog, m_Projekt, m_Kriterien, kennwerte);
    }

    /**
     * Liefere das zuletzt gezeigte Projekt.
     * 
     * @return Objekt vom Typ ProjektWO
     * @throws KeinProjektGeoeffnetAusnahme
     */
    public ProjektWO holenProjekt() throws KeinProjektGeoeffnetAusnahme {
        // Callers that need an open project get a checked exception instead of null.
        if (m_Projekt == null) {
            throw new KeinProjektGeoeffnetAusnahme();
        }

        return m_Projekt;

    }

    /**
     * Marks only the project itself as changed; notes and calculations report their own dirty
     * state.
     */
    public void setzenProjektGeaendert() {
        m_ProjektGeaendert = true;
    }

    /**
     * Saving is needed when any of the three sources is dirty, e.g. flag false, notes dirty and
     * calculations service missing gives true.
     */
    public boolean istSpeichernNotwendig() {
        boolean notwendig = m_ProjektGeaendert;

        boolean notwendigNotizen = false;
        boolean notwendigBerechnungen = false;
        // A missing notes or calculations service counts as having nothing to save.
        try {
            notwendigNotizen = FachlicheUnterstuetzung.holenNotizverwaltung().istSpeichernNotwendig();
        } catch (NotizverwaltungNichtVorhandenAusnahme ausnahme) {
            notwendigNotizen = false;
        }
        try {
            notwendigBerechnungen = FachlicheUnterstuetzung.holenBerechnungen().istSpeichernNotwendig();
        } catch (BerechnungenNichtVorhandenAusnahme ausnahme) {
            notwendigBerechnungen = false;
        }

        if (!notwendig && !notwendigNotizen && !notwendigBerechnungen) {
            return false;
        }

        return true;
    }

    public boolean speichernWennNotwendig(IWorkbenchWindow window) throws BenutzerNichtAngemeldetAusnahme,
            DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme,
            ZugriffVerweigertAusnahme {
        // Returns true when the caller may go on and false when it must stop. Answer 0 runs the
        // save action and returns false if that action was cancelled; answer 1 discards the
        // changes; answer 2 returns false; any other answer falls through to true.
        if (istSpeichernNotwendig()) {
            // 0 = speichern, 1 = verwerfen, 2 = abbrechen
            int rc = SpeichernAbfrage.oeffnen(window.getShell());
            switch (rc) {
            case 0: {
                // The save action is built for this workbench window and run synchronously here,
                // so istAbgebrochen can be read straight afterwards.
                BasisAktion aktion = ProjektverwaltungAktionenFabrik.PROJEKTSPEICHERN.erzeugen(window);
                aktion.run();
                if (aktion.istAbgebrochen()) {
                    return false;
                }
                break;
            }
            case 1: {
                // Discarding reloads and redisplays the project; its exceptions propagate to the
                // caller of this method.
                zuruecksetzenProjekt();
                break;
            }
            case 2: {
                return false;
            }
            default:
                break;
            }
        }

        // Also reached when nothing needed saving, so no dialog is shown then.
        return true;
    }

    public void speichernProjekt() throws DatenbanktreiberNichtVorhandenAusnahme,
            DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme {
        // Because istSpeichernNotwendig also reports dirty notes or calculations, the project
        // model is committed in those cases too; the flag is cleared afterwards.
        if (istSpeichernNotwendig()) {
            ProjektverwaltungModellFabrik.holenProjektModell().gueltigsetzen();
            m_ProjektGeaendert = false;
        }
        // Notes and calculations are each committed only when they report changes themselves; a
        // missing service is skipped.
        try {
            if (FachlicheUnterstuetzung.holenNotizverwaltung().istSpeichernNotwendig()) {
                FachlicheUnterstuetzung.holenNotizverwaltung().gueltigsetzen();
            }
        } catch (NotizverwaltungNichtVorhandenAusnahme ausnahme) {
            // Nothing to do
        }
        try {
            if (FachlicheUnterstuetzung.holenBerechnungen().istSpeichernNotwendig()) {
                FachlicheUnterstuetzung.holenBerechnungen().gueltigsetzen();
            }
        } catch (BerechnungenNichtVorhandenAusnahme ausnahme) {
            // Nothing to do
        }
    }

    public void zuruecksetzenProjekt() throws BenutzerNichtAngemeldetAusnahme,
            DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme,
            ZugriffVerweigertAusnahme {
        // The project model is rolled back first, then notes and calculations; a missing notes or
        // calculation service is skipped, and the change flag is cleared after all of them.
        ProjektverwaltungModellFabrik.holenProjektModell().zuruecksetzen();
        try {
            FachlicheUnterstuetzung.holenNotizverwaltung().zuruecksetzen();
        } catch (NotizverwaltungNichtVorhandenAusnahme ausnahme) {
            // Nothing to do
        }
        try {
            FachlicheUnterstuetzung.holenBerechnungen().zuruecksetzen();
        } catch (BerechnungenNichtVorhandenAusnahme ausnahme) {
            // Nothing to do
        }
        m_ProjektGeaendert = false;
        KatalogWO katalog = null;
        // With no project loaded nothing is reloaded or displayed.
        if (m_Projekt != null) {
            try {
                // Reloads the project by its ID, then its current version and alternative, the
                // criteria of that alternative and the catalog named by the project, each asserted
                // non-null.
                m_Projekt = ProjektverwaltungModellFabrik.holenProjektInformation().holenProjekt(m_Projekt.holenID());
                Assert.isNotNull(m_Projekt, new StringBuffer().append(getClass()).append(":ausfuehren:projekt").toString()); //$NON-NLS-1$
                VersionWO version = m_Projekt.holenAktuelleVersion();
                Assert.isNotNull(version, new StringBuffer().append(getClass()).append(":ausfuehren:version").toString()); //$NON-NLS-1$
                AlternativeWO alternative = version.holenAktuelleAlternative();
                Assert.isNotNull(alternative, new StringBuffer().append(getClass()).append(":ausfuehren:alternative").toString()); //$NON-NLS-1$
                m_Kriterien = WiBeFabrik.holenProjektInformation().holenProjektkriterienListe(alternative.holenID());
                Assert.isNotNull(m_Kriterien, new StringBuffer().append(getClass()).append(":ausfuehren:kriterien").toString()); //$NON-NLS-1$
                katalog = WiBeFabrik.holenKatalogInformation().holenKatalog(
                        m_Projekt.holenKriterienkatalogInfo().holenID());
                Assert.isNotNull(katalog, new StringBuffer().append(getClass()).append(":ausfuehren:katalog").toString()); //$NON-NLS-1$
            } catch (ProjektNichtVorhandenAusnahme ausnahme) {
                // Projekt existiert nicht mehr
                m_Projekt = null;
                // A project that no longer exists clears both fields, so the display below shows
                // empty views and key figures.
                m_Kriterien = null;
            } catch (KatalogNichtVorhandenAusnahme e) {
                // The other lookup failures are only logged; the fields keep what was assigned
                // before the failing step, and katalog may stay null for the display below.
                Protokollierung.protokollierenFehler(Einschub.holenInstanz(), e);
            } catch (BenutzerNichtVorhandenAusnahme e) {
                Protokollierung.protokollierenFehler(Einschub.holenInstanz(), e);
            } catch (KriteriumNichtVorhandenAusnahme e) {
                Protokollierung.protokollierenFehler(Einschub.holenInstanz(), e);
            } catch (AktuelleVersionNichtVorhandenAusnahme e) {
                Protokollierung.protokollierenFehler(Einschub.holenInstanz(), e);
            } catch (AktuelleAlternativeNichtVorhandenAusnahme e) {
                Protokollierung.protokollierenFehler(Einschub.holenInstanz(), e);
            }
            // Redisplay runs after every outcome of the reload, including a deleted project, and
            // the criteria display also refreshes the key figures.
            this.anzeigenProjekt(m_Projekt);
            this.anzeigenProjektkriterien(katalog, m_Kriterien);
        }
    }

    public void pruefenBerechtigungAktuellerBenutzer() throws KeinProjektGeoeffnetAusnahme,
            BenutzerNichtAngemeldetAusnahme, DatenbanktreiberNichtVorhandenAusnahme,
            DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme,
            BenutzerNichtBerechtigtAusnahme {
        // The logged-in user is fetched first because the project-leader check needs no open
        // project.
        BenutzerWO benutzer = WiBeFabrik.holenBenutzerInformation().holenAngemeldeterBenutzer();

        // Projektleiter darf immer Projekt &auml;ndern
        if (benutzer.istProjektleiter()) {
            // Project leaders pass even when no project is open.
            return;
        }
        // Other users need an open project and must be listed as project employees, else the check
        // throws.
        if (m_Projekt == null) {
            throw new KeinProjektGeoeffnetAusnahme();
        }
        // Membership is checked against the stored project and the user's ID.
        if (!WiBeFabrik.holenProjektInformation().istBenutzerProjektMitarbeiter(m_Projekt, benutzer.holenID())) {
            throw new BenutzerNichtBerechtigtAusnahme();
        }
    }
}
