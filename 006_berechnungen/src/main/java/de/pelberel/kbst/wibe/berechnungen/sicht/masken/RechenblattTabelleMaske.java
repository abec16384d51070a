package de.pelberel.kbst.wibe.berechnungen.sicht.masken;

import de.pelberel.kbst.wibe.RechenblattWO;
import de.pelberel.kbst.wibe.RechenblattzeileWO;
import de.pelberel.kbst.wibe.RechenblattzeileWOListe;
import de.pelberel.kbst.wibe.RechenblattzelleWO;
import de.pelberel.kbst.wibe.RechenblattzelleWOListe;
import de.pelberel.kbst.wibe.basis.swt.AbstraktEingabeFeld;
import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.basis.swt.BetragEingabefeld;
import de.pelberel.kbst.wibe.basis.swt.FliessZahlEingabeFeld;
import de.pelberel.kbst.wibe.basis.swt.TextEingabeFeld;
import de.pelberel.kbst.wibe.berechnungen.TexteBerechnungen;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.util.Assert;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

/**
 * <code>RechenblattTabelleMaske</code> zeigt die Tabelle eines
 * <code>RechenblattWO</code>s an. Es werden Zusätze und Bezeichnungen
 * dargestellt. Unterhalb der Tabelle wird eine weitere Zeile eingefügt, in
 * der die Summen der Zusätze der HW bzw. NH angezeigt werden.
 * <p>
 * Ab der zweiten Spalte besitzen die Spalten einen feste Reihenfolge und zwar
 * je Jahr 1. Anzahl der Zusätze,
 * 2. Betrag von der HW, 3. Betrag von der NH. Mit jeder Zeile ist ein
 * <code>RechenblattzeileWO</code> verknüpft und entsprechend für das Feld
 * Bezeichnungen.
 * 
 */
public class RechenblattTabelleMaske extends AbstraktMaske {

  /**
   * Kennzeichen für diese Maske.
   */
  public static final String ID_MASKE = "RechenblattTabelleMaske";
  /**
   * Meldungsschlüssel - Eine andere Zeile wurde ausgewählt.
   */
  public static final String ID_ZEILENAUSWAHL = "RechenblattTabelleMaskeZeilenAuswahl";
  /** Interne Feldbezeichner */
  private static final String FELD_ANZAHL = "FeldAnzahl";
  /**
   * Field keys for the per-year map stored on each row. The table cells hold no values of their
   * own, only these editor controls.
   */
  private static final String FELD_BetragHW = "FeldBetragHW";
  private static final String FELD_BETRAGNH = "FeldBetragNH";

  /**
   * Tabellensteuerelement.
   */
  private Table m_RechenblattTabelle;
  /**
   * Das Rechenblatt, das hier gerade dargestellt wird.
   */
  private RechenblattWO m_Rechenblatt;
  /**
   * Index der aktuellen Zeilenauswahl. Ist <code>null</code>, wenn keine
   * Zeile ausgewählt ist.
   */
  private Integer m_ZeilenAuswahl = null;
  /**
   * Korrespondenz zwischen allen Feldern und der Zeile in der Tabelle.
   */
  private HashMap m_Felder = new HashMap();
  /**
   * Editoren der Tabellensteuerelemente, deren Felder beim Neuaufbau
   * freigegeben werden.
   */
  private List m_Editoren = new ArrayList();

  /**
   * Erzeugt ein neues <code>RechenblattTabelleMaske</code>-Objekt.
   * @param mutterFenster Das übergeordnete Elternfenster.
   * @param bearbeitbar Zeigt an, ob ein Benutzer die Eingabefelder bearbeiten
   *        kann oder nicht. Bei der Angabe von <code>true</code> sind die
   *        Maskenobjekte editierbar.
   */
  public RechenblattTabelleMaske(final Composite mutterFenster, final boolean bearbeitbar) {
    super(ID_MASKE, mutterFenster, bearbeitbar);

    // A single column makes the table the only child and lets it fill the whole mask.
    holenLayout().numColumns = 1;

    // Tabelle erzeugen
    m_RechenblattTabelle = new Table(this, SWT.BORDER | (istEditierbar() ? SWT.FULL_SELECTION : SWT.NONE));
    m_RechenblattTabelle.setEnabled(true);
    m_RechenblattTabelle.setHeaderVisible(true);
    m_RechenblattTabelle.setLinesVisible(true);

    final GridData grid = new GridData(GridData.FILL_BOTH);
    m_RechenblattTabelle.setLayoutData(grid);

  }

  /**
   * Erzeugt die Darstellung des übergebenen Rechenblattes.
   * @param rechenblatt Rechenblatt, das angezeigt werden soll.
   */
  public void erzeugenRechenblattTabelle(final RechenblattWO rechenblatt) {

    // Alte Zeilen löschen
    m_RechenblattTabelle.removeAll();
    // Cleared together with the rows because the map keys are the old editor controls. Leaving
    // them would let focus on a disposed field still count as a table field.
    m_Felder.clear();

    // Alte Editoren schliessen
    for (Iterator it = m_Editoren.iterator(); it.hasNext(); ) {
      final TableEditor altEditor = (TableEditor) it.next();
      // Disposing a TableEditor alone would leave its control alive on the table. The control
      // itself must be disposed so the old fields vanish.
      altEditor.getEditor().dispose();
    }
    m_Editoren.clear();


    // Alte Spalten löschen
    final TableColumn[] spalten = m_RechenblattTabelle.getColumns();
    for (int spaltenIndex = 0; spaltenIndex < spalten.length; spaltenIndex++) {
      final TableColumn spalte = spalten[spaltenIndex];
      spalte.dispose();
    }

    // Prüfen, ob die Parameter gültig sind.
    Assert.isNotNull(rechenblatt, getClass() + ":erzeugenRechenblattTabelle:rechenblatt");
    // The columns come from the first row, so an empty sheet cannot be laid out. A sheet with no
    // rows fails here, after the old content has already been removed.
    Assert.isNotNull(rechenblatt.holenZeilen(), getClass() +
        ":erzeugenRechenblattTabelle:RechenblattWOListe");
    Assert.isTrue(rechenblatt.holenZeilen().holenAnzahl() > 0, getClass() +
        ":erzeugenRechenblattTabelle:Anzahl Zeilen");

    m_Rechenblatt = rechenblatt;

    // Collects the input fields in creation order: per row the label, then per year amount, HW,
    // NH. This order becomes the tab order.
    final ArrayList aList = new ArrayList();

    // Spalten
    erzeugenRechenblattSpalten((RechenblattzeileWO) rechenblatt.holenZeilen()
        .holenRechenblattzeile(0));

    // Zeilen
    final RechenblattzeileWOListe liste = rechenblatt.holenZeilen();
    for (int i = 0; i < liste.holenAnzahl(); i++) {
      // The explicit index i keeps item i aligned with row i of the sheet. holenRechenblatt relies
      // on this when it reads getItem(i).
      final TableItem item = new TableItem(m_RechenblattTabelle, SWT.None, i);

      // Bearbeitbare Zeile (Editor)
      final RechenblattzeileWO zeile = (RechenblattzeileWO) liste.holenRechenblattzeile(i);
      final RechenblattzelleWOListe zellen = zeile.holenZellen();

      // Text
      final TextEingabeFeld textFeld = new TextEingabeFeld(
          m_RechenblattTabelle, SWT.NONE, false);
      // The label field is found again later through this key, in aktualisieren and
      // holenRechenblatt.
      item.setData("BEZEICHNUNG", textFeld);
      textFeld.setzenMaxAnzahlZeichen(50);
      textFeld.setzenText(zeile.holenBezeichnung());
      // Every field maps to its row index, so a focus event on any field can select its row.
      m_Felder.put(textFeld, new Integer(i));

      TableEditor bearbeiter = new TableEditor(m_RechenblattTabelle);
      m_Editoren.add(bearbeiter);
      aList.add(textFeld);

      bearbeiter.grabHorizontal = true;
      bearbeiter.setEditor(textFeld, item, 0);

      // Fokus
      textFeld.addFocusListener(new ZeilenAuswahlFokusBezeichnung(this));

      // Column 0 holds the label, so the cells start at column 1. Each year takes three columns:
      // for year j, amount is at 1+3j, HW at 2+3j and NH at 3+3j.
      int tabellenIndex = 1;

      // Erzeugt die Darstellung der Zellen.
      for (int j = 0; j < zellen.holenAnzahl(); j++) {

        final HashMap mappe = new HashMap();
        final RechenblattzelleWO zelle = (RechenblattzelleWO) zellen.holenZelle(j);

        // Anzahl
        final FliessZahlEingabeFeld anzahl = new FliessZahlEingabeFeld(m_RechenblattTabelle,
            false, 2, 2);
        anzahl.setzenMinimum(new BigDecimal(0));
        // The limits 0 and 99.99 match the two integer and two fraction digits given to the field.
        anzahl.setzenMaximum(new BigDecimal(99.99));
        anzahl.setzenZahl(zelle.holenAnzahl());
        m_Felder.put(anzahl, new Integer(i));
        mappe.put(FELD_ANZAHL, anzahl);

        anzahl.addFocusListener(new ZeilenAuswahlFokusAnzahl(this));

        bearbeiter = new TableEditor(m_RechenblattTabelle);
        m_Editoren.add(bearbeiter);
        aList.add(anzahl);

        bearbeiter.grabHorizontal = true;
        bearbeiter.setEditor(anzahl, item, tabellenIndex);
        tabellenIndex++;

        // Betrag HW
        BetragEingabefeld betrag = new BetragEingabefeld(m_RechenblattTabelle);
        m_Felder.put(betrag, new Integer(i));
        betrag.setzenZahl(zelle.holenBetragHW());
        betrag.addKeyListener(new KeyListener() {

          public void keyReleased(final KeyEvent e) {
          }

          public void keyPressed(final KeyEvent e) {
            // Only the HW amount field reports key presses. The NH field has no such listener.
            benachrichtigenBeobachter(4, "RechenblattMaskeBetraggeaendert");
          }
        });
        mappe.put(FELD_BetragHW, betrag);

        betrag.addFocusListener(new ZeilenAuswahlFokusBetragHW(this));

        bearbeiter = new TableEditor(m_RechenblattTabelle);
        m_Editoren.add(bearbeiter);
        aList.add(betrag);

        bearbeiter.grabHorizontal = true;
        bearbeiter.setEditor(betrag, item, tabellenIndex);
        tabellenIndex++;

        // Betrag NH
        betrag = new BetragEingabefeld(m_RechenblattTabelle);
        m_Felder.put(betrag, new Integer(i));
        betrag.setzenZahl(zelle.holenBetragNH());
        mappe.put(FELD_BETRAGNH, betrag);

        betrag.addFocusListener(new ZeilenAuswahlFokusBetragNH(this));

        bearbeiter = new TableEditor(m_RechenblattTabelle);
        m_Editoren.add(bearbeiter);
        aList.add(betrag);

        bearbeiter.grabHorizontal = true;
        bearbeiter.setEditor(betrag, item, tabellenIndex);
        tabellenIndex++;

        mappe.put("Werte", zelle);
        // The map is keyed by the year as text, so two cells of one row with the same year
        // overwrite each other. Only the last one stays reachable.
        item.setData(String.valueOf(zelle.holenJahr()), mappe);
      }
      item.setData("Zeile", zeile);
      // This is set on every pass, so after the build the selection index is always 0 whenever at
      // least one row exists.
      m_ZeilenAuswahl = new Integer(0);
    }

    // Tabulatorreihenfolge der Eingabefelder festlegen
    Iterator aIt = aList.iterator();
    final Control[] steuerelemente = new Control[aList.size()];
    int zaehler = 0;
    while (aIt.hasNext()) {
      steuerelemente[zaehler] = (AbstraktEingabeFeld) aIt.next();
      zaehler++;
    }

    // The tab list is set on the table itself, because all editor fields are its direct children.
    m_RechenblattTabelle.setTabList(steuerelemente);

    // Letzte Zeile für die Summen erzeugen
    final TableItem item = new TableItem(m_RechenblattTabelle, SWT.None);
    item.setText(0, TexteBerechnungen.holenText("RechenblattTabelleMaske.Summen"));
    berechnenSummen();
  }

  /**
   * Übernimmt die Bezeichnungen aus der Tabelle in die Rechenblattzeilen und
   * baut die Zeilen- und Zellenlisten des dargestellten Rechenblattes neu auf.
   * @return Das Rechenblatt, welches zum jetzigen Zeitpunkt dargestellt wird.
   */
  public RechenblattWO holenRechenblatt() {

    final RechenblattzeileWOListe listeNeu = new RechenblattzeileWOListe();
    final RechenblattzeileWOListe listeAlt = m_Rechenblatt.holenZeilen();
    // Loops over the sheet's rows, not the table items, so the trailing sum row is never read.
    // This relies on the table having been built from this same sheet.
    for (int i = 0; i < listeAlt.holenAnzahl(); i++) {
      final RechenblattzeileWO zeile = (RechenblattzeileWO) listeAlt.holenRechenblattzeile(i);
      final TableItem item = m_RechenblattTabelle.getItem(i);

      final TextEingabeFeld tf = (TextEingabeFeld) item
          .getData("BEZEICHNUNG");
      zeile.setzenBezeichnung(tf.holenText());

      final RechenblattzelleWOListe zellenNeu = new RechenblattzelleWOListe();
      for (int j = 0; j < zeile.holenZellen().holenAnzahl(); j++) {
        final RechenblattzelleWO zelle = (RechenblattzelleWO) zeile.holenZellen()
            .holenZelle(j);
        final HashMap mappe = (HashMap) item.getData(String.valueOf(zelle.holenJahr()));

        // Takes back the cell object stored when the table was built. The numbers are copied into
        // it only by aktualisieren, not here.
        zellenNeu.hinzufuegen((RechenblattzelleWO) mappe
                .get("Werte"));
      }
      zeile.setzenZellen(zellenNeu);
      listeNeu.hinzufuegen(zeile);
    }
    m_Rechenblatt.setzenZeilen(listeNeu);
    return m_Rechenblatt;
  }

  /**
   * Wenn ein Fokus auf einem der Elemente in der Tabelle gelegt wird, wird die
   * entsprechende Zeile zur Aktuellen gemacht.
   * @param source Fensterelement, das gerade den Fokus erhalten hat.
   */
  final void setzenZeilenAuswahl(final Object source) {
    // Nur, wenn das Objekt, das den Fokus bekommen hat, zur Tabelle gehört, ...
    if (m_Felder.containsKey(source)) {
      m_ZeilenAuswahl = (Integer) m_Felder.get(source);

      // ...wird eine Neuauswahl durchgeführt
      m_RechenblattTabelle.setSelection(m_ZeilenAuswahl.intValue());

      // Über die neue Auswahl benachrichtigen
      benachrichtigen(2, ID_ZEILENAUSWAHL);
    }
  }

  /**
   * Erzeugt die Spalten.
   * @param zeile Mindestens eine Rechenblattzeile sollte bekannt sein, damit
   *        der Algorithmus die Spalten erzeugen kann.
   */
  private void erzeugenRechenblattSpalten(final RechenblattzeileWO zeile) {

    // With no cells, only the label column is created.
    Assert.isNotNull(zeile, getClass() + ":erzeugenRechenblattSpalten:zeile");

    // Bezeichnungen
    TableColumn spalte = new TableColumn(m_RechenblattTabelle, SWT.LEFT);
    spalte.setResizable(true);
    spalte.setText(TexteBerechnungen.holenText("RechenblattTabelleMaske.Bezeichnungen"));
    // All columns get the same width, derived from 10 units.
    spalte.setWidth(berechnenBreite(10));

    final RechenblattzelleWOListe liste = zeile.holenZellen();
    for (int i = 0; i < liste.holenAnzahl(); i++) {
      final RechenblattzelleWO zelle = liste.holenZelle(i);
      final String jahr = String.valueOf(zelle.holenJahr());
      // Anzahl
      spalte = new TableColumn(m_RechenblattTabelle, SWT.LEFT);
      spalte.setText(TexteBerechnungen.holenText("RechenblattTabelleMaske.Anzahl"));
      spalte.setWidth(berechnenBreite(10));

      // Zusätze HW
      spalte = new TableColumn(m_RechenblattTabelle, SWT.RIGHT);
      // The year prefixes only the HW and NH headers. The amount column carries no year.
      spalte.setText(new StringBuffer(jahr).append(" ").append(
          TexteBerechnungen.holenText("RechenblattTabelleMaske.ZusatzHW")).toString());
      spalte.setWidth(berechnenBreite(10));

      // Zusätze NH
      spalte = new TableColumn(m_RechenblattTabelle, SWT.RIGHT);
      spalte.setText(new StringBuffer(jahr).append(" ").append(
          TexteBerechnungen.holenText("RechenblattTabelleMaske.ZusatzNH")).toString());
      spalte.setWidth(berechnenBreite(10));

    }

  }

  /**
   * Aktualisiert die Daten der angezeigten Rechenblätter.
   */
  final void aktualisieren() {

    // Legt alle Zeilen eines Rechenblattes in einer Liste ab, die aktuellen.
    final TableItem[] items = m_RechenblattTabelle.getItems();
    final RechenblattzeileWOListe zeilenNeu = new RechenblattzeileWOListe();

    // Die letzte Zeile ist eine Summenzeile und wird übersprungen
    for (int i = 0; i < items.length - 1; i++) {

      // Aktuelles Item der Tabelle holen, die die Daten der Tabelle enthält.
      final TableItem item = items[i];

      // Die mit dem Item verknüpfte Rechenblattzeile
      final RechenblattzeileWO zeile = (RechenblattzeileWO) item
          .getData("Zeile");
      final TextEingabeFeld tf = (TextEingabeFeld) item
          .getData("BEZEICHNUNG");
      zeile.setzenBezeichnung(tf.holenText());

      final RechenblattzelleWOListe zellen = zeile.holenZellen();
      for (int j = 0; j < zellen.holenAnzahl(); j++) {
        final RechenblattzelleWO zelle = (RechenblattzelleWO) zellen.holenZelle(j);
        final HashMap mappe = (HashMap) item.getData(String.valueOf(zelle.holenJahr()));

        final FliessZahlEingabeFeld anzahlFeld = (FliessZahlEingabeFeld) mappe
            .get(FELD_ANZAHL);
        // The amount fields are read back as FliessZahlEingabeFeld, so BetragEingabefeld must be
        // usable as that type.
        final FliessZahlEingabeFeld betragHWFeld = (FliessZahlEingabeFeld) mappe
            .get(FELD_BetragHW);
        final FliessZahlEingabeFeld betragNHFeld = (FliessZahlEingabeFeld) mappe
            .get(FELD_BETRAGNH);
        zelle.setzenAnzahl(anzahlFeld.holenZahl());
        zelle.setzenBetragHW(betragHWFeld.holenZahl());
        zelle.setzenBetragNH(betragNHFeld.holenZahl());
      }
      zeilenNeu.hinzufuegen(zeile);
    }
    // Replaces the row list with the same row objects, in table order.
    m_Rechenblatt.setzenZeilen(zeilenNeu);
  }

  /**
   * Alle Summen werden neu berechnet.
   */
  final void berechnenSummen() {
    final RechenblattWO blatt = m_Rechenblatt;
    final RechenblattzeileWOListe liste = blatt.holenZeilen();

    final HashMap betraege = new HashMap();

    for (int i = 0; i < liste.holenAnzahl(); i++) {
      final RechenblattzeileWO zeile = (RechenblattzeileWO) liste.holenRechenblattzeile(i);

      final RechenblattzelleWOListe zellen = zeile.holenZellen();

      // index starts at 1 and is raised before each use, so year j writes HW to column 2+3j and NH
      // to 3+3j. For example, the first year goes to columns 2 and 3. These are one column to the
      // right of the editor columns for HW (2+3j-1) and NH.
      int index = 1;

      for (int j = 0; j < zellen.holenAnzahl(); j++) {
        final RechenblattzelleWO zelle = (RechenblattzelleWO) zellen.holenZelle(j);

        index++;
        Object o = betraege.get(new Integer(index));
        BigDecimal betrag = new BigDecimal(0);
        if (o != null) {
          betrag = (BigDecimal) o;
        }
        // Each sum adds amount × price over all rows. For example, 2 × 100.00 + 1.5 × 40.00 =
        // 260.00.
        BigDecimal betragNeu = zelle.holenBetragHW().multiply(zelle.holenAnzahl());
        betrag = betrag.add(betragNeu);
        betraege.put(new Integer(index), betrag);
        index++;

        o = betraege.get(new Integer(index));
        betrag = new BigDecimal(0);
        if (o != null) {
          betrag = (BigDecimal) o;
        }
        betragNeu = zelle.holenBetragNH().multiply(zelle.holenAnzahl());
        betrag = betrag.add(betragNeu);
        betraege.put(new Integer(index), betrag);
        index++;
      }

    }

    // Summen in die letzte Zeile schreiben
    final TableItem summen = m_RechenblattTabelle
        .getItem(m_RechenblattTabelle.getItemCount() - 1);

    Integer integer;
    // HashMap order does not matter here, because each key names its own column.
    for (final Iterator it = betraege.keySet().iterator(); it.hasNext();) {
      integer = (Integer) it.next();
      final BigDecimal betrag = (BigDecimal) betraege.get(integer);

      summen.setText(integer.intValue(), BetragEingabefeld.formatieren(betrag));
    }
  }

  /**
   * Liefert die aktuelle Selektion.
   * @return Index der Selektion, wenn eine ausgewählt wurde, andernfalls
   *         <code>null</code>.
   */
  public Integer holenZeilenAuswahl() {
    return m_ZeilenAuswahl;
  }

}
