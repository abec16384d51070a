/*
 * Contract for the monetary evaluation of one criterion year by year, with separate amounts and
 * risk values for HW and NH. Setters and the per-year getter take a year and declare
 * JahrFuerBewertungUngueltigAusnahme for years the evaluation does not cover. The four sum getters
 * return BigDecimal totals for amount and risk in HW and NH.
 */
package de.pelberel.kbst.wibe.pv.modell;

import de.pelberel.kbst.wibe.JahresWertWOListe;
import de.pelberel.kbst.wibe.PeriodischerJahresWertWOListe;
import de.pelberel.kbst.wibe.pv.ausnahmen.JahrFuerBewertungUngueltigAusnahme;

import java.math.BigDecimal;

public interface IMonetaereKriterienBewerter
{

    boolean istKostenkriterium();

    /**
     * Together with hatMonetaereBewertungFuerJahr this lets callers test a year before calling
     * holenBewertungFuerJahr, which can throw for an invalid year.
     */
    Integer[] holenJahreFuerMonetaereBewertung();

    boolean hatMonetaereBewertungFuerJahr(Integer jahr);

    MonetaereBewertungWO holenBewertungFuerJahr(Integer jahr) throws JahrFuerBewertungUngueltigAusnahme;

    BigDecimal holenBetragHWSumme();

    BigDecimal holenRisikoHWSumme();

    BigDecimal holenBetragNHSumme();

    BigDecimal holenRisikoNHSumme();

    void setzenBetragHWFuerJahr(BigDecimal betrag, Integer jahr) throws JahrFuerBewertungUngueltigAusnahme;

    void setzenBetragNHFuerJahr(BigDecimal betrag, Integer jahr) throws JahrFuerBewertungUngueltigAusnahme;

    void setzenRisikoHWFuerJahr(BigDecimal risiko, Integer jahr) throws JahrFuerBewertungUngueltigAusnahme;

    void setzenRisikoNHFuerJahr(BigDecimal risiko, Integer jahr) throws JahrFuerBewertungUngueltigAusnahme;

    /**
     * Bulk loading from calculation-sheet year values can fail on an invalid year, while setting
     * periodic values declares no exception.
     */
    void setzenJahresWerteAusRechblatt(JahresWertWOListe jahresWerte) throws JahrFuerBewertungUngueltigAusnahme;

    void setzenPeriodischeWerte(PeriodischerJahresWertWOListe periodischeWerte);

}
