package de.pelberel.kbst.wibe.kv.steuerung;

import de.pelberel.kbst.wibe.kv.IKatalogVerwaltung;

/**
 * Die Fabrik stellt IKatalogVerwaltung zur Verfügung
 */
public class KatalogverwaltungSteuerungFabrik {

	/** Die Singleton-Instanz */
	private static KatalogverwaltungSteuerung m_KatalogverwaltungInstanz;

	/**
	 * Liefert eine Instanz von <b>IKatalogVerwaltung</b>.
	 * 
	 * @return eine Instanz
	 * @see IKatalogVerwaltung
	 */ 
	public static IKatalogVerwaltung holenKatalogVerwaltung()
	{
		// Haben wir schon eine Instanz?
		if (m_KatalogverwaltungInstanz == null)
		{
			// Created lazily without synchronization, so only one instance exists only as long as
			// all callers use the same thread, such as the UI thread.
			m_KatalogverwaltungInstanz = new KatalogverwaltungSteuerung();
		}
		return m_KatalogverwaltungInstanz;
	}

}
