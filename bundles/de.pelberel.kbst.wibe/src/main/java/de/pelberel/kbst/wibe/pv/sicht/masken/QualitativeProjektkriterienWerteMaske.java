package de.pelberel.kbst.wibe.pv.sicht.masken;

import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.Protokollierung;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.basis.swt.MehrZeilenTextEingabeFeld;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.kv.ausnahmen.KriteriumNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.kv.modell.KriteriumWO;
import de.pelberel.kbst.wibe.kv.modell.OptionstextWO;
import de.pelberel.kbst.wibe.kv.modell.OptionstextWOListe;
import de.pelberel.kbst.wibe.pv.TextePV;
import de.pelberel.kbst.wibe.pv.modell.IQualitativeKriterienBewerter;
import de.pelberel.kbst.wibe.pv.modell.ProjektkriteriumWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektkriteriumWOListe;
import de.pelberel.kbst.wibe.pv.modell.QualitativeBewertungWO;
import de.pelberel.kbst.wibe.pv.modell.QualitativesProjektkriteriumWO;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.util.Assert;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

/**
 * Maske fuer die Anzeige der Bewertung eines qualitativen Projektkriteriums.
 * <br>Hier kann die Bewertung geaendert und eine Notiz zum Projektkriterium
 * bearbeitet werden.
 */
public class QualitativeProjektkriterienWerteMaske extends AbstraktMaske {

    /**
     * Kennung dieser Maske
     */
    public static final String ID_MASKE = "QualitativeProjektkriterienWerteMaske"; //$NON-NLS-1$

    /**
     * Kennung fuer die Meldungserzeugung, falls ein Kriterium ausgewaehlt wurde.
     */
    public static final String ID_KRITERIUMAUSGEWAEHLT = "QualitativeProjektkriterienWerteMaskeKriteriumAusgewaehlt";

    /**
     * Kennung fuer die Meldungserzeugung, falls eine Auswahl der Faktoren getroffen wurde.
     */
    public static final String ID_FAKTORGEWAEHLT = "QualitativeProjektkriterienWerteMaskeFaktorAusgewaehlt";

    /**
     * Kennung fuer die Meldungserzeugung, falls eine Notiz bearbeitet werden soll.
     */
    public static final String ID_NOTIZBEARBEITEN = "QualitativeProjektkriterienWerteMaskeNotiz";

    /**
     * Spalte mit der Stufe
     */
    private static final int SPALTE_STUFE = 0;

    /**
     * Spalte mit der Bezeichnung
     */
    private static final int SPALTE_BEZEICHNUNG = 1;

    /**
     * Spalte mit der Notiz
     */
    private static final int SPALTE_NOTIZ = 2;

    /**
     * Spalte mit den Gewichten
     */
    private static final int SPALTE_GEWICHT = 3;

    /**
     * Spalte mit den Faktoren
     */
    private static final int SPALTE_FAKTOR = 4;

    /**
     * Spalte mit den Produkten
     */
    private static final int SPALTE_PRODUKT = 5;

    /**
     * Kennung des TableEditors, mit dem in der Tabelle eine Liste zur Auswahl angezeigt wird.
     */
    private static final String ID_FELD = "QualitativeProjektkriterienWerteMaske.Editor";

    /**
     * Tabelle mit den qualitativen Details pro Kriterium, das sind: <br>Stufe, 
     * Bezeichnung, Notiz, Gewicht, Faktor, Produkt
     */
    private Table m_Kriterientabelle;

    /**
     * Schaltfaeche um eine Notiz bearbeiten zu koennen.
     * Ist nur sichtbar, wenn die Maske als bearbeitbar gesetzt
     * wurde.
     */
    private Button m_Notizbearbeiten;

    /**
     * Maske fuer die Produktsumme.
     */
    private ProduktsummeMaske m_Produktsumme;

    /**
     * Feld fuer die Beschreibung eines ausgewaehlten Projektkriteriums.
     */
    MehrZeilenTextEingabeFeld m_Information;

    /**
     * Maske fuer den Kennwert.
     */
    private KennwertMaske m_Kennwert;

    /**
     * Liste mit Auswahllisten fuer die Faktoren, die zu den Projektkriterien gehoeren.
     */
    private HashSet m_FaktorenAuswahlListen = new HashSet();

    /**
     * Konstruktor der Maske zur Anzeige
     * der qualitativen Projektkriterien.
     * @param parent 
     * passendes Kompositobjekt, in das diese Instanz eingebettet werden soll
     * @param editierbar
     * <ul>
     * <li>true -> die Maske kann bearbeitet werden.</li>
     * <li>false -> die Maske dient ausschliesslich
     * zur Anzeige und kann nicht bearbeitet werden.</li>
     * </ul>
     */
    public QualitativeProjektkriterienWerteMaske(Composite parent, boolean editierbar) {

        super(ID_MASKE, parent, editierbar);

        //Layout festlegen
        holenLayout().numColumns = 3;

        //Kriterientabelle erzeugen, die die qualitativen Details pro Kriterium enthaelt 
        m_Kriterientabelle = new Table(this, SWT.FULL_SELECTION | SWT.BORDER);
        // A read-only table takes the parent's background so it does not look like an input field.
        if (!istEditierbar()) {
            m_Kriterientabelle.setBackground(parent.getBackground());
        }
        m_Kriterientabelle.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent e) {
                // Runs only on a selection event, so exactly one row is selected, as
                // holenAktuelleAuswahl requires; the table is single-selection.
                QualitativesProjektkriteriumWO qpk = holenAktuelleAuswahl();
                try {
                    KriteriumWO kriterium = WiBeFabrik.holenKatalogInformation().holenKriterium(qpk.holenKatalogkriterium().holenID());
                    // A catalogue criterion without information text clears the field instead of
                    // keeping the previous criterion's text.
                    m_Information.setzenText(kriterium.holenInformation() == null ? "" : kriterium.holenInformation().holenText());
                } catch (KriteriumNichtVorhandenAusnahme ausnahme) {
                    Protokollierung.protokollierenFehler(Einschub.holenInstanz(), ausnahme);
                } catch (DatenbanktreiberNichtVorhandenAusnahme ausnahme) {
                    Protokollierung.protokollierenFehler(Einschub.holenInstanz(), ausnahme);
                } catch (DatenbankverbindungNichtHergestelltAusnahme ausnahme) {
                    Protokollierung.protokollierenFehler(Einschub.holenInstanz(), ausnahme);
                } catch (ZugriffVerweigertAusnahme ausnahme) {
                    Protokollierung.protokollierenFehler(Einschub.holenInstanz(), ausnahme);
                }
                benachrichtigenBeobachter(EINTRAG_AUSGEWAEHLT, ID_KRITERIUMAUSGEWAEHLT);
            }

        });
        m_Kriterientabelle.setHeaderVisible(true);
        m_Kriterientabelle.setLinesVisible(true);
        hinzufuegenKomposite(3, m_Kriterientabelle);
        TableColumn spalte = new TableColumn(m_Kriterientabelle, SWT.LEFT);
        spalte.setText(TextePV.holenText("QualitativeProjektkriterienWerteMaske.Stufe"));
        spalte.setWidth(berechnenBreite(8));
        spalte = new TableColumn(m_Kriterientabelle, SWT.LEFT);
        spalte.setText(TextePV.holenText("QualitativeProjektkriterienWerteMaske.Bezeichnung"));
        spalte.setWidth(berechnenBreite(30));
        spalte = new TableColumn(m_Kriterientabelle, SWT.CENTER);
        spalte.setText(TextePV.holenText("QualitativeProjektkriterienWerteMaske.Notiz"));
        spalte.setWidth(berechnenBreite(8));
        spalte = new TableColumn(m_Kriterientabelle, SWT.LEFT);
        spalte.setText(TextePV.holenText("QualitativeProjektkriterienWerteMaske.Gewicht"));
        spalte.setWidth(berechnenBreite(8));
        spalte = new TableColumn(m_Kriterientabelle, SWT.LEFT);
        spalte.setText(TextePV.holenText("QualitativeProjektkriterienWerteMaske.Faktor"));
        spalte.setWidth(berechnenBreite(8));
        spalte = new TableColumn(m_Kriterientabelle, SWT.LEFT);
        spalte.setText(TextePV.holenText("QualitativeProjektkriterienWerteMaske.Produkt"));
        spalte.setWidth(berechnenBreite(8));

        //Schaltflaeche fuer den Zugriff zum Editieren einer Notiz zum ausgewaehlten Projektkriterium
        m_Notizbearbeiten = hinzufuegenSchaltflaeche(1, TextePV.holenText("QualitativeProjektkriterienWerteMaske.NotizBearbeiten"));
        // The note button stays in the layout but is hidden, so the grid cell arrangement is the
        // same in both modes.
        if (!istEditierbar()) {
            m_Notizbearbeiten.setVisible(false);
        }
        m_Notizbearbeiten.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent e) {
                benachrichtigenBeobachter(EINTRAG_AUSGEWAEHLT, ID_NOTIZBEARBEITEN);
            }

        });

        //Freiraum vor der Produktsumme
        hinzufuegenLeerfeld(1);

        //Maske fuer die Produktsumme der Bewertung
        m_Produktsumme = new ProduktsummeMaske(this);
        GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_END | GridData.VERTICAL_ALIGN_FILL);
        gridData.horizontalSpan = 1;
        m_Produktsumme.setLayoutData(gridData);

        //Anzeigebereich fuer Informationen zu einem Projektkriterium
        hinzufuegenBeschriftung(2, TextePV.holenText("QualitativeProjektkriterienWerteMaske.Information"));

        //Maske fuer den Kennwert
        m_Kennwert = new KennwertMaske(this);
        gridData = new GridData(GridData.HORIZONTAL_ALIGN_END | GridData.VERTICAL_ALIGN_FILL);
        gridData.horizontalSpan = 1;
        m_Kennwert.setLayoutData(gridData);

        //Anzeigebereich fuer den Kriteriumstext eines ausgewaehlten Projektkriteriums
        m_Information = hinzufuegenMehrzeilenTextfeld(3, SWT.DEFAULT, 4);
        // The information field is for display only and is never edited by the user.
        m_Information.aktivieren(false);

    }

    /**
     * Setzen der qualitativen Projektkriterien, das sind: <br>Stufe, 
     * Bezeichnung, Notiz, Gewicht, Faktor, Produkt <br>sowie der Wert
     * der Produktsumme.
     * @param bewerter
     * Das Objekt, das uetber qualitative Projektkriterien verfuegt.<br>
     * <em>Darf nicht null sein.</em>
     */
    public void setzenDaten(IQualitativeKriterienBewerter bewerter) {

        Assert.isNotNull(bewerter, this.getClass() + ":setzenDaten:bewerter"); //$NON-NLS-1$

        // The current selection is only checked for a non-null data object here; it is not
        // restored after the rows are rebuilt, so the selection is lost on each call.
        TableItem[] auswahl = m_Kriterientabelle.getSelection();
        List aList = new ArrayList();
        if (auswahl.length > 0) {
            ProjektkriteriumWO kriterium = (ProjektkriteriumWO) auswahl[0].getData();
            Assert.isNotNull(kriterium, ":setzenDaten:kriterium");
        }
        // Removing the rows does not dispose the combo boxes placed over them, so each editor's
        // control is disposed explicitly and the set emptied; otherwise the old combos would
        // remain as orphaned children of the table after every reload.
        m_Kriterientabelle.removeAll();
        for (Iterator it = m_FaktorenAuswahlListen.iterator(); it.hasNext();) {
            final TableEditor tab = (TableEditor) it.next();
            tab.getEditor().dispose();
        }
        m_FaktorenAuswahlListen.clear();

        ProjektkriteriumWOListe liste = bewerter.holenProjektkriterien();

        for (int i = 0; i < liste.holenAnzahl(); i++) {
            QualitativesProjektkriteriumWO kriterium = (QualitativesProjektkriteriumWO) liste.holenProjektkriterium(i);
            QualitativeBewertungWO bewertung = kriterium.holenBewertung();
            Integer kriteriumID = kriterium.holenKatalogkriterium().holenID();
            // Every criterion in the bewerter's list must also be known to it by ID, because
            // weight, product and option texts below are all looked up by that ID.
            Assert.isTrue(bewerter.enthaeltProjektKriterium(kriteriumID), this.getClass() + ":setzenDaten:enthaeltProjektKriterium"); //$NON-NLS-1$

            TableItem item = new TableItem(m_Kriterientabelle, SWT.NULL);
            item.setData(kriterium);
            item.setText(SPALTE_STUFE, kriterium.holenKatalogkriterium().holenStufe());
            item.setText(SPALTE_BEZEICHNUNG, kriterium.holenKatalogkriterium().holenBezeichnung());
            // The note column only marks whether a note exists, with "X", not its content.
            item.setText(SPALTE_NOTIZ, kriterium.holenNotizID() == null ? "" : "X");

            Integer gewichtung = bewerter.holenGewichtung(kriteriumID);
            item.setText(SPALTE_GEWICHT, gewichtung == null ? "" : String.valueOf(gewichtung.intValue()));

            Integer faktor;
            if (bewertung != null && bewertung.holenFaktor() != null) {
                faktor = bewertung.holenFaktor();
            } else {
                // A criterion without a rating, or with a rating lacking a factor, is shown with
                // factor 0.
                faktor = new Integer(0);
            }

            // Only in editable mode does each row get a combo box for the factor; otherwise the
            // factor is plain text and no editor is registered, so schreibenDatenInBewerter must
            // not be used on a read-only mask.
            if (istEditierbar()) {
                TableEditor bearbeiter = new TableEditor(m_Kriterientabelle);
                CCombo feld = erzeugenComboBox(bewerter.holenOptionstexte(kriteriumID), m_Kriterientabelle, faktor);
                bearbeiter.grabHorizontal = true;
                bearbeiter.setEditor(feld, item, SPALTE_FAKTOR);
                m_FaktorenAuswahlListen.add(bearbeiter);
                aList.add(bearbeiter.getEditor());

//                 Objekt am Tabelleneintrag garantiert eindeutigen
//                 Zugriff auf den Feldeditor...
                item.setData(ID_FAKTORGEWAEHLT, feld);
            } else {
                item.setText(SPALTE_FAKTOR, String.valueOf(faktor.intValue()));
            }

            Integer produkt = bewerter.holenProdukt(kriteriumID);
            // An unknown product is shown as an empty cell rather than 0.
            item.setText(SPALTE_PRODUKT, produkt == null ? "" : String.valueOf(produkt));
        }

        //Die Tabulatoren der Zeilen voneinander separieren
        //und damit die Tabreihenfolge einstellen
        Iterator aIt = aList.iterator();
        // Copies the combos in row order into an array, so Tab moves from one row's factor
        // selection to the next; in read-only mode the tab list is empty.
        Control[] cs = new Control[aList.size()];
        int z = 0;
        while (aIt.hasNext()) {
            Control c = (Control) aIt.next();
            cs[z] = c;
            z++;
        }
        m_Kriterientabelle.setTabList(cs);

        // Sum and key value are taken from the bewerter after all rows are built, so they reflect
        // the same state as the table.
        m_Produktsumme.setzenProduktsumme( bewerter.holenProduktSumme());
        m_Kennwert.setzenWert(bewerter.holenKennwert());

    }

    /**
     * Aktualisieren der Daten in Form der
     * qualitativen Projektkriterien, die uetber <b>bewerter</b>
     * bezogen werden.
     * <br>Diese Maske muss hierzu instanziiert <b>und</b> daten-
     * gebunden sein.
     * @param bewerter
     * Das Objekt, das uetber qualitative Projektkriterien verfuegt.<br>
     * <em>Darf nicht null sein.</em>
     */
    public void aktualisierenDaten(IQualitativeKriterienBewerter bewerter) {

        Assert.isNotNull(bewerter, this.getClass() + ":setzenQualitativeProjektkriterien:bewerter"); //$NON-NLS-1$

        ProjektkriteriumWOListe liste = bewerter.holenProjektkriterien();

        // Rows are addressed by position, so this relies on the bewerter returning the same
        // criteria in the same order and count as at the last setzenDaten; a longer list makes
        // getItem throw. Only note marker, product, sum and key value are refreshed; factor combos
        // are left as they are.
        for (int i = 0; i < liste.holenAnzahl(); i++) {
            QualitativesProjektkriteriumWO kriterium = (QualitativesProjektkriteriumWO) liste.holenProjektkriterium(i);
            kriterium.holenBewertung();
            Integer kriteriumID = kriterium.holenKatalogkriterium().holenID();

            TableItem item = m_Kriterientabelle.getItem(i);
            item.setText(SPALTE_NOTIZ, kriterium.holenNotizID() == null ? "" : "X");
            Integer produkt = bewerter.holenProdukt(kriteriumID);
            item.setText(SPALTE_PRODUKT, produkt == null ? "" : String.valueOf(produkt));
        }

        m_Produktsumme.setzenProduktsumme(bewerter.holenProduktSumme());
        m_Kennwert.setzenWert(bewerter.holenKennwert());

    }

    /**
     * Zugriff auf die aktuell in der Tabelle angezeigten Daten im Format
     * der geladenen Bewertung, die nur die Faktoren enthalten.<br>
     * Der Bewerter wird dabei entsprechend manipuliert und die Daten ersetzt.
     * @param bewerter
     * Das Objekt, das uetber qualitative Projektkriterien verfuegt.<br>
     */
    public void schreibenDatenInBewerter(IQualitativeKriterienBewerter bewerter) {
        // In read-only mode no row carries a combo, so nothing is written and the bewerter stays
        // unchanged.
        if (istEditierbar()) {
            TableItem[] auswahl = m_Kriterientabelle.getItems();
            for (int i = 0; i < auswahl.length; i++) {

                TableItem item = auswahl[i];
                ProjektkriteriumWO krit = (ProjektkriteriumWO) item.getData();
                CCombo faktorListe = (CCombo) item.getData(ID_FAKTORGEWAEHLT);
                // Every row must have a combo box, which holds only when setzenDaten ran on an
                // editable mask.
                Assert.isNotNull(faktorListe, ":schreibenDatenInBewerter:faktor");
                Integer faktor = new Integer(faktorListe.getSelectionIndex());
                // The appended space keeps substring(0, 2) in range when the combo text has only
                // one character, such as "5" after the selection listener has shortened it.
                String text = faktorListe.getText() + " ";
                // The factor is read back from the first two characters of the visible combo text,
                // not from the selection index computed above, which is overwritten. Example: "3
                // hoch" plus a space gives "3 " and then "3"; "12 sehr hoch" gives "12". A factor
                // of three or more digits would be cut to its first two, and a text not starting
                // with a number makes Integer.valueOf throw NumberFormatException.
                text = text.substring(0, 2).trim();
                faktor = Integer.valueOf(text);
                bewerter.aktualisierenBewertung(krit.holenKatalogkriterium().holenID(), faktor);
            }
            return;
        }
    }

    /**
     * Setzen der qualitativen Projektkriterien, das sind: <br>Stufe, 
     * Bezeichnung, Notiz, Gewicht, Faktor, Produkt <br>sowie der Wert
     * der Produktsumme.
     * <br>Diese Maske muss hierzu instanziiert <b>und</b> daten-
     * gebunden sein.
     * <br><b>Wird nicht mehr verwendet.</b>
     * @param bewerter
     * Das Objekt, das uetber qualitative Projektkriterien verfuegt.<br>
     * <em>Darf nicht null sein.</em>
     */
    private void setzenQualitativeProjektkriterienFuerDarstellung_(IQualitativeKriterienBewerter bewerter) {

        Assert.isNotNull(bewerter, this.getClass() + ":setzenQualitativeProjektkriterien:bewerter"); //$NON-NLS-1$

        ProjektkriteriumWOListe liste = bewerter.holenProjektkriterien();

        for (int i = 0; i < liste.holenAnzahl(); i++) {
            QualitativesProjektkriteriumWO kriterium = (QualitativesProjektkriteriumWO) liste.holenProjektkriterium(i);
            QualitativeBewertungWO bewertung = kriterium.holenBewertung();
            Integer kriteriumID = kriterium.holenKatalogkriterium().holenID();
            Assert.isTrue(bewerter.enthaeltProjektKriterium(kriteriumID), this.getClass() + ":setzenQualitativeProjektkriterienFuerDarstellung:enthaeltProjektKriterium"); //$NON-NLS-1$

            TableItem item = new TableItem(m_Kriterientabelle, SWT.NULL);
            item.setData(kriterium);
            item.setText(SPALTE_STUFE, kriterium.holenKatalogkriterium().holenStufe());
            item.setText(SPALTE_BEZEICHNUNG, kriterium.holenKatalogkriterium().holenBezeichnung());
            item.setText(SPALTE_NOTIZ, kriterium.holenNotizID() == null ? "" : "X");

            Integer gewichtung = bewerter.holenGewichtung(kriteriumID);
            item.setText(SPALTE_GEWICHT, gewichtung == null ? "" : String.valueOf(gewichtung.intValue()));
            if (bewertung != null && bewertung.holenFaktor() != null) {
                Integer faktor = bewertung.holenFaktor();
                // Negative factors are shown as an empty cell in this display variant.
                item.setText(SPALTE_FAKTOR, faktor.intValue() < 0 ? "" : String.valueOf(faktor.intValue()));
                Integer produkt = bewerter.holenProdukt(kriteriumID);
                item.setText(SPALTE_PRODUKT, produkt == null ? "" : String.valueOf(produkt));
            }
        }
        m_Produktsumme.setzenProduktsumme(bewerter.holenProduktSumme());
        m_Kennwert.setzenWert(bewerter.holenKennwert());

    }

    /**
     * Setzen der qualitativen Projektkriterien, das sind: <br>Stufe, 
     * Bezeichnung, Notiz, Gewicht, Faktor, Produkt <br>sowie der Wert
     * der Produktsumme.
     * <br>Diese Maske muss hierzu instanziiert <b>und</b> daten-
     * gebunden sein.
     * <br><b>Wird nicht mehr verwendet.</b>
     * @param bewerter
     * 
     * Das Objekt, das uetber qualitative Projektkriterien verfuegt.<br>
     * <em>Darf nicht null sein.</em>
     */
    private void setzenQualitativeProjektkriterienFuerBewerten_(IQualitativeKriterienBewerter bewerter) {

        Assert.isNotNull(bewerter, this.getClass() + ":setzenQualitativeProjektkriterien:bewerter"); //$NON-NLS-1$

        ProjektkriteriumWOListe liste = bewerter.holenProjektkriterien();

        for (int i = 0; i < liste.holenAnzahl(); i++) {
            QualitativesProjektkriteriumWO kriterium = (QualitativesProjektkriteriumWO) liste.holenProjektkriterium(i);
            QualitativeBewertungWO bewertung = kriterium.holenBewertung();
            Integer kriteriumID = kriterium.holenKatalogkriterium().holenID();
            Assert.isTrue(bewerter.enthaeltProjektKriterium(kriteriumID), this.getClass() + ":setzenQualitativeProjektkriterienFuerBewerten:enthaeltProjektKriterium"); //$NON-NLS-1$

            TableItem item = new TableItem(m_Kriterientabelle, SWT.NULL);
            item.setData(kriterium);
            item.setText(SPALTE_STUFE, kriterium.holenKatalogkriterium().holenStufe());
            item.setText(SPALTE_BEZEICHNUNG, kriterium.holenKatalogkriterium().holenBezeichnung());
            item.setText(SPALTE_NOTIZ, kriterium.holenNotizID() == null ? "" : "X");

            Integer gewichtung = bewerter.holenGewichtung(kriteriumID);
            item.setText(SPALTE_GEWICHT, gewichtung == null ? "" : String.valueOf(gewichtung.intValue()));
            Integer faktor = new Integer(0);
            if (bewertung != null && bewertung.holenFaktor() != null) {
                faktor = bewertung.holenFaktor();
            }
            TableEditor bearbeiter = new TableEditor(m_Kriterientabelle);
            CCombo feld = erzeugenComboBox(bewerter.holenOptionstexte(kriteriumID), m_Kriterientabelle, faktor);
            bearbeiter.grabHorizontal = true;
            bearbeiter.setEditor(feld, item, SPALTE_FAKTOR);
            m_FaktorenAuswahlListen.add(bearbeiter);
            item.setData(ID_FAKTORGEWAEHLT, feld);

            Integer produkt = bewerter.holenProdukt(kriteriumID);
            item.setText(SPALTE_PRODUKT, produkt == null ? "" : String.valueOf(produkt));
        }

        m_Produktsumme.setzenProduktsumme(bewerter.holenProduktSumme());
        m_Kennwert.setzenWert(bewerter.holenKennwert());

    }

    /**
     * Erzeugen der ComboBox fuer eine Faktor-Auswahl fuer die Bewertung.
     * @param liste
     * enthaelt die Optionstexte mit den Faktoren und Bezeichnungen der Faktoren.
     * @param parent
     * das passende Kompositum
     * @param vorAuswahl
     * die Vorbelegung der Combo-Box
     * @return
     * das erzeugte Objekt
     */
    private CCombo erzeugenComboBox(OptionstextWOListe liste, Composite parent, Integer vorAuswahl) {

        Assert.isNotNull(liste, this.getClass() + ":erzeugenComboBox:liste"); //$NON-NLS-1$

        final CCombo combo = new CCombo(parent, SWT.LEFT_TO_RIGHT | SWT.READ_ONLY);
        combo.setBackground(parent.getBackground());
        for (int i = 0; i < liste.holenAnzahl(); i++) {
            OptionstextWO wo = liste.holenOptionstext(i);
            Integer faktor = wo.holenFaktor();
            String bez = wo.holenBezeichnung() == null ? "" : wo.holenBezeichnung();
            String text = faktor + " " + bez;
            combo.add(text);
        }
        // Sizes the drop-down to show every option without scrolling.
        combo.setVisibleItemCount(liste.holenAnzahl());
        // The preset factor is used directly as a list index, so this only selects the matching
        // option when the option list is ordered with factor n at position n, starting at 0. A
        // factor of 0 (the default for unrated criteria) selects the first entry.
        combo.select(vorAuswahl == null ? 0 : vorAuswahl.intValue());
        // Overwrites the displayed text with the bare factor, so a preset of 2 shows "2" rather
        // than the option label; a null preset shows "null".
        combo.setText(String.valueOf(vorAuswahl));
        combo.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent e) {
                String text = combo.getText() + " ";
                // After a choice the combo shows only the leading factor, for example "3 " out of
                // "3 hoch", so the narrow factor column holds just the number; the full label
                // stays in the drop-down list.
                text = text.substring(0, 2);

                // Observers are notified before the text is shortened, so a listener that reads
                // the combo text at this point still sees the full option label.
                benachrichtigenBeobachter(FELD_MODIFIZIERT, ID_FAKTORGEWAEHLT);
                combo.setText(text);
            }

        });

        return combo;
    }

    /**
     * Liefert das aktuell ausgewaehlte qualitative Projektkriterium.
     * @return ausgewaehltes Projektkriterium. Darf nicht <code>null</code> sein!
     */
    public QualitativesProjektkriteriumWO holenAktuelleAuswahl() {
        TableItem[] auswahl = m_Kriterientabelle.getSelection();
        // Requires exactly one selected row; calling this with no selection fails the assertion.
        Assert.isTrue(auswahl.length == 1, this.getClass() + ":holenAktuelleAuswahl:auswahl.length > 0"); //$NON-NLS-1$
        QualitativesProjektkriteriumWO kriterium = (QualitativesProjektkriteriumWO) auswahl[0].getData();
        Assert.isNotNull(kriterium, this.getClass() + ":holenAktuelleAuswahl:kriterium"); //$NON-NLS-1$
        return kriterium;
    }

}
