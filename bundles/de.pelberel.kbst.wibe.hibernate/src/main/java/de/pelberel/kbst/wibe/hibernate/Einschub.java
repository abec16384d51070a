package de.pelberel.kbst.wibe.hibernate;

import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * Der Haupteinschub fuer Hibernate. Ueber diese Klasse teilt eclipse benoetigte Informationen mit
 * wie zum Beispiel die Instanz des Plugins.
 * 
 */
public class Einschub extends AbstractUIPlugin {

	// Die aktuelle Instanz des Plugins
	private static Einschub m_Einschub = null;

	/**
	 * Erzeugt eine neue Instanz des Plugins
	 */
	public Einschub() {
		// Eclipse creates the plugin once and the constructor publishes it to the static field, so
		// holenInstanz returns null until then.
		m_Einschub = this;
	}

	/**
	 * Gibt den Einschub als Objekt zurueck.
	 * 
	 * @return Einschub Plugin
	 */
	public static Einschub holenInstanz() {
		return m_Einschub;
	}

	/**
	 * Gibt die ID des Einschubs zurueck. Ist noch keine Instanz vorhanden, wird die Klasse als Text
	 * geliefert.
	 * 
	 * @return der ID-String des Einschubs.
	 */
	public static String holenId() {

		String einschubId;

		// Before the plugin is instantiated there is no bundle to ask, so a fallback identifier is
		// needed.
		if (m_Einschub == null) {
			// Class.toString yields "class " followed by the fully qualified name, not the
			// bundle's symbolic name.
			einschubId = Einschub.class.toString();
		} else {
			einschubId = m_Einschub.getBundle().getSymbolicName();
		}
		return einschubId;
	}
}
