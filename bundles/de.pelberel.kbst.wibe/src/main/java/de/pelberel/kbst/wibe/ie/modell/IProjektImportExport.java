/*
 * Holds the string constants for project XML. First come the root element, the public identifier
 * and the DTD file of the document type, then the element names and attribute names used when a
 * project is written or read back. Keeping them in one place makes export and import agree on each
 * spelling. Changing a value alters the format of every file written afterwards.
 */
package de.pelberel.kbst.wibe.ie.modell;

import de.pelberel.kbst.wibe.ie.IImportExport;

/**
 * Schnittstelle zum Zugriff auf Konstanten für den Ex- und Import von Projektdaten.
 */
public interface IProjektImportExport extends IImportExport
{
	// Elementname, Dokumentenname und DTD-Name fuer den Export
	public static final String ELEMENT = "Projekt";
	/**
	 * This public identifier follows the same pattern as the catalog identifier but names the
	 * project structure.
	 */
	public static final String ID = "-//BMI KBSt//DTD WiBe Kalkulator Projektstruktur 1.0//DE";
 public static final String DTD= "projektstruktur.dtd";
 
	/**
	 * Notwendige XML-Elemente und Attribute für den Projekt-Export/Import.
	 */
 public static final String PROJEKT = "Projekt";
 /**
  * PROJEKT repeats the value of ELEMENT, and KATALOG has the same value as the KATALOG constant of
  * the catalog interface.
  */
 public static final String ATTRIBUT = "Attribut";
 public static final String VERSION = "Version";
 public static final String ALTERNATIVE = "Alternative";
 public static final String KRITERIUM = "Kriterium";
 public static final String BEWERTUNG = "Bewertung";
 public static final String RECHENBLATT = "Rechenblatt";
 public static final String RECHENBLATTZEILE = "RechenblattZeile";
 public static final String RECHENBLATTZELLE = "RechenblattZelle";
 public static final String KATALOG="Katalog";
	
 
 /**
  * Attribute names start here.
  */
 public static final String NAME = "Name";
 public static final String BEZEICHNUNG = "Bezeichnung";
 /**
  * When these four date attributes are read or written through the BasisImportExport helpers,
  * their values use the pattern yyyy-MM-dd; an unparsable value there raises a TechnischeAusnahme.
  */
 public static final String ANLAGEDATUM = "Anlagedatum";
 public static final String AENDERUNGSDATUM = "Aenderungsdatum";
 public static final String STARTDATUM = "Startdatum";
 public static final String ENDEDATUM = "Endedatum";
 public static final String BERECHNUNGSJAHRE = "Berechnungsjahre";
 public static final String BASISJAHR = "Basisjahr";
 public static final String NUTZUNGSDAUER = "Nutzungsdauer"; 
 /**
  * When read through BasisImportExport number helpers, values such as the interest rate are parsed
  * after point and comma conversion into a BigDecimal.
  */
 public static final String ZINSSATZ = "Zinssatz"; 
 public static final String ABZINSUNG = "Abzinsung"; 
 public static final String PROJEKTLEITER = "Projektleiter";
 public static final String BEARBEITER = "Bearbeiter";
 public static final String AKTUELLEVERSION = "AktuelleVersion";
 public static final String NOTIZ = "Notiz";
 public static final String NUMMER = "Nummer";
 public static final String GESPERRT = "Gesperrt";
 public static final String AKTUELLEALTERNATIVE = "AktuelleAlternative";
 public static final String BEWERTUNGSTYP = "Bewertungstyp";
 public static final String STUFE = "Stufe";
 public static final String JAHR = "Jahr";

 /**
  * Amounts, risks and formulas each come as an HW and an NH variant with matching names.
  */
 public static final String BETRAGHW= "BetragHW";
 public static final String BETRAGNH= "BetragNH";
 public static final String RISIKOHW= "RisikoHW";
 public static final String RISIKONH= "RisikoNH";
 public static final String FORMELHW= "FormelHW";
 public static final String FORMELNH= "FormelNH";
 public static final String FAKTOR= "Faktor";
 public static final String ANZAHL= "Anzahl";
}
