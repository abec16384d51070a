/*
 * Collects the table and column names for alternatives, projects, criteria, ratings, staff and
 * versions as string constants whose values are the literal SQL identifiers; interface fields are
 * implicitly public static final.
 */
package de.pelberel.kbst.wibe.hibernate.SQLKonstanten;

public interface SqlKonstantenAlternative
{
    String ALTERNATIVEN = "ALTERNATIVEN";
    String PROJEKTATTRIBUTE = "PROJEKTATTRIBUTE";
    String MONETAEREBEWERTUNGEN = "MONETAEREBEWERTUNGEN";
    String QUALITATIVEBEWERTUNGEN = "QUALITATIVEBEWERTUNGEN";
    String PROJEKTE = "PROJEKTE";
    String PROJEKTKRITERIEN = "PROJEKTKRITERIEN";
    String MITARBEITER = "MITARBEITER";
    String VERSIONEN = "VERSIONEN";

    /**
     * Columns that also appear in other constant interfaces, such as JAHR, ANZAHL and the three
     * change-time names, carry the same values there.
     */
    String AKTUELLEALTERNATIVEID = "AKTUELLEALTERNATIVEID";
    String AKTUELLEVERSIONID = "AKTUELLEVERSIONID";
    String ALTERNATIVEID = "ALTERNATIVEID";
    String BEWERTUNGSTYP = "BEWERTUNGSTYP";
    String KATALOGID = "KATALOGID";
    String NOTIZID = "NOTIZID";
    String PROJEKTID = "PROJEKTID";
    String PROJEKTKRITERIUMID = "PROJEKTKRITERIUMID";
    String PROJEKTATTRIBUTID = "PROJEKTATTRIBUTID";
    String VERSIONID = "VERSIONID";
    /**
     * The constant name is not the column name: KATALOGKRITERIUMID maps to KRITERIUMID.
     */
    String KATALOGKRITERIUMID = "KRITERIUMID";
    String JAHR = "JAHR";
    String MITARBEITERID = "MITARBEITERID";
    String BENUTZERID = "BENUTZERID";
    String AENDERUNGSZEIT = "AENDERUNGSZEIT";
    String AENDERUNGSZEIT_ALT = "AENDERUNGSZEIT_ALT";
    String AENDERUNGSZEIT_NEU = "AENDERUNGSZEIT_NEU";
    String ANZAHL = "ANZAHL";

    String NUMMER = "NUMMER";
    String NAME = "NAME";
    String BEZEICHNUNG = "BEZEICHNUNG";
    /**
     * ANLAGE, START and ENDE map to the date columns ANLAGEDATUM, STARTDATUM and ENDEDATUM, and
     * ANZBERECHNUNGSJAHRE below maps to BERECHNUNGSJAHRE.
     */
    String ANLAGE = "ANLAGEDATUM";
    String START = "STARTDATUM";
    String ENDE = "ENDEDATUM";
    String BASISJAHR = "BASISJAHR";
    String NUTZUNGSDAUER = "NUTZUNGSDAUER";
    String ANZBERECHNUNGSJAHRE = "BERECHNUNGSJAHRE";
    String ZINSSATZ = "ZINSSATZ";
    String ISTABZINSUNG = "ISTABZINSUNG";

    String PROJEKTLEITER = "PROJEKTLEITER";
    String BEARBEITER = "BEARBEITER";
    String ISTGESPERRT = "ISTGESPERRT";

    String WERT = "WERT";
    String TYP = "TYP";

    /**
     * Amounts, formula ids and risk values come in HW and NH pairs, one column per suffix.
     */
    String BETRAGHW = "BETRAGHW";
    String BETRAGNH = "BETRAGNH";
    String FORMELHWID = "FORMELHWID";
    String FORMELNHID = "FORMELNHID";
    String RISIKOHW = "RISIKOHW";
    String RISIKONH = "RISIKONH";
    String RECHENBLATTID = "RECHENBLATTID"; 

}
