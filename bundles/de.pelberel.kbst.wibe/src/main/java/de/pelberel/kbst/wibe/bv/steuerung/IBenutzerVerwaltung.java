package de.pelberel.kbst.wibe.bv.steuerung;

import de.pelberel.kbst.wibe.bv.modell.BenutzerWO;

/*****************************************************************************
 * Die Schnittstelle IBenutzerVerwaltung stellt die Steuerungsoperation zum
 * Aktualisieren des angemeldeten Benutzers bereit.
 */
public interface IBenutzerVerwaltung
{
	/****************************************************************************
	 * Aktualisiert den angemeldeten Benutzer.
	 * 
	 * @param pBenutzer =
	 *            Benutzer, dessen Daten &uuml;bernommen werden sollen
	 */
	void aktualisierenBenutzer(BenutzerWO pBenutzer);
}
