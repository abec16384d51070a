/*
 * Checks the monetary and qualitative criterion raters and the key-figure generator against
 * figures worked out by hand. A class-wide setup builds one database, catalog and project through
 * Testprojekt and selects the four catalog criteria for the current alternative. It keeps one
 * monetary rater each for the cost and benefit criterion in static fields.
 * monetaereBewertungJeJahr and kennwerte both load their ratings through bewerten, and kennwerte
 * also calls qualitativeGewichtung first, so each test sets up what it asserts whichever test runs
 * first.
 */
package de.pelberel.kbst.wibe.pv.modell;

import static de.pelberel.kbst.wibe.pv.modell.Testprojekt.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import de.pelberel.kbst.wibe.JahresWertWO;
import de.pelberel.kbst.wibe.JahresWertWOListe;
import de.pelberel.kbst.wibe.PeriodischerJahresWertWO;
import de.pelberel.kbst.wibe.PeriodischerJahresWertWOListe;
import de.pelberel.kbst.wibe.basis.ausnahmen.TechnischeAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.JahrFuerBewertungUngueltigAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.KatalogNichtGesetztAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.ProjektkriteriumNichtVorhandenAusnahme;

import java.math.BigDecimal;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Kennwerte des KennwertListeErzeugers und die Gewichtung der Kriterienbewerter an Werten, die von Hand
 * nachgerechnet sind. Projekt: Start 2027, 3 Berechnungsjahre, Basisjahr 2027, Zinssatz 10 %.
 */
public class KennwerteTest
{
    private static ProjektWO p;
    private static ProjektkriteriumWOListe kriterien;
    /**
     * Raters for the cost and benefit criterion of p; bewerten fills both, and two tests read
     * their sums.
     */
    private static IMonetaereKriterienBewerter kosten, nutzen;

    @BeforeClass
    public static void einrichten() throws Exception
    {
        Testprojekt.einrichten("kennwerte");
        p = anlegenProjekt("Kennwerte");
        kriterien = auswaehlen(p.holenAktuelleVersion().holenAktuelleAlternative());
        // The factory takes the monetary project criterion, so the generic entry found by suchen
        // is cast to it.
        kosten = ProjektverwaltungModellFabrik.holenMonetaereKriterienBewerter(p, (MonetaeresProjektkriteriumWO) suchen(kriterien, m_Kosten));
        nutzen = ProjektverwaltungModellFabrik.holenMonetaereKriterienBewerter(p, (MonetaeresProjektkriteriumWO) suchen(kriterien, m_Nutzen));
    }

    private static BigDecimal zahl(double wert)
    {
        // new BigDecimal(double) takes the exact binary value of the double; the whole numbers
        // passed here are exact in binary, so the result equals the written number.
        return new BigDecimal(wert);
    }

    /** Kosten: HW 1000/500/500 mit 10 % Risiko, NH 200 im ersten Jahr; Nutzen: HW 0/300/600. */
    private static void bewerten() throws Exception
    {
        // Periodic values for the second and third year; together with the worksheet value below
        // they are expected to give the cost series 1000/500/500 named above.
        PeriodischerJahresWertWOListe periodisch = new PeriodischerJahresWertWOListe();
        periodisch.hinzufuegen(new PeriodischerJahresWertWO(new Integer(2028), zahl(500), null));
        periodisch.hinzufuegen(new PeriodischerJahresWertWO(new Integer(2029), zahl(-500), null));
        kosten.setzenPeriodischeWerte(periodisch);
        JahresWertWOListe rechenblatt = new JahresWertWOListe();
        // First year from the worksheet: 1000 haushaltswirksam and 200 nicht haushaltswirksam.
        rechenblatt.hinzufuegen(new JahresWertWO(new Integer(2027), zahl(1000), zahl(200)));
        kosten.setzenJahresWerteAusRechblatt(rechenblatt);
        // A risk rate of 10 for each of the three calculation years, 2027 to 2029.
        for (int jahr = 2027; jahr <= 2029; jahr++)
            kosten.setzenRisikoHWFuerJahr(zahl(10), new Integer(jahr));
        // Benefit has nothing in 2027, so the series is 0/300/600 and the sum 900.
        nutzen.setzenBetragHWFuerJahr(zahl(300), new Integer(2028));
        nutzen.setzenBetragHWFuerJahr(zahl(600), new Integer(2029));
    }

    @Test
    public void monetaereBewertungJeJahr() throws Exception
    {
        bewerten();
        // Kosten tragen negative Beträge, das Risiko ist Betrag mal Satz durch 100
        assertEquals(-2000, kosten.holenBetragHWSumme().intValue());
        // The 200 NH of the first year shows up negative because it belongs to the cost criterion.
        assertEquals(-200, kosten.holenBetragNHSumme().intValue());
        // Per year -1000 * 10 / 100 = -100, then -50 and -50, summing to -200.
        assertEquals(-200, kosten.holenRisikoHWSumme().intValue());
        assertEquals(900, nutzen.holenBetragHWSumme().intValue());
        // 2030 lies past the three calculation years, so the rater is expected to refuse it.
        assertThrows(JahrFuerBewertungUngueltigAusnahme.class, () -> nutzen.setzenBetragHWFuerJahr(zahl(1), new Integer(2030)));
    }

    @Test
    public void qualitativeGewichtung() throws Exception
    {
        ProjektkriteriumWOListe qualitativ = new ProjektkriteriumWOListe();
        qualitativ.hinzufuegen(suchen(kriterien, m_Dringlich));
        qualitativ.hinzufuegen(suchen(kriterien, m_Vorgaben));
        IQualitativeKriterienBewerter q = ProjektverwaltungModellFabrik.holenQualitativeKriterienBewerter(qualitativ, m_Katalog);
        // Three option texts because the catalog gives each qualitative criterion the factors 0, 5
        // and 10.
        assertEquals(3, q.holenOptionstexte(m_Dringlich.holenID()).holenAnzahl());
        q.aktualisierenBewertung(m_Dringlich.holenID(), new Integer(10));
        q.aktualisierenBewertung(m_Vorgaben.holenID(), new Integer(5));
        // 10 * 40 + 5 * 60 = 700, der Kennwert ist ein Zehntel
        assertEquals(new Integer(400), q.holenProdukt(m_Dringlich.holenID()));
        assertEquals(new Integer(700), q.holenProduktSumme());
        assertEquals(new Integer(70), q.holenKennwert());
        // The cost criterion is not among the two criteria this rater was built for.
        assertThrows(ProjektkriteriumNichtVorhandenAusnahme.class, () -> q.holenProdukt(m_Kosten.holenID()));
        // The full selection also holds the two monetary criteria, and the factory is expected to
        // fail on it.
        assertThrows(TechnischeAusnahme.class, () -> ProjektverwaltungModellFabrik.holenQualitativeKriterienBewerter(kriterien, m_Katalog));
    }

    @Test
    public void kennwerte() throws Exception
    {
        bewerten();
        // Sets the qualitative factors 10 and 5 that give the value 70 checked below.
        qualitativeGewichtung();
        IKennwertlisteErzeuger erzeuger = ProjektverwaltungModellFabrik.holenKennwerteErzeuger();
        // Generating before any catalog is set must fail with the catalog exception.
        assertThrows(KatalogNichtGesetztAusnahme.class, erzeuger::erzeugen);
        // Catalog, project, version, alternative and criteria are all set before the second call
        // to erzeugen.
        erzeuger.setzenKatalog(m_Katalog);
        erzeuger.setzenProjekt(p);
        erzeuger.setzenVersion(p.holenAktuelleVersion());
        erzeuger.setzenAlternative(p.holenAktuelleVersion().holenAktuelleAlternative());
        erzeuger.setzenProjektkriterien(kriterien);
        KennwertIOListe kw = erzeuger.erzeugen();
        // Jahressummen HW -1000, -200, 100 und NH -200, 0, 0, abgezinst auf 2027 mit 1,1 je Jahr
        assertEquals(-1299.17, wert(kw, KennwertIO.KAPITALWERT), 0.005);
        // The same without the 200 NH: -1000 - 181.82 + 82.64 = -1099.17.
        assertEquals(-1099.17, wert(kw, KennwertIO.KAPITALWERTHW), 0.005);
        // The only NH amount falls in the base year, which is not discounted here.
        assertEquals(-200.00, wert(kw, KennwertIO.KAPITALWERTNH), 0.005);
        // Risiko: Kosten um 10 % erhöht, -1300 - 250 / 1,1 + 50 / 1,21
        assertEquals(-1485.95, wert(kw, KennwertIO.RISIKOKAPITALWERT), 0.005);
        // The entry at position 4 is expected to carry the qualitative value 700 / 10 = 70.
        assertEquals(70, kw.holenKennwertInfo(4).holenWert().intValue());

        // Mit Abzinsung wird das Basisjahr selbst schon einmal abgezinst
        p.setzenAbzinsung(Boolean.TRUE);
        try
        {
            // -1299.17 / 1.1 is about -1181.06, because every year moves one discount step
            // further.
            assertEquals(-1299.17 / 1.1, wert(erzeuger.erzeugen(), KennwertIO.KAPITALWERT), 0.005);
        }
        finally
        {
            // p is shared with the other tests of the class, so discounting is switched off again
            // even when the assertion fails.
            p.setzenAbzinsung(Boolean.FALSE);
        }
    }

    private static double wert(KennwertIOListe liste, Integer id)
    {
        // Looks up the monetary key figure by its id and returns its value as a double; the
        // tolerances in the assertions absorb the rounding.
        return liste.holenMonetaerenKennwert(id).holenWert().doubleValue();
    }
}
