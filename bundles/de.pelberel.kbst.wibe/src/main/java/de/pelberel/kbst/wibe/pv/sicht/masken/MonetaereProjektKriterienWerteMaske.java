package de.pelberel.kbst.wibe.pv.sicht.masken;

import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.basis.Protokollierung;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.basis.swt.BetragEingabefeld;
import de.pelberel.kbst.wibe.basis.swt.FliessZahlEingabeFeld;
import de.pelberel.kbst.wibe.basis.swt.MehrZeilenTextEingabeFeld;
import de.pelberel.kbst.wibe.ercp.Einschub;
import de.pelberel.kbst.wibe.kv.modell.KriteriumWO;
import de.pelberel.kbst.wibe.kv.ausnahmen.KriteriumNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.pv.TextePV;
import de.pelberel.kbst.wibe.pv.ausnahmen.JahrFuerBewertungUngueltigAusnahme;
import de.pelberel.kbst.wibe.pv.modell.IMonetaereKriterienBewerter;
import de.pelberel.kbst.wibe.pv.modell.MonetaereBewertungWO;
import de.pelberel.kbst.wibe.pv.modell.MonetaeresProjektkriteriumWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektkriteriumWOListe;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.util.Assert;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

/**
 * <p>
 * Diese Klasse stellt eine Maske zur monetären Bewertung von Projektkriterien bereit. Es können Beträge und Risikosätze
 * für definierte Kriterien eingegeben und am Ende als Summen dargestellt werden.
 * </p>
 * Für eine Inline-Editierfunktionalität kommt die Klasse <code>org.eclipse.swt.custom.TableEditor</code> zum Einsatz.
 */
public class MonetaereProjektKriterienWerteMaske extends AbstraktMaske
{
    // ==== Konstanten

    /**
     * Maskenidentifizierer
     */
    public static final String ID_MASKE = "MonetaereProjektKriterienWerteMaske";

    /**
     * Ereignisidentifizierer: Ein Kriterium wurde in der Auswahltabelle ausgewählt.
     */
    public static final String ID_KRITERIUMAUSGEWAEHLT = "MonetaereProjektKriterienWerteMaskeKriteriumAusgewaehlt";

    /**
     * Ereignisidentifizierer: Eine Zahl wurde verändert.
     */
    public static final String ID_FELDMODIFIZIERT = "MonetaereProjektKriterienWerteMaske.Modifiziert";

    /**
     * Ereignisidentifizierer: Ein Betragsfeld HW wurde betreten.
     */
    public static final String ID_FELDBETRETENHW = "MonetaereProjektKriterienWerteMaske.FeldBetretenHW";

    /**
     * Ereignisidentifizierer: Ein Betragsfeld NH wurde betreten.
     */
    public static final String ID_FELDBETRETENNH = "MonetaereProjektKriterienWerteMaske.FeldBetretenNH";

    /**
     * Kennung der Summenzeile in der Bewertungstabelle
     */
    public static final String ID_SUMMEN = "MonetaereProjektKriterienWerteMaske.Summen";

    /**
     * Ereignisidentifizierer: Eine Bewertung wurde verändert.
     */
    public static final String ID_BEWERTUNG = "MonetaereProjektKriterienWerteMaske.Bewertung";

    /**
     * Ereignisidentifizierer: Das Rechenblatt wurde ausgewählt.
     */
    public static final String ID_RECHENBLATT = "MonetaereProjektKriterienWerteMaske.Rechenblatt";

    /**
     * Ereignisidentifizierer: Die Formel wurde ausgewählt.
     */
    public static final String ID_FORMEL = "MonetaereProjektKriterienWerteMaske.Formel";

    /**
     * Ereignisidentifizierer: Die periodischen Werte wurde ausgewählt.
     */
    public static final String ID_PERIODISCHEWERTE = "MonetaereProjektKriterienWerteMaske.PeriodischeWerte";

    /**
     * Ereignisidentifizierer: Eine Notiz soll bearbeitet werden.
     */
    public static final String ID_NOTIZBEARBEITEN = "MonetaereProjektKriterienWerteMaske.Notiz";

    // Übergreifendes zur Tabellenbehandlung

    /**
     * Spalte Stufe eines Projektkriteriums
     */
    private static final int SPALTE_STUFE = 0;

    /**
     * Spalte Bezeichnung eines Projektkriteriums
     */
    private static final int SPALTE_BEZEICHNUNG = 1;

    /**
     * Spalte X für Notiz vorhanden / nicht vorhanden
     */
    private static final int SPALTE_NOTIZ = 2;

    /**
     * Spaltennummer Bewertungen
     */
    private static final int SPALTE_BEWERTUNGEN = 3;

    // Bewertungen

    /**
     * Spalte Jahr einer Bewertung
     */
    private static final int SPALTE_JAHR = 0;

    /**
     * Spalte Betrag HW einer Bewertung
     */
    public static final int SPALTE_BETRAGHW = 1;

    /**
     * Spalte Risiko HW einer Bewertung
     */
    private static final int SPALTE_RISIKOHW = 2;

    /**
     * Spalte Betrag NH einer Bewertung
     */
    public static final int SPALTE_BETRAGNH = 3;

    /**
     * Spalte Risiko NH einer Bewertung
     */
    private static final int SPALTE_RISIKONH = 4;

    /**
     * String für Betrag HW Spalte
     */
    private static final String BETRAGHW = "1";

    /**
     * String für Risiko HW Spalte
     */
    private static final String RISIKOHW = "2";

    /**
     * String für Betrag NH Spalte
     */
    private static final String BETRAGNH = "3";

    /**
     * String für Risiko NH Spalte
     */
    private static final String RISIKONH = "4";

    // ==== Attribute

    /**
     * Die auswählbaren Projektkriterien
     */
    private ProjektkriteriumWOListe m_Projektkriterien = null;

    /**
     * Tabelle zur eigentlichen Auswahl der Kriterien
     */
    private Table m_Kriterientabelle;

    /**
     * Button zum Bearbeiten der Notiz
     */
    private Button m_Notizbearbeiten;

    /**
     * Button zum Erstellen der periodischen Werte
     */
    Button m_PeriodischeWerteerstellen;

    /**
     * Button zum Bearbeiten des Rechenblattes
     */
    Button m_Rechenblattbearbeiten;

    /**
     * Informationsfeld zur Darstellung von Bezeichnung und Kurzbeschreibung des Kriteriums
     */
    MehrZeilenTextEingabeFeld m_Information;

    /**
     * Tabelle zur Darstellung der Bewertungsfelder für Beträge/Risiken - Ausgabe und Editierung
     */
    private Table m_Bewertungentabelle;

    /**
     * Button zum Bearbeiten der Formel
     */
    Button m_Formelbearbeiten;

    /**
     * Das aktuell verarbeitete Jahr für die Bewertungstabelle mit den Betragsfeldern
     */
    private Integer m_AktuellesJahr = null;

    /**
     * Flag, ob aktuelles Kriterium Haushaltswirksam ist.
     */
    private boolean m_istHaushaltsWirksam = false;

    /**
     * Anzahl der anzuzeigenden Zeilen der Kriterientabelle
     */
    private int TABELLEN_HOEHE = 6;

    /**
     * Anzahl der anzuzeigenden Zeilen des Informationsfeldes
     */
    private int INFORMATIONSFELD_HOEHE = 4;

    /**
     * Set beinhaltet alle Editoren der Bewertungstabelle
     */
    private HashSet m_Editoren = new HashSet();

    /**
     * Listener auf einer Tabelle
     */
    private SelectionAdapter m_Mitteiler;

    /**
     * Speichern der zuletzt ausgewählten Spalte
     */
    int m_AktuelleSpalte = -1;

    // ==== Funktionen

    /**
     * <p>
     * <b>Beschreibung:</b><br/>
     * Erzeugt die Auswahltabelle für die Kriterien.
     * </p>
     *
     * @param p_Elternkomposite
     *            Elternkomposite, dessen Hintergrund bei nicht editierbarer Maske übernommen wird
     * @return Die Auswahltabelle für die Kriterien
     */
    private Table erzeugenKriterienAuswahlTabelle(Composite p_Elternkomposite)
    {
        // Tabellenbau
        this.m_Kriterientabelle = new Table(this, SWT.BORDER | SWT.FULL_SELECTION);
        this.m_Kriterientabelle.addSelectionListener(new SelectionAdapter()
            {
                public void widgetSelected(SelectionEvent p_Auswahl)
                {
                    TableItem[] auswahl = MonetaereProjektKriterienWerteMaske.this.m_Kriterientabelle.getSelection();
                    // The table has no SWT.MULTI style, so a selection event brings exactly one
                    // row. Its data is the criterion that setzenKriterien put on it.
                    Assert.isTrue(auswahl.length == 1, MonetaereProjektKriterienWerteMaske.this.getClass()
                            + ":Listener:auswahl.length>1");
                    Assert.isNotNull(auswahl[0], MonetaereProjektKriterienWerteMaske.this.getClass()
                            + ":Listener:auswahl[0]");
                    // The selected criterion is passed on with the event, so receivers do not need
                    // to query the table.
                    MonetaereProjektKriterienWerteMaske.this
                            .cPacken(ID_KRITERIUMAUSGEWAEHLT, (MonetaeresProjektkriteriumWO) auswahl[0].getData());
                }
            });
        // A read-only mask takes the background of its parent composite, so the table looks like a
        // passive display.
        if (!this.istEditierbar())
        {
            this.m_Kriterientabelle.setBackground(p_Elternkomposite.getBackground());
        }
        this.m_Kriterientabelle.setHeaderVisible(true);
        this.m_Kriterientabelle.setLinesVisible(true);

        // Spalten
        TableColumn spalte = new TableColumn(this.m_Kriterientabelle, SWT.LEFT);
        spalte.setText(TextePV.holenText("MonetaereProjektKriterienWerteMaske.Stufe"));
        spalte.setWidth(this.berechnenBreite(8));
        spalte = new TableColumn(this.m_Kriterientabelle, SWT.LEFT);
        spalte.setText(TextePV.holenText("MonetaereProjektKriterienWerteMaske.Bezeichnung"));
        spalte.setWidth(this.berechnenBreite(30));
        spalte = new TableColumn(this.m_Kriterientabelle, SWT.CENTER);
        spalte.setText(TextePV.holenText("MonetaereProjektKriterienWerteMaske.Notiz"));
        spalte.setWidth(this.berechnenBreite(8));
        return this.m_Kriterientabelle;
    }

    /**
     * <p>
     * <b>Beschreibung:</b><br/>
     * Erzeugt die Tabelle für die monetären Bewertungen.
     * </p>
     *
     * @return Die Bewertungstabelle für die Monetären Bewertungen der Kriterien
     */
    private Table erzeugenBewertenTabelle()
    {
        // Tabellenbau
        this.m_Bewertungentabelle = new Table(this, SWT.BORDER | SWT.FULL_SELECTION);
        if (!this.istEditierbar())
        {
            // In read-only mode there are no inline editors, so no selection listener is attached.
            this.m_Bewertungentabelle.setBackground(this.getParent().getBackground());
        }
        else
        {
            this.m_Bewertungentabelle.addSelectionListener(new SelectionAdapter()
                {
                    public void widgetSelected(SelectionEvent p_Auswahl)
                    {
                        // empty, macht der Inline Editor
                    }
                });
        }
        this.m_Bewertungentabelle.setHeaderVisible(true);
        this.m_Bewertungentabelle.setLinesVisible(true);

        // Spalten
        TableColumn spalte = new TableColumn(this.m_Bewertungentabelle, SWT.LEFT);
        spalte.setText(TextePV.holenText("MonetaereProjektKriterienWerteMaske.Jahre"));
        spalte.setWidth(this.berechnenBreite(15));
        spalte = new TableColumn(this.m_Bewertungentabelle, SWT.RIGHT);
        spalte.setText(TextePV.holenText("MonetaereProjektKriterienWerteMaske.BetraegeHW"));
        spalte.setWidth(this.berechnenBreite(15));
        spalte = new TableColumn(this.m_Bewertungentabelle, SWT.RIGHT);
        spalte.setText(TextePV.holenText("MonetaereProjektKriterienWerteMaske.RisikosaetzeHW"));
        spalte.setWidth(this.berechnenBreite(10));
        spalte = new TableColumn(this.m_Bewertungentabelle, SWT.RIGHT);
        spalte.setText(TextePV.holenText("MonetaereProjektKriterienWerteMaske.BetraegeNH"));
        spalte.setWidth(this.berechnenBreite(15));
        spalte = new TableColumn(this.m_Bewertungentabelle, SWT.RIGHT);
        spalte.setText(TextePV.holenText("MonetaereProjektKriterienWerteMaske.RisikosaetzeNH"));
        spalte.setWidth(this.berechnenBreite(10));
        return this.m_Bewertungentabelle;
    }

    /**
     * Der Standardkonstruktor baut die wenigen Elemente der Maske auf.
     *
     * @param p_Elternelement
     *            Elternelement (Fenster)
     * @param p_Editierbar
     *            ob die Maske editierbar ist
     */
    public MonetaereProjektKriterienWerteMaske(Composite p_Elternelement, boolean p_Editierbar)
    {
        super(ID_MASKE, p_Elternelement, p_Editierbar);
        // Each layout row below adds up to four cells: table 4; note button 1 + spacer 3; label 4;
        // text field 4; table 4; three buttons 1 each + spacer 1.
        this.holenLayout().numColumns = 4;

        // Komponenten
        this.hinzufuegenKomposite(4, this.erzeugenKriterienAuswahlTabelle(p_Elternelement), -1, this.TABELLEN_HOEHE);
        this.m_Notizbearbeiten = this.hinzufuegenSchaltflaeche(1,
                TextePV.holenText("MonetaereProjektKriterienWerteMaske.NotizBearbeiten"));
        if (!this.istEditierbar())
        {
            // In read-only mode the note button stays hidden and gets no listener.
            this.m_Notizbearbeiten.setVisible(false);
        }
        this.hinzufuegenLeerfeld(3);
        this.hinzufuegenBeschriftung(4, TextePV.holenText("MonetaereProjektKriterienWerteMaske.Information"));
        this.m_Information = this.hinzufuegenMehrzeilenTextfeld(4, -1, this.INFORMATIONSFELD_HOEHE);
        // The information field is display only and cannot be edited.
        this.m_Information.aktivieren(false);
        this.hinzufuegenKomposite(4, this.erzeugenBewertenTabelle());
        this.m_PeriodischeWerteerstellen = this.hinzufuegenSchaltflaeche(1,
                TextePV.holenText("MonetaereProjektKriterienWerteMaske.PeriodischeWerteErstellen"));
        // The three action buttons start hidden. Only edit mode shows them, and even then they
        // start disabled.
        this.m_PeriodischeWerteerstellen.setVisible(false);
        this.m_Rechenblattbearbeiten = this.hinzufuegenSchaltflaeche(1,
                TextePV.holenText("MonetaereProjektKriterienWerteMaske.RechenblattBearbeiten"));
        this.m_Rechenblattbearbeiten.setVisible(false);
        this.m_Formelbearbeiten = this.hinzufuegenSchaltflaeche(1,
                TextePV.holenText("MonetaereProjektKriterienWerteMaske.FormelBearbeiten"));
        this.m_Formelbearbeiten.setVisible(false);
        this.hinzufuegenLeerfeld(1);

        if (this.istEditierbar())
        {
            // Button zum Bearbeiten der Notiz
            this.m_Notizbearbeiten.addSelectionListener(new SelectionAdapter()
                {
                    public void widgetSelected(SelectionEvent p_Auswahl)
                    {
                        MonetaereProjektKriterienWerteMaske.this
                                .cPacken(MonetaereProjektKriterienWerteMaske.ID_NOTIZBEARBEITEN,
                                        MonetaereProjektKriterienWerteMaske.this.holenAktuelleAuswahl());
                    }
                });

            // Button zum Erstellen periodischer Werte in der Tabelle
            this.m_PeriodischeWerteerstellen.setVisible(true);
            // They stay disabled until a field is entered. setzenAktuellesJahr enables the formula
            // button once an amount field gains a row.
            this.m_PeriodischeWerteerstellen.setEnabled(false);
            this.m_PeriodischeWerteerstellen.addSelectionListener(new SelectionAdapter()
                {
                    public void widgetSelected(SelectionEvent p_Auswahl)
                    {
                        MonetaereProjektKriterienWerteMaske.this.cPacken(MonetaereProjektKriterienWerteMaske.ID_PERIODISCHEWERTE);
                    }
                });

            // Button zum Bearbeiten des Rechenblattes in der Tabelle
            this.m_Rechenblattbearbeiten.setVisible(true);
            this.m_Rechenblattbearbeiten.setEnabled(false);
            this.m_Rechenblattbearbeiten.addSelectionListener(new SelectionAdapter()
                {
                    public void widgetSelected(SelectionEvent p_Auswahl)
                    {
                        MonetaereProjektKriterienWerteMaske.this.cPacken(MonetaereProjektKriterienWerteMaske.ID_RECHENBLATT);
                    }
                });

            // Button zum Bearbeiten der Formel in der Tabelle
            this.m_Formelbearbeiten.setVisible(true);
            this.m_Formelbearbeiten.setEnabled(false);
            this.m_Formelbearbeiten.addSelectionListener(new SelectionAdapter()
                {
                    public void widgetSelected(SelectionEvent p_Auswahl)
                    {
                        MonetaereProjektKriterienWerteMaske.this.cPacken(MonetaereProjektKriterienWerteMaske.ID_FORMEL);
                    }
                });
        }
    }

    /**
     * @see de.pelberel.kbst.wibe.basis.swt.AbstraktMaske#berechnenHoehe(int)
     */
    public int berechnenHoehe(int p_Zeilen)
    {
        // Row counts are turned into pixels using the item height of the criteria table once that
        // table exists. For example, 6 rows at 18 pixels give 108. Before that, the superclass
        // calculation is used.
        return (this.m_Kriterientabelle == null ? super.berechnenHoehe(p_Zeilen) : this.m_Kriterientabelle
                .getItemHeight() * p_Zeilen);
    }

    /**
     * Diese Methode stellt das eigentlich strukturierte Datenobjekt zur
     * Verfügung, welches aktuell in der Auswahltabelle gewählt ist.
     *
     * @return das gewählte monetäre Projektkriterium
     */
    public MonetaeresProjektkriteriumWO holenAktuelleAuswahl()
    {
        TableItem[] auswahl = this.m_Kriterientabelle.getSelection();
        // Fails with a JFace assertion error when no row or more than one row is selected. The
        // note button and anpassenBetrag both depend on this.
        Assert.isTrue(auswahl.length == 1, this.getClass() + ":holenAktuelleAuswahl:auswahl.length > 0");
        MonetaeresProjektkriteriumWO kriterium = (MonetaeresProjektkriteriumWO) auswahl[0].getData();
        Assert.isNotNull(kriterium, this.getClass() + ":holenAktuelleAuswahl:kriterium");
        return kriterium;
    }

    /**
     * Übernahme der Liste der Kriterien für Projektbewertungen in die Tabelle
     *
     * @param p_Kriterienliste
     */
    public void setzenKriterien(ProjektkriteriumWOListe p_Kriterienliste)
    {
        this.m_Projektkriterien = p_Kriterienliste;
        this.m_Kriterientabelle.removeAll();

        // Monetäre Kriterien bearbeiten
        for (int i = 0; i < this.m_Projektkriterien.holenAnzahl(); i++)
        {
            // Every entry must be a monetary project criterion, because the cast fails for any
            // other kind.
            MonetaeresProjektkriteriumWO kriterium = (MonetaeresProjektkriteriumWO) this.m_Projektkriterien
                    .holenProjektkriterium(i);
            TableItem item = new TableItem(this.m_Kriterientabelle, SWT.NONE);
            item.setData(kriterium);
            item.setText(MonetaereProjektKriterienWerteMaske.SPALTE_STUFE, kriterium.holenKatalogkriterium()
                    .holenStufe());
            item.setText(MonetaereProjektKriterienWerteMaske.SPALTE_BEZEICHNUNG, kriterium.holenKatalogkriterium()
                    .holenBezeichnung());
            // An "X" marks a criterion that has a note ID, and an empty cell marks one without.
            item.setText(MonetaereProjektKriterienWerteMaske.SPALTE_NOTIZ,
                    (kriterium.holenNotizID() == null ? "" : "X"));
        }
    }

    /**
     * Übernahme einer neuen Notiz in die Tabelleneintragdarstellung
     *
     * @param p_Kriterium
     *            Kriterium, dessen Notiz übernommen werden soll
     */
    public void aktualisierenNotiz(MonetaeresProjektkriteriumWO p_Kriterium)
    {
        int auswahl = this.m_Kriterientabelle.getSelectionIndex();
        if (auswahl >= 0)
        {
            // This updates the currently selected row, not the row that holds p_Kriterium. If
            // nothing is selected, nothing changes.
            TableItem item = this.m_Kriterientabelle.getItem(auswahl);
            item.setText(MonetaereProjektKriterienWerteMaske.SPALTE_NOTIZ,
                    (p_Kriterium.holenNotizID() == null ? "" : "X"));
        }
    }

    /**
     * Belegen der Tabelle für alle Jahre mit aktuellen bekannten Werten. Je nach Editierbarkeit werden Eingabefelder
     * oder reine Textwerte angezeigt.
     *
     * @param p_Bewerter
     *            Werte Liste mit Monetaerer Bewertung
     * @throws JahrFuerBewertungUngueltigAusnahme
     *             Jahr sollte für Bewertung gültig sein
     */
    public void aktualisierenBewertungen(IMonetaereKriterienBewerter p_Bewerter)
            throws JahrFuerBewertungUngueltigAusnahme, KriteriumNichtVorhandenAusnahme
    {
        // Tabelle und Editoren bereinigen
        this.m_Bewertungentabelle.removeAll();
        Iterator aIt = this.m_Editoren.iterator();
        // The inline editors are children of the table, not of its rows, so removeAll() leaves
        // them on screen. Each editor control is disposed here before the rows are built again.
        while (aIt.hasNext())
        {
            TableEditor edit = (TableEditor) aIt.next();
            edit.getEditor().dispose();
        }

        // Edit mode builds input fields with editors and a tab order. Read-only mode writes plain
        // text into the cells. Both modes end with the sum row.
        if (this.istEditierbar())
        {
            // Schreibzugriff
            this.setzenBewertungenFuerKriteriumFuerBearbeiten(p_Bewerter);
        }
        else
        {
            // Lesezugriff
            this.setzenBewertungenFuerKriteriumFuerSicht(p_Bewerter);
        }
    }

    /**
     * Schreiben der Daten aus den Bearbeitungsfeldern in den Bewerter zur Speicherung.
     *
     * @param p_Bewerter
     *            Kriterienbewerter für die aktuellen Monetären Werte des Kriteriums
     * @throws JahrFuerBewertungUngueltigAusnahme
     *             Jahr sollte für Bewertung gültig sein
     */
    public void schreibenDatenInBewerter(IMonetaereKriterienBewerter p_Bewerter)
            throws JahrFuerBewertungUngueltigAusnahme
    {
        TableItem[] zeilen = this.m_Bewertungentabelle.getItems();

        /* ACHTUNG: Summenfeld am Ende nicht bearbeiten */
        for (int i = 0; i < zeilen.length - 1; i++)
        {
            TableItem item = zeilen[i];
            // The plain row data is the model year that
            // setzenBewertungenFuerKriteriumFuerBearbeiten stores on every year row. The four
            // field keys are the ones it uses when it attaches the editors.
            final Integer jahr = (Integer) item.getData();

            FliessZahlEingabeFeld feld = (FliessZahlEingabeFeld) item.getData(MonetaereProjektKriterienWerteMaske.BETRAGHW);
            BigDecimal zahl = feld.holenZahl();
            p_Bewerter.setzenBetragHWFuerJahr(zahl, jahr);
            feld = (FliessZahlEingabeFeld) item.getData(MonetaereProjektKriterienWerteMaske.RISIKOHW);
            zahl = feld.holenZahl();
            p_Bewerter.setzenRisikoHWFuerJahr(zahl, jahr);
            feld = (FliessZahlEingabeFeld) item.getData(MonetaereProjektKriterienWerteMaske.BETRAGNH);
            zahl = feld.holenZahl();
            p_Bewerter.setzenBetragNHFuerJahr(zahl, jahr);
            feld = (FliessZahlEingabeFeld) item.getData(MonetaereProjektKriterienWerteMaske.RISIKONH);
            zahl = feld.holenZahl();
            p_Bewerter.setzenRisikoNHFuerJahr(zahl, jahr);
        }
    }

    /**
     * <p>
     * <b>Beschreibung:</b><br/>
     * Setzen der Bewertungen fuer das aktuelle Kriterium. Es werden einzelne Felder in eine Tabelle gelegt.
     * Überschreibbare Inline Textfelder bestehen in der Tabelle pro Feld. Ein Focus Listener je Feld sorgt dafür, dass
     * beim Ändern entsprechende Punkte in Folge aktualisiert werden.
     * </p>
     *
     * @param p_Bewerter
     *            Der aktuelle Kriterienbewerter
     * @throws JahrFuerBewertungUngueltigAusnahme
     *             Jahr sollte für Bewertung gültig sein
     */
    private void setzenBewertungenFuerKriteriumFuerBearbeiten(IMonetaereKriterienBewerter p_Bewerter)
            throws JahrFuerBewertungUngueltigAusnahme
    {
        // Tabellen-Editoren bereitstellen, Listener hinzufügen
        Integer[] jahre = p_Bewerter.holenJahreFuerMonetaereBewertung();
        // This collects the editor controls in the order they are created, for the tab list built
        // below.
        List aList = new ArrayList();
        for (int i = 0; i < jahre.length; i++)
        {
            // Inline-Editoren für die Zellen
            TableItem item = new TableItem(this.m_Bewertungentabelle, SWT.NONE);
            item.setText(MonetaereProjektKriterienWerteMaske.SPALTE_JAHR, String.valueOf(jahre[i].intValue()));
            // Only edit-mode rows carry the year as data. schreibenDatenInBewerter and
            // setzenAktuellesJahr read it back from here.
            item.setData(jahre[i]); // Speichern des Modell-Jahres
            MonetaereBewertungWO bewertung = p_Bewerter.holenBewertungFuerJahr(jahre[i]);
            TableEditor bearbeiter;
            BetragEingabefeld betrag;
            FliessZahlEingabeFeld risiko;

            // Bearbeiter für Betrag HW
            bearbeiter = new TableEditor(this.m_Bewertungentabelle);
            betrag = new BetragEingabefeld(this.m_Bewertungentabelle);
            // A year without a stored evaluation starts at 0 in edit mode. Saving then writes that
            // 0 back, while read-only mode shows the same year as empty cells.
            betrag.setzenZahl((bewertung == null ? new BigDecimal(0.0) : bewertung.holenBetragHW()));
            betrag.anmeldenBeobachter(this, MonetaereProjektKriterienWerteMaske.ID_FELDMODIFIZIERT);
            // Every loss of focus sends ID_FELDMODIFIZIERT, whether or not the value changed. This
            // comes on top of the observer notice registered on the line above.
            betrag.addFocusListener(new FocusListener()
                {
                    public void focusGained(FocusEvent p_Ereignis)
                    {
                        MonetaereProjektKriterienWerteMaske.this.setzenAktuellesJahr((FliessZahlEingabeFeld) p_Ereignis.getSource());
                    }

                    public void focusLost(FocusEvent p_Ereignis)
                    {
                        MonetaereProjektKriterienWerteMaske.this.anpassenBetrag((FliessZahlEingabeFeld) p_Ereignis.widget);
                        MonetaereProjektKriterienWerteMaske.this
                                .cPacken(MonetaereProjektKriterienWerteMaske.ID_FELDMODIFIZIERT);
                    }
                });
            bearbeiter.grabHorizontal = true;
            // grabHorizontal makes the field fill the whole cell width. The editor is bound to
            // this row and the HW amount column.
            bearbeiter.setEditor(betrag, item, MonetaereProjektKriterienWerteMaske.SPALTE_BETRAGHW);
            // The field is also stored on the row under its column key, so the row can be searched
            // for it and its value read back later.
            item.setData(MonetaereProjektKriterienWerteMaske.BETRAGHW, betrag);
            aList.add(bearbeiter.getEditor());
            this.m_Editoren.add(bearbeiter);

            // Bearbeiter für Risiko HW
            bearbeiter = new TableEditor(this.m_Bewertungentabelle);
            risiko = new FliessZahlEingabeFeld(this.m_Bewertungentabelle, false, 3, 3);
            // Risk rates are limited to the range 0 to 100, inclusive.
            risiko.setzenMinimum(new BigDecimal(0.00));
            risiko.setzenMaximum(new BigDecimal(100.00));
            risiko.setzenZahl((bewertung == null ? new BigDecimal(0.0) : bewertung.holenRisikoHW()));
            risiko.anmeldenBeobachter(this, MonetaereProjektKriterienWerteMaske.ID_FELDMODIFIZIERT);
            risiko.addFocusListener(new FocusListener()
                {
                    public void focusGained(FocusEvent p_Ereignis)
                    {
                        MonetaereProjektKriterienWerteMaske.this.setzenAktuellesJahr((FliessZahlEingabeFeld) p_Ereignis.getSource());
                    }

                    public void focusLost(FocusEvent p_Ereignis)
                    {
                        MonetaereProjektKriterienWerteMaske.this
                                .cPacken(MonetaereProjektKriterienWerteMaske.ID_FELDMODIFIZIERT);
                    }
                });
            bearbeiter.grabHorizontal = true;
            bearbeiter.setEditor(risiko, item, MonetaereProjektKriterienWerteMaske.SPALTE_RISIKOHW);
            item.setData(MonetaereProjektKriterienWerteMaske.RISIKOHW, risiko);
            aList.add(bearbeiter.getEditor());
            this.m_Editoren.add(bearbeiter);

            // Bearbeiter für Betrag NH
            bearbeiter = new TableEditor(this.m_Bewertungentabelle);
            betrag = new BetragEingabefeld(this.m_Bewertungentabelle);
            betrag.setzenZahl((bewertung == null ? new BigDecimal(0.0) : bewertung.holenBetragNH()));
            betrag.anmeldenBeobachter(this, MonetaereProjektKriterienWerteMaske.ID_FELDMODIFIZIERT);
            betrag.addFocusListener(new FocusListener()
                {
                    public void focusGained(FocusEvent p_Ereignis)
                    {
                        MonetaereProjektKriterienWerteMaske.this.setzenAktuellesJahr((FliessZahlEingabeFeld) p_Ereignis.getSource());
                    }

                    public void focusLost(FocusEvent p_Ereignis)
                    {
                        MonetaereProjektKriterienWerteMaske.this.anpassenBetrag((FliessZahlEingabeFeld) p_Ereignis.widget);
                        MonetaereProjektKriterienWerteMaske.this
                                .cPacken(MonetaereProjektKriterienWerteMaske.ID_FELDMODIFIZIERT);
                    }
                });
            bearbeiter.grabHorizontal = true;
            bearbeiter.setEditor(betrag, item, MonetaereProjektKriterienWerteMaske.SPALTE_BETRAGNH);
            item.setData(MonetaereProjektKriterienWerteMaske.BETRAGNH, betrag);
            aList.add(bearbeiter.getEditor());
            this.m_Editoren.add(bearbeiter);

            // Bearbeiter für Risiko NH
            bearbeiter = new TableEditor(this.m_Bewertungentabelle);
            risiko = new FliessZahlEingabeFeld(this.m_Bewertungentabelle, false, 3, 3);
            risiko.setzenMinimum(new BigDecimal(0.00));
            risiko.setzenMaximum(new BigDecimal(100.00));
            risiko.setzenZahl((bewertung == null ? new BigDecimal(0.0) : bewertung.holenRisikoNH()));
            risiko.anmeldenBeobachter(this, MonetaereProjektKriterienWerteMaske.ID_FELDMODIFIZIERT);
            risiko.addFocusListener(new FocusListener()
                {
                    public void focusGained(FocusEvent p_Ereignis)
                    {
                        MonetaereProjektKriterienWerteMaske.this.setzenAktuellesJahr((FliessZahlEingabeFeld) p_Ereignis.getSource());
                    }

                    public void focusLost(FocusEvent p_Ereignis)
                    {
                        MonetaereProjektKriterienWerteMaske.this
                                .cPacken(MonetaereProjektKriterienWerteMaske.ID_FELDMODIFIZIERT);
                    }
                });
            bearbeiter.grabHorizontal = true;
            bearbeiter.setEditor(risiko, item, MonetaereProjektKriterienWerteMaske.SPALTE_RISIKONH);
            item.setData(MonetaereProjektKriterienWerteMaske.RISIKONH, risiko);
            aList.add(bearbeiter.getEditor());
            this.m_Editoren.add(bearbeiter);
        }

        // Dies sorgt dafür, daß die TAB Taste in gewünschter Reihenfolge durch die Felder traversiert
        // Die Reihenfolge je Zeile ist Betrag HW, Risiko HW, Betrag NH, Risiko NH.
        Iterator it = aList.iterator();
        // setTabList accepts only direct children of the table. Every control in aList was created
        // with m_Bewertungentabelle as its parent. Per year the order is HW amount, HW risk, NH
        // amount, NH risk, the order in which they were added to aList.
        Control[] cs = new Control[aList.size()];
        int z = 0;
        while (it.hasNext())
        {
            Control c = (Control) it.next();
            cs[z] = c;
            z++;
        }
        this.m_Bewertungentabelle.setTabList(cs);

        // Summenfeld
        TableItem item = new TableItem(this.m_Bewertungentabelle, SWT.NONE);
        // This key and value mark the row as the sum row. aktualisierenSummen looks for this
        // marker on the last row before it overwrites the row.
        item.setData(MonetaereProjektKriterienWerteMaske.ID_SUMMEN, MonetaereProjektKriterienWerteMaske.ID_SUMMEN);
        item.setText(MonetaereProjektKriterienWerteMaske.SPALTE_JAHR, TextePV
                .holenText("MonetaereProjektKriterienWerteMaske.Summen"));
        item.setText(MonetaereProjektKriterienWerteMaske.SPALTE_BETRAGHW, BetragEingabefeld.formatieren(p_Bewerter
                .holenBetragHWSumme()));
        item.setText(MonetaereProjektKriterienWerteMaske.SPALTE_RISIKOHW, BetragEingabefeld.formatieren(p_Bewerter
                .holenRisikoHWSumme()));
        item.setText(MonetaereProjektKriterienWerteMaske.SPALTE_BETRAGNH, BetragEingabefeld.formatieren(p_Bewerter
                .holenBetragNHSumme()));
        item.setText(MonetaereProjektKriterienWerteMaske.SPALTE_RISIKONH, BetragEingabefeld.formatieren(p_Bewerter
                .holenRisikoNHSumme()));
    }

    /**
     * <p>
     * <b>Beschreibung:</b><br/>
     * Setzen der Bewertungen für das aktuelle Kriterium. Es werden einzelne Felder in eine Tabelle gelegt.
     * </p>
     *
     * @param p_Bewerter
     *            Der aktuelle Kriterienbewerter
     * @throws JahrFuerBewertungUngueltigAusnahme
     *             Jahr sollte für Bewertung gültig sein
     */
    private void setzenBewertungenFuerKriteriumFuerSicht(IMonetaereKriterienBewerter p_Bewerter)
            throws JahrFuerBewertungUngueltigAusnahme
    {
        Integer[] jahre = p_Bewerter.holenJahreFuerMonetaereBewertung();

        // Tabelleneinträge erzeugen, für jedes Jahr eine Zeile - kann leer sein
        for (int i = 0; i < jahre.length; i++)
        {
            // Eintrag mit Daten belegen
            if (p_Bewerter.hatMonetaereBewertungFuerJahr(jahre[i]))
            {
                MonetaereBewertungWO bewertung = p_Bewerter.holenBewertungFuerJahr(jahre[i]);
                TableItem item = new TableItem(this.m_Bewertungentabelle, SWT.NONE);
                // The year cell uses the Integer's text here. That gives the same digits as
                // intValue() in the other branches.
                item.setText(MonetaereProjektKriterienWerteMaske.SPALTE_JAHR, String.valueOf(jahre[i]));
                item.setText(MonetaereProjektKriterienWerteMaske.SPALTE_BETRAGHW, BetragEingabefeld
                        .formatieren(bewertung.holenBetragHW()));
                item.setText(MonetaereProjektKriterienWerteMaske.SPALTE_RISIKOHW, BetragEingabefeld
                        .formatieren(bewertung.holenRisikoHW()));
                item.setText(MonetaereProjektKriterienWerteMaske.SPALTE_BETRAGNH, BetragEingabefeld
                        .formatieren(bewertung.holenBetragNH()));
                item.setText(MonetaereProjektKriterienWerteMaske.SPALTE_RISIKONH, BetragEingabefeld
                        .formatieren(bewertung.holenRisikoNH()));
            }
            else
            {
                // Leer
                TableItem item = new TableItem(this.m_Bewertungentabelle, SWT.NONE);
                item.setText(MonetaereProjektKriterienWerteMaske.SPALTE_JAHR, String.valueOf(jahre[i].intValue()));
                item.setText(MonetaereProjektKriterienWerteMaske.SPALTE_BETRAGHW, "");
                item.setText(MonetaereProjektKriterienWerteMaske.SPALTE_RISIKOHW, "");
                item.setText(MonetaereProjektKriterienWerteMaske.SPALTE_BETRAGNH, "");
                item.setText(MonetaereProjektKriterienWerteMaske.SPALTE_RISIKONH, "");
            }
        }

        // The sum row is built the same way as in edit mode, so aktualisierenSummen works on
        // either kind of table.
        TableItem item = new TableItem(this.m_Bewertungentabelle, SWT.NONE);
        item.setData(MonetaereProjektKriterienWerteMaske.ID_SUMMEN, MonetaereProjektKriterienWerteMaske.ID_SUMMEN);
        item.setText(MonetaereProjektKriterienWerteMaske.SPALTE_JAHR, TextePV
                .holenText("MonetaereProjektKriterienWerteMaske.Summen"));
        item.setText(MonetaereProjektKriterienWerteMaske.SPALTE_BETRAGHW, BetragEingabefeld.formatieren(p_Bewerter
                .holenBetragHWSumme()));
        item.setText(MonetaereProjektKriterienWerteMaske.SPALTE_RISIKOHW, BetragEingabefeld.formatieren(p_Bewerter
                .holenRisikoHWSumme()));
        item.setText(MonetaereProjektKriterienWerteMaske.SPALTE_BETRAGNH, BetragEingabefeld.formatieren(p_Bewerter
                .holenBetragNHSumme()));
        item.setText(MonetaereProjektKriterienWerteMaske.SPALTE_RISIKONH, BetragEingabefeld.formatieren(p_Bewerter
                .holenRisikoNHSumme()));
    }

    /**
     * <p>
     * <b>Beschreibung:</b><br/>
     * Diese Methode aktualisiert die Summenfelder.
     * </p>
     *
     * @param p_Bewerter
     *            Der aktuelle Kriterienbewerter
     */
    public void aktualisierenSummen(IMonetaereKriterienBewerter p_Bewerter)
    {
        // The last row is expected to be the sum row, so aktualisierenBewertungen must have filled
        // the table first. On an empty table the index is -1, and SWT rejects it with an
        // IllegalArgumentException.
        TableItem item = this.m_Bewertungentabelle.getItem(this.m_Bewertungentabelle.getItemCount() - 1);
        if ((item != null) && item.getData(MonetaereProjektKriterienWerteMaske.ID_SUMMEN).equals(
                MonetaereProjektKriterienWerteMaske.ID_SUMMEN))
        {
            item.setText(MonetaereProjektKriterienWerteMaske.SPALTE_JAHR,
                    TextePV.holenText("MonetaereProjektKriterienWerteMaske.Summen"));
            item.setText(MonetaereProjektKriterienWerteMaske.SPALTE_BETRAGHW,
                    BetragEingabefeld.formatieren(p_Bewerter.holenBetragHWSumme()));
            item.setText(MonetaereProjektKriterienWerteMaske.SPALTE_RISIKOHW,
                    BetragEingabefeld.formatieren(p_Bewerter.holenRisikoHWSumme()));
            item.setText(MonetaereProjektKriterienWerteMaske.SPALTE_BETRAGNH,
                    BetragEingabefeld.formatieren(p_Bewerter.holenBetragNHSumme()));
            item.setText(MonetaereProjektKriterienWerteMaske.SPALTE_RISIKONH,
                    BetragEingabefeld.formatieren(p_Bewerter.holenRisikoNHSumme()));
        }
    }

    /**
     * <p>
     * <b>Beschreibung:</b><br/>
     * Liefert das aktuelle Jahr, für das eine Bewertungsoperation ausgeführt wird.
     * </p>
     *
     * @return Das aktuelle Bewertungsjahr
     */
    public Integer holenAusgewaehltesJahr()
    {
        // Stays null until setzenAktuellesJahr has run. It can also be null after that call if no
        // row holds the field.
        return this.m_AktuellesJahr;
    }

    /**
     * <p>
     * <b>Beschreibung:</b><br/>
     * Liefert die aktuell ausgewählte Spalte.
     * </p>
     *
     * @return Die aktuell ausgewählte Spalte.
     */
    public int holenAktuelleSpalte()
    {
        // Returns -1 until an amount field has been entered. After that it is SPALTE_BETRAGHW or
        // SPALTE_BETRAGNH.
        return this.m_AktuelleSpalte;
    }

    /**
     * <p>
     * <b>Beschreibung:</b><br/>
     * Der übergebene Parameter teilt mit, welches Jahr derzeit gerade bearbeitet wird.
     * </p>
     * <p>
     * <b>Guarantee:</b><br/>
     * Den Parameter {@link #m_AktuellesJahr} gesetzt.
     * </p>
     * <p>
     * <b>Precondition:</b><br/>
     * Keine Vorbedingungen.
     * </p>
     *
     * @param p_Feld
     *            Ein Feld, das zu einer Zeile innerhalb der Tabelle gehört
     */
    final void setzenAktuellesJahr(FliessZahlEingabeFeld p_Feld)
    {
        this.m_PeriodischeWerteerstellen.setEnabled(true);
        this.m_Rechenblattbearbeiten.setEnabled(true);
        // Welche Zeile ist mit dem übergebenen Feld belegt?
        TableItem[] zeilen = this.m_Bewertungentabelle.getItems();
        int zeilenIndex = -1;
        for (int i = 0; i < zeilen.length; i++)
        {
            TableItem zeile = zeilen[i];
            // The year is taken before the match is checked, so after the loop it belongs to the
            // row where the search stopped. If no row holds the field, the loop runs to the end
            // and leaves the year of the sum row, which carries no plain data and so gives null.
            this.m_AktuellesJahr = (Integer) zeile.getData();
            zeilenIndex = i;

            if (p_Feld.equals(zeile.getData(MonetaereProjektKriterienWerteMaske.BETRAGHW)))
            {
                // Dann haben wir das Jahr
                this.m_Formelbearbeiten.setEnabled(true);
                this.m_AktuelleSpalte = SPALTE_BETRAGHW;
                break;
            }
            if (p_Feld.equals(zeile.getData(MonetaereProjektKriterienWerteMaske.BETRAGNH)))
            {
                // Dann haben wir das Jahr
                this.m_Formelbearbeiten.setEnabled(true);
                this.m_AktuelleSpalte = SPALTE_BETRAGNH;
                break;
            }
            // Entering a risk field selects its row and sets the year, but it leaves
            // m_AktuelleSpalte and the formula button as they were. Only the two amount columns
            // can be driven by a formula.
            if (p_Feld.equals(zeile.getData(MonetaereProjektKriterienWerteMaske.RISIKOHW))
                    || p_Feld.equals(zeile.getData(MonetaereProjektKriterienWerteMaske.RISIKONH)))
            {
                // Dann haben wir das Jahr, es soll aber nicht Betrag von Formel angepasst werden!
                break;
            }
        }
        // This keeps the row highlight in step with the focused inline field. The editors sit on
        // top of the cells, so the table does not move its selection by itself.
        this.m_Bewertungentabelle.setSelection(zeilenIndex);
    }

    /**
     * <p>
     * <b>Beschreibung:</b><br/>
     * Hilfsmethode, die den Betrag für das Jahr auf die Kosten/Nutzlogik anpasst.
     * </p>
     *
     * @param p_Feld
     *            Das Feld, das ohne Vorzeicheninformation den absoluten Betrag beinhaltet.
     */
    final void anpassenBetrag(FliessZahlEingabeFeld p_Feld)
    {
        BigDecimal betrag = p_Feld.holenZahl();

        // Sicherstellen, dass positiver Betrag verwendet wird - dann Vorzeichen
        // je nach Kriterienattribut
        if (betrag == null)
        {
            betrag = new BigDecimal(0.0);
        }
        else
        {
            // The field holds only the size of the amount, and the sign comes from the criterion.
            // For example, 250 or -250 becomes -250 for a cost criterion and 250 for any other. An
            // empty field counts as 0.
            betrag = betrag.abs();
        }
        // This depends on exactly one selected criterion, because holenAktuelleAuswahl asserts
        // that there is one.
        if (this.holenAktuelleAuswahl().istKostenKriterium())
        {
            betrag = betrag.multiply(new BigDecimal(-1.0));
        }
        // The signed value is written back into the same field, so the field then shows the sign
        // as well.
        p_Feld.setzenZahl(betrag);
    }

    /**
     * Benachrichtigt die Beobachter der Maske: Feldänderung mit 4, alle Schaltflächen mit 11.
     *
     * @param p_Id
     *            Ereignisidentifizierer
     */
    private void cPacken(String p_Id)
    {
        this.benachrichtigenBeobachter(MonetaereProjektKriterienWerteMaske.ID_FELDMODIFIZIERT.equals(p_Id) ? 4 : 11, p_Id);
    }

    /**
     * Benachrichtigt die Beobachter der Maske: Kriteriumsauswahl mit 2, Notiz mit 11. Die Beobachter holen das
     * Kriterium selbst über holenAktuelleAuswahl. Bei der Auswahl wird die Information des Kriteriums angezeigt.
     *
     * @param p_Id
     *            Ereignisidentifizierer
     * @param p_Kriterium
     *            das betroffene Kriterium
     */
    private void cPacken(String p_Id, MonetaeresProjektkriteriumWO p_Kriterium)
    {
        if (MonetaereProjektKriterienWerteMaske.ID_KRITERIUMAUSGEWAEHLT.equals(p_Id))
        {
            try
            {
                KriteriumWO kriterium = WiBeFabrik.holenKatalogInformation().holenKriterium(p_Kriterium.holenKatalogkriterium().holenID());
                this.m_Information.setzenText(kriterium.holenInformation() == null ? "" : kriterium.holenInformation().holenText());
            }
            catch (FachlicheAusnahme ausnahme)
            {
                Protokollierung.protokollierenFehler(Einschub.holenInstanz(), ausnahme);
            }
        }
        this.benachrichtigenBeobachter(MonetaereProjektKriterienWerteMaske.ID_KRITERIUMAUSGEWAEHLT.equals(p_Id) ? 2 : 11, p_Id);
    }
}
