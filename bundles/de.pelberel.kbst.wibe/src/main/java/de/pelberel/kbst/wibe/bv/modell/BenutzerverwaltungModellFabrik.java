package de.pelberel.kbst.wibe.bv.modell;

import de.pelberel.kbst.wibe.basis.ausnahmen.BenutzerNichtAngemeldetAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.EinstellungNichtVorhanden;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;

/**
 * Klasse <code>BenutzerverwaltungModellFabrik</code>
 * 
 */
public class BenutzerverwaltungModellFabrik {

  //---------------------------------------------------------------------------
  // Attribute
  //---------------------------------------------------------------------------
  private static ModellBenutzer m_ModellInstanz = null;

  //---------------------------------------------------------------------------
  // Methoden
  //---------------------------------------------------------------------------
  /**
   * Herstellen des Zugriff von der Kommunikation zum Modell.
   * <p>
   * Damit kann sich ein Programm gegen eine Datenbank anmelden.
   * </p>
   */
  public static IBenutzerverwaltungModell erzeugenBenutzerverwaltungModell(String datenbank, String benutzer, String kennwort) throws EinstellungNichtVorhanden, DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme, ZugriffVerweigertAusnahme {

    // Only the first successful call creates the model. Later calls ignore their arguments and
    // return that instance. If the constructor throws, the field stays null and the next call
    // tries again.
    if (m_ModellInstanz == null) {
      m_ModellInstanz = new ModellBenutzer(datenbank, benutzer, kennwort);
    }
    return m_ModellInstanz;
  }

  /**
   * Liefert die aktuelle Instanz des Modelles.
   * @throws BenutzerNichtAngemeldetAusnahme 
   * 
   * @return Eine Instanz von IBenutzerverwaltungModell
   */
  public static IBenutzerverwaltungModell holenBenutzerverwaltungModell() throws BenutzerNichtAngemeldetAusnahme {

  	if (m_ModellInstanz == null) {
  		// Callers get the model only after erzeugenBenutzerverwaltungModell has succeeded once.
  		throw new BenutzerNichtAngemeldetAusnahme();
    }
    return m_ModellInstanz;
  }

  /**
   * Liefert einen BenutzerErzeuger.
   * 
   * @return Ein Objekt zum erzeugen von BenutzerWO
   */
  public static IBenutzerErzeuger holenBenutzerErzeuger() {
    // Each call returns a new BenutzerErzeuger, so no editing state is shared between callers.
    return new BenutzerErzeuger();
  }
}
