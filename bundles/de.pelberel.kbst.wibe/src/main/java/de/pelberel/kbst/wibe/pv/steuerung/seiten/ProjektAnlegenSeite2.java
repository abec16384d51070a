package de.pelberel.kbst.wibe.pv.steuerung.seiten;

import de.pelberel.kbst.wibe.basis.ausnahmen.DatumUngueltigAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.JahresZahlUngueltigAusnahme;
import de.pelberel.kbst.wibe.basis.jface.AbstraktSeite;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.kv.modell.KatalogIO;
import de.pelberel.kbst.wibe.pv.TextePV;
import de.pelberel.kbst.wibe.pv.modell.IProjektErzeuger;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;
import de.pelberel.kbst.wibe.pv.sicht.masken.ProjektkopfdatenMaske;

import java.util.Date;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.widgets.Composite;

/**
 * Seite fuer die Eingabe der Projektkopfdaten.
 */
public class ProjektAnlegenSeite2 extends AbstraktSeite {

    /** ID fuer Textbausteine. */
    public final static String ID_SEITE = "ProjektAnlegenSeite2"; //$NON-NLS-1$

    /** Erzeuger, der das Projekt anlegt */
    private IProjektErzeuger    m_ProjektErzeuger;

    /** Maskenreferenz fuer das Hauptfenster
     */
    private ProjektkopfdatenMaske    m_Maske;

    /**
     * Konstruktor.
     */
    public ProjektAnlegenSeite2(IProjektErzeuger projekterzeuger) {
        // Starts incomplete until the mask reports that all mandatory fields are filled.
        super(ID_SEITE, TextePV.holenText("ProjektAnlegenSeite2.Titel"), //$NON-NLS-1$
              TextePV.holenText("ProjektAnlegenSeite2.Beschreibung")); //$NON-NLS-1$

        m_ProjektErzeuger = projekterzeuger;
        setPageComplete(false);
    }

    /**
     * Setzt den Namen des Projektes.
     *
     * @param   name - Name des Projektes
     */
    public void setzenProjektname(String name) {
        m_Maske.setzenProjektname(name);
    }


    /**
     * Setzt das Anlagedatum des Projektes.
     *
     * @param   datum - Anlagedatum des Projektes
     */
    public void setzenAnlageDatum(Date datum) {
        m_Maske.setzenAnlagedatum(datum);
    }

    /**
     * Uebertragen der eingegebenen Daten in den Projekterzeuger
     * @throws DatumUngueltigAusnahme, JahresZahlUngueltigAusnahme
     */
    public void setzenDatenInErzeuger() 
    throws DatumUngueltigAusnahme, JahresZahlUngueltigAusnahme {
        // The mask writes its values straight into the shared creator, so date errors surface here
        // as exceptions.
        m_Maske.setzenProjektKopfdatenInErzeuger(m_ProjektErzeuger);
    }

    /**
     * Erzeugt die <code>Maske</code> fuer diese Seite.
     * @param parent Das enthaltende SWT Composite
     * @return FKT Liefert Maske zurueck fuer diese Seite
     */
    protected AbstraktMaske erzeugenMaske(Composite parent) {
        // The name is fixed on the first page, so the mask shows it read-only.
        m_Maske = new ProjektkopfdatenMaske(parent, true, true); 
        m_Maske.setzenKontextHilfe(Einschub.holenId(), ID_SEITE);
        m_Maske.setzenProjektnameAenderbar(false);
        m_Maske.anmeldenBeobachter(this);

        return m_Maske;
    }

    /**
     * Uebertraegt die Daten in den Projekterzeuger und prueft sie.
     * @return IWizardPage Liefert die naechste Seite oder bei einem
     *         Pruefungsfehler diese Seite
     */
    @Override
    public IWizardPage getNextPage() {
        // The data is written into the creator first, because the following checks read it from
        // there.
        IWizardPage naechsteSeite = null;
        try {
            setErrorMessage(null);
            // Daten in den Erzeuger speichern
            setzenDatenInErzeuger();
            // Ueberpruefungen durchfuehren
            // Wenn vorhanden, Exception werfen
            m_ProjektErzeuger.pruefenProjektNameVorhanden();
            // Checks run in this order and stop at the first failure, so only one error is shown
            // at a time.
            m_ProjektErzeuger.pruefenJahreszahlen();
            m_ProjektErzeuger.pruefenStartDatumVorEndeDatum();
            m_ProjektErzeuger.pruefenBasisjahr();
            // Zur naechsten Seite wechseln
            naechsteSeite = super.getNextPage();
        }
        catch (FachlicheAusnahme e) {
            // Seite beibehalten und Ausnahmemeldung ausgeben
            naechsteSeite = this;
            // On any check failure the wizard stays on this page and shows the message instead of
            // moving on.
            setErrorMessage(e.getMessage());
        }
        return naechsteSeite;
    }

    @Override
    public boolean canFlipToNextPage() {
        // Only the completeness flag decides; the content checks run when Next is pressed, in
        // getNextPage.
        return isPageComplete();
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

        // Only message 4, a field change, affects completeness; all other messages are ignored.
        switch (nachricht) {
            case FELD_MODIFIZIERT:
                // Auf Vollstaendigkeit pruefen
                setPageComplete(m_Maske.sindPflichtFelderGefuellt());
                break;
            default:
                // Nachricht nicht auswerten
        }
    }

    /**
     * Initialisiert den Kopf mit den uebergeben Daten.
     *
     * @param   projektVorlage - Vorlageprojekt, falls ausgewaehlt
     *              oder <code>null</code>.
     */
    public void setzenProjektkopfdaten(ProjektWO projektVorlage) {
        // A null template leaves the header without values taken from an existing project.
        m_Maske.setzenProjektKopfdaten(projektVorlage);
    }

    /**
     * Setzt die Kataloginformation.
     *
     * @param   katalog - Kataloginformation
     */
    public void setzenKatalogInfo(KatalogIO katalog) {
        m_Maske.setzenKatalogInfo(katalog);
    }
}
