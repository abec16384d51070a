package de.pelberel.kbst.wibe.pv.modell;

import de.pelberel.kbst.wibe.basis.WertObjekt;

import java.util.Date;

import org.eclipse.jface.util.Assert;

/**
 * ProjektattributWO ist ein Datencontainer für ein Projektattribut.
 * Ein Attribut hat einen Namen (Text) und einen Wert (Text).
 */

public class ProjektattributWO extends WertObjekt {
	//Die maximale Länge eines Attribut-Wertes
	public static final int LAENGE_WERT = 255;

	//Der Name des Attributs
	private String m_Name = null;
	//Der Wert des Attributs
	private String m_Wert = null;
	
	/**
	 * Konstruktor, der einen Namen benötigt.
	 * @param name: Der Name des Attributs
	 */
	public ProjektattributWO(String name){
		super();
		// A name is required, and no setter for it exists, so only a copy can give it a different
		// name.
		Assert.isNotNull(name, this.getClass()+":name");
		m_Name = name;	
	}
	
	/**
	 * Konstruktor fuer Klone und ORM.
	 * @param id ID des Datensatzes aus der Datenbank
	 * @param aenderungszeit Mit ID wird die Aenderungszeit gespeichert.
	 * Durch die Datenbank weiss nun ProjektInformation, ob das Attribut geaendert wurde.
	 * @param name: Name des Attributs
	 */
	public ProjektattributWO(Integer id, Date aenderungszeit, String name) {
		super(id, aenderungszeit);
		Assert.isNotNull(name, this.getClass()+":name");
		m_Name = name;
	}
	
	/**
	 * This leaves the name null. It is only the empty target for clone, which fills it through
	 * kopieren.
	 */
	protected ProjektattributWO() {
		super();
	}
	
	/**
	 * Kopiert die Daten dieses Attributs in das Zielobjekt.
	 * @param ziel Das Objekt, das mit den Daten gefuellt wird.
	 * @return Das Zielobjekt.
	 */
	protected ProjektattributWO kopieren(ProjektattributWO ziel) {
		super.kopieren(ziel);
		// Name and value are strings and cannot be changed in place, so sharing them keeps the
		// copy independent.
		ziel.m_Name = m_Name;
		ziel.m_Wert = m_Wert;
		return ziel;
	}
	
	/**
	 * Erzeugt eine Kopie des ProjektattributWO-Objekts.
	 * @return Eine Kopie des ProjektattributWO-Objekts
	 */
	public Object clone() {
		return kopieren(new ProjektattributWO());
	}
	
	/**
	 * Die Methode ermöglicht es den Namen des Attributs zu bekommen.
	 * @return Gibt den Namen des Attributs zurück.
	 */
	public String holenName() {
		return m_Name;
	}
	

	/**
	 * Die Methode ermöglicht es den Wert des Attributs zu bekommen.
	 * @return Gibt den Wert des Attributs zurück.
	 */
	public String holenWert() {
		return m_Wert;
	}
	
	/**
	 * Die Methode ermöglicht es den Wert des Attributs zu setzen.
	 * @param wert Der neue Wert des Attributs.
	 */
	public void setzenWert(String wert) {
		// The value is stored as given. No check against LAENGE_WERT (255 characters) happens
		// here, and null is accepted.
		m_Wert = wert;
	}

	
}
