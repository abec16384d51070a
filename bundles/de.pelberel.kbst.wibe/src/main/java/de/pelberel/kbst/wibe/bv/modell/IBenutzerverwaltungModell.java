package de.pelberel.kbst.wibe.bv.modell;

import de.pelberel.kbst.wibe.basis.ausnahmen.DatensatzGeaendertAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatensatzGeloeschtAusnahme;
import de.pelberel.kbst.wibe.bv.ausnahmen.BenutzerNichtVorhandenAusnahme;

/**
 * Interface IBenutzerverwaltungModell
 */
public interface  IBenutzerverwaltungModell {

	//---------------------------------------------------------------------------
	// Methoden
	//---------------------------------------------------------------------------
	
	String WIBEBEAUFTRAGER = "wibe";
	
  /**
	 * Liefert eine Liste von Benutzern.
	 * 
	 * @return Liste mit IO-Objekten von Benutzern.
	 */
	public BenutzerIOListe holenBenutzerListe();
	
	/**
	* Liefert Benutzerinformation zu vorgegebener Nummer.
	* 
	* @param benutzerId Nummer des Benutzer
	* @return Benutzerinformation
	* @throws BenutzerNichtVorhandenAusnahme Nummer nicht eindeutig zugeordnet
	*/
	public BenutzerWO holenBenutzer(Integer benutzerId) throws BenutzerNichtVorhandenAusnahme;
	
	/**
	* Liefert den Benutzer zu einem vorgegeben Anmelden Namen.
	* 
	* @param name Anmeldename des Benutzer
	* @return Benutzerinformation
	* @throws BenutzerNichtVorhandenAusnahme 
	*/
	public BenutzerWO holenBenutzer(String name) throws BenutzerNichtVorhandenAusnahme;

	/**
	 * Testet auf vorhandenen Anmeldenamen.
	 * 
	 * @param anmeldename
	 *          Anmeldenamen, der geprueft werden soll.
	 * @return true - wenn Anmeldenamen vorhanden ist; sonst false.
	 */
	public boolean istAnmeldennameVorhanden(String anmeldename);

	/**
	 * Prüfen des Kennwortes des Benutzers auf Gültigkeit.
	 * Der Kennwort ist ungueltig, wenn der angegebene Kennwort nicht mit dem des
	 * Benutzerobjektes anhand des Anmeldenamens identisch ist. Pruefung auf
	 * gleiches Kennwort <b>ACHTET</b> GROSS/KLEIN-Schreibweise.
	 * 
	 * @param anmeldename
	 *          AnmeldeName mit Objekt mit Kennwort, das geprueft werden soll.
	 * @param kennwort
	 *          Kennwort das geprueft wird.
	 * @return true - wenn der Benutzer vorhanden und das Kennwort richtig ist; sonst false.
	 */
	public boolean istBenutzerKennwortGueltig(String anmeldename, String kennwort);

	/**
	* Mit dieser Methode wird ein Benutzer angelegt. Die Angaben in dem
	* BenutzerWO enthalten dann als Anmeldedaten Username und Passwort und
	* einen Beauftragten Status.
	* 
	* @param wo BenutzerWO mit Anmeldedaten
	* @return BenutzerWO mit Anmeldedaten 
	*/
	public BenutzerWO anlegenBenutzer(BenutzerWO wo);
	
	/**
	* Aendert die Eigenschaften eines Benutzerobjektes. Identifiziert wird
	* das Objekt anhand der BenutzerId.
	*  
	*/
	public BenutzerWO aendernBenutzer(BenutzerWO benutzerWO) throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme;
	
	/**
	* Entfernt ein Bneutzerobjekt. Identifiziert wird das Objekt
	* anhand der BenutzerId.
	*  
	*/
	public void loeschenBenutzer(BenutzerWO benutzerWO) throws DatensatzGeloeschtAusnahme, DatensatzGeaendertAusnahme;
	  
	/**
	 * Setzt die Aenderungen im Modell gueltig.
	 */
	public void gueltigsetzen();
	
	/**
	 * Setzt die Aenderungen im Modell zurueck.
	 */
	public void zuruecksetzen();

}
