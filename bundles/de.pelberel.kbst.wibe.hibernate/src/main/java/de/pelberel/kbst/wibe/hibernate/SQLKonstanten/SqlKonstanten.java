/*
 * Holds the table and column names for calculation sheets, rows, cells and formulas as string
 * constants, each value being the literal SQL identifier.
 */
package de.pelberel.kbst.wibe.hibernate.SQLKonstanten;

public interface SqlKonstanten
{
    String RECHENBLAETTER = "RECHENBLAETTER";
    String RECHENBLATTZEILEN = "RECHENBLATTZEILEN";
    String RECHENBLATTZELLEN = "RECHENBLATTZELLEN";
    String FORMELN = "FORMELN";
    
    String AENDERUNGSZEIT = "AENDERUNGSZEIT";
    String AENDERUNGSZEIT_ALT = "AENDERUNGSZEIT_ALT";
    String AENDERUNGSZEIT_NEU = "AENDERUNGSZEIT_NEU";
    String RECHENBLATTID = "RECHENBLATTID";
    String ZEILENNUMMER = "ZEILENNUMMER";
    String BEZEICHNUNG = "BEZEICHNUNG";
    String JAHR = "JAHR";
    String FORMELID = "FORMELID";
    
    String BETRAGHW = "BETRAGHW";
    String BETRAGNH = "BETRAGNH";
    String ANZAHL = "ANZAHL";
    /**
     * Name and value differ here: FORMELTEXT yields the column FORMEL.
     */
    String FORMELTEXT = "FORMEL";
}
