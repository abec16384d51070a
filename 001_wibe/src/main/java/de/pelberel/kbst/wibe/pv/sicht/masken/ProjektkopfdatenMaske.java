package de.pelberel.kbst.wibe.pv.sicht.masken;

import de.pelberel.kbst.wibe.basis.ausnahmen.DatumUngueltigAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.JahresZahlUngueltigAusnahme;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.basis.swt.DatumEingabeFeld;
import de.pelberel.kbst.wibe.basis.swt.FliessZahlEingabeFeld;
import de.pelberel.kbst.wibe.basis.swt.GanzzahlEingabeFeld;
import de.pelberel.kbst.wibe.basis.swt.JahreszahlEingabeFeld;
import de.pelberel.kbst.wibe.basis.swt.TextEingabeFeld;
import de.pelberel.kbst.wibe.kv.modell.KatalogIO;
import de.pelberel.kbst.wibe.pv.TextePV;
import de.pelberel.kbst.wibe.pv.modell.IProjektErzeuger;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;
import de.pelberel.kbst.wibe.unterstuetzung.FachlicheUnterstuetzung;
import de.pelberel.kbst.wibe.unterstuetzung.ausnahmen.NotizverwaltungNichtVorhandenAusnahme;

import java.util.Date;

import org.eclipse.jface.util.Assert;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Maske für die Kopfangaben eines Projektes.
 */
public class ProjektkopfdatenMaske extends AbstraktMaske {

    /** Id der Maske */
    public static final String ID_MASKE = "ProjektkopfdatenMaske"; //$NON-NLS-1$

    /** Id für den Namen des Projektes */
    public static final String PROJEKTNAME = "ProjektkopfdatenMaske.Name"; //$NON-NLS-1$

    /** Id für den Namen des Katalogs */
    public static final String KATALOGNAME = "ProjektkopfdatenMaske.Katalogname"; //$NON-NLS-1$

    /** ID für die Projektbezeichnung */
    public static final String PROJEKTBEZEICHNUNG = "ProjektkopfdatenMaske.Bezeichnung"; //$NON-NLS-1$

    /** ID für den Start des Projekts */
    public static final String PROJEKTSTART = "ProjektkopfdatenMaske.Projektstart"; //$NON-NLS-1$

    /** ID für das Ende des Projekts */
    public static final String PROJEKTENDE = "ProjektkopfdatenMaske.Projektende"; //$NON-NLS-1$

    /** ID für das Basisjahr des Projekts */
    public static final String BASISJAHR = "ProjektkopfdatenMaske.Basisjahr"; //$NON-NLS-1$

    /** ID für die Nutzungsdauer des Projekts */
    public static final String NUTZUNGSDAUER = "ProjektkopfdatenMaske.Nutzungsdauer"; //$NON-NLS-1$

    /** ID für die Anzahl der Berechnungsjahre des Projekts */
    public static final String BERECHNUNGSJAHRE = "ProjektkopfdatenMaske.Berechnungsjahre"; //$NON-NLS-1$

    /** ID für den Zinssatz des Projekts */
    public static final String ZINSSATZ = "ProjektkopfdatenMaske.Zinssatz"; //$NON-NLS-1$

    private TextEingabeFeld m_KatalogNameWert;

    private Label m_KatalogNameBeschriftung;

    TextEingabeFeld m_NameWert;

    private Label m_NameBeschriftung;

    private TextEingabeFeld m_BezeichnungWert;

    private DatumEingabeFeld m_AnlageDatumWert;

    private DatumEingabeFeld m_ProjektstartText;

    private DatumEingabeFeld m_ProjektendeText;

    private JahreszahlEingabeFeld m_BasisjahrText;

    private GanzzahlEingabeFeld m_AnzahlBerechnungsjahreText;

    private GanzzahlEingabeFeld m_Nutzungsdauer;

    private FliessZahlEingabeFeld m_ZinsatzText;

    private TextEingabeFeld m_ProjektleiterText;

    private TextEingabeFeld m_BearbeiterText;

    private TextEingabeFeld m_KriterienkatalogWert;

    private Button m_AbZinsung;

    Button m_Notiz;

    private DatumEingabeFeld m_Aenderungsdatum;

    private Label m_BeschriftungAenderung;

    /**
     * Notiz-Id.
     */
    Integer m_NotizId;

    /**
     * Konstruktor.
     * 
     * @param parent
     *            Parent
     * @param editierbar
     *            editierbar
     * @param mitNotizschaltflaeche
     *            Gibt an, ob die Notizschaltfläche sichtbar sein soll
     */
    public ProjektkopfdatenMaske(Composite parent, boolean editierbar, boolean mitNotizschaltflaeche) {

        // Each label and field below is added with span 1 into two columns, so every label/field
        // pair fills one row. Inserting or removing a single cell shifts every later field into
        // the wrong column.
        super(ID_MASKE, parent, editierbar);

        // Anzahl Spalten
        holenLayout().numColumns = 2;

        // Projektname
        m_NameBeschriftung = hinzufuegenBeschriftung(1, TextePV.holenText(PROJEKTNAME));
        m_NameWert = hinzufuegenTextfeld(1, false, 30);
        // The name starts read-only. Only setzenProjektnameAenderbar can unlock it.
        m_NameWert.aktivieren(false);
        m_NameWert.setzenMaxAnzahlZeichen(30);

        // Projektbezeichnung
        hinzufuegenBeschriftung(1, TextePV.holenText(PROJEKTBEZEICHNUNG));
        m_BezeichnungWert = hinzufuegenTextfeld(1, false, 50);
        m_BezeichnungWert.setzenMaxAnzahlZeichen(50);

        // Kriterienkatalogname
        m_KatalogNameBeschriftung = hinzufuegenBeschriftung(1, TextePV.holenText(KATALOGNAME));
        m_KatalogNameWert = hinzufuegenTextfeld(1, false, 50);
        m_KatalogNameWert.aktivieren(false);
        // Both flags are cleared, and no method in this class sets them again, so the catalog name
        // stays display-only.
        m_KatalogNameWert.setEnabled(false);
        m_KatalogNameWert.setzenMaxAnzahlZeichen(50);

        // Anlagedatum
        hinzufuegenBeschriftung(1, TextePV.holenText("ProjektkopfdatenMaske.Anlagedatum")); //$NON-NLS-1$
        m_AnlageDatumWert = hinzufuegenDatumfeld(1, false);
        // This is registered with a literal key instead of a constant, so observers must use the
        // same string.
        m_AnlageDatumWert.anmeldenBeobachter(this, "ProjektkopfdatenMaske.Anlagedatum"); //$NON-NLS-1$

        // Projektstart
        hinzufuegenBeschriftung(1, TextePV.holenText(PROJEKTSTART));
        m_ProjektstartText = hinzufuegenDatumfeld(1, true);
        m_ProjektstartText.anmeldenBeobachter(this, PROJEKTSTART);

        // Projektende
        hinzufuegenBeschriftung(1, TextePV.holenText(PROJEKTENDE));
        m_ProjektendeText = hinzufuegenDatumfeld(1, true);
        m_ProjektendeText.anmeldenBeobachter(this, PROJEKTENDE);

        // Basisjahr
        hinzufuegenBeschriftung(1, TextePV.holenText(BASISJAHR));
        m_BasisjahrText = hinzufuegenJahreszahlfeld(1, true);
        m_BasisjahrText.anmeldenBeobachter(this, BASISJAHR);

        // Nutzungsdauer
        hinzufuegenBeschriftung(1, TextePV.holenText(NUTZUNGSDAUER));
        m_Nutzungsdauer = hinzufuegenGanzzahlfeld(1, true, 2, new Integer(99));
        m_Nutzungsdauer.anmeldenBeobachter(this, NUTZUNGSDAUER);

        // Anzahl Berechnungsjahre
        hinzufuegenBeschriftung(1, TextePV.holenText(BERECHNUNGSJAHRE));
        m_AnzahlBerechnungsjahreText = hinzufuegenGanzzahlfeld(1, true, 2, new Integer(99));
        m_AnzahlBerechnungsjahreText.anmeldenBeobachter(this, BERECHNUNGSJAHRE);

        // Zinssatz
        hinzufuegenBeschriftung(1, TextePV.holenText(ZINSSATZ));
        m_ZinsatzText = hinzufuegenFliesszahlfeld(1, true, 3, 3, false);
        m_ZinsatzText.anmeldenBeobachter(this, ZINSSATZ);

        // This empty cell fills the label column, so the Abzinsung checkbox sits under the value
        // fields.
        hinzufuegenLeerfeld(1);
        // Abzinsung
        m_AbZinsung = hinzufuegenAuswahlfeld(1, TextePV.holenText("ProjektkopfdatenMaske.Abzinsung")); //$NON-NLS-1$

        // Projektleiter
        hinzufuegenBeschriftung(1, TextePV.holenText("ProjektkopfdatenMaske.Projektleiter")); //$NON-NLS-1$
        m_ProjektleiterText = hinzufuegenTextfeld(1, false, 20);
        // The field is 20 wide but accepts up to 30 characters.
        m_ProjektleiterText.setzenMaxAnzahlZeichen(30);

        // Bearbeiter
        hinzufuegenBeschriftung(1, TextePV.holenText("ProjektkopfdatenMaske.Bearbeiter")); //$NON-NLS-1$
        m_BearbeiterText = hinzufuegenTextfeld(1, false, 20);
        m_BearbeiterText.setzenMaxAnzahlZeichen(30);

        // Aenderungsdatum
        m_BeschriftungAenderung = hinzufuegenBeschriftung(1, TextePV.holenText("ProjektkopfdatenMaske.Aenderungsdatum")); //$NON-NLS-1$
        m_Aenderungsdatum = hinzufuegenDatumfeld(1, false);
        m_Aenderungsdatum.setEnabled(false);
        m_Aenderungsdatum.aktivieren(false);
        // This empty cell takes the first column of the next row, so the note button lands in the
        // value column.
        hinzufuegenLeerfeld(1);

        // BearbeitenNotiz
        m_Notiz = hinzufuegenSchaltflaeche(1, TextePV.holenText("ProjektkopfdatenMaske.BearbeitenNotiz")); //$NON-NLS-1$
        m_Notiz.addSelectionListener(new SelectionAdapter() {
            /**
             * (non-Javadoc)
             * 
             * @see org.eclipse.swt.events.SelectionAdapter#widgetSelected(org.eclipse.swt.events.SelectionEvent)
             */
            @Override
            public void widgetSelected(SelectionEvent e) {
                // The first click creates a note and keeps its id in m_NotizId. Later clicks edit
                // that same note, and setzenProjektKopfdatenInErzeuger passes the id on to the
                // creator.
                try {
                    if (m_NotizId != null) {
                        FachlicheUnterstuetzung.holenNotizverwaltung().bearbeiteKommentar(m_NotizId.intValue());
                    }
                    else {
                        m_NotizId = new Integer(FachlicheUnterstuetzung.holenNotizverwaltung().erzeugeKommentar());
                    }
                }
                catch (NotizverwaltungNichtVorhandenAusnahme ex) {
                    // Without note management the button is switched off on the first failed
                    // click, so no further attempts are made.
                    m_Notiz.setEnabled(false);
                }
            }
        });
        m_Notiz.setVisible(mitNotizschaltflaeche);
        // The button's visibility comes from the constructor flag, but whether it is enabled
        // depends only on whether note management can be obtained here.
        try {
            // Wenn die Notizverwaltung am Arbeitsplatz vorhanden ist, ist der Notizbutton auch erreichbar
            FachlicheUnterstuetzung.holenNotizverwaltung();
        } catch (NotizverwaltungNichtVorhandenAusnahme ex) {
            m_Notiz.setEnabled(false);
        }
    }

    /**
     * Mit dem übergebenen Wert wird festgelegt, ob der Projektname editierbar sein soll.
     * 
     * @param aenderbar
     *            <code>true</code>, wenn der Projektname editiert werden kann; <code>false</code> sonst
     */
    public void setzenProjektnameAenderbar(boolean aenderbar) {
        // Both flags are switched together, matching how the constructor locks the field.
        m_NameWert.setEnabled(aenderbar);
        m_NameWert.aktivieren(aenderbar);
    }

    /**
     * Setzt den Projektnamen.
     * 
     * @param pProjektname
     *            Projektname
     */
    public void setzenProjektname(String pProjektname) {
        m_NameWert.setzenText(pProjektname);
    }

    /**
     * Setzt die Eigenschaften des Projektes in die Maske.
     * 
     * @param pProjekt
     *            Projekt, dessen Kopfdaten angezeigt werden sollen
     */
    public void setzenProjektKopfdaten(ProjektWO pProjekt) {
        if (pProjekt != null) {

            // The note id is taken from the project. The null branch below clears the fields,
            // the checkbox and m_NotizId.
            m_NotizId = pProjekt.holenNotizId();

            m_KatalogNameWert.setzenText(pProjekt.holenKriterienkatalogInfo().holenName());
            m_ProjektstartText.setzenDatum(pProjekt.holenProjektstart());
            m_ProjektendeText.setzenDatum(pProjekt.holenProjektende());
            m_BasisjahrText.setzenZahl(pProjekt.holenBasisjahr());
            m_AnzahlBerechnungsjahreText.setzenZahl(pProjekt.holenBerechnungsjahre());
            m_ZinsatzText.setzenZahl(pProjekt.holenZinssatz());
            m_ProjektleiterText.setzenText(pProjekt.holenProjektleiter());
            m_BearbeiterText.setzenText(pProjekt.holenBearbeiter());
            m_AnlageDatumWert.setzenDatum(pProjekt.holenAnlagedatum());
            m_NameWert.setzenText(pProjekt.holenName());
            m_BezeichnungWert.setzenText(pProjekt.holenBezeichnung());
            m_Nutzungsdauer.setzenZahl(pProjekt.holenNutzungsdauer());
            m_AbZinsung.setSelection(pProjekt.istAbzinsung());
            m_Aenderungsdatum.setzenDatum(pProjekt.holenAenderungszeit());

        }
        else {

            m_KatalogNameWert.loeschenText();
            m_ProjektstartText.loeschenText();
            m_ProjektendeText.loeschenText();
            m_BasisjahrText.loeschenText();
            m_AnzahlBerechnungsjahreText.loeschenText();
            m_ZinsatzText.loeschenText();
            m_ProjektleiterText.loeschenText();
            m_BearbeiterText.loeschenText();
            m_AnlageDatumWert.loeschenText();
            m_NameWert.loeschenText();
            m_BezeichnungWert.loeschenText();
            m_Nutzungsdauer.loeschenText();
            m_Aenderungsdatum.loeschenText();
            m_AbZinsung.setSelection(false);
            m_NotizId = null;
        }
    }

    /**
     * Die Funktion prüft, ob alle Pflichtfelder gefüllt wurden. Das Anlagedatum ist hier nicht gemeint, sondern nur die, die auch editierbar sind.
     * 
     * @return TRUE, wenn alle gefüllt sind, sonst FALSE
     */
    public boolean sindPflichtFelderGefuellt() {

        // Gucken, ob die editierbaren und notwendigen Felder einen Text haben.
        if (m_ProjektstartText.holenText().length() > 0 && m_ProjektendeText.holenText().length() > 0
                && m_BasisjahrText.holenText().length() > 0 && m_Nutzungsdauer.holenText().length() > 0
                && m_AnzahlBerechnungsjahreText.holenText().length() > 0 && m_ZinsatzText.holenText().length() > 0) {
            // Only non-empty text is checked here, not whether the values parse. Name and
            // Bezeichnung are not required.
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Mit dieser Methode werden die Daten der Maske in den Erzeuger für Projekte übertragen.
     * 
     * @param pProjektErzeuger
     *            Zu übertragendes Projekt
     * @throws DatumUngueltigAusnahme
     *             wenn das Datum ungültig ist
     * @throws JahresZahlUngueltigAusnahme
     *             wenn die Jahreszahl ungültig ist
     */
    public void setzenProjektKopfdatenInErzeuger(IProjektErzeuger pProjektErzeuger)
            throws DatumUngueltigAusnahme, JahresZahlUngueltigAusnahme {

        // No step is rolled back. If a date or year read below throws, the setters already called
        // have changed the creator.
        pProjektErzeuger.setzenName(m_NameWert.holenText());
        pProjektErzeuger.setzenAbzinsung(new Boolean(m_AbZinsung.getSelection()));
        pProjektErzeuger.setzenAnlagedatum(m_AnlageDatumWert.holenDatum());
        pProjektErzeuger.setzenBasisjahr(m_BasisjahrText.holenJahreszahl());
        pProjektErzeuger.setzenBearbeiter(m_BearbeiterText.holenText());
        pProjektErzeuger.setzenBezeichnung(m_BezeichnungWert.holenText());
        pProjektErzeuger.setzenBerechnungsjahre(m_AnzahlBerechnungsjahreText.holenZahl());
        pProjektErzeuger.setzenNutzungsdauer(m_Nutzungsdauer.holenZahl());
        pProjektErzeuger.setzenProjektende(m_ProjektendeText.holenDatum());
        pProjektErzeuger.setzenProjektleiter(m_ProjektleiterText.holenText());
        pProjektErzeuger.setzenProjektstart(m_ProjektstartText.holenDatum());
        pProjektErzeuger.setzenZinssatz(m_ZinsatzText.holenZahl());
        pProjektErzeuger.setzenNotizId(m_NotizId);
    }

    /**
     * Setzt das Anlagedatum.
     * 
     * @param datum
     *            das Anlagedatum.
     */
    public void setzenAnlagedatum(Date datum) {
        // A null date fails the JFace assertion instead of clearing the field.
        // setzenProjektKopfdaten(null) is what clears it.
        Assert.isNotNull(datum, getClass() + "setzenAnlagedatum:datum"); //$NON-NLS-1$
        m_AnlageDatumWert.setzenDatum(datum);
    }

    /**
     * Setzt den Katalognamen.
     * 
     * @param katalog
     *            der Katalog. Wenn er <code>null</code> ist, so wird ein leerer String gesetzt.
     */
    public void setzenKatalogInfo(KatalogIO katalog) {
        // A null catalog shows an empty name rather than failing.
        m_KatalogNameWert.setzenText(katalog != null ? katalog.holenName() : ""); //$NON-NLS-1$
    }
}
