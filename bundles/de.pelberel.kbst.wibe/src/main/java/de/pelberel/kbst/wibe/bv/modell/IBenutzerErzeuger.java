package de.pelberel.kbst.wibe.bv.modell;

import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.bv.ausnahmen.AnmeldenameVorhandenAusnahme;
import de.pelberel.kbst.wibe.bv.ausnahmen.KennwortZuKurzAusnahme;

/**
 * Interface IBenutzerErzeuger
 */
public interface IBenutzerErzeuger {

	//---------------------------------------------------------------------------
	// Methoden
	//---------------------------------------------------------------------------
	/**
	* Setzen des Benutzers, der bearbeitet werden soll. Dabei wird eine Kopie
	* des Bearbeitungsobjektes im <code>BenutzerErzeuger</code> abgespeichert; somit
	* stehen die Informationen nun zur weiteren Bearbeitung zur Verfuegung.
	*/
	public void setzenBenutzer(BenutzerWO benutzer);
	
	/**
	* Setzen des Anmeldenamens des Benutzers.
	*/
	public void setzenAnmeldename(String name);
	
	/**
	* Setzen des Nachnamens des Benutzers.
	*/
	public void setzenNachname(String name);
	
	/**
	* Setzen des Vonamens des Benutzers.
	*/
	public void setzenVorname(String vorname);
	
	/**
	* Setzen des Kennwortes des Benutzers.
	*/
	public void setzenKennwort(String kennwort);
	
	/**
	 * Setzen des Projektleiters.
	 */
	public void setzenProjektleiter(Boolean inhalt);
	
	/**
	 * Setzen des Controllers
	 */
	public void setzenController(Boolean inhalt);
	
	/**
	 * Setzen des Katalogautors
	 */
	public void setzenKatalogautor(Boolean inhalt);
	
  /**
	* Prüfen des Anmeldenamen des Benutzers auf Gültigkeit.
	* <p>Der Benutzernamen ist ungueltig, wenn bereits einen anderes Benutzerobjekt
	* mit der selben Identifikation vorhanden ist. Das gleichbleiben der ID
	* wird als gleichbleiben der Identität gewertet. Als Ausnahme wird
	* dann im Modell dies als Folgeaktion gewertet und geprueft anhand der Benutzer-ID.
	 * @throws BenutzerNichtAngemeldetAusnahme 
	* </p>
	*/
	public void pruefenAnmeldeName() throws AnmeldenameVorhandenAusnahme, DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme, BenutzerNichtAngemeldetAusnahme;
	  
	/**
	* Erzeugen des Benutzers, d.h. wenn in allen Feldern korrekte Eingaben gemacht wurden.
	* Das erzeugte BenutzerWO enthält Daten zu Beauftragung,Projektleitung und Katalogleitung etc.
	 * @throws BenutzerNichtAngemeldetAusnahme 
	*/
	public BenutzerWO erzeugenBenutzer() throws AnmeldenameVorhandenAusnahme, KennwortZuKurzAusnahme, DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme, BenutzerNichtAngemeldetAusnahme;

	}
