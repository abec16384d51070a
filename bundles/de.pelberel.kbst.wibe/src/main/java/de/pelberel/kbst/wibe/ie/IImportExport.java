package de.pelberel.kbst.wibe.ie;

/**
 * Konstanten, die beim Importieren/Exportieren genutzt werden.
 * 
 */
public interface IImportExport
{
	/**
	 * Dateiendung; mit Punkt.
	 */
	String ERWEITERUNG = ".xml";

	/**
	 * Kodierung des XML-Dokumentes.
	 */
	String KODIERUNG = "UTF-8";
}
