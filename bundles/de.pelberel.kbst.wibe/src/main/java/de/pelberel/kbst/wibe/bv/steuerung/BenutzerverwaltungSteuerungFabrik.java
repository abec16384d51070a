package de.pelberel.kbst.wibe.bv.steuerung;

import de.pelberel.kbst.wibe.bv.IBenutzerAnmeldung;
import de.pelberel.kbst.wibe.bv.IBenutzerInformation;

/***************************************************************************** 
 * Fabrikklasse IBenutzerAnmelden-, IBenutzerInformationen- und IBenutzerVerwaltensschnittstellen
 * von BenutzerverwaltungSteuerung. 
 */
public class BenutzerverwaltungSteuerungFabrik
{
	/** Referenz auf die Steuerungsinstanz der Komponente. */
	private static BenutzerverwaltungSteuerung m_BenutzerverwaltungInstanz;

	/****************************************************************************
	 * Liefert einen Verweis auf die Benutzerverwaltungssteuerungslasse
	 * 
	 * @return Referenz auf die zentrale Methodenschnittstelle
	 */
	private static BenutzerverwaltungSteuerung holenBenutzerwaltungSteuerung()
	{
		// Lazy and unsynchronised: calls from several threads at the same time could create two
		// instances. All three getters share this one instance, so the login state seen through
		// one interface is the same for the others.
		if (m_BenutzerverwaltungInstanz == null)
		{
			m_BenutzerverwaltungInstanz = new BenutzerverwaltungSteuerung();
		}
		return m_BenutzerverwaltungInstanz;
	}

	/***************************************************************************
	 * Liefert ein Verweis auf die Schnittstelle fuer die Anmeldung von
	 * Benutzern (IBenutzerAnmeldung)
	 * 
	 * @return = Referenz auf das Interface IBenutzerAnmeldung
	 */
	public static IBenutzerAnmeldung holenBenutzerAnmeldung()
	{
		// The same object is handed out under each interface; callers reach its other roles only
		// by asking the factory.
		return holenBenutzerwaltungSteuerung();
	}

	/***************************************************************************
	 * Liefert ein Verweis auf die Schnittstelle fuer Informationen ueber
	 * Benutzer (IBenutzerInformation)
	 * 
	 * @return = Referenz auf das Interface IBenutzerInformation
	 */
	public static IBenutzerInformation holenBenutzerInformation()
	{
		return holenBenutzerwaltungSteuerung();
	}

	/***************************************************************************
	 * Liefert ein Verweis auf die Schnittstelle fuer die Verwaltung von
	 * Benutzern (IBenutzerVerwaltung)
	 * 
	 * @return = Referenz auf das Interface IBenutzerVerwaltung
	 */
	public static IBenutzerVerwaltung holenBenutzerVerwaltung()
	{
		return holenBenutzerwaltungSteuerung();
	}
}
