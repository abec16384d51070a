/*
 * Builds the UPDATE statement for one PROJEKTE row from a ProjektPO. The row changes only when
 * both PROJEKTID and the stored AENDERUNGSZEIT equal the bound values.
 */
package de.pelberel.kbst.wibe.pv.modell.zugriff;

import de.pelberel.kbst.wibe.basis.jdbc.DefaultSQLOperation;

/**
 * Erzeugt eine Aenderung der Tabelle PROJEKTE.
 */
class ProjektAenderer extends DefaultSQLOperation implements SqlKonstanten {

	/**
	 * Standardkonstruktor
	 * 
	 * @param prop
	 *            Zu aenderndes Projekt
	 */
	ProjektAenderer(ProjektPO prop) {
		super("UPDATE PROJEKTE SET BEZEICHNUNG = ?,ANLAGEDATUM = ?,STARTDATUM = ?,ENDEDATUM = ?,BASISJAHR = ?,NUTZUNGSDAUER = ?,BERECHNUNGSJAHRE = ?,ZINSSATZ = ?,ISTABZINSUNG = ?,PROJEKTLEITER = ?,BEARBEITER = ?,NOTIZID = ?,AKTUELLEVERSIONID = ?,AENDERUNGSZEIT = ? WHERE PROJEKTID = ? AND AENDERUNGSZEIT = ?", UPDATE_PROJEKT_SPALTEN);
		// The ProjektPO supplies the parameter values, which are picked by the keys in
		// UPDATE_PROJEKT_SPALTEN.
		this.setPersistable(prop);
	}
}
