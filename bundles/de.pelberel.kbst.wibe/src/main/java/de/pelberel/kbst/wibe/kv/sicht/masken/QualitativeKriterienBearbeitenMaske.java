/*
 * Shows the qualitative criteria of a main group in a two-column table, with each row's label and
 * weight, and a final row holding the sum of all weights. Each weight cell is covered by an
 * integer input field attached through a TableEditor and registered as an observer under the name
 * ZEILE_ plus its row index; benachrichtigen uses that index to write the weight into the
 * criterion and refresh the sum. Selecting a row first writes the designation and information text
 * being edited back into the previously selected criterion, then loads the new one into those
 * fields. setzenKriterien must run before any row selection or weight notification, because both
 * read m_Kriterien.
 */
package de.pelberel.kbst.wibe.kv.sicht.masken;

import de.pelberel.kbst.wibe.basis.Protokollierung;
import de.pelberel.kbst.wibe.basis.swt.AbstraktEingabeFeld;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.basis.swt.GanzzahlEingabeFeld;
import de.pelberel.kbst.wibe.basis.swt.MehrZeilenTextEingabeFeld;
import de.pelberel.kbst.wibe.basis.swt.TextEingabeFeld;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.kv.TexteKV;
import de.pelberel.kbst.wibe.kv.modell.ElementWO;
import de.pelberel.kbst.wibe.kv.modell.HauptgruppeWO;
import de.pelberel.kbst.wibe.kv.modell.InformationsTextWO;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.kv.modell.KriteriumWOListe;
import de.pelberel.kbst.wibe.kv.modell.QualitativesKriteriumWO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.util.Assert;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

/**
 * Maske zum Bearbeiten von Qualitativen Kriterien.
 * 
 * Beobachtete Eingabefelder: Gewichtsfelder der Tabelle (ZEILE_+x)
 */
public class QualitativeKriterienBearbeitenMaske extends AbstraktMaske {
    /**
     * Kennung der Maske.
     */
    public static final String ID_MASKE = "QualitativeKriterienBearbeitenMaske";

    /**
     * Kennung für das Signal, dass die Optionstexte bearbeitet werden sollen.
     */
    public static final String ID_OPTIONSTEXTE = ID_MASKE + ".Optionstexte";

    /**
     * Kennung für ein ausgewähltes Kriterium.
     */
    public static final String ID_KRITERIUM_AUSGEWAEHLT = ID_MASKE + ".Kriterium_ausgewaehlt";

    /**
     * Kennung für die Bezeichnung.
     */
    public static final String ID_BEZEICHNUNG = ID_MASKE + ".Bezeichnung";

    /**
     * Column index used with TableItem.setText for the criterion label.
     */
    private static final int SPALTE_KRITERIUM = 0;

    /**
     * Column index for the weight text and for the cell the integer editor covers.
     */
    private static final int SPALTE_GEWICHT = 1;

    /**
     * Prefix of each weight field's observer name; benachrichtigen strips its length, so "ZEILE_3"
     * yields "3" and row index 3.
     */
    private String ZEILE_ = "ZEILE_";

    /**
     * Stored as the data of the sum row, so the selection listener can tell that row apart from
     * criterion rows.
     */
    String SUMME = "SUMME";

    private int TABELLEN_HOEHE = 10;

    /**
     * Height of the information text field, passed to hinzufuegenMehrzeilenTextfeld.
     */
    private int INFORMATIONSFELD_HOEHE = 4;

    private static final String ID_FELD = ID_MASKE + ".Editor";

    /**
     * Supplies the stage prefix put in front of every criterion label.
     */
    private KatalogWO m_Katalog;

    /**
     * Empty field spanning both columns, reused as the label that shows the main group's
     * designation.
     */
    private Label m_Hauptgruppe;

    Table m_Kriterientabelle;

    Button m_OptionstexteBearbeiten;

    MehrZeilenTextEingabeFeld m_Information;

    TextEingabeFeld m_Bezeichnung;

    /**
     * Integer fields in row order, so entry i belongs to table row i and to observer name ZEILE_
     * plus i; they are disposed and rebuilt by setzenKriterien.
     */
    private List m_TabellenEditoren = new ArrayList();

    private KriteriumWOListe m_Kriterien;
    /**
     * Criterion whose designation and information are currently held in m_Bezeichnung and
     * m_Information; null while no row or only the sum row is selected.
     */
    QualitativesKriteriumWO m_Auswahl;

    /**
     * Erzeugen.
     * 
     * @param rahmen
     *            in den die Maske eingebettet wird.
     * @param katalog
     *            Der Katalog, dessen Qualitative Kriterien editiert werden
     *            sollen.
     */
    public QualitativeKriterienBearbeitenMaske(Composite rahmen, KatalogWO katalog) {
        super(ID_MASKE, rahmen, true);
        m_Katalog = katalog;
        holenLayout().numColumns = 2;

        // Spans both columns so the main group name takes a whole line above the table.
        m_Hauptgruppe = hinzufuegenLeerfeld(2);

        SelectionListener kriterienAuswahlSignal = new SelectionAdapter() {
            /**
             * ausgelöst, wenn in der Tabelle ein Kriterium oder die
             * Summenzeile ausgewählt wurde.
             * 
             * @param komponente
             *            das Auswahlereignis der Tabelle.
             */
            public void widgetSelected(SelectionEvent komponente) {
                TableItem[] auswahl = m_Kriterientabelle.getSelection();
                Assert.isNotNull(auswahl[0], getClass().getName() + "widgetSelected:auswahl");

                // Criterion rows carry the model object as data, while the sum row carries the
                // SUMME string.
                if (!auswahl[0].getData().toString().equals(SUMME)) {
                    QualitativesKriteriumWO kriterium = (QualitativesKriteriumWO) auswahl[0].getData();
                    // Saves the edits of the previously selected criterion before m_Auswahl
                    // switches to the new one, so they are not lost.
                    setzenAenderungen(kriterium);
                    // A criterion without an information object shows an empty text.
                    m_Information.setzenText((m_Auswahl.holenInformation() == null) ? "" : m_Auswahl.holenInformation()
                            .holenText());
                    m_OptionstexteBearbeiten.setEnabled(true);
                    m_Information.aktivieren(true);
                    m_Bezeichnung.setzenText(m_Auswahl.holenBezeichnung());
                }
                else {
                    // Selecting the sum row still saves pending edits, then clears the selection;
                    // the designation field keeps its last text.
                    setzenAenderungen(null);
                    m_Information.setzenText("");
                    m_OptionstexteBearbeiten.setEnabled(false);
                    m_Information.aktivieren(false);
                }
            }
        };

        // FULL_SELECTION lets a click anywhere in a row select the whole row.
        m_Kriterientabelle = new Table(this, SWT.BORDER | SWT.FULL_SELECTION);
        m_Kriterientabelle.addSelectionListener(kriterienAuswahlSignal);
        m_Kriterientabelle.setHeaderVisible(true);
        m_Kriterientabelle.setLinesVisible(true);
        hinzufuegenKomposite(2, m_Kriterientabelle);

        // Anlegen der Spaltenbeschriftung.
        TableColumn spalte = new TableColumn(m_Kriterientabelle, SWT.LEFT);
        spalte.setText(TexteKV.holenText("QualitativeKriterienBearbeitenMaske.Kriterien"));
        spalte.setWidth(berechnenBreite(30));

        spalte = new TableColumn(m_Kriterientabelle, SWT.LEFT);
        spalte.setText(TexteKV.holenText("QualitativeKriterienBearbeitenMaske.Gewichte"));
        spalte.setWidth(berechnenBreite(8));

        hinzufuegenLeerzeile();

        // Schaltflächen
        m_OptionstexteBearbeiten = hinzufuegenSchaltflaeche(1, TexteKV.holenText("QualitativeKriterienBearbeitenMaske.OptionstexteBearbeiten"));
        m_OptionstexteBearbeiten.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent komponente) {
                // The mask only signals the request; the observers do the editing of the option
                // texts.
                benachrichtigenBeobachter(SCHALTFLAECHE, ID_OPTIONSTEXTE);
            }
        });
        // Stays disabled until a criterion row is selected.
        m_OptionstexteBearbeiten.setEnabled(false);
        // Fills the second column so the following rows start in the first column.
        hinzufuegenLeerfeld(1);

        hinzufuegenLeerzeile();

        hinzufuegenBeschriftung(1, TexteKV.holenText("QualitativeKriterienBearbeitenMaske.Bezeichnung"));
        m_Bezeichnung = hinzufuegenTextfeld(1, false, 30);
        // Limits the designation to 255 characters.
        m_Bezeichnung.setzenMaxAnzahlZeichen(255);

        hinzufuegenBeschriftung(2, TexteKV.holenText("QualitativeKriterienBearbeitenMaske.Information"));
        m_Information = hinzufuegenMehrzeilenTextfeld(2, SWT.DEFAULT, INFORMATIONSFELD_HOEHE);
    }

    /**
     * Berechnen der Hoehe.
     * 
     * @param anzahlZeilen
     *            Anzahl der Tabellenzeilen.
     * @return die notwendige Hoehe.
     */
    public int berechnenHoehe(int anzahlZeilen) {
        // While the table does not exist yet, the base class computes the height; afterwards it is
        // item height times rows, e.g. 18 × 5 = 90.
        return m_Kriterientabelle == null
            ? super.berechnenHoehe(anzahlZeilen)
            : m_Kriterientabelle.getItemHeight() * anzahlZeilen;
    }

    /**
     * Die Vorauswahl mit den aktuellen Daten belegen, da sie evtl. geändert
     * wurden.
     * 
     * @param kriterium
     *            Das Kriterium, das neu markiert wurde.
     */
    public void setzenAenderungen(QualitativesKriteriumWO kriterium) {
        // Edits are stored only when a criterion was selected before.
        if (m_Auswahl != null) {
            // Updates the existing information object in place, otherwise creates and attaches a
            // new one with the field's text.
            if (m_Auswahl.holenInformation() != null) m_Auswahl.holenInformation().setzenText(m_Information.holenText());
            else {
                InformationsTextWO info = new InformationsTextWO(m_Information.holenText());
                m_Auswahl.setzenInformation(info);
            }

            m_Auswahl.setzenBezeichnung(m_Bezeichnung.holenText());
            // The designation may have changed, so the row label is rebuilt.
            aendernTextVonEintrag(m_Auswahl);

        }
        m_Auswahl = kriterium;
    }

    /**
     * Den Text der Tabellenzeile des Elements aktualisieren.
     * 
     * @param element
     *            Das ElementWO, dessen Text geaendert wurde.
     */
    private void aendernTextVonEintrag(ElementWO element) {
        // Linear scan that stops at the first row whose data equals the element.
        TableItem[] zeilen = m_Kriterientabelle.getItems();

        for (int i = 0; i < zeilen.length; i++) {
            TableItem zeile = zeilen[i];
            if (element.equals(zeile.getData())) {
                // Replaces the row data with the given instance, so later selections return this
                // object.
                zeile.setData(element);
                // Same label format as in setzenKriterien: stage, a space, then designation.
                zeile.setText(SPALTE_KRITERIUM, m_Katalog.holenStufe(element) + " " + element.holenBezeichnung());
                break;
            }
        }

    }

    /**
     * Die Kriterien holen, an denen die Maske arbeitet.
     * 
     * @return die editierte Liste von
     *         <code>QualitativesKriterium</code>n.
     */
    public KriteriumWOListe holenKriterien() {
        // Passes message code 2 to benachrichtigen, which acts only if it equals FELD_MODIFIZIERT,
        // before returning the list.
        benachrichtigen(2, "KriteriumAuswahlMaske");
        return m_Kriterien;
    }

    /**
     * Returns the current selection, which is null while nothing or the sum row is selected.
     */
    public QualitativesKriteriumWO holenKriterium() {
        return m_Auswahl;
    }

    /**
     * Die aktuelle
     * <code>Hauptgruppe</code> anzeigen.
     * 
     * @param hauptgruppe
     *            Die aktuelle
     *            <code>Hauptgruppe</code>.
     */
    public void setzenHauptgruppe(HauptgruppeWO hauptgruppe) {
        // A null main group clears the label.
        m_Hauptgruppe.setText(hauptgruppe == null ? "" : hauptgruppe.holenBezeichnung());
    }

    /**
     * Die anzuzeigenden Kriterien setzen.
     * 
     * @param kriterien
     *            die
     *            <code>QualitativesKriteriumWO</code>s der
     *            <code>Hauptgruppe</code>.
     */
    public void setzenKriterien(KriteriumWOListe kriterien) {
        m_Kriterien = kriterien;

        // removeAll removes only the items; the editor controls are separate children of the
        // table, so they are disposed explicitly.
        m_Kriterientabelle.removeAll();
        Iterator it = m_TabellenEditoren.iterator();
        while (it.hasNext()) {
            Control editor = (Control) it.next();
            editor.dispose();
        }
        m_TabellenEditoren.clear();
        // Sum of all non-null weights, shown in the sum row.
        int summe = 0;

        List feldListe = new ArrayList();
        for (int i = 0; i < m_Kriterien.holenAnzahl(); i++) {
            TableEditor m_Bearbeiter = new TableEditor(m_Kriterientabelle);

            // Eine neue Editierzeile für die Tabelle erzeugen.
            QualitativesKriteriumWO kriterium = (QualitativesKriteriumWO) m_Kriterien.holenKriterium(i);
            Integer gewicht = kriterium.holenGewicht();
            // A missing weight counts as zero in the sum.
            if (gewicht != null) summe += gewicht.intValue();
            // Anhängen an die Tabelle.
            TableItem item = new TableItem(m_Kriterientabelle, SWT.NONE);
            item.setData(kriterium);

            item.setText(SPALTE_KRITERIUM, m_Katalog.holenStufe(kriterium) + " "
                    + kriterium.holenBezeichnung());
            item.setText(SPALTE_GEWICHT,
                (kriterium.holenGewicht() == null) ? ""
                    : kriterium.holenGewicht()
                        .toString());

            // Ein neues Editierfeld erzeugen
            GanzzahlEingabeFeld feld = new GanzzahlEingabeFeld(m_Kriterientabelle, SWT.NONE, true, new Integer(100));

            // Veranlassen, dass das Editierfeld sich in der gesamten Spalte
            // ausdehnt (Horizontal gesehen)
            m_Bearbeiter.grabHorizontal = true;
            // Angeben, für welche Zelle das Edierfeld erzeugt wird. Angabe in
            // Zeilen und Spaltennummer
            m_Bearbeiter.setEditor(feld, item, SPALTE_GEWICHT);
            // Shows the stored weight in the field; a null weight leaves the field empty.
            feld.setzenZahl(gewicht);

            // Ties this field to row i, e.g. the third row is announced as "ZEILE_2".
            feld.anmeldenBeobachter(this, ZEILE_ + i);
            // The list was just cleared, so inserting at i appends in row order.
            m_TabellenEditoren.add(i, feld);
            feldListe.add(feld);

        }

        // Builds a tab order across the weight fields in row order.
        Iterator eingabeFelder = feldListe.iterator();

        Control tabListe[] = new Control[feldListe.size()];

        int i = 0;
        while (eingabeFelder.hasNext()) {
            tabListe[i] = (AbstraktEingabeFeld) eingabeFelder.next();
            i++;
        }
        // Tab then moves from one weight field to the next down the table.
        m_Kriterientabelle.setTabList(tabListe);

        // Summenzeile am Ende der Tabelle
        TableItem item = new TableItem(m_Kriterientabelle, SWT.NONE);
        item.setText(SPALTE_KRITERIUM, TexteKV.holenText("QualitativeKriterienBearbeitenMaske.Summe"));
        item.setText(SPALTE_GEWICHT, String.valueOf(summe));
        // Marks the row so that selecting it is handled as the sum row.
        item.setData(SUMME);

    }

    /**
     * Manuelle Bearbeitung von eingehenden Nachrichten.
     * 
     * @param nachricht
     *            kennzeichnet die Nachricht.
     * @param name
     *            kennzeichnet den Initiator.
     */
    public void benachrichtigen(int nachricht, String name) {
        switch (nachricht) {

            case FELD_MODIFIZIERT:
                int index = -1;
                // Removes the ZEILE_ prefix from the observer name to get the row index.
                String zahlText = name.substring(ZEILE_.length());
                try {
                    Integer zahl = new Integer(zahlText.trim());
                    index = zahl.intValue();
                } catch (NumberFormatException fehler) {
                    // A name without a valid number is logged and ignored, leaving weights and sum
                    // unchanged.
                    Protokollierung.protokollierenFehler(Einschub.holenInstanz(), fehler);
                    return;
                }
                // A null result for the index leaves weights and sum unchanged.
                QualitativesKriteriumWO kriterium = (QualitativesKriteriumWO) m_Kriterien.holenElement(index);
                if (kriterium != null) {
                    // Same index as in the criteria list, since both lists were filled in one
                    // loop.
                    GanzzahlEingabeFeld feld = (GanzzahlEingabeFeld) m_TabellenEditoren.get(index);
                    Assert.isNotNull(feld, getClass() + "benachrichtigen:GanzzahlEingabeFeld");

                    // Stores the field's value as the weight, which may be null for an empty
                    // field.
                    kriterium.setzenGewicht(feld.holenZahl());

                    // The sum is recomputed over all criteria rather than adjusted, e.g. weights
                    // 30, empty and 45 give 75.
                    int summe = 0;
                    for (int i = 0; i < m_Kriterien.holenAnzahl(); i++) {
                        kriterium = (QualitativesKriteriumWO) m_Kriterien.holenKriterium(i);
                        Integer gewicht = kriterium.holenGewicht();
                        if (gewicht != null) summe += gewicht.intValue();
                    }

                    // Last table item is the sum row written by setzenKriterien.
                    TableItem item = m_Kriterientabelle.getItem(m_Kriterientabelle.getItemCount() - 1);
                    item.setText(SPALTE_GEWICHT, String.valueOf(summe));
                }
                break;
            default:
                break;
        }
    }

}
