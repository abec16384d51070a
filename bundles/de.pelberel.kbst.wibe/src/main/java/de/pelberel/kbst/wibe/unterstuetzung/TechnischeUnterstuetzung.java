/*
 * Gives callers a small entry point for generating IDs for new objects. The constructor creates
 * its own ModellUnterstuetzung and keeps it in m_ModellBasis, and erzeugenNeueObjektID forwards to
 * that object. Construction must therefore succeed before any ID can be requested. The three
 * AENDERUNGSZEIT string constants are not used by the code in this class.
 */
package de.pelberel.kbst.wibe.unterstuetzung;

import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbanktreiberNichtVorhandenAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.DatenbankverbindungNichtHergestelltAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.ZugriffVerweigertAusnahme;
import de.pelberel.kbst.wibe.unterstuetzung.modell.ModellUnterstuetzung;

/*****************************************************************************
 * Technische Unterstuetzung<br>
 * 
 * Liefert den Zugriff auf die Base-Services aus Fachlichkeitssicht.
 * 
 *****************************************************************************/
public class TechnischeUnterstuetzung {

	// ********************************************************************************
	// Konstanten
	// ********************************************************************************

	public static final String AENDERUNGSZEIT = "AENDERUNGSZEIT";

	public static final String AENDERUNGSZEIT_ALT = "AENDERUNGSZEIT_ALT";

	public static final String AENDERUNGSZEIT_NEU = "AENDERUNGSZEIT_NEU";

	// **********************************************************************************
	// Variablen
	// **********************************************************************************

	/*
	 * Referenz auf Basis
	 */
	private ModellUnterstuetzung m_ModellBasis;

	// *************************************************************************
	// Konstruktoren
	// *************************************************************************

	/*************************************************************************
	 * Unsere eigene Konstruktor-Methode
	 *************************************************************************/
	public TechnischeUnterstuetzung()
			throws DatenbanktreiberNichtVorhandenAusnahme, DatenbankverbindungNichtHergestelltAusnahme,
			ZugriffVerweigertAusnahme {
		// The constructor declares the missing-driver, failed-connection and access-denied
		// exceptions, so callers must handle them. If construction fails, no instance exists and
		// no ID can be generated.
		m_ModellBasis = new ModellUnterstuetzung();
	}

	// ********************************************************************************
	// Methoden
	// ********************************************************************************

	/*************************************************************************
	 * Erzeugt eine neue ID fuer die Verwendung mit Objektinstanzen
	 * 
	 * @param aPrefix
	 *            Praefix des Namens
	 * @return ID fuer neues Datenbankobjekt
	 *************************************************************************/
	public Integer erzeugenNeueObjektID(String aPrefix) {
		// The prefix is passed on unchanged, with no null or empty check here. The returned
		// Integer comes entirely from ModellUnterstuetzung.
		return m_ModellBasis.erzeugenNeueObjektID(aPrefix);
	}

}
