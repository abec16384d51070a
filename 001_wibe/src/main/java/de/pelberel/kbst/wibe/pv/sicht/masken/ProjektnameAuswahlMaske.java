package de.pelberel.kbst.wibe.pv.sicht.masken;

import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.basis.swt.TextEingabeFeld;
import de.pelberel.kbst.wibe.kv.modell.KatalogIO;
import de.pelberel.kbst.wibe.kv.modell.KatalogIOListe;
import de.pelberel.kbst.wibe.kv.sicht.masken.KatalogAuswahlMaske;
import de.pelberel.kbst.wibe.pv.TextePV;
import de.pelberel.kbst.wibe.pv.modell.ProjektIO;
import de.pelberel.kbst.wibe.pv.modell.ProjektIOListe;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * Maske zur Eingabe eines neuen Projektnamens, zur Auswahl eines Katalogs und optional eines Projektes als Vorlage, dessen Daten und Notiz
 * übernommen werden können.
 */
public class ProjektnameAuswahlMaske extends AbstraktMaske {

    /**
     * Id der Maske
     */
    public static final String ID_MASKE = "ProjektnameAuswahlMaske"; //$NON-NLS-1$

    /**
     * ID für den Projektnamen
     */
    public static final String ID_PROJEKTNAME = ID_MASKE + ".ProjektName"; //$NON-NLS-1$

    /**
     * ID für die Datenübernahme
     */
    public static final String ID_DATENUEBERNAHME = ID_MASKE + ".Uebernahme"; //$NON-NLS-1$

    /**
     * ID für die Notiz-Übernahme
     */
    public static final String ID_NOTIZUEBERNAHME = ID_MASKE + ".NotizUebernahme"; //$NON-NLS-1$

    private TextEingabeFeld m_ProjektName;

    private KatalogAuswahlMaske m_KatalogAuswahlMaske;

    private Button m_AuswahlProjektUebernahme;

    private Button m_AuswahlNotiz;

    private ProjektAuswahlMaske m_ProjektAuswahlMaske;

    /**
     * Konstruktor
     * 
     * @param parent
     *            Eltern
     */
    public ProjektnameAuswahlMaske(Composite parent) {

        super(ID_MASKE, parent, true);

        // Anzahl Spalten
        holenLayout().numColumns = 2;

        // Projektname
        final int breite = 20;
        // Höhe der Auswahllisten für Kataloge und Projekte
        final int hoehe = 8;

        // Neuer Projektname
        hinzufuegenBeschriftung(1, TextePV.holenText(ID_PROJEKTNAME));
        // The field is 20 wide but accepts up to 30 characters.
        m_ProjektName = hinzufuegenTextfeld(1, true, breite);
        m_ProjektName.setzenMaxAnzahlZeichen(30);
        m_ProjektName.anmeldenBeobachter(this, ID_PROJEKTNAME);

        // Verfügbare Kataloge
        m_KatalogAuswahlMaske = new KatalogAuswahlMaske(this, 30, hoehe);
        // The sub-mask spans both columns, so it takes a full row.
        hinzufuegenKomposite(2, m_KatalogAuswahlMaske);
        m_KatalogAuswahlMaske.anmeldenBeobachter(this);

        // Projekt übernehmen Auswahlbox
        m_AuswahlProjektUebernahme = hinzufuegenAuswahlfeld(1, TextePV.holenText(ID_DATENUEBERNAHME));
        // The note checkbox is enabled exactly when the template takeover is checked.
        m_AuswahlProjektUebernahme.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                m_AuswahlNotiz.setEnabled(m_AuswahlProjektUebernahme.getSelection());
            }
        });
        // Takeover starts disabled until aktivierenDatenuebernahme(true) is called.
        m_AuswahlProjektUebernahme.setEnabled(false);

        // Notiz übernehmen Auswahlbox
        m_AuswahlNotiz = hinzufuegenAuswahlfeld(1, TextePV.holenText(ID_NOTIZUEBERNAHME));
        // Die Box ist nur aktiviert, wenn die Projektübernahme ausgewählt wurde
        m_AuswahlNotiz.setEnabled(false);

        // ------------- Auswählen eines Projektes, wenn ein Projekt als Vorlage verwendet wird.
        m_ProjektAuswahlMaske = new ProjektAuswahlMaske(this, true, 30, hoehe);
        hinzufuegenKomposite(2, m_ProjektAuswahlMaske);
        m_ProjektAuswahlMaske.anmeldenBeobachter(this);
    }

    /**
     * Setzt den Projektnamen
     * 
     * @param pName
     *            Projektname
     */
    public void setzenName(String pName) {
        m_ProjektName.setzenText(pName);
    }

    /**
     * Liefert den eingegebenen Projektnamen
     * 
     * @return Projektname
     */
    public String holenProjektName() {
        return m_ProjektName.holenText();
    }

    /**
     * Liefert den ausgewählten Katalog zurück.
     * 
     * @return KatalogIO
     */
    public KatalogIO holenKatalogAuswahl() {
        return m_KatalogAuswahlMaske.holenKatalogInfo();
    }

    /**
     * Überprüft, ob eine Projektvorlage gewählt wurde
     * 
     * @return <code>true</code> wenn eine Projektvorlage gew&auml;hlt wurde
     */
    public boolean holenIstProjektvorlageGewaehlt() {
        return m_AuswahlProjektUebernahme.getSelection();
    }

    /**
     * Liefert das ausgewählte Projekt zurück
     * 
     * @return ProjektIO
     */
    public ProjektIO holenProjektAuswahl() {
        // This returns the list selection whether or not takeover is checked, so callers test
        // holenIstProjektvorlageGewaehlt first.
        return m_ProjektAuswahlMaske.holenProjektInfo();
    }

    /**
     * Setzt die Liste der Katalognamen.
     * 
     * @param pKatalogInfoListe
     *            Listenelement ist vom Typ KatalogIO.
     */
    public void setzenKatalogInfoListe(KatalogIOListe pKatalogInfoListe) {
        m_KatalogAuswahlMaske.setzenKatalogInfos(pKatalogInfoListe);
    }

    /**
     * Setzt die Liste der Projektnamen.
     * 
     * @param pProjektInfoListe
     *            Listenelement ist vom Typ ProjektIO.
     */
    public void setzenProjektInfoListe(ProjektIOListe pProjektInfoListe) {
        m_ProjektAuswahlMaske.setzenProjektInfos(pProjektInfoListe);
    }

    /**
     * Die Methode prüft, ob alle Pflichtfelder gefüllt wurden.
     * 
     * @return TRUE, wenn alle gefüllt sind, sonst FALSE
     */
    public boolean sindPflichtfelderGefuellt() {
        // Prüfen, ob die editierbaren und noetigen Felder einen Text haben.
        if (m_ProjektName.holenText().length() > 0) {
            // Only the name is required. Catalog and template selection are not checked here.
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Aktiviert oder desaktiviert die Auswahl der Daten der Projektvorlage
     * 
     * @param pAktiv
     *            <code>true</code>, wenn die die Auswahl möglich sein soll
     */
    public void aktivierenDatenuebernahme(boolean pAktiv) {
        m_AuswahlProjektUebernahme.setEnabled(pAktiv);
        // The note box is enabled together with the takeover box even if takeover is unchecked. It
        // only follows the takeover selection again on the next toggle.
        m_AuswahlNotiz.setEnabled(pAktiv);
    }

    /**
     * Überprüft, ob die Übernahme der Projektnotiz gewählt wurde
     * 
     * @return <code>true</code>, wenn die Projektnotiz übernommen werden soll, <code>false</code> andernfalls
     */
    public boolean holenIstNotizuebernahmeGewaehlt() {
        return m_AuswahlNotiz.getSelection();
    }
}
