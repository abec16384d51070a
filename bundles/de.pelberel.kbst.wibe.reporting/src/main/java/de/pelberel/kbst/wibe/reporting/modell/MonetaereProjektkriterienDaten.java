/*
 * Builds the report data for the monetary project criteria, adding to this data source one record
 * per criterion with a nested table of its yearly valuations and, when the criterion has a
 * calculation sheet, a second record with a nested table of the sheet's cells. The constructor
 * does all the work: for each criterion it first totals the valuations, then emits the valuation
 * rows, then totals the sheet cells per year in sorted maps and emits the sheet rows grouped by
 * year. In the short version, criteria with only zero amounts are dropped, and so are rows whose
 * amounts are zero. Records are added in criterion order, each valuation record directly followed
 * by its sheet record if one exists.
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
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;
import de.pelberel.kbst.wibe.unterstuetzung.FachlicheUnterstuetzung;
import de.pelberel.kbst.wibe.unterstuetzung.MathematischeUnterstuetzung;
import de.pelberel.kbst.wibe.unterstuetzung.ausnahmen.BerechnungenNichtVorhandenAusnahme;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 *
 * Datenquelle für die monetären Projektkriterien im Bericht (Bewertungen und Rechenblätter).
 *
 */
class MonetaereProjektkriterienDaten extends SimpleDataSource
{
    /**
     * Field keys of the outer record that describes one criterion and holds a nested table under
     * FELD_INHALT.
     */
    private final String FELD_HAUPTGRUPPE = "Hauptgruppenbezeichnung";
    private final String FELD_GRUPPE = "Gruppenbezeichnung";
    private final String FELD_KRITERIUM = "Kriterienbezeichnung";
    private final String FELD_TABELLE = "Tabellenbezeichnung";
    private final String FELD_INHALT = "Tabelleninhalt";

    /**
     * Totals keys: all four are repeated on every valuation row, while SummeHW and SummeNH also
     * carry the per-year totals on sheet rows.
     */
    private final String FELD_SUMME_HW = "SummeHW";
    private final String FELD_SUMME_NH = "SummeNH";
    private final String FELD_SUMME_RHW = "SummeRHW";
    private final String FELD_SUMME_RNH = "SummeRNH";

    /**
     * Per-row value keys of the valuation table; Jahr and the two amount keys are reused by sheet
     * rows.
     */
    private final String FELD_JAHR = "Jahr";
    private final String FELD_BETRAGHW = "BetragHW";
    private final String FELD_RISIKOHW = "RisikoHW";
    private final String FELD_BETRAGNH = "BetragNH";
    private final String FELD_RISIKONH = "RisikoNH";

    /**
     * Keys used only by sheet rows; Nummer restarts at 1 for each year.
     */
    private final String FELD_NUMMER = "Nummer";
    private final String FELD_BEZEICHNUNG = "Bezeichnung";
    private final String FELD_ANZAHL = "Anzahl";

    MonetaereProjektkriterienDaten(ProjektWO projekt,BerichtkriteriumIOListe kriterien, boolean istKurzversion)
    throws BerechnungenNichtVorhandenAusnahme
    {
        // Reference value for zero tests; compareTo is used against it, so a zero with any scale
        // such as 0.00 counts as zero, which BigDecimal.equals would not accept.
        BigDecimal zero = new BigDecimal(0.0);
        MonetaereBewertungWO bewertung;
        BigDecimal summeHW;
        BigDecimal summeNH;
        BigDecimal summeRHW;
        BigDecimal summeRNH;
        Map daten;
        SimpleDataSource tabelle;

        for (int i=0; i<kriterien.holenAnzahl(); i++)
        {
            boolean werteVorhanden = false;
            MonetaeresBerichtkriteriumIO kriterium = (MonetaeresBerichtkriteriumIO) kriterien.holen(i);
            MonetaereBewertungWOListe bewertungen = kriterium.holenBewertungen();
            // Totals are reset for each criterion and gathered in a first pass, so every row
            // emitted in the second pass can carry the complete totals.
            summeHW = new BigDecimal(0);
            summeNH = new BigDecimal(0);
            summeRHW = new BigDecimal(0);
            summeRNH = new BigDecimal(0);
            for (int j=0; j<bewertungen.holenAnzahl(); j++)
            {
                bewertung = bewertungen.holenMonetaereBewertung(j);
                BigDecimal betragHW = bewertung.holenBetragHW();
                BigDecimal betragNH = bewertung.holenBetragNH();
                BigDecimal risikoHW = MathematischeUnterstuetzung.berechneProzentwert(betragHW);
                BigDecimal risikoNH = MathematischeUnterstuetzung.berechneProzentwert(betragNH);
                
                // A criterion counts as having values if any single year has a nonzero HW or NH
                // amount.
                if(betragHW.compareTo(zero) != 0 || betragNH.compareTo(zero) != 0)
                {
                	werteVorhanden = true;
                }
                
                summeHW = summeHW.add(betragHW);
                summeNH = summeNH.add(betragNH);
                // Risk totals add the result of berechneProzentwert on the amount times the stored
                // risk value, year by year, rather than applying one risk to the summed amount.
                summeRHW = summeRHW.add(risikoHW.multiply(bewertung.holenRisikoHW()));
                summeRNH = summeRNH.add(risikoNH.multiply(bewertung.holenRisikoNH()));
            }
            // Skipping here drops the criterion entirely in the short version, including its
            // calculation sheet record below, not just its valuation table.
            if(istKurzversion == true && werteVorhanden == false)
            {
            	continue;
            }

            // A fresh map per record is required because each one is added to this data source and
            // must not be overwritten by the next criterion.
            daten = new HashMap();
            daten.put(FELD_HAUPTGRUPPE,kriterium.holenHauptgruppeBeschriftung());
            daten.put(FELD_GRUPPE,kriterium.holenObergruppeBeschriftung());
            daten.put(FELD_KRITERIUM,kriterium.holenText());
            daten.put(FELD_TABELLE,"Bewertungen");

            // Second pass over the same valuations; the nested data source becomes the table
            // content of the record.
            tabelle = new SimpleDataSource();
            for (int j=0; j<bewertungen.holenAnzahl(); j++)
            {
                Map bewertungZeile;
                bewertung = bewertungen.holenMonetaereBewertung(j);
                
                BigDecimal betragHWBigDecimal = bewertung.holenBetragHW();
                BigDecimal betragNHBigDecimal = bewertung.holenBetragNH();
                
                // In the full version every year gets a row; in the short version only years where
                // HW or NH is nonzero.
                if(istKurzversion == false
                		|| betragHWBigDecimal.compareTo(zero) != 0
                		|| betragNHBigDecimal.compareTo(zero) != 0)
                {
	                bewertungZeile = new HashMap();
	                // The same four criterion totals are written into each row, so the values are
	                // identical across the whole table.
	                bewertungZeile.put(FELD_SUMME_HW,BetragEingabefeld.formatieren(summeHW));
	                bewertungZeile.put(FELD_SUMME_NH,BetragEingabefeld.formatieren(summeNH));
	                bewertungZeile.put(FELD_SUMME_RHW,BetragEingabefeld.formatieren(summeRHW));
	                bewertungZeile.put(FELD_SUMME_RNH,BetragEingabefeld.formatieren(summeRNH));
	                bewertungZeile.put(FELD_JAHR,String.valueOf(bewertung.holenJahr()));
	                
	                bewertungZeile.put(FELD_BETRAGHW,BetragEingabefeld.formatieren(betragHWBigDecimal));
	                bewertungZeile.put(FELD_BETRAGNH,BetragEingabefeld.formatieren(betragNHBigDecimal));
	                bewertungZeile.put(FELD_RISIKOHW,BetragEingabefeld.formatieren(bewertung.holenRisikoHW()));
	                bewertungZeile.put(FELD_RISIKONH,BetragEingabefeld.formatieren(bewertung.holenRisikoNH()));
	                tabelle.add(bewertungZeile);
                }
            }
            daten.put(FELD_INHALT,tabelle);
            add(daten);

            // A criterion without a sheet id produces only the valuation record.
            Integer rechenblattId = kriterium.holenRechenblattId();
            if(rechenblattId != null)
            {
                RechenblattWO rechenblatt = FachlicheUnterstuetzung.holenBerechnungen().holenRechenblatt(rechenblattId);
                RechenblattzeileWOListe zeilen = rechenblatt.holenZeilen();
                RechenblattzeileWO zeile;
                RechenblattzelleWO zelle;
                // TreeMap keeps the years sorted ascending, which fixes the order in which sheet
                // rows are emitted below.
                SortedMap hashWerteHW = new TreeMap();
                SortedMap hashWerteNH = new TreeMap();
                BigDecimal hilfswertHW;
                BigDecimal hilfswertNH;
                for (int j=0; j<zeilen.holenAnzahl(); j++)
                {
                    zeile = zeilen.holenRechenblattzeile(j);
                    RechenblattzelleWOListe zellen = zeile.holenZellen();
                    for (int k=0; k<zellen.holenAnzahl(); k++)
                    {
                        zelle = zellen.holenZelle(k);
                        // In the first sheet row each cell starts its year total at zero instead
                        // of reading the map.
                        if (j == 0)
                        {
                            hilfswertHW = new BigDecimal(0);
                            hilfswertNH = new BigDecimal(0);
                        }
                        else
                        {
                            // From the second sheet row on, the running totals are read back per
                            // year; a year that first appears after row 0 starts at zero here.
                            hilfswertHW = (BigDecimal) hashWerteHW.get(zelle.holenJahr());
                            hilfswertNH = (BigDecimal) hashWerteNH.get(zelle.holenJahr());
                            if (hilfswertHW == null)
                            {
                                hilfswertHW = new BigDecimal(0);
                            }
                            if (hilfswertNH == null)
                            {
                                hilfswertNH = new BigDecimal(0);
                            }
                        }
                        Integer jahr = zelle.holenJahr();
                        // Cells whose year has no valuation are neither summed nor stored, so such
                        // a year never gets a map key and its cells are not listed at all.
                        bewertung = bewertungen.holenMonetaereBewertungFuerJahr(jahr);
                        if (bewertung != null)
                        {
                            BigDecimal anzahl = zelle.holenAnzahl();
                            BigDecimal betragHW = zelle.holenBetragHW();
                            BigDecimal betragNH = zelle.holenBetragNH();

                            // Summierung zur Zelle im Rechenblatt
                            hilfswertHW = hilfswertHW.add(betragHW.multiply(anzahl));
                            hilfswertNH = hilfswertNH.add(betragNH.multiply(anzahl));

                            // Summierung der Zeilen zu den einzelnen Jahren
                            hashWerteHW.put(zelle.holenJahr(),hilfswertHW);
                            hashWerteNH.put(zelle.holenJahr(),hilfswertNH);
                        }
                    }
                }
                tabelle = new SimpleDataSource();
                // Only the HW keys are walked; both maps are always filled together, so the NH map
                // holds the same years.
                Iterator iterator = hashWerteHW.keySet().iterator();
                while(iterator.hasNext())
                {
                    // Nummerierung beginnt für jedes Jahr neu
                    int zaehler = 1;
                    Integer jahr = (Integer) iterator.next();
                    // For each year all rows and cells are scanned again, so rows appear in sheet
                    // order within a year and each row is listed once per matching cell.
                    for ( int l = 0; l < zeilen.holenAnzahl(); l++ )
                    {
                        zeile = zeilen.holenRechenblattzeile(l);
                        RechenblattzelleWOListe zellen = zeile.holenZellen();
                        for ( int k = 0; k < zellen.holenAnzahl(); k++ )
                        {
                            zelle = zellen.holenZelle(k);
                            if(jahr.equals(zelle.holenJahr()))
                            {
                            	// Filtering rows does not change the totals, since a cell with
                            	// zero HW and NH adds zero to both sums.
                            	if(istKurzversion == false
                            		|| zelle.holenBetragHW().compareTo(zero) != 0
                            		|| zelle.holenBetragNH().compareTo(zero) != 0)
                            	{
	                            	Map rechenblattZeile = new HashMap();
	                	            rechenblattZeile.put(FELD_NUMMER,String.valueOf(zaehler));
	                	            rechenblattZeile.put(FELD_BEZEICHNUNG,zeile.holenBezeichnung());
	                	            rechenblattZeile.put(FELD_JAHR,String.valueOf(zelle.holenJahr()));
	                	            rechenblattZeile.put(FELD_ANZAHL,FliessZahlEingabeFeld.formatieren(zelle.holenAnzahl(),8,4));
	                                rechenblattZeile.put(FELD_BETRAGHW,BetragEingabefeld.formatieren(zelle.holenBetragHW()));
	                                rechenblattZeile.put(FELD_BETRAGNH,BetragEingabefeld.formatieren(zelle.holenBetragNH()));
	                                // Each row carries its year's full total from the maps, not a
	                                // running subtotal up to that row.
	                                rechenblattZeile.put(FELD_SUMME_HW,BetragEingabefeld.formatieren((BigDecimal)hashWerteHW.get(zelle.holenJahr())));
	                                rechenblattZeile.put(FELD_SUMME_NH,BetragEingabefeld.formatieren((BigDecimal)hashWerteNH.get(zelle.holenJahr())));
	                                tabelle.add(rechenblattZeile);
	                            	// The counter moves only for emitted rows, so in the short
	                            	// version numbering has no gaps.
	                            	zaehler++;
	                            }
                            }
                        }
                    }
                }

                // The sheet record repeats the criterion's headings so the report can show it
                // beside the valuation record, differing only in the table name and content.
                daten = new HashMap();
                daten.put(FELD_HAUPTGRUPPE,kriterium.holenHauptgruppeBeschriftung());
                daten.put(FELD_GRUPPE,kriterium.holenObergruppeBeschriftung());
                daten.put(FELD_KRITERIUM,kriterium.holenText());
                daten.put(FELD_TABELLE,"Rechenblatt");
                daten.put(FELD_INHALT,tabelle);
                add(daten);
            }
        }
    }
}
