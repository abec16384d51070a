package de.pelberel.kbst.wibe.pv.modell;

import de.pelberel.kbst.wibe.basis.InfoObjekt;

import java.util.Date;

/**
 * Diese Klasse dient als Container für die personenbezogenen Daten
 * eines Mitarbeiters des Projekts.
 * 
 * Ein Mitarbeiter hat nur einen Namen sowie eine Benutzer-ID.
 * 
 */
public class ProjektmitarbeiterIO extends InfoObjekt {
	private Integer m_Benutzer_Id = null; //Id des Benutzers
	private String  m_Name        = null; //Name des Mitarbeiters
	
	/**
	 * Konstruktor.
	 * @param id ID des Datensatzes aus der Datenbank
	 * @param aenderungszeit Mit ID wird die Aenderungszeit gespeichert.
	 * Durch die Datenbank weiss ProjektIO, ob der P_M geaendert wurde.
	 * @param benutzerId Benutzer-ID des Mitarbeiters.
	 */
	public ProjektmitarbeiterIO(Integer id, Date aenderungszeit, Integer benutzerId) {
		super(id, aenderungszeit);
		m_Benutzer_Id = benutzerId;
		// The name starts as an empty string, not null, so holenText gives a text even before
		// setzenName is called.
		m_Name = "";
	}
	
	/**
	 * Setzt Name des Mitarbeiters, der im Projektzusammenhang eine Rolle spielt.
	 * @param name Name des Projektmitarbeiters.
	 */
	public void setzenName(String name) {	
		// Null is accepted here and then shows up in holenText.
		m_Name = name;
	}
	
	/**
	 * Liefert Name des Projektmitarbeiters.
	 * @return Name des Projektmitarbeiters
	 */
	public String holenName() {
		return m_Name;
	}
	
	/**
	 * Liefert Benutzer-ID des Projektmitarbeiters.
	 * @return Benutzer-ID des Projektmitarbeiters
	 */
	public Integer holenBenutzerId() {
		return m_Benutzer_Id;
	}

	/**
	 * Liefert einen String, mit dem das Objekt dargestellt werden kann.
	 * @return String, der das Objekt identifiziert.
	 * @see de.pelberel.kbst.wibe.basis.InfoObjekt#holenText()
	 */
	public String holenText() {
		// The displayed text is the name alone, which is empty until a name is set.
		return holenName();
	}
}
