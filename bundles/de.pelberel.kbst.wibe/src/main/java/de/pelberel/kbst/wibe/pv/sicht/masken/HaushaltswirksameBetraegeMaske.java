/*
 * Builds and fills a read-only table of budget-effective amounts: a leading year column plus one
 * column per monetary main group of the catalog, a total row, and one row per calculation year
 * from the project's start year. The constructor only creates the empty table. setzenDaten tears
 * down and rebuilds columns and rows on every call. Cells are filled by matching each column
 * heading against the main group name of every monetary project criterion, so headings double as
 * lookup keys. Each year cell sums the matching HW amounts for that year, and the total row sums
 * its column's year cells.
 */
package de.pelberel.kbst.wibe.pv.sicht.masken;

import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.basis.swt.BetragEingabefeld;
import de.pelberel.kbst.wibe.kv.modell.HauptgruppeWO;
import de.pelberel.kbst.wibe.kv.modell.HauptgruppeWOListe;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.pv.TextePV;
import de.pelberel.kbst.wibe.pv.modell.MonetaereBewertungWO;
import de.pelberel.kbst.wibe.pv.modell.MonetaereBewertungWOListe;
import de.pelberel.kbst.wibe.pv.modell.MonetaeresProjektkriteriumWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektkriteriumWO;
import de.pelberel.kbst.wibe.pv.modell.ProjektkriteriumWOListe;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

/**
 * Maske zur Anzeige der haushaltswirksamen Beträge eines Investitionsvorhabens.
 */
public class HaushaltswirksameBetraegeMaske extends AbstraktMaske {

/**
 * Identifikation der Maske.
 */
    public static final String ID_MASKE = "HaushaltswirksameBetraegeMaske";

//	Enthält die Geldbeträge
    private Table m_Tabelle;

/**
 * Kreiert eine neue Maske.
 * @param Eltern Maske oder Dialog an den diese Maske zur Verwendung angehängt wird.
 */
    public HaushaltswirksameBetraegeMaske(Composite Eltern) {
        // The mask is always created with the editable flag false.
        super(ID_MASKE, Eltern, false);

        holenLayout().numColumns = 1;

        // FULL_SELECTION highlights whole rows; the table is the mask's only child in a one-column
        // layout.
        m_Tabelle = new Table(this, SWT.FULL_SELECTION | SWT.BORDER);
        if (!istEditierbar()) {
            m_Tabelle.setBackground(Eltern.getBackground());
        }
        m_Tabelle.setHeaderVisible(true);
        m_Tabelle.setLinesVisible(true);
        hinzufuegenKomposite(1, m_Tabelle);
    }

/**
 * Setzen die Daten in die Maske
 * @param Katalog Katalog
 * @param Projekt Projekt des anzuzeigenden Investitionsvorhabens
 * @param Bewertungen Bewertungen des anzuzeigenden Investitionsvorhabens
 */
    public void setzenDaten(KatalogWO Katalog, ProjektWO Projekt, ProjektkriteriumWOListe Bewertungen) {
// alle Spalten der Tabelle löschen
        TableColumn[] Spalten = m_Tabelle.getColumns();
        // Every old column is disposed, because later cell lookups read headings back from
        // getColumns() and must not see stale ones.
        for (int s=0; s<Spalten.length; ++s) {
            Spalten[s].dispose();
            Spalten[s] = null;
        }

// alle Zeilen in der Tabelle löschen
        m_Tabelle.removeAll();

        if (Katalog != null) {
// erste Spalte (Jahre) anlegen
            TableColumn erste = new TableColumn(m_Tabelle, SWT.LEFT);
            String Ueberschrift = TextePV.holenText("HaushaltswirksameBetraegeMaske.Jahre");
            erste.setText(Ueberschrift);
            int Spaltenbreite = berechnenBreite(Ueberschrift.length());
            erste.setWidth(Spaltenbreite);

            // Uses the table's current pixel width; before layout this can be zero or less than
            // the first column, which makes the share non-positive. Example: width 500, first
            // column 80, three monetary groups give a share of 140.
            int verbleibendeBreite = m_Tabelle.getSize().x - Spaltenbreite;

            HauptgruppeWOListe Hauptgruppen = Katalog.holenHauptgruppen();
            // Counts monetary groups first so the remaining width can be split evenly before any
            // group column exists.
            int Anzahl = 0;
            for (int h=0; h<Hauptgruppen.holenAnzahl(); ++h) {
                if (Hauptgruppen.holenHauptgruppe(h).istMonetaer()) {
                    ++Anzahl;
                }
            }
// ohne monetäre Hauptgruppen werden keine weiteren Spalten angelegt
            if (Anzahl > 0) {
                // With no monetary groups the share keeps the first column's width, but no group
                // column is then created that would use it.
                Spaltenbreite = verbleibendeBreite / Anzahl;
            }

// weitere Spalten anlegen (bei monetären Hauptgruppen)
            for (int h=0; h<Hauptgruppen.holenAnzahl(); ++h) {
                HauptgruppeWO Hauptgruppe = Hauptgruppen.holenHauptgruppe(h);
                if (Hauptgruppe.istMonetaer()) {
                    TableColumn Artspalte = new TableColumn(m_Tabelle, SWT.RIGHT);
                    Ueberschrift = Hauptgruppe.holenBezeichnung();
                    Artspalte.setText(Ueberschrift);

                    Font schrift = getFont();
                    FontData[] schrifteigenschaften = schrift.getFontData();
                    // Estimate from font height: a 10-point font and a 12-character heading give
                    // 10*12*3/4 = 90; the column is capped at its equal share if that share is positive.
                    int Breite = (schrifteigenschaften[0].getHeight() * Ueberschrift.length() * 3) / 4;
                    Artspalte.setWidth((Breite < Spaltenbreite || Spaltenbreite <= 0) ? Breite : Spaltenbreite);
                }
            }
        }

        // Rows are only built when both project and assessments are given; with a null catalog no
        // columns exist for the sums.
        if (Projekt != null && Bewertungen != null) {
// erste Zeile anlegen
            TableItem Zeile = new TableItem(m_Tabelle, 0);
            Zeile.setText(0, TextePV.holenText("HaushaltswirksameBetraegeMaske.Summe"));

// weitere Zeilen anlegen (bei jedem Jahr der Berechnungsdauer)
            GregorianCalendar Datum = new GregorianCalendar();
            Datum.setTime(Projekt.holenProjektstart());
            int Jahr = Datum.get(Calendar.YEAR);
            int Jahre = Projekt.holenBerechnungsjahre();
            // Example: start 2020 with 3 calculation years adds rows 2020, 2021 and 2022 at
            // indexes 1 to 3.
            for (int j=Jahr; j<Jahr+Jahre; ++j) {
                Zeile = new TableItem(m_Tabelle, 0);
                Zeile.setText(0, String.valueOf(j));
            }

// Textwerte in der Tabelle speichern
            Spalten = m_Tabelle.getColumns();
            // Starts at 1 to skip the year column; the heading text is the key matched against
            // each criterion's main group name.
            for (int s=1; s<Spalten.length; ++s) {
                String Hauptgruppe = Spalten[s].getText();
                double SummeHauptgruppeText = 0.0;

                TableItem[] Zeilen = m_Tabelle.getItems();
                // Starts at 1 to skip the total row, which is written once all years are summed.
                for (int z=1; z<Zeilen.length; ++z) {
                    double SummeHauptgruppeJahr = 0;

                    for (int b=0; b<Bewertungen.holenAnzahl(); ++b) {
                        ProjektkriteriumWO Bewertung = Bewertungen.holenProjektkriterium(b);
                        if (Bewertung instanceof MonetaeresProjektkriteriumWO) {
                            if (Bewertung.holenKatalogkriterium().holenHauptgruppenname().equals(Hauptgruppe)) {
                                MonetaereBewertungWOListe MonetaereBewertungen = ((MonetaeresProjektkriteriumWO)Bewertung).holenBewertungen();
                                // Maps row index back to a calendar year: row 1 is the start year,
                                // row 3 with start 2020 is 2022. A missing assessment for that
                                // year adds nothing.
                                MonetaereBewertungWO MonetaereBewertung = MonetaereBewertungen.holenMonetaereBewertungFuerJahr(Jahr + z - 1);
                                if (MonetaereBewertung != null) {
                                    SummeHauptgruppeJahr += MonetaereBewertung.holenBetragHW().doubleValue();
                                }
                            }
                        }
                    }

                    // The year sum is accumulated as a double and converted with new
                    // BigDecimal(double) only for formatting.
                    Zeilen[z].setText(s, BetragEingabefeld.formatieren(new BigDecimal(SummeHauptgruppeJahr)));
                    SummeHauptgruppeText += SummeHauptgruppeJahr;

                }
                // The total is the sum of the already computed year cells of this column, written
                // into row 0 last.
                Zeilen[0].setText(s, BetragEingabefeld.formatieren(new BigDecimal(SummeHauptgruppeText)));
            }
        }
    }
}
