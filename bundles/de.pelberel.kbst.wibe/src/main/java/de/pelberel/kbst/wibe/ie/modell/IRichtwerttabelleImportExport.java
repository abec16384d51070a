package de.pelberel.kbst.wibe.ie.modell;

import de.pelberel.kbst.wibe.ie.IImportExport;

/**
 * Schnittstelle mit den Konstanten für den Ex- und Import von Richtwerttabellen.
 */
public interface IRichtwerttabelleImportExport extends IImportExport
{
	// Elementname, Dokumentenname und DTD-Name des Dokuments
	public static final String ELEMENT = "Richtwerttabelle";
	public static final String ID = "-//BMI KBSt//DTD WiBe Kalkulator Richtwerttabellenstruktur 1.0//DE";
	public static final String DTD = "richtwerttabellenstruktur.dtd";

	// Elementnamen für den Ex- und Import
	public static final String RICHTWERTTABELLE = "Richtwerttabelle";
	public static final String RICHTWERT = "Richtwert";
	/**
	 * The element for an amount is named "Betrag", not after the constant.
	 */
	public static final String RICHTWERTBETRAG = "Betrag";

	// Attributnamen für den Ex- und Import
	public static final String NAME = "Name";
	public static final String BEZEICHNUNG = "Bezeichnung";
	public static final String KRITERIUM = "Kriterium";
	public static final String STARTJAHR = "Startjahr";
	public static final String ENDEJAHR = "Endejahr";
	public static final String JAHR = "Jahr";
	/**
	 * These texts are the same as BETRAGHW and BETRAGNH in IProjektImportExport.
	 */
	public static final String BETRAG_HW = "BetragHW";
	public static final String BETRAG_NH = "BetragNH";

}
