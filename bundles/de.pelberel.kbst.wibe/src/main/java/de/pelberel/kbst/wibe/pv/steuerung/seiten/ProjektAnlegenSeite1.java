package de.pelberel.kbst.wibe.pv.steuerung.seiten;

import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktSeite;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.bv.ausnahmen.BenutzerNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.kv.ausnahmen.KatalogNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.kv.modell.KatalogIO;
import de.pelberel.kbst.wibe.kv.modell.KatalogIOListe;
import de.pelberel.kbst.wibe.pv.TextePV;
import de.pelberel.kbst.wibe.pv.ausnahmen.ProjektNameVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.modell.IProjektErzeuger;
import de.pelberel.kbst.wibe.pv.modell.ProjektIO;
import de.pelberel.kbst.wibe.pv.modell.ProjektIOListe;
import de.pelberel.kbst.wibe.pv.sicht.masken.ProjektnameAuswahlMaske;

import org.eclipse.jface.util.Assert;
import org.eclipse.swt.widgets.Composite;

/**
 * Seite fuer den Projektname-Assistenten
 *
 */
public class ProjektAnlegenSeite1 extends AbstraktSeite {

    /** ID fuer Textbausteine. */
    public final static String ID_SEITE = "ProjektAnlegenSeite1"; //$NON-NLS-1$

    /** Maskenreferenz fuer das Hauptfenster
     */
    private ProjektnameAuswahlMaske    m_Maske = null;

    /** Erzeuger, der das Projekt anlegt */
    private IProjektErzeuger    m_ProjektErzeuger;


    /** Eingegebener Projektname. */
    private String              m_ProjektName = null;

    /** Auswahl aus der Katalogexemplarliste. */
    private KatalogIO           m_KatalogInfo = null;

    /** Flag, ob Daten uebernommen werden. */
    private  boolean m_DatenUebernahme = false;

    /** Moegliche Projektinformation. */
    private ProjektIO          m_ProjektInfo = null;

    /**
     * Konstruktor.
     */
    public ProjektAnlegenSeite1(IProjektErzeuger projekterzeuger) {
        // The page starts incomplete, so the wizard keeps Next and Finish disabled until a
        // catalogue is chosen and the name check has passed.
        super(ID_SEITE, TextePV.holenText("ProjektAnlegenSeite1.Titel"), //$NON-NLS-1$
              TextePV.holenText("ProjektAnlegenSeite1.Beschreibung")); //$NON-NLS-1$

        m_ProjektErzeuger = projekterzeuger;
        setPageComplete(false);
    }

    /**
     * Uebergibt die angemeldeten Kataloginformationen.
     *
     * @param   kataloge - Liste von Katalogkopfdaten aus denen ausgewaehlt
     *                     werden kann.
     */
    public void setzenKataloge(KatalogIOListe kataloge) {
        // m_Maske is assigned only in erzeugenMaske, so this setter and the other mask delegates
        // may be called only after the page control has been created.
        m_Maske.setzenKatalogInfoListe(kataloge);
    }

    /**
     * Setzt den Namen des Projektes, der in der Eingabemaske angezeigt wird.
     *
     * @param   name - Name des Projektes
     */
    public void setzenName(String name) {
        m_Maske.setzenName(name);
    }

    /**
     * Liefert den Namen des Projektes.
     *
     * @return  Liefert Projektname oder <code>null</code>, wenn noch keiner
     *          eingegeben wurde
     */
    public String holenName() {
        // Returns the name captured at the last name-change message, not the text currently shown
        // in the mask.
        return m_ProjektName;
    }

    /**
     * Liefert den Status, ob die Daten aus einer alten Projektvorlage
     * uebernommen werden sollen.
     *
     * @return  Status, ob eine Projektvorlage zu Uebernahme ausgewaehlt wurde.
     */
    public boolean istProjektvorlageGewaehlt() {
        return m_Maske.holenIstProjektvorlageGewaehlt();
    }

    /**
     * Liefert den Status, ob die Daten aus einer alten Projektvorlage
     * die Notiz uebernommen werden sollen.
     *
     * @return  Status, ob eine Projektvorlage zu Uebernahme ausgewaehlt wurde.
     */
    public boolean istNotizuebernahmeGewaehlt() {
        return m_Maske.holenIstNotizuebernahmeGewaehlt();
    }

    /**
     * Liefert die als Vorlage ausgewaehlte Projektinformation.
     *
     * @return  Ausgewaehlte Projektinformation oder <code>null</code>.
     */
    public ProjektIO holenProjektInfo() {
        return m_ProjektInfo;
    }

    /**
     * Erzeugt die <code>Maske</code> fuer diese Seite.
     * @param parent Das enthaltende SWT Composite
     * @return FKT Liefert Maske zurueck fuer diese Seite
     */
    protected AbstraktMaske erzeugenMaske(Composite parent) {
        m_Maske = new ProjektnameAuswahlMaske(parent);
        m_Maske.setzenKontextHilfe(Einschub.holenId(), ID_SEITE);
        // Registering as observer routes every mask message into auswertenNachricht.
        m_Maske.anmeldenBeobachter(this);

        return m_Maske;
    }

    /**
     * Verarbeitung der Nachrichtebenen von den Masken.
     *
     * @param   nachricht - Identifikation der erzeugten Nachricht
     * @param   erzeugerId - identifiziert den erzeugenden Beobachter
     */
    protected void auswertenNachricht(int nachricht,
                                      String erzeugerId)
                                        throws FachlicheAusnahme {

        // Clears the previous error first, so a message that has since been resolved does not stay
        // visible.
        setErrorMessage(null);

        // Auswerten, ob Projekt mit diesem Namen schon vorhanden ist
        switch (nachricht) {
            case FELD_MODIFIZIERT:
                // Ueberpruefen, ob es ein Name-Aenderungsfall, hat
                if ("ProjektnameAuswahlMaske.ProjektName".
                    equals(erzeugerId)) { //$NON-NLS-1$
                    // The name is stored in the creator before the check, so the check runs
                    // against the new name; a duplicate raises ProjektNameVorhandenAusnahme before
                    // the completeness update below.
                    m_ProjektName = m_Maske.holenProjektName();
                    // in den Projekterzeuger setzen
                    m_ProjektErzeuger.setzenName(m_ProjektName);
                    m_ProjektErzeuger.pruefenProjektNameVorhanden();
                }
                break;
            // Message 2 is a selection change; erzeugerId tells the catalogue list, the template
            // checkbox and the template list apart.
            case EINTRAG_AUSGEWAEHLT:
                // Ueberpruefen, ob es eine Katalogauswahl ist oder eine
                // Projektuebernahme
                if ("KatalogAuswahlMaske".
                    equals(erzeugerId)) { //$NON-NLS-1$
                    // Aktuell ausgewaehlter Katalog
                    m_KatalogInfo = m_Maske.holenKatalogAuswahl();
                    Assert.isNotNull(m_KatalogInfo + 
                                     ":benachrichtigen:" + 
                                     "m_KatalogInfo");

                    // The creator needs the catalogue before the template list is loaded, because
                    // that list is filtered by it.
                    m_ProjektErzeuger.setzenKriterienkatalog(m_KatalogInfo);

                    // Projektauswahl freigeben
                    m_Maske.aktivierenDatenuebernahme(true);
                    // Choosing another catalogue reloads the template list, because the available
                    // templates depend on the catalogue.
                    setzenProjektInfoListe();
                }
                // Ueberpruefen, ob es eine Projektuebernahme ist
                else if ("ProjektnameAuswahlMaske.Uebernahme".
                        equals(erzeugerId)) { // $NON-NLS-1$
                    // The checkbox state decides whether the template list is filled or emptied in
                    // setzenProjektInfoListe.
                    m_DatenUebernahme = m_Maske.
                        holenIstProjektvorlageGewaehlt();
                    setzenProjektInfoListe();
                }
                // Ueberpruefen, ob es auf der Eingabemaske ist
                else if ("ProjektAuswahlMaske".
                        equals(erzeugerId)) { // $NON-NLS-1$
                    // This selection may be null; while template takeover is active, that keeps
                    // the page incomplete.
                    m_ProjektInfo = m_Maske.holenProjektAuswahl();
                }
                break;
            default:
                // Nachricht nicht auswerten
        }
        // Auf Vollstaendigkeit pruefen
        setPageComplete(pruefenSeiteVollstaendig());
        // Projekterzeuger benachrichtigen, dass Daten vorhanden
        // Nachfolgeseite verwendet die Projektkopfdaten fuer die Anzeige
        if (isPageComplete()) {
            // Message 10 tells observers that the header data is complete, so the next page can
            // show it.
            benachrichtigenBeobachter(SEITE_VOLLSTAENDIG,
                                      ID_SEITE);
        }
    }

    /**
     * Setzt die Projektinformationsliste, so dass der Benutzer sein Projekt,
     * das als Vorlage dienen soll, auswaehlen kann.
     *
     * @throws  DatenbanktreiberNichtVorhandenAusnahme
     *          DatenbankverbindungNichtHergestelltAusnahme,
     *          ZugriffVerweigertAusnahme
     */
    private void setzenProjektInfoListe() 
    throws DatenbanktreiberNichtVorhandenAusnahme, 
    DatenbankverbindungNichtHergestelltAusnahme, 
    ZugriffVerweigertAusnahme {
        // Auswahl setzen
        if (m_DatenUebernahme && m_KatalogInfo != null) {
            // The list is loaded only when template takeover is wanted and a catalogue is chosen;
            // otherwise the mask gets an empty list.
            ProjektIOListe projektInfoListe =
                    WiBeFabrik.holenProjektInformation().
                    holenProjektInfoListe(m_KatalogInfo);
            Assert.isNotNull(projektInfoListe + 
                             ":benachrichtigen:projektInfoListe");
            m_Maske.setzenProjektInfoListe(projektInfoListe);
            m_ProjektInfo = null;
        } else {
            m_Maske.setzenProjektInfoListe(new ProjektIOListe());
            // Dropping the selection here keeps a template chosen under an earlier catalogue or
            // checkbox state from counting toward completeness.
            m_ProjektInfo = null;
        }
    }

    /**
     * Ueberpruefung, ob die Daten eingegeben wurden.
     *
     * @return FKT, ob die Seite vollstaendig ist
     * @throws  ProjektNameVorhandenAusnahme,
     *          KatalogNichtVorhandenAusnahme,
     *          BenutzerNichtVorhandenAusnahme,
     *          DatenbanktreiberNichtVorhandenAusnahme,
     *          DatenbankverbindungNichtHergestelltAusnahme,
     *          ZugriffVerweigertAusnahme
     */
    private boolean pruefenSeiteVollstaendig()
    throws ProjektNameVorhandenAusnahme,
            KatalogNichtVorhandenAusnahme,
            BenutzerNichtVorhandenAusnahme, 
            DatenbanktreiberNichtVorhandenAusnahme, 
            DatenbankverbindungNichtHergestelltAusnahme, 
            ZugriffVerweigertAusnahme {
        // The page is complete only with a catalogue, a chosen template when takeover is active,
        // and all required fields filled.
        boolean vollstaendig = false;
        
        // Projektname ueberpruefen
        m_ProjektErzeuger.pruefenProjektNameVorhanden();
        // Seite ist vollstaendig, wenn ein
        // Kriterien Katalog ausgewaehlt ist
        vollstaendig = m_KatalogInfo != null;
        // Wenn Daten uebernommen werden sollen muss ein Projekt ausgewaehlt werden
        if (vollstaendig && m_DatenUebernahme) {
            // Seite ist nur vollstaendig, wenn eine Projektinformation
            // ausgewaehlt ist
            vollstaendig = m_ProjektInfo != null;
        }
        // The mandatory field check comes last and cannot make the page complete on its own.
        if (vollstaendig && m_Maske.sindPflichtfelderGefuellt()) {
            return true;
        }
        return false;
    }

    /**
     * With a template chosen the wizard cannot move forward, so the remaining pages are skipped
     * and only Finish applies.
     */
    @Override
    public boolean canFlipToNextPage() {
        // Wenn Projektdaten aus einer Projektvorlage uebernommen werden
        // sollen, kann nicht auf die naechste Seite gewechselt werden.
        if (m_Maske.holenIstProjektvorlageGewaehlt()) {
            return false;
        }
        return super.canFlipToNextPage();
    }

    /**
     * Liefert die Kriterienkataloginformation, die auf dieser Seite (fuer die
     * naechste Seite) gewaehlt wurde.
     *
     * @return  Vorhandene Kataloginformation.
     */
    public KatalogIO holenKatalogInfo() {
        // Null until a catalogue has been selected.
        return m_KatalogInfo;
    }
}
