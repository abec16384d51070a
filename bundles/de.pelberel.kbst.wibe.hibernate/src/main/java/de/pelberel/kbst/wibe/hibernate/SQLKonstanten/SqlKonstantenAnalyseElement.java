/*
 * Names the analysis tables and their columns as string constants holding the literal SQL
 * identifiers.
 */
package de.pelberel.kbst.wibe.hibernate.SQLKonstanten;

public interface SqlKonstantenAnalyseElement
{
    String ANALYSEN = "ANALYSEN";
    String ANALYSEELEMENTE = "ANALYSEELEMENTE";
    
    String ANALYSEID = "ANALYSEID";
	String ANALYSEELEMENTID = "ANALYSEELEMENTID";
	String NAME = "NAME";
	String BEZEICHNUNG = "BEZEICHNUNG";
	/**
	 * X and Y pairs of start, key-figure name and group columns, followed by the separate ROT,
	 * GRUEN and BLAU columns.
	 */
	String STARTACHSEX = "STARTACHSEX";
	String STARTACHSEY = "STARTACHSEY";
	String KENNWERTNAMEX = "KENNWERTNAMEX";
	String KENNWERTNAMEY = "KENNWERTNAMEY";
	String KENNWERTGRUPPEIDX = "KENNWERTGRUPPEIDX";
	String KENNWERTGRUPPEIDY = "KENNWERTGRUPPEIDY";
	String KATALOGID = "KATALOGID";
	String ALTERNATIVEID = "ALTERNATIVEID";
	String ROT = "ROT";
	String GRUEN = "GRUEN";
	String BLAU = "BLAU";
	String ANZAHL = "ANZAHL";
}
