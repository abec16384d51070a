/*
 * Holds the string constants for writing and reading catalog XML. First come the root element, the
 * public identifier and the DTD file of the document type, then the element names, then the
 * attribute names. Export and import code that uses these constants agrees on every spelling, so
 * changing a value changes the file format on both sides.
 */
package de.pelberel.kbst.wibe.ie.modell;

import de.pelberel.kbst.wibe.ie.IImportExport;

/**
 * Schnittstelle zum Zugriff auf Konstanten für den Ex- und Import von Katalogdaten.
 */
public interface IKatalogImportExport extends IImportExport
{
	// Elementname, Dokumentenname und DTD-Name fuer den Export
 public static final String ELEMENT = "Katalog";
 /**
  * This is the public identifier for the DocType; BasisImportExport combines such an identifier
  * with an element name and a DTD file name when it builds a document type.
  */
 public static final String ID = "-//BMI KBSt//DTD WiBe Kalkulator Katalogstruktur 1.0//DE";
 /**
  * The DTD file name is kept apart from the identifier so that it can serve as the system part of
  * the DocType.
  */
 public static final String DTD= "katalogstruktur.dtd";
	
	// Elementnamen für den Export und den Import
	public static final String KATALOG = "Katalog";
	/**
	 * These are the child elements of a catalog; ELEMENT and KATALOG share the value Katalog, so
	 * either one names the root.
	 */
	public static final String GRUPPE = "Gruppe";
	public static final String INFORMATION = "Information";
	public static final String KRITERIUM = "Kriterium";
	public static final String OPTIONSTEXT = "Optionstext";

	/**
	 * Attribute names start here and are used on the elements above.
	 */
	public static final String NAME = "Name";
	public static final String TITEL="Titel";
	public static final String AUTOR="Autor";
	public static final String KOMMENTAR="Kommentar";
	public static final String KAPITALWERTNAME = "Kapitalwertname";
	public static final String KAPITALWERTBEZEICHNUNG = "Kapitalwertbezeichnung";
	/**
	 * The HW and NH constants form two parallel name and description pairs that differ only in
	 * their suffix.
	 */
	public static final String TEILKAPITALWERTNAMEHW= "TeilkapitalwertnameHW";
	public static final String TEILKAPITALWERTBEZEICHNUNGHW = "TeilkapitalwertbezeichnungHW";
	public static final String TEILKAPITALWERTNAMENH = "TeilkapitalwertnameNH";
	public static final String TEILKAPITALWERTBEZEICHNUNGNH = "TeilkapitalwertbezeichnungNH";
	public static final String RISIKOWERTNAME = "Risikowertname";
	public static final String RISIKOWERTBEZEICHNUNG = "Risikowertbezeichnung";
	public static final String BEWERTUNGSTYP = "Bewertungstyp";
	public static final String POSITION = "Position";
	public static final String BEZEICHNUNG = "Bezeichnung";
	public static final String KENNWERTNAME="Kennwertname";
	public static final String KENNWERTBEZEICHNUNG="Kennwertbezeichnung";
	public static final String KOSTENKRITERIUM="Kostenkriterium";
	public static final String GEWICHT="Gewicht";
	public static final String FAKTOR="Faktor";

}
