/*
 * Computes the key figures of one alternative from its project criteria and returns them as a
 * KennwertIOListe. The catalog, project, version, alternative and criteria list are handed in
 * through the setters and kept in fields, so every setter must be called before erzeugen. erzeugen
 * first adds four capital-value figures, built from the monetary ratings year by year and
 * discounted to the project's base year. It then adds one qualitative figure for each qualitative
 * main group of the catalog, built from weighted rating factors.
 */
package de.pelberel.kbst.wibe.pv.modell;

import de.pelberel.kbst.wibe.kv.modell.HauptgruppeWO;
import de.pelberel.kbst.wibe.kv.modell.HauptgruppeWOListe;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.kv.modell.KriteriumWOListe;
import de.pelberel.kbst.wibe.kv.modell.QualitativeHauptgruppeWO;
import de.pelberel.kbst.wibe.kv.modell.QualitativesKriteriumWO;
import de.pelberel.kbst.wibe.pv.ausnahmen.AlternativeNichtGesetztAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.KatalogNichtGesetztAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.ProjektNichtGesetztAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.ProjektkriterienNichtGesetztAusnahme;
import de.pelberel.kbst.wibe.pv.ausnahmen.VersionNichtGesetztAusnahme;
import de.pelberel.kbst.wibe.unterstuetzung.FachlicheUnterstuetzung;

import java.math.BigDecimal;
import java.util.GregorianCalendar;

/**
 * Class for creating a KennwertIOList.
 */
public class KennwertListeErzeuger implements IKennwertlisteErzeuger {

    //VARIABLEN
    private static final BigDecimal HUNDERT = new BigDecimal(100.0);
    /**
     * Shared input state, null until a setter is called; erzeugen refuses to run while any of
     * these five is still null.
     */
    private ProjektWO m_Projekt = null;
    private VersionWO m_Version = null;
    private AlternativeWO m_Alternative = null;
    private ProjektkriteriumWOListe m_Kriterien = null;
    private KatalogWO m_Katalog = null;

    /**
     * The values are set afterwards with the setter methods.
     */
    KennwertListeErzeuger() {
    }

    /**
     * Stores the reference as given; later changes to the object are seen by the next erzeugen
     * call.
     */
    public void setzenProjekt(ProjektWO projekt) {
        m_Projekt = projekt;
    }

    public void setzenVersion(VersionWO version) {
        m_Version = version;
    }

    public void setzenAlternative(AlternativeWO alternative) {
        m_Alternative = alternative;
    }

    public void setzenProjektkriterien(ProjektkriteriumWOListe kriterien) {
        m_Kriterien = kriterien;
    }

    public void setzenKatalog(KatalogWO katalog) {
        m_Katalog = katalog;
    }

    /**
     * Method to create a KennwertIOList. Throws exceptions if needed information is missing.
     */
    public KennwertIOListe erzeugen() throws ProjektNichtGesetztAusnahme,
                                             VersionNichtGesetztAusnahme,
                                             AlternativeNichtGesetztAusnahme,
                                             ProjektkriterienNichtGesetztAusnahme {

        // Initalize KennwertIOListe; liste
        KennwertIOListe kennwerte = null;

        // exceptions bei nicht gesetztem Projekt etc.
        if (m_Katalog == null) {
            // The catalog is checked first, so with several inputs missing the catalog error is
            // the one reported; the message carries only this class name.
            throw new KatalogNichtGesetztAusnahme(this.getClass().getName());
        }
        if (m_Projekt == null) {
            throw new ProjektNichtGesetztAusnahme(this.getClass().getName());
        }
        if (m_Version == null) {
            throw new VersionNichtGesetztAusnahme(this.getClass().getName());
        }
        if (m_Alternative == null) {
            throw new AlternativeNichtGesetztAusnahme(this.getClass().getName());
        }
        if (m_Kriterien == null) {
            throw new ProjektkriterienNichtGesetztAusnahme(this.getClass().getName());
        }

        // Everything in order at this point.
        // Create list and calculate all that stuff
        kennwerte = new KennwertIOListe();

        // rufe private Methode fuer die Kapitalwerte auf:
        kennwerte = erzeugenKapitalWerte(kennwerte);

        // Schaue ob in katalog Hauptgruppe qualitativ ist und reagiere demnach:

        HauptgruppeWOListe hauptgruppen = m_Katalog.holenHauptgruppen();
        // Qualitative figures are added after the four capital values, one per qualitative main
        // group, in the catalog's group order.
        for (int i = 0; i < hauptgruppen.holenAnzahl(); i++) {
            if (hauptgruppen.holenHauptgruppe(i).istQualitativ()) {
                kennwerte.hinzufuegen(erzeugenQualitativenKennwert((QualitativeHauptgruppeWO)
                        hauptgruppen.holenHauptgruppe(i)));
            }
        }


        return kennwerte;
    }

    /**
     * Private Methode zur Erstellung der Kapitalwert-Kennwerte
     */
    private KennwertIOListe erzeugenKapitalWerte(KennwertIOListe kennwerte) {

        // Kalender
        GregorianCalendar kalender = new GregorianCalendar();
        // Only the calendar year of the project start is used, read in the default time zone; day
        // and month do not shift the year window.
        kalender.setTime(m_Projekt.holenProjektstart());
        int startJahr = kalender.get(GregorianCalendar.YEAR);
        // The number of years in the window; zero or less makes the year loop run no times, and
        // all capital values stay 0.
        int anzahlBerechnungsjahre = m_Projekt.holenBerechnungsjahre();

        // Zinssatz, Basisjahr
        double zinsFaktor = 1 + (m_Projekt.holenZinssatz().doubleValue() / 100);
        // The year that discounting refers to; years before it are compounded upward and later
        // years are discounted.
        int basisJahr = m_Projekt.holenBasisjahr();

        // temp Kapitalwert
        double kapitalwert;
        double teilkapitalwertHW;
        double teilkapitalwertNH;
        double risikowert;
        double teilkapitalwertEntw;
        double teilkapitalwertBetr;

        // Alle Variablen initialisieren und alle monetaeren Hauptgruppen holen:
        kapitalwert = 0;
        teilkapitalwertHW = 0;
        teilkapitalwertNH = 0;
        risikowert = 0;
        teilkapitalwertEntw = 0;
        teilkapitalwertBetr = 0;

        // Only monetary main groups are collected here; they are used solely to find the groups
        // whose sums feed teilkapitalwertEntw and teilkapitalwertBetr.
        HauptgruppeWOListe hauptgruppen = m_Katalog.holenHauptgruppen();
        HauptgruppeWOListe monetaerehauptgruppen = new HauptgruppeWOListe();

        for (int h = 0; h < hauptgruppen.holenAnzahl(); h++) {
            if (hauptgruppen.holenHauptgruppe(h).istMonetaer()) {
                monetaerehauptgruppen.hinzufuegen(hauptgruppen.holenHauptgruppe(h));
            }
        }


        // Iteration ueber Jahreszahl
        for (int t = startJahr; t < startJahr + anzahlBerechnungsjahre; t++) {

            // temp
            double summeKapitalwert = 0;
            // Per-year sums are reset for each year t, so each year is discounted with its own
            // factor before it is added to the totals.
            double summeTeilkapitalwertHW = 0;
            double summeTeilkapitalwertNH = 0;
            double summeRisikowert = 0;
            double summeKapitalwertBetrieb = 0;
            double summeKapitalwertEntwicklung = 0;

            // Iteration ueber alle Projektkriterien
            for (int k = 0; k < m_Kriterien.holenAnzahl(); k++) {
                ProjektkriteriumWO kriterium = m_Kriterien.holenProjektkriterium(k);

                // if Monetaer pruefen
                if (kriterium.istMonetaer()) {

                    // The cast relies on istMonetaer being true only for
                    // MonetaeresProjektkriteriumWO instances.
                    MonetaeresProjektkriteriumWO mKriterium =
                        (MonetaeresProjektkriteriumWO) kriterium;

                    // Iteration ueber alle existierenden Bewertungen des Projektkriteriums
                    for (int b = 0; b < mKriterium.holenBewertungen().holenAnzahl(); b++) {
                        MonetaereBewertungWO bewertung = mKriterium.holenBewertungen().holenMonetaereBewertung(b);

                        // Only ratings for the current year count, so ratings dated outside the
                        // window from start year S to S plus Berechnungsjahre minus one never
                        // enter any total.
                        if (bewertung.holenJahr().intValue() == t) {
                            // Rechne und sammle Kapitalwerte fuer jeweiliges Jahr
                            summeKapitalwert = summeKapitalwert + bewertung.holenBetragHW().doubleValue() + bewertung.holenBetragNH().doubleValue();
                            summeTeilkapitalwertHW = summeTeilkapitalwertHW + bewertung.holenBetragHW().doubleValue();
                            summeTeilkapitalwertNH = summeTeilkapitalwertNH + bewertung.holenBetragNH().doubleValue();

                            // Risikowert
                            BigDecimal risikoBetragHW = new BigDecimal(0.0);
                            BigDecimal risikoBetragNH = new BigDecimal(0.0);

                            // The risk percentage becomes a rate with 5 decimal places, rounding
                            // mode 5 (ROUND_HALF_DOWN); for example 12.5 becomes 0.12500.
                            BigDecimal risikoSatzHW = bewertung.holenRisikoHW().divide(new BigDecimal(100.0),5,5);
                            BigDecimal risikoSatzNH = bewertung.holenRisikoNH().divide(new BigDecimal(100.0),5,5);

                            // Cost criteria are raised by the risk rate and all others lowered; an
                            // HW amount of 1000 at 10 percent risk gives 1100 for a cost criterion
                            // and 900 otherwise.
                            if (mKriterium.istKostenKriterium()) {
                                risikoBetragHW = (bewertung.holenBetragHW()).add(bewertung.holenBetragHW().multiply(risikoSatzHW));
                                risikoBetragNH = (bewertung.holenBetragNH()).add(bewertung.holenBetragNH().multiply(risikoSatzNH));
                            } else {
                                risikoBetragHW = (bewertung.holenBetragHW()).subtract(bewertung.holenBetragHW().multiply(risikoSatzHW));
                                risikoBetragNH = (bewertung.holenBetragNH()).subtract(bewertung.holenBetragNH().multiply(risikoSatzNH));
                            }

                            summeRisikowert = summeRisikowert + risikoBetragHW.doubleValue() + risikoBetragNH.doubleValue();

                            // Pruefe ob die Hauptgruppe die fuer Entwicklung bzw. fuer Betrieb ist. Wenn ja, addiere entsprechend:

                            HauptgruppeWO hauptgruppe = monetaerehauptgruppen.holenHauptgruppe(new Integer(1),FachlicheUnterstuetzung.MONETAER);
                            // If no monetary group is returned for this key, the amount is not
                            // added to the development sum; a match needs an equal group name,
                            // compared case-sensitively.
                            if (hauptgruppe != null)
                            if (mKriterium.holenKatalogkriterium().holenHauptgruppenname().equals(hauptgruppe.holenBezeichnung())) {
                                summeKapitalwertEntwicklung = summeKapitalwertEntwicklung + bewertung.holenBetragHW().doubleValue() + bewertung.holenBetragNH().doubleValue();
                            }

							// Same test as above for the group returned for 2, which feeds the
							// operation sum; one criterion can count in both sums only if both
							// lookups return groups with the same name.
							hauptgruppe = monetaerehauptgruppen.holenHauptgruppe(new Integer(2),FachlicheUnterstuetzung.MONETAER);
                            if (hauptgruppe != null)
                            if (mKriterium.holenKatalogkriterium().holenHauptgruppenname().equals(hauptgruppe.holenBezeichnung())) {
								summeKapitalwertBetrieb = summeKapitalwertBetrieb + bewertung.holenBetragHW().doubleValue() + bewertung.holenBetragNH().doubleValue();
                            }
                        }

                    }

                }
            }

            // A fresh copy per year, so shifting the reference year for one year does not carry
            // over into the next.
            int basisJahrBerechnung = basisJahr;

            // Bei Abzinsung wird ab dem Basisjahr auf das Vorjahr des Basisjahres bezogen.
            if ((m_Projekt.holenAbzinsung()) && (t >= basisJahr)) {
                basisJahrBerechnung = basisJahr - 1;
            }

            int exponent = basisJahrBerechnung - t;
            // A negative exponent discounts later years and a positive one compounds earlier
            // years; t equal to B minus 2 without the shift gives 1.05 squared, 1.1025.
            double multiplikator = Math.pow(zinsFaktor, exponent);

            // Summen des Jahres mit Zinsfaktor bezogen auf das Basisjahr anfuegen

            kapitalwert = kapitalwert + summeKapitalwert * multiplikator;
            teilkapitalwertHW = teilkapitalwertHW + summeTeilkapitalwertHW * multiplikator;
            teilkapitalwertNH = teilkapitalwertNH + summeTeilkapitalwertNH * multiplikator;
            risikowert = risikowert  + summeRisikowert * multiplikator;
            teilkapitalwertEntw = teilkapitalwertEntw + summeKapitalwertEntwicklung * multiplikator;
            teilkapitalwertBetr = teilkapitalwertBetr + summeKapitalwertBetrieb * multiplikator;

        }

        double verhaeltnis = Math.abs(kapitalwert) / (Math.abs(teilkapitalwertEntw) + Math.abs(teilkapitalwertBetr));

        // Fuege zu allgemeiner KennwertIOListe hinzu:
        kennwerte.hinzufuegen(new KennwertIO (m_Katalog.holenKapitalwertname(), m_Katalog.holenKapitalwertbezeichnung(),new BigDecimal(kapitalwert),KennwertIO.KAPITALWERT));
        // The figures are added in a fixed order: capital value, HW part, NH part, then risk
        // value; new BigDecimal(double) keeps the full binary expansion and does not round.
        kennwerte.hinzufuegen(new KennwertIO(m_Katalog.holenTeilkapitalwertnameHW(),m_Katalog.holenTeilkapitalwertbezeichnungHW(),new BigDecimal(teilkapitalwertHW),KennwertIO.KAPITALWERTHW));
        kennwerte.hinzufuegen(new KennwertIO(m_Katalog.holenTeilkapitalwertnameNH(),m_Katalog.holenTeilkapitalwertbezeichnungNH(),new BigDecimal(teilkapitalwertNH),KennwertIO.KAPITALWERTNH));
        kennwerte.hinzufuegen(new KennwertIO(m_Katalog.holenRisikoname(),m_Katalog.holenRisikobezeichnung(),new BigDecimal(risikowert),KennwertIO.RISIKOKAPITALWERT));


        return kennwerte;
    }



    /**
     * Private Methode fuer qualitative Kennwerte
     */
    private KennwertIO erzeugenQualitativenKennwert(QualitativeHauptgruppeWO gruppe) {

        // Builds one qualitative figure: the sum of rating factor times catalog weight over the
        // group's criteria, divided by 10 and cut to a whole number.
        QualitativesProjektkriteriumWO kriterium;
        QualitativesKriteriumWO katalogKriterium;
        int faktor;
        int gewicht;

        double wert = 0;

        KriteriumWOListe katalogKriterien = new KriteriumWOListe();
        // Returns the group's catalog criteria collected into the passed list, and the loop below
        // matches against them.
        katalogKriterien = gruppe.holenAlleKriterien(katalogKriterien);

        // Durchsuche alle qualitativen Kriterien des Projektes nach denen, die innerhalb der Hauptgruppe sind
        // und ermittle Wert:
        for (int p = 0; p < m_Kriterien.holenAnzahl(); p++) {
            // Monetary project criteria are skipped; each qualitative one is compared with every
            // catalog criterion of the group by ID.
            if (m_Kriterien.holenProjektkriterium(p) instanceof QualitativesProjektkriteriumWO) {

                for (int k = 0; k < katalogKriterien.holenAnzahl(); k++) {
                    kriterium = (QualitativesProjektkriteriumWO) m_Kriterien.holenProjektkriterium(p);
                    katalogKriterium = (QualitativesKriteriumWO) katalogKriterien.holenKriterium(k);

                    // A project criterion can match at most once per catalog ID, and a criterion
                    // from another group matches none and adds nothing.
                    if (kriterium.holenKatalogkriterium().holenID().equals(katalogKriterium.holenID())) {


                        // An unrated criterion adds nothing; continue only skips this catalog
                        // pairing, and the outer loop goes on.
                        if (kriterium.holenBewertung() == null) {
                            continue;
                        }
                        faktor = kriterium.holenBewertung().holenFaktor();
                        gewicht = katalogKriterium.holenGewicht();
                        // Factors 3 and 5 with weights 10 and 7 give 30 plus 35, which is 65.
                        wert = wert + faktor * gewicht;
                    }
                }
            }
        }

        // Abschliessende Rechnungen
        wert = wert / 10;
        // intValue cuts toward zero, so 65 becomes 6.5 and then 6, and a sum of minus 65 becomes
        // minus 6; no rating at all gives 0.
        int ganzZahl = new BigDecimal(wert).intValue();

        return new KennwertIO(gruppe.holenKennwertname(),
                gruppe.holenKennwertbezeichnung(),
                new BigDecimal((double) ganzZahl),KennwertIO.QUALITATIVERKENNWERT);
    }
}
