/*
 * Flattens report criteria with monetary valuations into rows of maps for a report. For each
 * criterion the constructor totals the valuation amounts and the risk-weighted amounts. It then
 * adds a criterion row that holds the group and main group totals from the criteria list and a
 * nested table of valuation rows. If the criterion has a calculation sheet, a second row follows
 * with a nested table of sheet cells grouped by year. The short version leaves out criteria that
 * have neither a non-zero amount nor a note, and also valuation rows whose amounts are zero.
 * Amounts and years are stored as formatted strings.
 */
package de.pelberel.kbst.wibe.reporting.modell;

import de.pelberel.kbst.wibe.RechenblattWO;
import de.pelberel.kbst.wibe.RechenblattzeileWO;
import de.pelberel.kbst.wibe.RechenblattzeileWOListe;
import de.pelberel.kbst.wibe.RechenblattzelleWO;
import de.pelberel.kbst.wibe.RechenblattzelleWOListe;
import de.pelberel.kbst.wibe.basis.swt.BetragEingabefeld;
import de.pelberel.kbst.wibe.basis.swt.FliessZahlEingabeFeld;
import de.pelberel.kbst.wibe.cr.modell.BerichtkriteriumIOListe;
import de.pelberel.kbst.wibe.cr.modell.MonetaeresBerichtkriteriumIO;
import de.pelberel.kbst.wibe.pv.modell.MonetaereBewertungWO;
import de.pelberel.kbst.wibe.pv.modell.MonetaereBewertungWOListe;
import de.pelberel.kbst.wibe.unterstuetzung.FachlicheUnterstuetzung;
import de.pelberel.kbst.wibe.unterstuetzung.MathematischeUnterstuetzung;
import de.pelberel.kbst.wibe.unterstuetzung.ausnahmen.BerechnungenNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.unterstuetzung.ausnahmen.NotizverwaltungNichtVorhandenAusnahme;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Bietet Daten über monetäre Bewertungen an. 
 * 
 * Folgende Felder stehen nach der letzten Aktualisierung zur Verfügung:
 * 
 * <code>
 * Hauptgruppenbezeichnung
 * SummeHGHW
 * SummeHGNH
 * SummeHGRHW
 * SummeHGRNH
 * Gruppenbezeichnung
 * SummeGHW
 * SummeGNH
 * SummeGRHW 
 * SummeGRNH
 * Kriterienbezeichnung
 * Tabellenbezeichnung
 * Tabelleninhalt   (Liste mit den Detaildaten)
 * </code>
 * 
 * Jeder Eintrag der Detaildatenliste enthält folgende Felder:
 * 
 * <code>
 * SummeHW 
 * SummeNH 
 * SummeRHW 
 * SummeRNH 
 * Jahr
 * BetragHW
 * BetragNH
 * RisikoHW
 * RisikoNH
 * </code>
 */
class MonetaereBewertungenDaten extends SimpleDataSource
{
    /**
     * Keys of the criterion-level rows; the group and main group sums are set only on the
     * valuation row, while the sheet row carries just the labels and its table.
     */
    private final String FELD_HAUPTGRUPPE      = "Hauptgruppenbezeichnung";
    private final String FELD_SUMME_HGHW       = "SummeHGHW";
    private final String FELD_SUMME_HGNH       = "SummeHGNH";
    private final String FELD_SUMME_HGRHW      = "SummeHGRHW";
    private final String FELD_SUMME_HGRNH      = "SummeHGRNH";
    private final String FELD_GRUPPE           = "Gruppenbezeichnung";
    private final String FELD_SUMME_GHW        = "SummeGHW";
    private final String FELD_SUMME_GNH        = "SummeGNH";
    private final String FELD_SUMME_GRHW       = "SummeGRHW";
    private final String FELD_SUMME_GRNH       = "SummeGRNH";
    private final String FELD_KRITERIUM        = "Kriterienbezeichnung";
    private final String FELD_KRITERIUMNOTIZ   = "Kriteriennotiz";
    
    /**
     * FELD_TABELLE names the nested table ("Bewertungen" or "Rechenblatt") and FELD_INHALT holds
     * it as a SimpleDataSource.
     */
    private final String FELD_TABELLE  = "Tabellenbezeichnung";
    private final String FELD_INHALT   = "Tabelleninhalt";
    
    /**
     * Keys of the nested table rows. In valuation rows the four sums are the criterion totals,
     * repeated in every row. Sheet rows reuse FELD_SUMME_HW, FELD_SUMME_NH, FELD_JAHR and the
     * amount keys for their per-year values.
     */
    private final String FELD_SUMME_HW = "SummeHW";
    private final String FELD_SUMME_NH = "SummeNH";
    private final String FELD_SUMME_RHW = "SummeRHW";
    private final String FELD_SUMME_RNH = "SummeRNH";
    private final String FELD_JAHR = "Jahr";
    private final String FELD_BETRAGHW = "BetragHW";
    private final String FELD_RISIKOHW = "RisikoHW";
    private final String FELD_BETRAGNH = "BetragNH";
    private final String FELD_RISIKONH = "RisikoNH";

    /**
     * Keys used only by sheet rows: a running number within each year, the sheet row label and the
     * count.
     */
    private final String FELD_NUMMER = "Nummer";
    private final String FELD_BEZEICHNUNG = "Bezeichnung";
    private final String FELD_ANZAHL = "Anzahl";

    /**
     * Legt Daten an.
     * @param kriterien Kriterien mit Daten
     * @param istKurzversion Kurzversion? (nur Daten mit monetären Bewertungen ungleich null darstellen)
     * @param mitNotizen Notizen mit übergeben?
     * @throws BerechnungenNichtVorhandenAusnahme wenn Berechnungswesen nicht vorhanden
     */
    MonetaereBewertungenDaten(BerichtkriteriumIOListe kriterien, boolean istKurzversion, boolean mitNotizen) 
        throws BerechnungenNichtVorhandenAusnahme
    {
        super();
                
        // Zero tests use compareTo, which ignores scale, so an amount stored as 0.00 still counts
        // as zero; equals would not treat it that way.
        BigDecimal zero = new BigDecimal(0.0);
        
        for (int k = 0; k < kriterien.holenAnzahl(); k++)
        {
            // Every entry is cast to the monetary criterion type, so the list must hold only such
            // criteria.
            MonetaeresBerichtkriteriumIO kriterium
                    = (MonetaeresBerichtkriteriumIO) kriterien.holen(k);

            boolean werteVorhanden = false;

            // The note stays empty when there is no note ID or no note service. A non-empty note
            // alone makes the criterion count as having values, so it is kept in the short
            // version.
            String notiz = "";
            if (kriterium.holenNotizID() != null)
            {
                try
                {
                    notiz = FachlicheUnterstuetzung.holenNotizverwaltung()
                                .holenNotiztext(kriterium.holenNotizID());
                    
                    if (notiz.length() > 0)
                    {
                        werteVorhanden = true;
                    }
                }
                catch (NotizverwaltungNichtVorhandenAusnahme ausnahme)
                {
                    // ist ja optional
                }
            }

            SimpleDataSource tabelle;
            Map mappe;
            
            MonetaereBewertungWOListe bewertungen = kriterium.holenBewertungen();
            
            // The criterion totals are computed before any row is built because every valuation
            // row repeats them.
            BigDecimal summeHW = new BigDecimal(0);
            BigDecimal summeNH = new BigDecimal(0);
            BigDecimal summeRHW = new BigDecimal(0);
            BigDecimal summeRNH = new BigDecimal(0);
            
            for (int b = 0; b < bewertungen.holenAnzahl(); b++)
            {
                MonetaereBewertungWO bewertung
                        = bewertungen.holenMonetaereBewertung(b);
                
                BigDecimal betragHW = bewertung.holenBetragHW();
                BigDecimal betragNH = bewertung.holenBetragNH();
                BigDecimal prozentsatzHW
                        = MathematischeUnterstuetzung.berechneProzentwert(betragHW);
                BigDecimal prozentsatzNH
                        = MathematischeUnterstuetzung.berechneProzentwert(betragNH);
                
                // A valuation with a non-zero HW or NH amount makes the criterion count as having
                // values in the short version.
                if (betragHW.compareTo(zero) != 0 || betragNH.compareTo(zero) != 0)
                {
                    werteVorhanden = true;
                }

                summeHW = summeHW.add(betragHW);
                summeNH = summeNH.add(betragNH);
                // For each valuation, the risk sums add the value berechneProzentwert derives from
                // the amount, multiplied by that valuation's risk, separately for HW and NH.
                summeRHW = summeRHW.add(prozentsatzHW
                                    .multiply(bewertung.holenRisikoHW()));
                summeRNH = summeRNH.add(prozentsatzNH
                                    .multiply(bewertung.holenRisikoNH()));
            }
            
            // The full version prints every criterion; the short version prints only those with a
            // note or a non-zero amount.
            if (!istKurzversion || werteVorhanden)
            {
                tabelle = new SimpleDataSource();
                // Valuation rows keep the order of the valuation list.
                for (int b = 0; b < bewertungen.holenAnzahl(); b++)
                {
                    MonetaereBewertungWO bewertung
                        = bewertungen.holenMonetaereBewertung(b);

                    BigDecimal betragHW = bewertung.holenBetragHW();
                    BigDecimal betragNH = bewertung.holenBetragNH();
                    
                    // In the short version a valuation whose HW and NH amounts are both zero gets
                    // no row. It was still counted in the totals above, where it added zero.
                    if (!istKurzversion
                            || (betragHW.compareTo(zero) != 0 || betragNH.compareTo(zero) != 0))
                    {
                        mappe = new HashMap();
                        mappe.put(FELD_SUMME_HW, BetragEingabefeld.formatieren(summeHW));
                        mappe.put(FELD_SUMME_NH, BetragEingabefeld.formatieren(summeNH));
                        mappe.put(FELD_SUMME_RHW, BetragEingabefeld.formatieren(summeRHW));
                        mappe.put(FELD_SUMME_RNH, BetragEingabefeld.formatieren(summeRNH));
                        mappe.put(FELD_JAHR, String.valueOf(bewertung.holenJahr()));
                        mappe.put(FELD_BETRAGHW, BetragEingabefeld.formatieren(betragHW));
                        mappe.put(FELD_BETRAGNH, BetragEingabefeld.formatieren(betragNH));
                        mappe.put(FELD_RISIKOHW, BetragEingabefeld.formatieren(bewertung.holenRisikoHW()));
                        mappe.put(FELD_RISIKONH, BetragEingabefeld.formatieren(bewertung.holenRisikoNH()));
                        tabelle.add(mappe);
                    }
                }
                
                mappe = new HashMap();
                mappe.put(FELD_HAUPTGRUPPE, kriterium.holenHauptgruppeBeschriftung());
                // The main group and group totals are not summed here; they are fetched from the
                // criteria list by the group IDs.
                mappe.put(FELD_SUMME_HGHW, BetragEingabefeld.formatieren(
                    kriterien.holenSummeHW(kriterium.holenHauptgruppeID())));
                mappe.put(FELD_SUMME_HGNH, BetragEingabefeld.formatieren(
                    kriterien.holenSummeNH(kriterium.holenHauptgruppeID())));
                mappe.put(FELD_SUMME_HGRHW, BetragEingabefeld.formatieren(
                    kriterien.holenSummeRisikoHW(kriterium.holenHauptgruppeID())));
                mappe.put(FELD_SUMME_HGRNH, BetragEingabefeld.formatieren(
                    kriterien.holenSummeRisikoNH(kriterium.holenHauptgruppeID())));
                mappe.put(FELD_GRUPPE, kriterium.holenObergruppeBeschriftung());
                mappe.put(FELD_SUMME_GHW, BetragEingabefeld.formatieren(
                    kriterien.holenSummeHW(kriterium.holenObergruppeID())));
                mappe.put(FELD_SUMME_GNH, BetragEingabefeld.formatieren(
                    kriterien.holenSummeNH(kriterium.holenObergruppeID())));
                mappe.put(FELD_SUMME_GRHW, BetragEingabefeld.formatieren(
                    kriterien.holenSummeRisikoHW(kriterium.holenObergruppeID())));
                mappe.put(FELD_SUMME_GRNH, BetragEingabefeld.formatieren(
                    kriterien.holenSummeRisikoNH(kriterium.holenObergruppeID())));
                mappe.put(FELD_KRITERIUM, kriterium.holenText());
                mappe.put(FELD_HAUPTGRUPPE, kriterium.holenHauptgruppeBeschriftung());
                mappe.put(FELD_GRUPPE, kriterium.holenObergruppeBeschriftung());
                mappe.put(FELD_KRITERIUM, kriterium.holenText());
                mappe.put(FELD_KRITERIUMNOTIZ, notiz);
                mappe.put(FELD_TABELLE, "Bewertungen");
                mappe.put(FELD_INHALT, tabelle);
                // The criterion row is added before its sheet row, so a sheet always directly
                // follows the criterion it belongs to.
                add(mappe);
                
                Integer rechenblattId
                        = kriterium.holenRechenblattId();
                
                // anhängen das Rechenblatt, wenn vorhanden
                if (rechenblattId != null)
                {
                    RechenblattWO rechenblatt 
                        = FachlicheUnterstuetzung.holenBerechnungen()
                                .holenRechenblatt(rechenblattId);

                    RechenblattzeileWOListe rechenblattzeilen
                        = rechenblatt.holenZeilen();
                    
                    // Per-year totals of amount times count over all sheet rows. TreeMap keeps the
                    // years ascending, and that order later sets the order of the sheet table.
                    // summeHW and summeNH are reused here as scratch values; their criterion
                    // totals were already formatted into the rows.
                    SortedMap summenHW = new TreeMap();
                    SortedMap summenNH = new TreeMap();
                    for (int b = 0; b < rechenblattzeilen.holenAnzahl(); b++)
                    {
                        RechenblattzeileWO rechenblattzeile 
                            = rechenblattzeilen.holenRechenblattzeile(b);

                        RechenblattzelleWOListe rechenblattzellen
                            = rechenblattzeile.holenZellen();
                        
                        for (int c = 0; c < rechenblattzellen.holenAnzahl(); c++)
                        {
                            RechenblattzelleWO rechenblattzelle
                                = rechenblattzellen.holenZelle(c);

                            // For the first sheet row the sums start at zero. For later rows they
                            // are read from the maps and start at zero for a year with no entry yet.
                            if (b == 0)
                            {
                                // erste Zeile erfordert neue Einträge
                                summeHW = new BigDecimal(0);
                                summeNH = new BigDecimal(0);
                            }
                            else
                            {
                                // aktuelle Summen aus der Liste erfragen
                                summeHW = (BigDecimal)
                                                summenHW.get(rechenblattzelle.holenJahr());
                                summeNH = (BigDecimal)
                                                summenNH.get(rechenblattzelle.holenJahr());
                                if (summeHW == null)
                                {
                                    summeHW = new BigDecimal(0);
                                }
                                if (summeNH == null)
                                {
                                    summeNH = new BigDecimal(0);
                                }
                            }
                            Integer jahr = rechenblattzelle.holenJahr();
                            // monetäre Bewertung für dieses Jahr vorhanden?
                            if (bewertungen.holenMonetaereBewertungFuerJahr(jahr) != null)
                            {
                                BigDecimal anzahl = rechenblattzelle.holenAnzahl();
                                BigDecimal betragHW = rechenblattzelle.holenBetragHW();
                                BigDecimal betragNH = rechenblattzelle.holenBetragNH();
                                
                                    // aktuelle Werte in die Summen einarbeiten
                                summeHW = summeHW.add(betragHW.multiply(anzahl));
                                summeNH = summeNH.add(betragNH.multiply(anzahl));
                                summenHW.put(jahr, summeHW);
                                summenNH.put(jahr, summeNH);
                            }
                        }
                    }
                    
                    tabelle = new SimpleDataSource();
                    // The sheet table is built one year at a time in ascending order; for each
                    // year every sheet row is scanned again and its cells for that year are
                    // listed.
                    Iterator iterator = summenHW.keySet().iterator();
                    
                    while (iterator.hasNext())
                    {
                        // Numbering restarts at 1 for each year and counts only the rows actually
                        // printed.
                        int zeilenAnzahl = 1;
                        Integer int_jahr = (Integer) iterator.next();
                        
                        for (int b = 0; b < rechenblattzeilen.holenAnzahl(); b++)
                        {
                            RechenblattzeileWO rechenblattzeile 
                                = rechenblattzeilen.holenRechenblattzeile(b);

                            RechenblattzelleWOListe rechenblattzellen
                                = rechenblattzeile.holenZellen();

                            for (int c = 0; c < rechenblattzellen.holenAnzahl(); c++)
                            {
                                RechenblattzelleWO rechenblattzelle
                                    = rechenblattzellen.holenZelle(c);
                                
                                if (int_jahr.equals(rechenblattzelle.holenJahr()))
                                {
                                    // The short version skips cells whose HW and NH amounts are
                                    // both zero; these added nothing to the year total anyway.
                                    if (!istKurzversion
                                            || (   rechenblattzelle.holenBetragHW()
                                                            .compareTo(zero) != 0
                                                || rechenblattzelle.holenBetragNH()
                                                            .compareTo(zero) != 0))
                                    {
                                        mappe = new HashMap();
                                        mappe.put(FELD_NUMMER, String.valueOf(zeilenAnzahl));
                                        mappe.put(FELD_BEZEICHNUNG, rechenblattzeile.holenBezeichnung());
                                        mappe.put(FELD_JAHR, String.valueOf(rechenblattzelle.holenJahr()));
                                        mappe.put(FELD_ANZAHL, FliessZahlEingabeFeld.formatieren(
                                            rechenblattzelle.holenAnzahl(), 8, 4));
                                        mappe.put(FELD_BETRAGHW, BetragEingabefeld.formatieren(
                                            rechenblattzelle.holenBetragHW()));
                                        mappe.put(FELD_BETRAGNH, BetragEingabefeld.formatieren(
                                            rechenblattzelle.holenBetragNH()));
                                        // Each row shows the finished total for its year, so every
                                        // row of one year carries the same sums.
                                        mappe.put(FELD_SUMME_HW, BetragEingabefeld.formatieren(
                                            (BigDecimal) summenHW.get(rechenblattzelle.holenJahr())));
                                        mappe.put(FELD_SUMME_NH, BetragEingabefeld.formatieren(
                                            (BigDecimal) summenNH.get(rechenblattzelle.holenJahr())));
                                        tabelle.add(mappe);
                                        zeilenAnzahl++;
                                    }
                                }
                            }
                        }
                    }

                    // The sheet row is added even when the short version has left its table empty.
                    mappe = new HashMap();
                    mappe.put(FELD_HAUPTGRUPPE, kriterium.holenHauptgruppeBeschriftung());
                    mappe.put(FELD_GRUPPE, kriterium.holenObergruppeBeschriftung());
                    mappe.put(FELD_KRITERIUM, kriterium.holenText());
                    mappe.put(FELD_TABELLE, "Rechenblatt");
                    mappe.put(FELD_INHALT, tabelle);
                    add(mappe);
                }
            }
        }
    }
}
