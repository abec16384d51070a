/*
 * Fixes the names used in the project XML file: the root element name, the public identifier and
 * the DTD file name needed for the document header, then the element tags and attribute names of
 * each level. Implementing classes such as ProjektExportierer pick up the constants directly, so
 * exporter and the matching reader must agree on these strings.
 */
package de.pelberel.kbst.wibe.ie.modell;

import de.pelberel.kbst.wibe.ie.IImportExport;

/**
 * Importieren/Exportieren eines Projektes aus bzw. in eine XML-Datei.
 */
interface IProjektImportExport extends IImportExport
{
  /**
   * ELEMENT, ID and DTD go together to the base class constructor; ELEMENT has the same value as
   * PROJEKT, which erzeugeProjekt uses for the root element.
   */
  final static String ELEMENT = "Projekt";
  final static String ID = "-//BMI KBSt//DTD WiBe Kalkulator Projektstruktur 1.0//DE";
  final static String DTD = "projektstruktur.dtd";
  
  /**
   * Element tags, nested Projekt > Version > Alternative > Kriterium > Bewertung, with Attribut
   * and Notiz children where present.
   */
  final static String PROJEKT = "Projekt";
  final static String ATTRIBUT = "Attribut";
  final static String VERSION = "Version";
  final static String ALTERNATIVE = "Alternative";
  final static String KRITERIUM = "Kriterium";
  final static String BEWERTUNG = "Bewertung";
  
  /**
   * A Rechenblatt holds RechenblattZeile elements, which hold RechenblattZelle elements.
   */
  final static String RECHENBLATT = "Rechenblatt";
  final static String RECHENBLATTZEILE = "RechenblattZeile";
  final static String RECHENBLATTZELLE = "RechenblattZelle";
  
  /**
   * Attribute names; several (NAME, NUMMER, GESPERRT, BEZEICHNUNG, JAHR) are shared by different
   * element levels.
   */
  final static String KATALOG = "Katalog";
  final static String NAME = "Name";
  final static String BEZEICHNUNG = "Bezeichnung";
  final static String ANLAGEDATUM = "Anlagedatum";
  final static String AENDERUNGSDATUM = "Aenderungsdatum";
  final static String STARTDATUM = "Startdatum";
  final static String ENDEDATUM = "Endedatum";
  final static String BERECHNUNGSJAHRE = "Berechnungsjahre";
  final static String BASISJAHR = "Basisjahr";
  final static String NUTZUNGSDAUER = "Nutzungsdauer";
  final static String ZINSSATZ = "Zinssatz";
  final static String ABZINSUNG = "Abzinsung";
  final static String PROJEKTLEITER = "Projektleiter";
  final static String BEARBEITER = "Bearbeiter";
  final static String AKTUELLEVERSION = "AktuelleVersion";
  final static String NOTIZ = "Notiz";
  final static String NUMMER = "Nummer";
  final static String GESPERRT = "Gesperrt";
  final static String AKTUELLEALTERNATIVE = "AktuelleAlternative";
  final static String BEWERTUNGSTYP = "Bewertungstyp";
  final static String STUFE = "Stufe";
  final static String JAHR = "Jahr";
  /**
   * HW and NH values always come as a pair on the same element.
   */
  final static String BETRAGHW = "BetragHW";
  final static String BETRAGNH = "BetragNH";
  final static String RISIKOHW = "RisikoHW";
  final static String RISIKONH = "RisikoNH";
  final static String FORMELHW = "FormelHW";
  final static String FORMELNH = "FormelNH";
  final static String FAKTOR = "Faktor";
  final static String ANZAHL = "Anzahl";
}
