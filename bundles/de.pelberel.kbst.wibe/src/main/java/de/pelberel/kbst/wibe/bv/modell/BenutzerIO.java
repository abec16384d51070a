package de.pelberel.kbst.wibe.bv.modell;

import de.pelberel.kbst.wibe.basis.InfoObjekt;

import java.util.Date;

import org.eclipse.jface.util.Assert;

/**
 * Klasse als Infoobjekt fuer den Benutzer.
 */
public class BenutzerIO extends InfoObjekt {
	//---------------------------------------------------------------------------
	// Attribute
	//---------------------------------------------------------------------------
	private String m_Anmeldename = null;
	private String m_Vorname = null;
	private String m_Nachname = null;

	//---------------------------------------------------------------------------
	// Konstruktoren
	//---------------------------------------------------------------------------
	public BenutzerIO(Integer benutzerId, Date aenderungszeit, String anmeldename, String nachname,
			String vorname) {
		// Only the login name is required. First and last name may be null here, unlike in
		// BenutzerWO.
		super(benutzerId, aenderungszeit);
		Assert.isNotNull(anmeldename, this.getClass() + ":anmeldename");
		m_Anmeldename = anmeldename;
		m_Nachname = nachname;
		m_Vorname = vorname;
	}

	//---------------------------------------------------------------------------
	// Methoden
	//---------------------------------------------------------------------------
	/**
	 * Liefert den Anmelennamen des Benutzers.
	 *
	 * @return
	 *          Benutzernamen.
	 */
	public String holenAnmeldename() {
		return m_Anmeldename;
	}

	/**
	 * Liefert den Vornamen des Benutzers.
	 *
	 * @return
	 *          Vornamen des Benutzer.
	 */
	public String holenVorname() {
		return m_Vorname;
	}

	/**
	 * Liefert den Nachnamen des Benutzers.
	 *
	 * @return
	 *          Nachnamen des Benutzer.
	 */
	public String holenNachname() {
		return m_Nachname;
	}

	/**
	 * Liefert den Anzeigenamen des Benutzer.
	 *
	 * @return
	 *          Anzeigenamen des Benutzer.
	 */
	public String holenText() {
		// Display text is "Nachname, Vorname", e.g. last name "A" and first name "B" give "A, B".
		// A null name part appears as the text "null", because StringBuffer appends null that way.
		return new StringBuffer().append(this.holenNachname()).append(", ").append(this.holenVorname()).toString();
	}
}
