/*
 * Shared fixture for the project-administration tests. einrichten prepares a named test database,
 * logs in and stores a catalog with two main groups, then keeps the catalog and its four criteria
 * in static fields that the other helpers and the tests read. anlegenProjekt and erzeuger build
 * projects with fixed dates and parameters, auswaehlen attaches the four criteria to an
 * alternative, and suchen finds a criterion again in a list. einrichten must run before the other
 * helpers, since they dereference m_Katalog and the criterion fields.
 */
package de.pelberel.kbst.wibe.pv.modell;

import de.pelberel.kbst.wibe.Bediener;
import de.pelberel.kbst.wibe.Testdatenbank;
import de.pelberel.kbst.wibe.WiBeFabrik;
import de.pelberel.kbst.wibe.bv.steuerung.BenutzerverwaltungSteuerungFabrik;
import de.pelberel.kbst.wibe.kv.modell.ElementWOListe;
import de.pelberel.kbst.wibe.kv.modell.HauptgruppeWOListe;
import de.pelberel.kbst.wibe.kv.modell.IKatalogErzeuger;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.kv.modell.KriteriumWO;
import de.pelberel.kbst.wibe.kv.modell.KriteriumWOListe;
import de.pelberel.kbst.wibe.kv.modell.MonetaereHauptgruppeWO;
import de.pelberel.kbst.wibe.kv.modell.MonetaeresKriteriumWO;
import de.pelberel.kbst.wibe.kv.modell.OptionstextWO;
import de.pelberel.kbst.wibe.kv.modell.OptionstextWOListe;
import de.pelberel.kbst.wibe.kv.modell.QualitativeHauptgruppeWO;
import de.pelberel.kbst.wibe.kv.modell.QualitativesKriteriumWO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.GregorianCalendar;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Richtet für die Tests der Projektverwaltung die Datenbank ein, meldet einen Benutzer über den Anmeldedialog an
 * und legt über das Katalogmodell einen Katalog an: Hauptgruppe 1 (monetär) mit einem Kosten- und einem
 * Nutzenkriterium, Hauptgruppe 2 (qualitativ) mit den Gewichten 40 und 60 und den Faktoren 0, 5, 10.
 */
public class Testprojekt
{
    /**
     * Read back through the catalog information after storing; every call of einrichten assigns it
     * again.
     */
    public static KatalogWO m_Katalog;
    /**
     * Found by description in the stored catalog; a description that is not found leaves its field
     * as it was.
     */
    public static KriteriumWO m_Kosten, m_Nutzen, m_Dringlich, m_Vorgaben;

    public static void einrichten(String datenbank) throws Exception
    {
        Testdatenbank.einrichten(datenbank);
        // The user is logged in before the catalog is created.
        anmelden("wibe", "wibe");
        IKatalogErzeuger erzeuger = WiBeFabrik.holenKatalogErzeuger();
        erzeuger.setzenKatalogname("Katalog " + datenbank);
        erzeuger.setzenKapitalwertname("KN");
        erzeuger.setzenKapitalwertbezeichnung("Kapitalwert");
        erzeuger.setzenTeilkapitalwertnameHW("KN/h");
        erzeuger.setzenTeilkapitalwertbezeichnungHW("haushaltswirksam");
        erzeuger.setzenTeilkapitalwertnameNH("KN/nh");
        erzeuger.setzenTeilkapitalwertbezeichnungNH("nicht haushaltswirksam");
        erzeuger.setzenRisikoname("KN/R");
        erzeuger.setzenRisikobezeichnung("Risikowert");
        MonetaereHauptgruppeWO geld = new MonetaereHauptgruppeWO(new Integer(1));
        geld.setzenBezeichnung("Entwicklung");
        // Kosten at position 1 with the cost flag true, Nutzen at position 2 with false.
        geld.setzenElemente(elemente(monetaer(1, "Kosten", true), monetaer(2, "Nutzen", false)));
        QualitativeHauptgruppeWO qual = new QualitativeHauptgruppeWO(new Integer(2));
        qual.setzenBezeichnung("Dringlichkeit");
        qual.setzenKennwertname("D");
        qual.setzenKennwertbezeichnung("Dringlichkeitswert");
        // Weights 40 and 60; factors 10 and 5 give 10 * 40 + 5 * 60 = 700.
        qual.setzenElemente(elemente(qualitativ(1, "Dringlich", 40), qualitativ(2, "Vorgaben", 60)));
        HauptgruppeWOListe hauptgruppen = new HauptgruppeWOListe();
        hauptgruppen.hinzufuegen(geld);
        hauptgruppen.hinzufuegen(qual);
        erzeuger.setzenHauptgruppen(hauptgruppen);
        // The catalog is stored first and then made valid.
        KatalogWO katalog = WiBeFabrik.holenKatalogModell().anlegenKatalog(erzeuger.erzeugenKatalog());
        WiBeFabrik.holenKatalogModell().gueltigsetzen();
        // Reads the stored catalog again by its ID, so the criteria below come from the catalog
        // information.
        m_Katalog = WiBeFabrik.holenKatalogInformation().holenKatalog(katalog.holenID());
        KriteriumWOListe kriterien = m_Katalog.holenAlleKriterien();
        // Walks all criteria of the catalog and matches on the description; with duplicates the
        // last match wins.
        for (int i = 0; i < kriterien.holenAnzahl(); i++)
        {
            KriteriumWO k = kriterien.holenKriterium(i);
            if ("Kosten".equals(k.holenBezeichnung())) m_Kosten = k;
            if ("Nutzen".equals(k.holenBezeichnung())) m_Nutzen = k;
            if ("Dringlich".equals(k.holenBezeichnung())) m_Dringlich = k;
            if ("Vorgaben".equals(k.holenBezeichnung())) m_Vorgaben = k;
        }
    }

    /** Meldet den Benutzer über den Anmeldedialog an, wie es das Programm beim Start tut. */
    public static void anmelden(String name, String kennwort) throws Exception
    {
        Display display = Display.getDefault();
        // The Bediener is given the display and both inputs before the login call and is ended
        // after initiierenAnmeldung returns.
        Bediener bediener = new Bediener(display, new String[] {name, kennwort});
        BenutzerverwaltungSteuerungFabrik.holenBenutzerAnmeldung().initiierenAnmeldung(new Shell(display));
        bediener.beenden();
    }

    /** Projekt wie der Projektassistent: Start 1.1.2027, Ende 31.12.2030, Basisjahr 2027, 3 Jahre, 10 %. */
    public static ProjektWO anlegenProjekt(String name) throws Exception
    {
        // The alternative is built first because the version takes it as its current alternative,
        // just as the project takes the version.
        IAlternativeErzeuger alternative = ProjektverwaltungModellFabrik.holenAlternativeErzeuger();
        alternative.setzenName("Sanierung");
        alternative.setzenSperre(Boolean.FALSE);
        IVersionErzeuger version = ProjektverwaltungModellFabrik.holenVersionsErzeuger();
        version.setzenName("Planung");
        version.setzenSperre(Boolean.FALSE);
        version.setzenAktuelleAlternative(alternative.erzeugenAlternative());
        // Start 2027, end 2030, base year 2027; three calculation years give 2027 to 2029.
        IProjektErzeuger erzeuger = erzeuger(name, datum(2027, 1, 1), datum(2030, 12, 31), 2027);
        erzeuger.setzenAktuelleVersion(version.erzeugenVersion());
        ProjektattributWOListe attribute = new ProjektattributWOListe();
        ProjektattributWO attribut = new ProjektattributWO("Vorhabensnummer");
        attribut.setzenWert("V-1");
        attribute.hinzufuegen(attribut);
        erzeuger.setzenProjektattribute(attribute);
        // The project is stored through the model, and the stored project is returned.
        return ProjektverwaltungModellFabrik.holenProjektModell().anlegenProjekt(erzeuger.erzeugenProjekt());
    }

    public static IProjektErzeuger erzeuger(String name, Date start, Date ende, int basisjahr) throws Exception
    {
        // Returns the creator unstored, so tests can change fields and call its checks; m_Katalog
        // must already be set, or the catalog lookup throws a NullPointerException.
        IProjektErzeuger erzeuger = ProjektverwaltungModellFabrik.holenProjektErzeuger();
        erzeuger.setzenName(name);
        erzeuger.setzenKriterienkatalog(WiBeFabrik.holenKatalogInformation().holenKatalogInfo(m_Katalog.holenID()));
        erzeuger.setzenBezeichnung("Testprojekt");
        erzeuger.setzenAnlagedatum(new Date());
        erzeuger.setzenProjektstart(start);
        erzeuger.setzenProjektende(ende);
        erzeuger.setzenBasisjahr(new Integer(basisjahr));
        erzeuger.setzenNutzungsdauer(new Integer(3));
        erzeuger.setzenBerechnungsjahre(new Integer(3));
        erzeuger.setzenZinssatz(new BigDecimal(10));
        // Discounting is off, so the base year is not discounted in the computed key figures.
        erzeuger.setzenAbzinsung(Boolean.FALSE);
        return erzeuger;
    }

    /** Wählt die vier Katalogkriterien für die Alternative aus, wie der Kriterienauswahldialog. */
    public static ProjektkriteriumWOListe auswaehlen(AlternativeWO alternative) throws Exception
    {
        ProjektkriteriumWOListe liste = new ProjektkriteriumWOListe();
        liste.hinzufuegen(new MonetaeresProjektkriteriumWO(info(m_Kosten), true));
        liste.hinzufuegen(new MonetaeresProjektkriteriumWO(info(m_Nutzen), false));
        liste.hinzufuegen(new QualitativesProjektkriteriumWO(info(m_Dringlich)));
        liste.hinzufuegen(new QualitativesProjektkriteriumWO(info(m_Vorgaben)));
        // Callers use the list returned by the model, not the one built here.
        return ProjektverwaltungModellFabrik.holenProjektModell().aktualisierenKriterienauswahl(alternative, liste);
    }

    public static de.pelberel.kbst.wibe.kv.modell.KriteriumIO info(KriteriumWO k) throws Exception
    {
        // Looks up the catalog information entry for the criterion by its ID.
        return WiBeFabrik.holenKatalogInformation().holenKriterienInfo(k.holenID());
    }

    /** Projektkriterium der Liste zum Katalogkriterium. */
    public static ProjektkriteriumWO suchen(ProjektkriteriumWOListe liste, KriteriumWO k)
    {
        // IDs are compared with equals because they are Integer objects; the first match is
        // returned, or null if the criterion is not in the list.
        for (int i = 0; i < liste.holenAnzahl(); i++)
            if (liste.holenProjektkriterium(i).holenKatalogkriterium().holenID().equals(k.holenID()))
                return liste.holenProjektkriterium(i);
        return null;
    }

    public static Date datum(int jahr, int monat, int tag)
    {
        // GregorianCalendar counts months from 0, so monat 1 becomes January; the time is midnight
        // in the default time zone.
        return new GregorianCalendar(jahr, monat - 1, tag).getTime();
    }

    private static MonetaeresKriteriumWO monetaer(int position, String bezeichnung, boolean kosten)
    {
        MonetaeresKriteriumWO k = new MonetaeresKriteriumWO(new Integer(position), Boolean.valueOf(kosten));
        k.setzenBezeichnung(bezeichnung);
        return k;
    }

    private static QualitativesKriteriumWO qualitativ(int position, String bezeichnung, int gewicht)
    {
        QualitativesKriteriumWO k = new QualitativesKriteriumWO(new Integer(position));
        k.setzenBezeichnung(bezeichnung);
        k.setzenGewicht(new Integer(gewicht));
        OptionstextWOListe optionen = new OptionstextWOListe();
        // Factors 0, 5 and 10 give three option texts, each labelled with its factor.
        for (int faktor = 0; faktor <= 10; faktor += 5)
        {
            OptionstextWO option = new OptionstextWO(new Integer(faktor));
            option.setzenBezeichnung("Stufe " + faktor);
            optionen.hinzufuegen(option);
        }
        k.setzenOptionstexte(optionen);
        return k;
    }

    private static ElementWOListe elemente(KriteriumWO a, KriteriumWO b)
    {
        // The two criteria go into the list in the order they are given.
        ElementWOListe liste = new ElementWOListe();
        liste.hinzufuegen(a);
        liste.hinzufuegen(b);
        return liste;
    }
}
