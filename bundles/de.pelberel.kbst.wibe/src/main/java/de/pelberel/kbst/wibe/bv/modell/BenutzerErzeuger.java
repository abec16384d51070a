package de.pelberel.kbst.wibe.bv.modell;

import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.bv.ausnahmen.AnmeldenameVorhandenAusnahme;
import de.pelberel.kbst.wibe.bv.ausnahmen.BenutzerNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.bv.ausnahmen.KennwortZuKurzAusnahme;

import org.eclipse.jface.util.Assert;

/**
 * Die Klasse <code>BenutzerErzeuger</code> implementiert das <code>IBenutzerErzeuger</code>-Interface.
 * <p>
 * Jedes Bearbeitungsobjekt benötigt zum Inititalisieren Werteobjekt. In dieser
 * Klasse wird das Werteobjekt der Klasse <code>BenutzerWO</code> erzeugt.
 * </p>
 *
 */

class BenutzerErzeuger implements IBenutzerErzeuger {

  //---------------------------------------------------------------------------
  // Attribute.
  //---------------------------------------------------------------------------
  private BenutzerWO m_Benutzer = new BenutzerWO();
  /**
   * Plain text of a password entered since the last setzenBenutzer. Null means none was entered,
   * and pruefenKennwort then treats new and existing users differently.
   */
  private String m_Kennwort = null;

  //---------------------------------------------------------------------------
  // Methoden.
  //---------------------------------------------------------------------------
  /**
   * Setzen des Benutzers, der bearbeitet werden soll. Dabei wird eine Kopie
   * des Bearbeitungsobjektes im <code>BenutzerErzeuger</code> abgespeichert; somit
   * stehen die Informationen nun zur weiteren Bearbeitung zur Verfuegung.
   */
  public void setzenBenutzer(BenutzerWO benutzer) {
    Assert.isNotNull(benutzer, this.getClass() + ":" + "setzenBenutzer:benutzer");
    
    // Later setters act on this clone rather than on the object passed in.
    m_Benutzer = (BenutzerWO) benutzer.clone();
    // Drops any password typed for the previous user, so pruefenKennwort judges this user only by
    // its own input.
    m_Kennwort = null;
  }

  /**
   * Setzen des Anmeldenamens des Benutzers.
   */
  public void setzenAnmeldename(String name) {
    m_Benutzer.setzenAnmeldename(name);
  }

  /**
   * Setzen des Nachnamens des Benutzers.
   */
  public void setzenNachname(String name) {
    m_Benutzer.setzenNachname(name);
  }

  /**
   * Setzen des Vornamens des Benutzers.
   */
  public void setzenVorname(String name) {
    m_Benutzer.setzenVorname(name);
  }

  /**
   * Setzen des Kennwortes des Benutzers (als Klartext, wird im Modell verschlüsselt und gespeichert).
   */
  public void setzenKennwort(String kennwort) {
    m_Benutzer.setzenKennwort(kennwort, true);
    // Kept in plain text only so pruefenKennwort can measure its length. Non-null marks that a new
    // password was entered.
    m_Kennwort = kennwort;
  }
  
  /**
   * Setzen der Rechte des Benutzer.
   */
  public void setzenProjektleiter(Boolean istProjektleiter) {
  	m_Benutzer.setzenProjektleiter(istProjektleiter);
  } 
  public void setzenController(Boolean istController) {
  	m_Benutzer.setzenController(istController);
  }
  public void setzenKatalogautor(Boolean istKatalogautor) {
  	m_Benutzer.setzenKatalogautor(istKatalogautor);
  }

  /**
   * Pruefen des Anmeldenamen des Benutzers auf Gültigkeit.
   * <p>Der Benutzernamen ist ungueltig, wenn bereits einen anderer Benutzernamen
   * vorhanden ist. Das gleichbleiben der ID wird als gleichbleiben der Identität gewertet.
   * Als Ausnahme wird dann im Modell dies als Folgeaktion gewertet und
   * geprueft anhand der Benutzer-ID.</p>
   * 
   * @throws AnmeldenameVorhandenAusnahme
   * @throws BenutzerNichtAngemeldetAusnahme 
   */
  public void pruefenAnmeldeName() throws AnmeldenameVorhandenAusnahme, DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme, BenutzerNichtAngemeldetAusnahme {
    try {      
    	// When the name is free, holenBenutzer throws BenutzerNichtVorhandenAusnahme, which is
    	// caught below and lets the check pass.
    	BenutzerWO wo = BenutzerverwaltungModellFabrik.holenBenutzerverwaltungModell().holenBenutzer(m_Benutzer.holenAnmeldename());
    	// The name is already taken. A new user (no ID) always clashes, and an existing one
    	// clashes only if the IDs differ. The same ID means the user keeps its own name.
    	if (m_Benutzer.holenID()==null || m_Benutzer.holenID().intValue() != wo.holenID().intValue()) {
       throw new AnmeldenameVorhandenAusnahme();
      }

    }
    catch (BenutzerNichtVorhandenAusnahme ausnahme) {
      // OK, den Benutzer gibt's (noch) nicht
    }
  }
  
  /**
    * Prüft den Benutzer ob das angegebene Kennwort gültig ist.
    * <p>Das Kennwort muss mindestens 6 Zeichen lang sein.</p>
    * 
    * @throws KennwortZuKurzAusnahme
    */
   public void pruefenKennwort() throws KennwortZuKurzAusnahme {
     
   	// With no new password, an existing user (has an ID) passes and a new one fails. A new
   	// password needs at least 6 characters, so "abcde" fails and "abcdef" passes.
   	if (m_Kennwort == null ? m_Benutzer.holenID() == null : m_Kennwort.length() < 6) {
       throw new KennwortZuKurzAusnahme();
     }
   }

  /**
   * Erzeugen des Benutzers, d.h. wenn in allen Feldern korrekte Eingaben gemacht wurden.
   * @throws KennwortZuKurzAusnahme
 * @throws AnmeldenameVorhandenAusnahme 
 * @throws BenutzerNichtAngemeldetAusnahme 
   */
  public BenutzerWO erzeugenBenutzer() throws KennwortZuKurzAusnahme, AnmeldenameVorhandenAusnahme, DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme, BenutzerNichtAngemeldetAusnahme {
    // The name check runs first and may reach the database, so its exceptions come before any
    // password failure.
    pruefenAnmeldeName();
    pruefenKennwort();

    // Returns the internal object itself. Setters called afterwards still change it until
    // setzenBenutzer replaces it.
    return m_Benutzer;
  }	
	
	 

}
